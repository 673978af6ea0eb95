/* One corner of a card's shape: its style, given by the subclass, and its size in pixels. */
package unnamed;

import android.graphics.RectF;

public abstract class CornerStyle {
    public final float size;

    protected CornerStyle(float size) {
        this.size = size;
    }

    public final float sizeFor(RectF bounds) {
        return size;
    }
}
