/* A menu card: activity first opens settings, dialog first logs out. */
package unnamed;

import android.content.Intent;
import android.view.View;

import dahuk.teacherapp.school.activity.*;

/**
 * Argument order picks the action: (activity, dialog) opens SettingsActivity, and (dialog,
 * activity) sets logout, so a click clears the saved teacher ID and finishes the main screen.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MenuDialog dialog;
    public boolean logout;

    public MenuActionListener(MainActivity activity, MenuDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public MenuActionListener(MenuDialog dialog, MainActivity activity) {
        this(activity, dialog);
        this.logout = true;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first in both cases, so the dialog does not outlive a finishing activity.
        dialog.dismiss();
        if (logout) {
            UserIds.clear(activity);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
