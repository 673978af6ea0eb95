/* Settings: the teacher's fixed time for each attendance status. */
package dahuk.teacherapp.school.activity;

import android.os.Bundle;
import android.preference.*;

import dahuk.teacherapp.goldenfutureacademy.R;

import unnamed.UserIds;

/**
 * Builds one text preference per attendance status, keyed by the status name, in a preferences
 * file named after the signed-in teacher's ID; AttendanceTimes.resolve reads that file.
 */
public final class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the screen is built, so every preference reads and writes the teacher's own
        // file.
        getPreferenceManager().setSharedPreferencesName(UserIds.current(this));
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        for (String status : getResources().getStringArray(R.array.statuses)) {
            EditTextPreference time = new EditTextPreference(this);
            // The key is the status text itself, and an empty entry means no fixed time.
            time.setKey(status);
            time.setTitle(getString(R.string.fixed_time, status));
            screen.addPreference(time);
        }
        setPreferenceScreen(screen);
    }
}
