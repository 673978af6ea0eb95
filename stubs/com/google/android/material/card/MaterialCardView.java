/* Stand-in for material's MaterialCardView: a CardView kept by unnamed.MaterialCardHelper. */
package com.google.android.material.card;

import android.content.Context;
import android.content.res.*;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.cardview.widget.CardView;

import dahuk.teacherapp.goldenfutureacademy.R;

import unnamed.*;

public class MaterialCardView extends CardView {
    public final Rect contentPadding = new Rect();
    public final CardViewBackend backend;
    public boolean checked;
    private final MaterialCardHelper helper;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);
        backend = new CardViewBackend(this, new RoundRectBackground(getMaxCardElevation(), getRadius()));
        helper = new MaterialCardHelper(this, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialCardView, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        helper.rippleColor = a.hasValue(R.styleable.MaterialCardView_rippleColor) ? a.getColorStateList(R.styleable.MaterialCardView_rippleColor)
                : ColorStateList.valueOf(DurationAttrs.resolve(context, R.attr.colorControlHighlight, 0));
        a.recycle();
        helper.gravity = Gravity.TOP | Gravity.END;
        helper.insetBase = getResources().getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_margin);
        helper.insetExtra = getResources().getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_size);
        helper.updateBackground();
        helper.updateForeground();
        helper.updateContentPadding();
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackground(drawable);
    }

    public float getCardViewRadius() {
        return getRadius();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (helper != null) {
            helper.updateForeground();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        helper.updateLayerInsets(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * This stub stores the flag on every call, even for a card that is not checkable or not
     * enabled, while Material's MaterialCardView changes the state only when the card is checkable
     * and enabled.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        helper.setCheckedWithAnimation(checked, true);
    }

    public void setCheckedIcon(Drawable drawable) {
        helper.setCheckedIcon(drawable);
    }
}
