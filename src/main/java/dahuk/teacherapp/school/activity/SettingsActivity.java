/* Settings: the teacher's own preferences, a fixed time per attendance status. */
package dahuk.teacherapp.school.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import dahuk.teacherapp.goldenfutureacademy.R;

import unnamed.UserIds;

public final class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(UserIds.current(this));
        addPreferencesFromResource(R.xml.settings);
    }
}
