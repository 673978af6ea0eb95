/* The interpolator a theme attribute names, else the default. */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * Resolves attr through the theme, following references, and loads the interpolator resource it
 * names; if the theme lacks attr, the default comes back.
 */
public final class InterpolatorAttrs {
    public static TimeInterpolator resolve(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? AnimationUtils.loadInterpolator(context, value.resourceId) : defaultInterpolator;
    }
}
