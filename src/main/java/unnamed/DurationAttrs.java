/* The integer a theme attribute holds, else the default. */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

public final class DurationAttrs {
    public static int resolve(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : defaultValue;
    }
}
