/*
 * Keeps a Material card's background, foreground, checked icon and padding in step with its shape
 * model and compat-padding settings. The constructor builds the background shape and applies the
 * model, which later inset math reads through shapeAppearance. The foreground of a clickable card
 * is a lazily built stack of ripple, overlay and checked icon, and the icon layer is positioned by
 * gravity. The icon fades through an animator that tracks checkedProgress.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;

import dahuk.teacherapp.goldenfutureacademy.R;

public final class MaterialCardHelper {
  public static final double cos45 = Math.cos(Math.toRadians(45.0d));
  public final TimeInterpolator interpolator;
  public final int durationIn;
  public final int durationOut;
  public final Rect contentPaddingRect;
  public final CardShapeDrawable backgroundShape;
  public final CardShapeDrawable overlayShape;
  public int gravity;
  public boolean unusedFlag;
  public int insetBase;
  public Drawable foreground;
  public int unusedInt;
  public float cornerRadius;
  public boolean backgroundSet;
  public float checkedProgress;
  public final MaterialCardView card;
  public ColorStateList rippleColor;
  public ColorStateList checkedIconTint;
  public CardShapeDrawable rippleShape;
  public Drawable checkedIcon;
  public LayerDrawable checkedLayer;
  public RippleDrawable rippleLayer;
  public int insetExtra;
  public CardShapeModel shapeAppearance;
  public ColorStateList strokeColor;
  public ValueAnimator checkAnimator;

  public MaterialCardHelper(MaterialCardView card, AttributeSet attrs) {
    this.card = card;
    this.contentPaddingRect = new Rect();
    // -1 marks that no corner radius came from the styled attributes. It changes only when
    // attribute 3 is present.
    this.cornerRadius = -1.0f;
    this.backgroundSet = false;
    this.checkedProgress = 0.0f;
    TypedArray attributes = card.getContext().obtainStyledAttributes(attrs, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);

    CardShapeDrawable backgroundShape = new CardShapeDrawable(card.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
    this.backgroundShape = backgroundShape;
    backgroundShape.initializeElevationOverlay(card.getContext());
    backgroundShape.refresh();
    CardShapeModelBuilder builder = backgroundShape.getShapeModel().toBuilder();
    // When the card style sets index 3, that dimension becomes every corner's size, overriding the
    // corners from the background style.
    if (attributes.hasValue(R.styleable.CardView_cardCornerRadius)) {
      float dimension = attributes.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f);
      this.cornerRadius = dimension;
      builder.setAllCornerSizes(dimension);
    }
    this.overlayShape = new CardShapeDrawable();
    setShapeAppearance(builder.build());
    this.interpolator = InterpolatorAttrs.resolve(card.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
    this.durationIn = DurationAttrs.resolve(card.getContext(), R.attr.motionDurationShort2, 300);
    this.durationOut = DurationAttrs.resolve(card.getContext(), R.attr.motionDurationShort1, 300);
    attributes.recycle();
  }

  public final void updateContentPadding() {
    // The corner inset is added when overlap is prevented and the background is not a round rect,
    // or when shouldApplyCornerInset holds. With compat padding and overlap prevention, (1 -
    // cos45) times the card view radius is subtracted. Example: radius 10 on both gives 2.93 -
    // 2.93 = 0.
    int inset = (int) ((this.card.getPreventCornerOverlap() && !this.backgroundShape.isRoundRect() || shouldApplyCornerInset() ? getMaxCornerInset() : 0.0f) - (this.card.getPreventCornerOverlap() && this.card.getUseCompatPadding() ? (float) ((1.0d - cos45) * this.card.getCardViewRadius()) : 0.0f));
    this.card.contentPadding.set(this.contentPaddingRect.left + inset, this.contentPaddingRect.top + inset, this.contentPaddingRect.right + inset, this.contentPaddingRect.bottom + inset);

    CardViewBackend backend = this.card.backend;
    CardView view = backend.cardView;
    // Without compat padding the shadow padding is cleared. Otherwise it is the horizontal and
    // vertical round-rect padding, rounded up and applied symmetrically.
    if (!view.getUseCompatPadding()) {
      backend.setShadowPadding(0, 0, 0, 0);
      return;
    }
    RoundRectBackground state = backend.background;
    float maxElevation = state.padding;
    float radius = state.radius;
    boolean preventOverlap = view.getPreventCornerOverlap();

    int ch = (int) Math.ceil(RoundRectPadding.horizontal(maxElevation, radius, preventOverlap));

    int cv = (int) Math.ceil(RoundRectPadding.vertical(maxElevation, radius, view.getPreventCornerOverlap()));

    backend.setShadowPadding(ch, cv, ch, cv);
  }

  public final void setCheckedIcon(Drawable drawable) {
    if (drawable != null) {
      // The drawable is mutated so tint and alpha changes touch only this card's copy. It is then
      // passed through setCheckedWithAnimation without animation, so alpha and checkedProgress are
      // set at once.
      this.checkedIcon = drawable.mutate();
      this.checkedIcon.setTintList(this.checkedIconTint);
      setCheckedWithAnimation(this.card.checked, false);
    } else {
      this.checkedIcon = null;
    }
    LayerDrawable layerDrawable = this.checkedLayer;
    if (layerDrawable != null) {
      // If the layer stack is already built, its icon layer is replaced by id so the new icon
      // shows without a rebuild.
      layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
    }
  }

  public final void updateBackground() {
    // Once backgroundSet is true the background is left alone. The foreground is always rewrapped
    // with the current compat insets.
    if (!this.backgroundSet) {
      this.card.setBackgroundInternal(createForegroundInset(this.backgroundShape));
    }
    this.card.setForeground(createForegroundInset(this.foreground));
  }

  public final float getMaxCornerInset() {
    // Returns the largest inset over the four corners of every non-null corner set. Sizes come
    // from cornerSizes when it is cached (indices 0, 1 and 2 for top-right, bottom-right and
    // bottom-left) and are otherwise resolved against the current bounds.
    CornerSet[] cornerSets = this.shapeAppearance.cornerSets();
    float f = 0.0f;
    for (CornerSet cornerSet : cornerSets) {
      if (cornerSet != null) {
        CornerStyle topLeft = cornerSet.topLeft;
        CardShapeDrawable shape = this.backgroundShape;
        float max = Math.max(cornerInset(topLeft, shape.topLeftCornerSize()), cornerInset(cornerSet.topRight, (shape.cornerSizes != null ? shape.cornerSizes[0] : shape.state.shapeModel.corners().topRight.sizeFor(shape.boundsRect()))));
        CornerStyle bottomRight = cornerSet.bottomRight;

        float max2 = Math.max(max, cornerInset(bottomRight, (shape.cornerSizes != null ? shape.cornerSizes[1] : shape.state.shapeModel.corners().bottomRight.sizeFor(shape.boundsRect()))));
        CornerStyle bottomLeft = cornerSet.bottomLeft;
        f = Math.max(f, Math.max(max2, cornerInset(bottomLeft, (shape.cornerSizes != null ? shape.cornerSizes[2] : shape.state.shapeModel.corners().bottomLeft.sizeFor(shape.boundsRect())))));
      }
    }
    return f;
  }

  public static float cornerInset(CornerStyle corner, float f) {
    // A round corner of size 10 gives about 2.93, a cut corner of size 10 gives 5, and any other
    // style gives 0.
    if (corner instanceof RoundCorner) {
      return (float) ((1.0d - cos45) * f);
    }
    if (corner instanceof CutCorner) {
      return f / 2.0f;
    }
    return 0.0f;
  }

  public final LayerDrawable getCheckedLayer() {
    // Built lazily: the ripple needs rippleShape and the stack needs the ripple. Later calls
    // return the cached stack, so icon changes go through setCheckedIcon's layer swap.
    if (this.rippleLayer == null) {
      this.rippleShape = new CardShapeDrawable(this.shapeAppearance);
      this.rippleLayer = new RippleDrawable(this.rippleColor, null, this.rippleShape);
    }
    if (this.checkedLayer == null) {
      RippleDrawable rippleDrawable = this.rippleLayer;
      CardShapeDrawable overlay = this.overlayShape;
      Drawable drawable = this.checkedIcon;
      Drawable[] layers = {rippleDrawable, overlay, drawable};
      LayerDrawable layerDrawable = new LayerDrawable(layers);
      FocusRingDrawable.layer(this.card.getContext(), layerDrawable, this.rippleShape);
      // Layer 2 is the checked icon. setCheckedIcon replaces it through this id, and
      // updateLayerInsets positions it by index 2.
      layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
      this.checkedLayer = layerDrawable;
    }
    return this.checkedLayer;
  }

  public final CardInsetDrawable createForegroundInset(Drawable foreground) {
    if (this.card.getUseCompatPadding()) {
      // The vertical inset is 1.5 times the max elevation and the horizontal inset 1 times it,
      // each plus the corner inset when it applies, then rounded up. Max elevation 4 with no
      // corner inset gives 6 and 4. The horizontal value goes in the first and third positions.
      int ceil = (int) Math.ceil(1.5f * this.card.getMaxCardElevation() + (shouldApplyCornerInset() ? getMaxCornerInset() : 0.0f));
      int ceil2 = (int) Math.ceil(this.card.getMaxCardElevation() + (shouldApplyCornerInset() ? getMaxCornerInset() : 0.0f));
      return new CardInsetDrawable(foreground, ceil2, ceil, ceil2, ceil);
    }
    return new CardInsetDrawable(foreground, 0, 0, 0, 0);
  }

  public final void updateLayerInsets(int width, int height) {
    if (this.checkedLayer != null) {
      int verticalPadding;
      int horizontalPadding;
      if (this.card.getUseCompatPadding()) {
        // These are doubled because createForegroundInset's per-side inset is applied on both
        // sides.
        verticalPadding = (int) Math.ceil((this.card.getMaxCardElevation() * 1.5f + (shouldApplyCornerInset() ? getMaxCornerInset() : 0.0f)) * 2.0f);
        horizontalPadding = (int) Math.ceil((this.card.getMaxCardElevation() + (shouldApplyCornerInset() ? getMaxCornerInset() : 0.0f)) * 2.0f);
      } else {
        verticalPadding = 0;
        horizontalPadding = 0;
      }
      int gravityFlags = this.gravity;
      boolean notEnd = true;
      // With END, width 200, insetBase 16,
      // insetExtra 24 and no padding give left 160 and right 16, pinning the icon right. Without
      // END the two values swap. BOTTOM does the same vertically using height.
      boolean alignedEnd = (gravityFlags & Gravity.END) == Gravity.END;
      int leftInset = this.insetBase;

      if (alignedEnd) {
        leftInset = width - this.insetBase - this.insetExtra - horizontalPadding;
      }
      boolean alignedBottom = (gravityFlags & Gravity.BOTTOM) == Gravity.BOTTOM;
      int bottomInset = this.insetBase;

      if (!alignedBottom) {
        bottomInset = height - this.insetBase - this.insetExtra - verticalPadding;
      }
      if ((gravityFlags & Gravity.END) == Gravity.END) {
        notEnd = false;
      }
      int rightInset = this.insetBase;

      if (notEnd) {
        rightInset = width - this.insetBase - this.insetExtra - horizontalPadding;
      }
      boolean bottomGravity = (gravityFlags & Gravity.BOTTOM) == Gravity.BOTTOM;
      int topInset = this.insetBase;

      if (bottomGravity) {
        topInset = height - this.insetBase - this.insetExtra - verticalPadding;
      }
      LayerDrawable layerDrawable = this.checkedLayer;
      // Mirror the horizontal insets for right-to-left layouts
      if (this.card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        int swap = leftInset;
        leftInset = rightInset;
        rightInset = swap;
      }
      layerDrawable.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
    }
  }

  public final void setCheckedWithAnimation(boolean checked, boolean animate) {
    Drawable drawable = this.checkedIcon;
    if (drawable != null) {
      if (animate) {
        float f = checked ? 1.0f : 0.0f;
        // The duration scales with the distance left. Checking at progress 0.25 with durationIn
        // 300 runs 0.75 × 300 = 225 ms.
        float remaining = checked ? 1.0f - this.checkedProgress : this.checkedProgress;
        ValueAnimator valueAnimator = this.checkAnimator;
        if (valueAnimator != null) {
          valueAnimator.cancel();
          this.checkAnimator = null;
        }
        this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, f);
        this.checkAnimator.addUpdateListener(new CardAnimatorListener(4, this));
        this.checkAnimator.setInterpolator(this.interpolator);
        this.checkAnimator.setDuration((long) ((checked ? this.durationIn : this.durationOut) * remaining));
        this.checkAnimator.start();
        return;
      }

      drawable.setAlpha(checked ? 255 : 0);
      this.checkedProgress = checked ? 1.0f : 0.0f;
    }
  }

  public final void setShapeAppearance(CardShapeModel shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    this.backgroundShape.setShapeModel(shapeAppearanceModel);
    this.backgroundShape.nonRoundRect = !this.backgroundShape.isRoundRect();
    this.overlayShape.setShapeModel(shapeAppearanceModel);

    // rippleShape stays null until getCheckedLayer builds it, so it is updated only once it
    // exists.
    if (this.rippleShape != null) {
      this.rippleShape.setShapeModel(shapeAppearanceModel);
    }
  }

  public final boolean shouldApplyCornerInset() {
    return this.card.getPreventCornerOverlap() && this.backgroundShape.isRoundRect() && this.card.getUseCompatPadding();
  }

  public final boolean isCardClickable() {
    MaterialCardView materialCardView = this.card;
    if (materialCardView.isClickable()) {
      return true;
    }
    View view = materialCardView;
    // A card that duplicates its parent's state counts as clickable if the first ancestor that
    // does not duplicate state, or the topmost View parent, is clickable.
    while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
      view = (View) view.getParent();
    }
    return view.isClickable();
  }

  public final void updateForeground() {
    Drawable drawable = this.foreground;
    // Clickable cards use the ripple and icon stack, and others just the overlay. When the
    // foreground is already an InsetDrawable, only its inner drawable is swapped, so the existing
    // insets are kept.
    this.foreground = isCardClickable() ? getCheckedLayer() : this.overlayShape;
    Drawable drawable2 = this.foreground;
    if (drawable != drawable2) {
      if (this.card.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) this.card.getForeground()).setDrawable(drawable2);
      } else {
        this.card.setForeground(createForegroundInset(drawable2));
      }
    }
  }
}
