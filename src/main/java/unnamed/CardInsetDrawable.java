/* A card's background or foreground inset by its compat padding. */
package unnamed;

import android.graphics.drawable.*;

public final class CardInsetDrawable extends InsetDrawable {
    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }
}
