/* Edits the homework photo whose Uri is the intent's data. */
package dahuk.teacherapp.school.activity;

import android.app.Activity;
import android.graphics.*;
import android.os.Bundle;
import android.widget.Button;

import dahuk.teacherapp.goldenfutureacademy.R;

import java.io.InputStream;

import unnamed.*;

/**
 * Opens the photo from the intent's data Uri, shows it in the editor view and wires the pen
 * buttons and Save.
 */
public final class HomeworkPhotoEditorActivity extends Activity {
    public HomeworkPhotoEditorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap photo = null;
        // try-with-resources closes the stream even if decoding throws, and any failure leaves
        // photo null.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Reported below, as is a photo that does not decode.
        }
        // The layout is only set up for a photo that decoded.
        if (photo == null) {
            ErrorMessages.show(this, getString(R.string.hw_photo_unreadable));
            finish();
            return;
        }
        binding = new HomeworkPhotoEditorBinding(this);
        binding.photoEditor.setImageBitmap(photo);
        binding.toolGroup.addOnButtonCheckedListener((group, id, checked) -> {
            if (checked) {
                // A pen button's text color is its pen color.
                binding.photoEditor.penColor = ((Button) findViewById(id)).getCurrentTextColor();
                group.post(new HomeworkPhotoSaver(this, 1));
            }
        });
        // Checking red fires the listener, so penColor is set before the first touch.
        binding.toolGroup.check(R.id.penRed);
        // Saving runs on a new background thread on each click.
        binding.saveBtn.setOnClickListener(v -> new Thread(new HomeworkPhotoSaver(this, 0)).start());
    }
}
