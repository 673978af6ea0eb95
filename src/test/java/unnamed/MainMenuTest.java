package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.ViewGroup;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.MainActivity;
import dahuk.teacherapp.school.activity.SettingsActivity;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    static Dialog openMenu(MainActivity activity) {
        activity.findViewById(R.id.menuBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuShowsCancelableFullWidthDialogWithBothCards() {
        Dialog dialog = openMenu(activity);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        assertNotNull(dialog.findViewById(R.id.settingsBtn));
        assertNotNull(dialog.findViewById(R.id.logoutBtn));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
    }

    @Test
    public void settingsCardOpensTheTeachersTimesForAttendance() {
        UserIds.save(activity, "T-7");
        Dialog dialog = openMenu(activity);
        dialog.findViewById(R.id.settingsBtn).performClick();
        assertFalse(dialog.isShowing());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditTextPreference) settings.findPreference("late")).setText("08:15");
        assertEquals("08:15", AttendanceTimes.resolve(activity.getSharedPreferences("T-7", 0), "late", LocalTime.NOON));
    }

    @Test
    public void logoutCardRemovesUserIdAndFinishes() {
        UserIds.save(activity, "T-7");
        Dialog dialog = openMenu(activity);
        dialog.findViewById(R.id.logoutBtn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(UserIds.current(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleExpandsCollapsedPanel() {
        activity.panelController.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.panelController.getTop() < 0);
        activity.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.panelController.getTop());
    }
}
