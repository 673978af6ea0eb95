/* Keeps the signed-in teacher's ID in the app's preferences. */
package unnamed;

import android.content.*;

/**
 * All three methods share one private preferences file and the key user_id; apply updates the
 * in-memory values at once, so reads in the same process see the change.
 */
public final class UserIds {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static String current(Context context) {
        // Null when no teacher is signed in or after clear.
        return prefs(context).getString("user_id", null);
    }

    public static void save(Context context, String userId) {
        prefs(context).edit().putString("user_id", userId).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().remove("user_id").apply();
    }
}
