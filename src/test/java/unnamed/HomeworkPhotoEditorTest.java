package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.HomeworkPhotoEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkPhotoEditorTest {
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    private HomeworkPhotoEditorActivity open(File photo) {
        HomeworkPhotoEditorActivity activity = Robolectric.buildActivity(HomeworkPhotoEditorActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private HomeworkPhotoEditorActivity openWhitePhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        return open(photo);
    }

    private static void saveAndWait(HomeworkPhotoEditorActivity activity) throws InterruptedException {
        activity.binding.saveBtn.performClick();
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void saveReturnsProviderUriOfJpegWithTheStroke() throws Exception {
        HomeworkPhotoEditorActivity activity = openWhitePhoto();
        View editor = activity.binding.photoEditor;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE}) {
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, editor.getWidth() / 2f - 40 + 80 * action, editor.getHeight() / 2f, 0));
        }
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertEquals("content://dahuk.teacherapp.goldenfutureacademy.provider/homework/" + uri.getLastPathSegment(), uri.toString());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(cache, "homework-edits/" + uri.getLastPathSegment())));
        assertEquals("400x300", saved.getWidth() + "x" + saved.getHeight());
        assertTrue(Color.red(saved.getPixel(200, 150)) > 150 && Color.green(saved.getPixel(200, 150)) < 100);
    }

    @Test
    public void failedSaveShowsMessageLeavesNoFileAndStaysOpen() throws Exception {
        HomeworkPhotoEditorActivity activity = openWhitePhoto();
        new File(cache, "homework-edits").createNewFile();
        saveAndWait(activity);
        assertEquals("Cannot save edited photo.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"homework-edits"}, cache.list());
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void checkedToolScrollsIntoView() throws Exception {
        HomeworkPhotoEditorActivity activity = openWhitePhoto();
        activity.binding.toolGroup.check(R.id.penBlack);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.findViewById(R.id.toolScroll).getScrollX() > 0);
    }

    @Test
    public void unreadablePhotoClosesEditorWithMessage() {
        HomeworkPhotoEditorActivity activity = open(new File(cache, "missing.jpg"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.hw_photo_unreadable), ShadowToast.getTextOfLatestToast());
    }
}
