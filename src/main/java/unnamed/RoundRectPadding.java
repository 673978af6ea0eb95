/*
 * A round-rect card's shadow padding: the max elevation (1.5 times it vertically), plus
 * (1 - cos 45) times the radius when corner overlap is prevented.
 */
package unnamed;

public final class RoundRectPadding {
    public static float horizontal(float maxElevation, float radius, boolean preventOverlap) {
        return maxElevation + (preventOverlap ? (float) ((1.0d - MaterialCardHelper.cos45) * radius) : 0.0f);
    }

    public static float vertical(float maxElevation, float radius, boolean preventOverlap) {
        return horizontal(1.5f * maxElevation, radius, preventOverlap);
    }
}
