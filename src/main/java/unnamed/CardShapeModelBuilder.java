/* Builds a CardShapeModel; setAllCornerSizes resizes each corner. */
package unnamed;

/**
 * Starts from an existing CornerSet and replaces the whole set on each change; build wraps the
 * current set in a new model.
 */
public final class CardShapeModelBuilder {
    private CornerSet corners;

    public CardShapeModelBuilder(CornerSet corners) {
        this.corners = corners;
    }

    public CardShapeModelBuilder setAllCornerSizes(float size) {
        // Each corner keeps its style and takes the new size: a cut top-left with three round
        // corners, resized to 4, stays cut and round at size 4.
        corners = new CornerSet(resize(corners.topLeft, size), resize(corners.topRight, size), resize(corners.bottomRight, size), resize(corners.bottomLeft, size));
        return this;
    }

    private static CornerStyle resize(CornerStyle corner, float size) {
        // Anything that is not a CutCorner, a null corner included, comes back as a RoundCorner.
        return corner instanceof CutCorner ? new CutCorner(size) : new RoundCorner(size);
    }

    public CardShapeModel build() {
        return new CardShapeModel(corners);
    }
}
