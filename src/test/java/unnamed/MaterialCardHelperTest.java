package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialCardHelperTest {
    // Max elevation 4, compat padding, corner overlap allowed.
    private final MaterialCardView card = new MaterialCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
            Robolectric.buildAttributeSet().addAttribute(R.attr.cardMaxElevation, "4px").addAttribute(R.attr.cardUseCompatPadding, "true")
                   .addAttribute(R.attr.cardPreventCornerOverlap, "false").build());
    private final MaterialCardHelper helper = new MaterialCardHelper(card, null);

    @Test
    public void menuCardsHaveShapeBackgroundAndRippleStackForeground() {
        View settings = MainMenuTest.openMenu(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.settingsBtn);
        assertTrue(((CardInsetDrawable) settings.getBackground()).getDrawable() instanceof CardShapeDrawable);
        LayerDrawable stack = (LayerDrawable) ((CardInsetDrawable) settings.getForeground()).getDrawable();
        assertTrue(stack.getDrawable(0) instanceof RippleDrawable);
        assertEquals(R.id.mtrl_card_checked_layer_id, stack.getId(2));
    }

    @Test
    public void cornerInsetByStyle() {
        assertEquals(2.93f, MaterialCardHelper.cornerInset(new RoundCorner(10), 10), 0.01f);
        assertEquals(5f, MaterialCardHelper.cornerInset(new CutCorner(10), 10), 0f);
        assertEquals(0f, MaterialCardHelper.cornerInset(null, 10), 0f);
    }

    @Test
    public void compatPaddingInsetsForegroundAndPadsContent() {
        Rect inset = new Rect();
        helper.createForegroundInset(new ColorDrawable()).getPadding(inset);
        assertEquals(new Rect(4, 6, 4, 6), inset);
        helper.contentPaddingRect.set(1, 2, 3, 4);
        helper.updateContentPadding();
        assertEquals(new Rect(5, 8, 7, 10), new Rect(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void checkedIconPinnedToEndAndMirroredRightToLeft() {
        card.setUseCompatPadding(false);
        helper.rippleColor = ColorStateList.valueOf(Color.GRAY);
        helper.getCheckedLayer();
        helper.gravity = Gravity.END;
        helper.insetBase = 16;
        helper.insetExtra = 24;
        helper.updateLayerInsets(200, 100);
        assertEquals(160, helper.checkedLayer.getLayerInsetLeft(2));
        assertEquals(16, helper.checkedLayer.getLayerInsetRight(2));
        card.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        helper.updateLayerInsets(200, 100);
        assertEquals(16, helper.checkedLayer.getLayerInsetLeft(2));
        assertEquals(160, helper.checkedLayer.getLayerInsetRight(2));
    }

    @Test
    public void checkAnimationRunsForTheDistanceLeft() {
        helper.checkedIcon = new ColorDrawable(Color.BLACK);
        helper.checkedProgress = 0.25f;
        helper.setCheckedWithAnimation(true, true);
        assertEquals(225, helper.checkAnimator.getDuration());
        helper.checkedIcon.setAlpha(0);
        helper.setCheckedWithAnimation(true, false);
        assertEquals(255, helper.checkedIcon.getAlpha());
    }
}
