/*
 * Draws a card's shape, each corner round or cut, filled with the card's colour (the overlay with
 * none, a ripple's mask opaque).
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.graphics.ColorUtils;

import dahuk.teacherapp.goldenfutureacademy.R;

public final class CardShapeDrawable extends Drawable {
    public static final class State {
        public CardShapeModel shapeModel;
    }

    public final State state = new State();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The path's corner sizes: top-right, bottom-right, bottom-left, top-left; null until made.
    public float[] cornerSizes;
    public boolean nonRoundRect;
    private final Path path = new Path();
    private int fillColor;
    private int overlayColor;

    public CardShapeDrawable() {
        paint.setColor(Color.TRANSPARENT);
    }

    public CardShapeDrawable(CardShapeModel shapeModel) {
        state.shapeModel = shapeModel;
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
        state.shapeModel = new CardShapeModel(new CornerSet(corner, corner, corner, corner));
    }

    // Dark themes tint the fill with their elevation overlay colour.
    public void initOverlay(Context context) {
        if (DurationAttrs.resolve(context, R.attr.elevationOverlayEnabled, 0) != 0) {
            overlayColor = ColorUtils.setAlphaComponent(DurationAttrs.resolve(context, R.attr.elevationOverlayColor, 0), 20);
        }
    }

    public void refresh() {
        paint.setColor(ColorUtils.compositeColors(overlayColor, fillColor));
        invalidateSelf();
    }

    public CardShapeModel getShapeModel() {
        return state.shapeModel;
    }

    public void setShapeModel(CardShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        onBoundsChange(null);
    }

    public RectF boundsRect() {
        return new RectF(getBounds());
    }

    public float topLeftCornerSize() {
        return cornerSizes != null ? cornerSizes[3] : state.shapeModel.corners().topLeft.sizeFor(boundsRect());
    }

    public boolean isRoundRect() {
        CornerSet c = state.shapeModel.corners();
        for (CornerStyle corner : new CornerStyle[] {c.topLeft, c.topRight, c.bottomRight, c.bottomLeft}) {
            if (!(corner instanceof RoundCorner) || corner.size != c.topLeft.size) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        cornerSizes = null;
        invalidateSelf();
    }

    // Clockwise from the top-right: each corner, at most half the shorter side, is a quarter
    // circle or, cut, the line between its ends (arcs of no sweep).
    @Override
    public void draw(Canvas canvas) {
        if (cornerSizes == null && state.shapeModel != null) {
            RectF b = boundsRect();
            CornerSet c = state.shapeModel.corners();
            CornerStyle[] corners = {c.topRight, c.bottomRight, c.bottomLeft, c.topLeft};
            cornerSizes = new float[4];
            path.rewind();
            for (int k = 0; k < 4; k++) {
                float s = cornerSizes[k] = Math.min(corners[k].sizeFor(b), Math.min(b.width(), b.height()) / 2);
                float x = k < 2 ? b.right - 2 * s : b.left;
                float y = k == 0 || k == 3 ? b.top : b.bottom - 2 * s;
                RectF arc = new RectF(x, y, x + 2 * s, y + 2 * s);
                boolean cut = corners[k] instanceof CutCorner;
                path.arcTo(arc, 270 + 90 * k, cut ? 0 : 90, false);
                if (cut) {
                    path.arcTo(arc, 360 + 90 * k, 0, false);
                }
            }
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
