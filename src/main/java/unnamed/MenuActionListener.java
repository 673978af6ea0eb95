/*
 * A card of the menu dialog. Built activity first it opens the settings screen; dialog first it
 * logs out: the user ID is removed and the main screen finishes. Both dismiss the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import dahuk.teacherapp.school.activity.MainActivity;
import dahuk.teacherapp.school.activity.SettingsActivity;

public final class MenuActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MenuDialog dialog;
    public final boolean logout;

    public MenuActionListener(MainActivity activity, MenuDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.logout = false;
    }

    public MenuActionListener(MenuDialog dialog, MainActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.logout = true;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (logout) {
            UserIds.clear(activity);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
