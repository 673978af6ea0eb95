/* The main screen: menu, title and the roster loaded from the school server. */
package dahuk.teacherapp.school.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.*;

import com.google.android.material.appbar.AppBarLayout;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.service.AttendanceService;

import java.util.*;

import org.json.*;

import unnamed.*;

/**
 * A background thread fetches the students from the server, builds one AttendanceRecord per
 * student and hands the adapter to the RecyclerView on the UI thread.
 */
public final class MainActivity extends Activity {
    /**
     * Public so the title's listener and tests can collapse and expand it.
     */
    public AppBarLayout panelController;
    public RecyclerView roster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panelController = findViewById(R.id.panel);
        findViewById(R.id.menuBtn).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.title).setOnClickListener(new MainMenuClickListener(this, 1));
        roster = findViewById(R.id.roster);
        roster.setLayoutManager(new LinearLayoutManager(this));
        // Network and JSON work stay off the main thread, and views are touched only through
        // runOnUiThread.
        new Thread(() -> {
            try {
                // A null body makes request a plain GET of the students path.
                JSONObject answer = new JSONObject(AttendanceService.request(this, "students", null));
                JSONArray students = answer.getJSONArray("students");
                List<AttendanceRecord> records = new ArrayList<>();
                for (int i = 0; i < students.length(); i++) {
                    JSONObject s = students.getJSONObject(i);
                    // Every record starts with the first entry of R.array.statuses, which its row
                    // shows until the teacher changes it.
                    records.add(new AttendanceRecord(s.getInt("student_id"), s.getInt("class_id"), s.getInt("section_id"), s.getString("name"), getResources().getStringArray(R.array.statuses)[0]));
                }
                // Saved only after every student parsed, so a malformed roster saves no ID;
                // SettingsActivity and the menu's logout use this ID.
                UserIds.save(this, answer.getString("user_id"));
                runOnUiThread(() -> roster.setAdapter(new AttendanceViewHolder(this, records).adapter));
            } catch (Exception e) {
                // Any failure, whether network, HTTP status or JSON, shows its message and leaves
                // the roster without an adapter.
                runOnUiThread(() -> ErrorMessages.show(this, e.getMessage()));
            }
        }).start();
    }
}
