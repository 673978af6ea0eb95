/* Builds a MenuDialog showing the given view. */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Creates the dialog up front; withView sets its content and create applies params.cancelable, so
 * params must be set before create.
 */
public final class MenuDialogBuilder {
    public static final class Params {
        /**
         * False unless set, so the dialog is not cancelable by default.
         */
        public boolean cancelable;
    }

    public final Params params = new Params();
    private final MenuDialog dialog;

    public MenuDialogBuilder(Context context, int theme) {
        dialog = new MenuDialog(context, theme);
    }

    public MenuDialogBuilder withView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public MenuDialog create() {
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
