/*
 * Submits one student's attendance when its button is tapped. The record is packed into a
 * single-entry attendance_list JSON payload and handed to AttendanceService as a foreground
 * service. The record is then marked submitted, the button is switched to a disabled done state
 * and that row is refreshed. Any exception along the way skips the UI change and shows an error
 * message instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.service.AttendanceService;

import java.time.LocalDateTime;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AttendanceSubmitListener implements View.OnClickListener {
    public final AttendanceRecord record;
    public final AttendanceItemHolder itemHolder;
    public final int position;
    public final AttendanceViewHolder holder;

    public AttendanceSubmitListener(AttendanceViewHolder attendanceViewHolder, AttendanceRecord attendanceRecord, AttendanceItemHolder attendanceItemHolder, int i) {
        this.record = attendanceRecord;
        this.itemHolder = attendanceItemHolder;
        this.position = i;
        this.holder = attendanceViewHolder;
    }

    @Override
    public final void onClick(View v) {
        AttendanceRecord record = this.record;
        AttendanceItemHolder itemHolder = this.itemHolder;
        int i = this.position;
        AttendanceViewHolder attendanceViewHolder = this.holder;
        Context context = attendanceViewHolder.context;
        try {
            String userID = UserIds.current(context);
            // Preferences are stored per user, named after the current user's ID, and opened
            // private (mode 0). AttendanceTimes.resolve reads them together with the status to
            // choose the time value.
            SharedPreferences sharedPreferences = context.getSharedPreferences(userID, Context.MODE_PRIVATE);
            LocalDateTime now = LocalDateTime.now();
            // LocalDate.toString gives ISO year-month-day form. The date and the local time passed
            // to resolve come from the same now() call, so they always agree.
            String localDate = now.toLocalDate().toString();
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("student_id", record.studentId);
            jSONObject.put("class_id", record.classId);
            jSONObject.put("section_id", record.sectionId);
            jSONObject.put("date", localDate);
            String str = record.status;
            jSONObject.put("status", str);
            jSONObject.put("time", AttendanceTimes.resolve(sharedPreferences, str, now.toLocalTime()));
            jSONArray.put(jSONObject);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("attendance_list", jSONArray);

            Intent intent = new Intent(context, AttendanceService.class);
            intent.putExtra("attendance_data", jSONObject2.toString());
            // The record is marked submitted only after the service start returns. If building the
            // JSON or starting the service throws, the row stays submittable.
            context.startForegroundService(intent);
            record.submitted = true;
            MaterialButton submitButton = itemHolder.submitButton;
            submitButton.setEnabled(false);
            submitButton.setIcon(DrawableLoader.get(context, R.drawable.check_24));
            submitButton.setText("Done");
            submitButton.setBackgroundColor(context.getColor(R.color.gray_50));
            submitButton.setTextColor(context.getColor(R.color.grey));
            // Only the row at this position is redrawn: a range of length one with no payload.
            attendanceViewHolder.adapter.notifyItemRangeChanged(i, 1, null);
            // The message is the student's name followed by a fixed text.
            Toast.makeText(context, record.studentName + "-এর অ্যাটেনডেন্স আপডেট হচ্ছে...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        ErrorMessages.show(context, e.getMessage());
        }
    }
}
