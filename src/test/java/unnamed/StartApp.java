package unnamed;

import android.graphics.*;
import android.view.View;

import dahuk.teacherapp.school.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import school.SchoolServer;

// The README's start: MainActivity on the school server stand-in; prints its rows, saves its picture.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SchoolServer server = new SchoolServer(8765);
        MainActivity activity = AttendanceTest.startWithRoster();
        for (int i = 0; i < activity.roster.getChildCount(); i++) {
            AttendanceItemHolder row = (AttendanceItemHolder) activity.roster.getChildViewHolder(activity.roster.getChildAt(i));
            System.out.println(row.name.getText() + " | " + row.status.getSelectedItem() + " | " + row.submitButton.getText());
        }
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.server.stop(0);
    }
}
