/*
 * Runs one of two editor jobs chosen by mode. Mode 0 exports the edited photo as a bitmap and
 * writes it as a JPEG into a cache subfolder. It then turns that file into a content URI,
 * registers it, and posts a result task to the UI thread. Any failure posts an error task instead,
 * and the bitmap is recycled on every path. Every other mode scrolls the currently checked tool
 * button into view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButtonToggleGroup;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.HomeworkPhotoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class HomeworkPhotoSaver implements Runnable {
    public final int mode;
    public final HomeworkPhotoEditorActivity activity;

    public HomeworkPhotoSaver(HomeworkPhotoEditorActivity homeworkPhotoEditorActivity, int i) {
        this.mode = i;
        this.activity = homeworkPhotoEditorActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeworkPhotoEditorActivity homeworkPhotoEditorActivity = this.activity;
                Bitmap bitmap = null;
                File file = null;
                try {
                    try {
                        // Export comes first so the finally block can recycle the bitmap whatever
                        // happens next. An OutOfMemoryError from a large export is caught below
                        // like any exception.
                        bitmap = homeworkPhotoEditorActivity.binding.photoEditor.exportBitmap();
                        File file2 = new File(homeworkPhotoEditorActivity.getCacheDir(), "homework-edits");
                        // The folder is reused if it exists and created if not. If neither works,
                        // the IOException below is thrown while file is still null, so nothing is
                        // deleted.
                        if (file2.isDirectory() || file2.mkdirs()) {
                            file = File.createTempFile("homework-", ".jpg", file2);
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                // Quality is 90. compress returns false rather than throwing when
                                // it cannot encode, so that case becomes an IOException and
                                // reaches the shared failure path.
                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                                    throw new IOException("Cannot save edited photo.");
                                }
                            } catch (Throwable th) {
                                // The stream is closed on failure too. Any close error is attached
                                // as suppressed, so the original error is the one rethrown.
                                try {
                                    fileOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            fileOutputStream.close();
                            // The authority is the package name plus ".provider". If no matching
                            // FileProvider exists, getUriForFile throws and the failure path runs,
                            // deleting the file.
                            Uri uri = FileProvider.getUriForFile(homeworkPhotoEditorActivity, homeworkPhotoEditorActivity.getPackageName() + ".provider", file);
                            PhotoUris.register(homeworkPhotoEditorActivity, uri);
                            homeworkPhotoEditorActivity.runOnUiThread(new EditorResultTask(homeworkPhotoEditorActivity, uri, 9));
                            return;
                        }
                        throw new IOException("Cannot save edited photo.");
                    } catch (Exception | OutOfMemoryError e) {
                        // Drop the partial temp file before reporting the failure
                        if (file != null) {
                            file.delete();
                        }
                        // A failure without a message falls back to the hw_photo_unreadable
                        // string. EditorResultTask gets 10 here and 9 on success.
                        homeworkPhotoEditorActivity.runOnUiThread(new EditorResultTask(homeworkPhotoEditorActivity, (e.getMessage() == null ? homeworkPhotoEditorActivity.getString(R.string.hw_photo_unreadable) : e.getMessage()), 10));
                        return;
                    }
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            default:
                MaterialButtonToggleGroup materialButtonToggleGroup = this.activity.binding.toolGroup;
                // When no button is checked, getCheckedButtonId yields no id, findViewById returns
                // null, and nothing scrolls.
                View findViewById = materialButtonToggleGroup.findViewById(materialButtonToggleGroup.getCheckedButtonId());
                if (findViewById != null) {
                    findViewById.requestRectangleOnScreen(new Rect(0, 0, findViewById.getWidth(), findViewById.getHeight()), false);
                    return;
                }
                return;
        }
    }
}
