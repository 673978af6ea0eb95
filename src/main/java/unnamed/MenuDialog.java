/* The main screen's menu dialog. */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public final class MenuDialog extends Dialog {
    public MenuDialog(Context context, int theme) {
        super(context, theme);
    }
}
