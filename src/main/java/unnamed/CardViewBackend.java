/* Pads a card by its shadow padding plus its content padding N. */
package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBackend {
    public final MaterialCardView cardView;
    public final RoundRectBackground background;

    public CardViewBackend(MaterialCardView cardView, RoundRectBackground background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        MaterialCardView v = cardView;
        v.setContentPadding(v.N.left + left - v.getPaddingLeft() + v.getContentPaddingLeft(), v.N.top + top - v.getPaddingTop() + v.getContentPaddingTop(),
                v.N.right + right - v.getPaddingRight() + v.getContentPaddingRight(), v.N.bottom + bottom - v.getPaddingBottom() + v.getContentPaddingBottom());
    }
}
