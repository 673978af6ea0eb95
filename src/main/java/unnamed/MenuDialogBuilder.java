/*
 * Builds a MenuDialog that shows the given view; params says whether it can be cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuDialogBuilder {
    public static final class Params {
        public boolean cancelable;
    }

    public final Params params = new Params();
    public final Context context;
    public final int theme;
    public View view;

    public MenuDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public MenuDialogBuilder withView(View view) {
        this.view = view;
        return this;
    }

    public MenuDialog create() {
        MenuDialog dialog = new MenuDialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
