/* The shape of a card: its corners. */
package unnamed;

/**
 * Holds one CornerSet; toBuilder hands it to a CardShapeModelBuilder, so a change yields a new
 * model and leaves this one as it was.
 */
public final class CardShapeModel {
    private final CornerSet corners;

    public CardShapeModel(CornerSet corners) {
        this.corners = corners;
    }

    public CornerSet corners() {
        return corners;
    }

    public CornerSet[] cornerSets() {
        return new CornerSet[] {corners};
    }

    public CardShapeModelBuilder toBuilder() {
        return new CardShapeModelBuilder(corners);
    }
}
