/*
 * Handles clicks on main-screen controls according to mode. Mode 0 opens a cancelable menu dialog
 * with settings and logout cards, and every other mode expands the activity's panel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
      switch (this.mode) {
        case 0: {
          MainActivity mainActivity = this.activity;
          // The view is inflated with a null parent because the dialog, not the activity layout,
          // will own it.
          View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_menu, null);
          MenuDialogBuilder builder = new MenuDialogBuilder(mainActivity, 0).withView(inflate);
          builder.params.cancelable = true;
          MenuDialog create = builder.create();
          View settingsCard = inflate.findViewById(R.id.settingsBtn);
          View logoutCard = inflate.findViewById(R.id.logoutBtn);
          // Both cards get a MenuActionListener holding the activity and the dialog. The arguments
          // are passed in opposite orders, so each card uses a different constructor.
          settingsCard.setOnClickListener(new MenuActionListener(mainActivity, create));
          logoutCard.setOnClickListener(new MenuActionListener(create, mainActivity));
          create.show();
          Window window = create.getWindow();
          if (window != null) {
            // This is applied after show() so the window exists.
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            return;
          }
          return;
        }
        case 1: {
          this.activity.panelController.setExpanded(true);
          return;
        }
        default: {
          this.activity.panelController.setExpanded(true);
          return;
        }
      }
    }
}
