/* Pads a card by its shadow padding plus its content padding. */
package unnamed;

import com.google.android.material.card.MaterialCardView;

/**
 * Ties a MaterialCardView to its RoundRectBackground; setShadowPadding folds shadow padding into
 * the card's content padding.
 */
public final class CardViewBackend {
    public final MaterialCardView cardView;
    public final RoundRectBackground background;

    public CardViewBackend(MaterialCardView cardView, RoundRectBackground background) {
        this.cardView = cardView;
        this.background = background;
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        MaterialCardView v = cardView;
        // Each side becomes stored content padding plus shadow, minus the view's padding, plus its
        // content padding: content 1, shadow 4, view padding 0 and content padding 0 give 5.
        v.setContentPadding(v.contentPadding.left + left - v.getPaddingLeft() + v.getContentPaddingLeft(), v.contentPadding.top + top - v.getPaddingTop() + v.getContentPaddingTop(),
                v.contentPadding.right + right - v.getPaddingRight() + v.getContentPaddingRight(), v.contentPadding.bottom + bottom - v.getPaddingBottom() + v.getContentPaddingBottom());
    }
}
