/* The interpolators used when the theme gives none. */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class BaseInterpolators {
    public static final TimeInterpolator LINEAR = new LinearInterpolator();
}
