/* Holds the roster's context and adapter, which binds each row from its record. */
package unnamed;

import android.content.Context;
import android.view.*;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dahuk.teacherapp.goldenfutureacademy.R;

import java.util.*;

/**
 * Wraps a RecyclerView adapter over a shared record list: each bind writes the record's name and
 * status into the row, wires the spinner back to the record, and gives Submit an
 * AttendanceSubmitListener; submitted rows get a disabled Done button.
 */
public final class AttendanceViewHolder {
    /**
     * Public so code handed this holder, such as the submit listener, can reach it; the service
     * start goes through this context.
     */
    public final Context context;
    public final RecyclerView.Adapter<AttendanceItemHolder> adapter;

    public AttendanceViewHolder(Context context, List<AttendanceRecord> records) {
        this.context = context;
        // Spinner positions map to status strings through this list in both directions.
        List<String> statuses = Arrays.asList(context.getResources().getStringArray(R.array.statuses));
        this.adapter = new RecyclerView.Adapter<AttendanceItemHolder>() {
            @Override
            public int getItemCount() {
                return records.size();
            }

            // Done rows are a view type of their own, never reused for others.
            @Override
            public int getItemViewType(int position) {
                // Type 1 holders only ever show submitted records, so their Done styling never has
                // to be undone.
                return records.get(position).submitted ? 1 : 0;
            }

            @Override
            public AttendanceItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Both view types inflate the same row layout; only the bind differs.
                return new AttendanceItemHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance, parent, false));
            }

            @Override
            public void onBindViewHolder(AttendanceItemHolder itemHolder, int position) {
                AttendanceRecord record = records.get(position);
                itemHolder.name.setText(record.studentName);
                // The row shows the record's current status, so a choice survives scrolling and
                // rebinding.
                itemHolder.status.setSelection(statuses.indexOf(record.status));
                // Replaces any listener from an earlier bind, so the spinner writes only to the
                // record at this position.
                itemHolder.status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        // Updates the shared record in place; nothing is sent until Submit.
                        record.status = statuses.get(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                MaterialButton button = itemHolder.submitButton;
                // A new listener per bind captures this row's record, holder and position.
                button.setOnClickListener(new AttendanceSubmitListener(AttendanceViewHolder.this, record, itemHolder, position));
                // Only submitted rows are restyled; unsubmitted rows keep the inflated look, which
                // holds because the view types keep the two apart.
                if (record.submitted) {
                    button.setEnabled(false);
                    button.setIcon(DrawableLoader.get(context, R.drawable.check_24));
                    button.setText("Done");
                    button.setBackgroundColor(context.getColor(R.color.gray_50));
                    button.setTextColor(context.getColor(R.color.grey));
                }
            }
        };
    }
}
