/*
 * Logs each roster row's name, chosen status and button text, then renders the whole activity
 * window into a PNG screenshot.
 */
package unnamed;

import android.graphics.*;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native mode makes Robolectric draw real pixels, so the screenshot is not blank.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    public StartApp() throws Exception {
    }

    @Test
    public void start() throws Exception {
        row(0);
        for (int i = 0; i < activity.roster.getChildCount(); i++) {
            AttendanceItemHolder row = row(i);
            System.out.println(row.name.getText() + " | " + row.status.getSelectedItem() + " | " + row.submitButton.getText());
        }
        View window = activity.getWindow().getDecorView();
        // The window must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
    }
}
