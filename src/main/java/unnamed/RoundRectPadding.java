/* A round-rect card's shadow padding, horizontal and vertical. */
package unnamed;

public final class RoundRectPadding {
    public static float horizontal(float maxElevation, float radius, boolean preventOverlap) {
        // With corner overlap allowed the result is just maxElevation; otherwise a share of the
        // radius set by MaterialCardHelper.cos45 is added.
        return maxElevation + (preventOverlap ? (float) ((1.0d - MaterialCardHelper.cos45) * radius) : 0.0f);
    }

    public static float vertical(float maxElevation, float radius, boolean preventOverlap) {
        // Vertical padding uses 1.5 times the elevation: elevation 4 gives 6 before the corner
        // term.
        return horizontal(1.5f * maxElevation, radius, preventOverlap);
    }
}
