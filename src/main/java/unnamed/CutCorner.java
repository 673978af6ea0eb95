/* A cut corner: a straight cut of the corner's size. */
package unnamed;

public final class CutCorner extends CornerStyle {
    public CutCorner(float size) {
        super(size);
    }
}
