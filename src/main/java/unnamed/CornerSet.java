/* The four corners of a card's shape. */
package unnamed;

/**
 * An immutable group of four corner styles taken in top-left, top-right, bottom-right, bottom-left
 * order; changing a corner means building a new set.
 */
public final class CornerSet {
    public final CornerStyle topLeft;
    public final CornerStyle topRight;
    public final CornerStyle bottomRight;
    public final CornerStyle bottomLeft;

    public CornerSet(CornerStyle topLeft, CornerStyle topRight, CornerStyle bottomRight, CornerStyle bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
