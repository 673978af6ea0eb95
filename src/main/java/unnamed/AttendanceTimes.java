/* The time sent with a record: the one fixed for its status in settings, else the local time. */
package unnamed;

import android.content.SharedPreferences;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public final class AttendanceTimes {
    public static String resolve(SharedPreferences prefs, String status, LocalTime localTime) {
        String fixed = prefs.getString(status, "");
        return fixed.isEmpty() ? localTime.format(DateTimeFormatter.ofPattern("HH:mm:ss")) : fixed;
    }
}
