package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import dahuk.teacherapp.school.activity.MainActivity;
import dahuk.teacherapp.school.service.AttendanceService;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private final SchoolServer server = new SchoolServer(8765);

    public AttendanceTest() throws Exception {
    }

    @After
    public void stopServer() {
        server.server.stop(0);
    }

    static MainActivity startWithRoster() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.roster.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static AttendanceItemHolder row(MainActivity activity, int position) {
        return (AttendanceItemHolder) activity.roster.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void submitStartsServiceWithTheRowsAttendanceAndShowsDone() throws Exception {
        MainActivity activity = startWithRoster();
        row(activity, 1).status.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 1).submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(AttendanceService.class.getName(), started.getComponent().getClassName());
        JSONObject entry = new JSONObject(started.getStringExtra("attendance_data")).getJSONArray("attendance_list").getJSONObject(0);
        assertEquals("{\"student_id\":2,\"class_id\":7,\"section_id\":2,\"date\":\"" + LocalDate.now() + "\",\"status\":\"late\",\"time\":\"" + entry.get("time") + "\"}", entry.toString());
        assertFalse(row(activity, 1).submitButton.isEnabled());
        assertEquals("Done", row(activity, 1).submitButton.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Rafi Hasan-"));
    }

    @Test
    public void serviceDeliversTheEntryToTheServer() throws Exception {
        String entry = "{\"student_id\":1,\"status\":\"present\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceService.class).putExtra("attendance_data", "{\"attendance_list\":[" + entry + "]}");
        Robolectric.buildService(AttendanceService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 500 && server.entries.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(entry), server.entries);
    }

    @Test
    public void timeIsTheOneFixedForTheStatusElseLocalTime() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("T-9", 0);
        prefs.edit().putString("late", "09:00").apply();
        assertEquals("09:00", AttendanceTimes.resolve(prefs, "late", LocalTime.of(10, 5)));
        assertEquals("10:05:00", AttendanceTimes.resolve(prefs, "present", LocalTime.of(10, 5)));
    }

    @Test
    public void failedStartShowsErrorAndRowStaysSubmittable() throws Exception {
        MainActivity activity = startWithRoster();
        ContextWrapper failing = new ContextWrapper(activity) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new IllegalStateException("not allowed");
            }
        };
        AttendanceRecord record = new AttendanceRecord(1, 7, 2, "Anika Rahman", "present");
        new AttendanceSubmitListener(new AttendanceViewHolder(failing, List.of(record)), record, row(activity, 0), 0).onClick(null);
        assertEquals("not allowed", ShadowToast.getTextOfLatestToast());
        assertFalse(record.submitted);
        assertTrue(row(activity, 0).submitButton.isEnabled());
    }
}
