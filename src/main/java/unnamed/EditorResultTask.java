/* Ends a save on the editor's UI thread: mode 9 returns the Uri, mode 10 shows the error. */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dahuk.teacherapp.school.activity.HomeworkPhotoEditorActivity;

/**
 * Run on the editor's UI thread after a save. Any mode but 9 takes the error path, and value must
 * then be a String, just as mode 9 needs a Uri.
 */
public final class EditorResultTask implements Runnable {
    public final HomeworkPhotoEditorActivity activity;
    public final Object value;
    public final int mode;

    public EditorResultTask(HomeworkPhotoEditorActivity activity, Object value, int mode) {
        this.activity = activity;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 9:
                // The read grant lets the caller open the returned content Uri, and the result is
                // set before finish so it reaches the caller.
                activity.setResult(Activity.RESULT_OK, new Intent().setData((Uri) value).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                activity.finish();
                return;
            default:
                // The editor stays open, so the teacher can save again.
                ErrorMessages.show(activity, (String) value);
        }
    }
}
