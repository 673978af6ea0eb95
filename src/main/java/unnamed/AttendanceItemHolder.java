/* The views of one roster row: name, status choice and Submit button. */
package unnamed;

import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dahuk.teacherapp.goldenfutureacademy.R;

/**
 * Looks up a row's three views once when the row is inflated from item_attendance; the adapter in
 * AttendanceViewHolder rebinds them for each position.
 */
public final class AttendanceItemHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final Spinner status;
    public final MaterialButton submitButton;

    public AttendanceItemHolder(View row) {
        super(row);
        name = row.findViewById(R.id.studentName);
        status = row.findViewById(R.id.status);
        submitButton = row.findViewById(R.id.submitBtn);
    }
}
