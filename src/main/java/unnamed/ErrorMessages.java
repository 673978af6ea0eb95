/* Shows an error message to the teacher. */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ErrorMessages {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
