package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.*;

import com.google.android.material.card.MaterialCardView;

import dahuk.teacherapp.goldenfutureacademy.R;
import dahuk.teacherapp.school.activity.*;

import java.time.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

// The main screen's menu and panel, and the rules by which MaterialCardHelper draws the menu's cards.
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Dialog openMenu() {
        UserIds.save(activity, "T-7");
        activity.findViewById(R.id.menuBtn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuShowsCancelableFullWidthDialogWithCardsTheHelperDraws() {
        Dialog dialog = openMenu();
        assertTrue(dialog.isShowing() && shadowOf(dialog).isCancelable());
        assertEquals(-1, dialog.getWindow().getAttributes().width);
        for (int card : new int[] {R.id.settingsBtn, R.id.logoutBtn}) {
            assertTrue(((CardInsetDrawable) dialog.findViewById(card).getBackground()).getDrawable() instanceof CardShapeDrawable);
            LayerDrawable stack = (LayerDrawable) ((CardInsetDrawable) dialog.findViewById(card).getForeground()).getDrawable();
            assertTrue(stack.getDrawable(0) instanceof RippleDrawable);
            assertEquals(R.id.mtrl_card_checked_layer_id, stack.getId(2));
        }
    }

    @Test
    public void settingsCardOpensTheTeachersTimesForAttendance() {
        Dialog dialog = openMenu();
        dialog.findViewById(R.id.settingsBtn).performClick();
        assertFalse(dialog.isShowing());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditTextPreference) settings.findPreference("late")).setText("08:15");
        assertEquals("08:15", AttendanceTimes.resolve(activity.getSharedPreferences("T-7", 0), "late", LocalTime.NOON));
    }

    @Test
    public void logoutCardRemovesUserIdAndFinishes() {
        Dialog dialog = openMenu();
        dialog.findViewById(R.id.logoutBtn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(UserIds.current(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleExpandsCollapsedPanel() {
        activity.panelController.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.panelController.getTop() < 0);
        activity.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.panelController.getTop());
    }

    // A card of max elevation 4 with compat padding, corner overlap allowed.
    private final MaterialCardView card = new MaterialCardView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.cardMaxElevation, "4px")
            .addAttribute(R.attr.cardUseCompatPadding, "true").addAttribute(R.attr.cardPreventCornerOverlap, "false").build());
    private final MaterialCardHelper helper = new MaterialCardHelper(card, null);

    @Test
    public void cardInsetsAndPaddingFollowCornersAndCompatPadding() {
        assertEquals(2.93f, MaterialCardHelper.cornerInset(new RoundCorner(10), 10), 0.01f);
        assertEquals(5f, MaterialCardHelper.cornerInset(new CutCorner(10), 10), 0f);
        assertEquals(0f, MaterialCardHelper.cornerInset(null, 10), 0f);
        Rect inset = new Rect();
        helper.createForegroundInset(null).getPadding(inset);
        assertEquals(new Rect(4, 6, 4, 6), inset);
        helper.contentPaddingRect.set(1, 2, 3, 4);
        helper.updateContentPadding();
        assertEquals(new Rect(5, 8, 7, 10), new Rect(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void checkedIconPinnedToEndAndMirroredRightToLeft() {
        card.setUseCompatPadding(false);
        helper.rippleColor = ColorStateList.valueOf(Color.GRAY);
        LayerDrawable layers = helper.getCheckedLayer();
        helper.gravity = Gravity.END;
        helper.insetBase = 16;
        helper.insetExtra = 24;
        helper.updateLayerInsets(200, 100);
        assertEquals(160, layers.getLayerInsetLeft(2));
        assertEquals(16, layers.getLayerInsetRight(2));
        card.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        helper.updateLayerInsets(200, 100);
        assertEquals(16, layers.getLayerInsetLeft(2));
        assertEquals(160, layers.getLayerInsetRight(2));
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
