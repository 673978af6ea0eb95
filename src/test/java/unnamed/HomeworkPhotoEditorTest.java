package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.view.*;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.HomeworkPhotoEditorActivity;

import java.io.*;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkPhotoEditorTest {
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();
    private final File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");

    // The editor on a white 400x300 photo file.
    private HomeworkPhotoEditorActivity open() throws IOException {
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        white.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        HomeworkPhotoEditorActivity activity = Robolectric.buildActivity(HomeworkPhotoEditorActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        idleMainLooper();
        return activity;
    }

    private static void save(HomeworkPhotoEditorActivity activity) throws InterruptedException {
        activity.binding.saveBtn.performClick();
        AppTest.await(() -> activity.isFinishing() || ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void saveReturnsProviderUriOfJpegWithTheStroke() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        View editor = activity.binding.photoEditor;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE}) {
            editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, editor.getWidth() / 2f - 40 + 80 * action, editor.getHeight() / 2f, 0));
        }
        save(activity);
        assertEquals(-1, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertEquals("content://dahuk.teacherapp.goldenfutureacademy.provider/homework/" + uri.getLastPathSegment(), uri.toString());
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(new File(cache, "homework-edits/" + uri.getLastPathSegment())));
        assertEquals("400x300", saved.getWidth() + "x" + saved.getHeight());
        assertTrue(Color.red(saved.getPixel(200, 150)) > 150 && Color.green(saved.getPixel(200, 150)) < 100);
    }

    @Test
    public void failedSaveShowsMessageLeavesNoFileAndStaysOpen() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        new File(cache, "homework-edits").createNewFile();
        save(activity);
        assertEquals("Cannot save edited photo.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {"homework-edits"}, cache.list());
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w100dp")
    public void checkedToolScrollsIntoView() throws Exception {
        HomeworkPhotoEditorActivity activity = open();
        activity.binding.toolGroup.check(R.id.penBlue);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((View) activity.binding.toolGroup.getParent()).getScrollX() > 0);
    }

    @Test
    public void unreadablePhotoClosesEditorWithMessage() {
        photo.delete();
        HomeworkPhotoEditorActivity activity = Robolectric.buildActivity(HomeworkPhotoEditorActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.hw_photo_unreadable), ShadowToast.getTextOfLatestToast());
    }
}
