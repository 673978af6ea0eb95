/* A card's round-rect figures: max elevation (padding) and corner radius. */
package unnamed;

public final class RoundRectBackground {
    public final float padding;
    public final float radius;

    public RoundRectBackground(float padding, float radius) {
        this.padding = padding;
        this.radius = radius;
    }
}
