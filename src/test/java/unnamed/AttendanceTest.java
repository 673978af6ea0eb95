package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import dahuk.teacherapp.school.activity.MainActivity;
import dahuk.teacherapp.school.service.AttendanceService;

import java.time.LocalDate;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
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

    static MainActivity startWithRoster() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 500 && activity.roster.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static AttendanceItemHolder row(MainActivity activity, int position) {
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
        assertTrue(started.getStringExtra("attendance_data").matches("\\{\"attendance_list\":\\[\\{\"student_id\":2,\"class_id\":7,\"section_id\":2,\"date\":\""
                + LocalDate.now() + "\",\"status\":\"late\",\"time\":\"\\d\\d:\\d\\d:\\d\\d\"}]}"));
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
