/* Draws a card's shape, each corner round or cut, filled with one colour. */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.*;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import dahuk.teacherapp.goldenfutureacademy.R;

public final class CardShapeDrawable extends ShapeDrawable {
    public static final class State {
        public CardShapeModel shapeModel;
    }

    public final State state = new State();
    // The corner sizes, top-right, bottom-right, bottom-left, top-left.
    public float[] cornerSizes;
    public boolean nonRoundRect;
    private CornerStyle[] corners;
    private int fillColor;
    private int overlayColor;

    public CardShapeDrawable() {
        getPaint().setColor(Color.TRANSPARENT);
    }

    public CardShapeDrawable(CardShapeModel shapeModel) {
        setShapeModel(shapeModel);
    }

    public CardShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, defStyleRes);
        fillColor = a.getColor(R.styleable.CardView_cardBackgroundColor, Color.WHITE);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.MaterialCardView, defStyleAttr, defStyleRes);
        a = context.obtainStyledAttributes(a.getResourceId(R.styleable.MaterialCardView_shapeAppearance, 0), R.styleable.ShapeAppearance);
        float size = a.getDimension(R.styleable.ShapeAppearance_cornerSize, 0.0f);
        CornerStyle corner = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0) == 1 ? new CutCorner(size) : new RoundCorner(size);
        a.recycle();
        setShapeModel(new CardShapeModel(new CornerSet(corner, corner, corner, corner)));
    }

    // Dark themes tint the fill with their elevation overlay colour.
    public void initOverlay(Context context) {
        if (DurationAttrs.resolve(context, R.attr.elevationOverlayEnabled, 0) != 0) {
            overlayColor = ColorUtils.setAlphaComponent(DurationAttrs.resolve(context, R.attr.elevationOverlayColor, 0), 20);
        }
    }

    public void refresh() {
        getPaint().setColor(ColorUtils.compositeColors(overlayColor, fillColor));
        invalidateSelf();
    }

    public CardShapeModel getShapeModel() {
        return state.shapeModel;
    }

    public void setShapeModel(CardShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        CornerSet c = shapeModel.corners();
        corners = new CornerStyle[] {c.topRight, c.bottomRight, c.bottomLeft, c.topLeft};
        cornerSizes = new float[] {c.topRight.size, c.bottomRight.size, c.bottomLeft.size, c.topLeft.size};
        onBoundsChange(getBounds());
    }

    public RectF boundsRect() {
        return new RectF(getBounds());
    }

    public float topLeftCornerSize() {
        return cornerSizes[3];
    }

    public boolean isRoundRect() {
        for (CornerStyle corner : corners) {
            if (!(corner instanceof RoundCorner) || corner.size != corners[0].size) {
                return false;
            }
        }
        return true;
    }

    // Clockwise from the top-right, each corner a quarter circle or, cut, a line (arcs of no sweep).
    @Override
    protected void onBoundsChange(Rect bounds) {
        if (corners == null) {
            return;
        }
        float w = bounds.width();
        float h = bounds.height();
        Path path = new Path();
        for (int k = 0; k < 4; k++) {
            float s = Math.min(cornerSizes[k], Math.min(w, h) / 2);
            float x = k < 2 ? w - 2 * s : 0;
            float y = k == 0 || k == 3 ? 0 : h - 2 * s;
            RectF arc = new RectF(x, y, x + 2 * s, y + 2 * s);
            boolean cut = corners[k] instanceof CutCorner;
            path.arcTo(arc, 270 + 90 * k, cut ? 0 : 90, false);
            if (cut) {
                path.arcTo(arc, 360 + 90 * k, 0, false);
            }
        }
        path.close();
        setShape(new PathShape(path, w, h));
    }
}
