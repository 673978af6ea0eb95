/* A rounded corner: a quarter circle of the corner's size. */
package unnamed;

public final class RoundCorner extends CornerStyle {
    public RoundCorner(float size) {
        super(size);
    }
}
