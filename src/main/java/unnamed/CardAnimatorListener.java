/* Follows a card's checked-icon animation: checkedProgress and icon alpha (mode 4). */
package unnamed;

import android.animation.ValueAnimator;

/**
 * On each animation frame, copies the animator's float value into the helper's checkedProgress and
 * fades the checked icon to match.
 */
public final class CardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final MaterialCardHelper helper;

    public CardAnimatorListener(int mode, MaterialCardHelper helper) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        helper.checkedProgress = (float) animation.getAnimatedValue();
        // Scales progress from 0..1 to alpha 0..255: 0.25 gives 63.
        helper.checkedIcon.setAlpha((int) (255 * helper.checkedProgress));
    }
}
