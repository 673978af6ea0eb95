/* The photo editor's layout and its views. */
package dahuk.teacherapp.school.activity;

import android.app.Activity;
import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.view.HomeworkPhotoEditorView;

/**
 * Inflates the editor layout into the activity and looks up its three views once, so callers reach
 * them as fields.
 */
public final class HomeworkPhotoEditorBinding {
    public final HomeworkPhotoEditorView photoEditor;
    public final MaterialButtonToggleGroup toolGroup;
    public final View saveBtn;

    /**
     * Calls setContentView, so it belongs in onCreate after super.onCreate and replaces any layout
     * set before.
     */
    public HomeworkPhotoEditorBinding(Activity activity) {
        activity.setContentView(R.layout.activity_homework_photo_editor);
        photoEditor = activity.findViewById(R.id.photoEditor);
        toolGroup = activity.findViewById(R.id.toolGroup);
        saveBtn = activity.findViewById(R.id.saveBtn);
    }
}
