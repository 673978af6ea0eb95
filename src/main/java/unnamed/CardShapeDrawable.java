/* A card's shape, each corner round or cut, drawn by material's MaterialShapeDrawable. */
package unnamed;

import android.content.Context;
import android.content.res.*;
import android.graphics.*;
import android.util.AttributeSet;

import com.google.android.material.shape.*;

import dahuk.teacherapp.goldenfutureacademy.R;

/**
 * Keeps a CardShapeModel and mirrors it into material's ShapeAppearanceModel, so the stored corner
 * sizes and the drawn outline stay in step; setShapeModel is the one method here that updates
 * both.
 */
public final class CardShapeDrawable extends MaterialShapeDrawable {
    public static final class State {
        /**
         * Null after the no-argument constructor until setShapeModel is called.
         */
        public CardShapeModel shapeModel;
    }

    public final State state = new State();
    // The corner sizes, top-right, bottom-right, bottom-left, top-left.
    public float[] cornerSizes;
    public boolean nonRoundRect;

    public CardShapeDrawable() {
        // A transparent fill, so nothing is painted under the card until a color is set.
        setFillColor(ColorStateList.valueOf(Color.TRANSPARENT));
    }

    public CardShapeDrawable(CardShapeModel shapeModel) {
        setShapeModel(shapeModel);
    }

    public CardShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only cardBackgroundColor is read from the CardView styleable, and the array is recycled
        // right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, defStyleRes);
        setFillColor(a.getColorStateList(R.styleable.CardView_cardBackgroundColor));
        a.recycle();
        ShapeAppearanceModel m = getShapeAppearanceModel();
        // The top-left corner of the styled appearance sets the style and size that all four
        // corners copy.
        float size = m.getTopLeftCornerSize().getCornerSize(boundsRect());
        // A cut treatment gives CutCorner; anything else gives RoundCorner.
        CornerStyle corner = m.getTopLeftCorner() instanceof CutCornerTreatment ? new CutCorner(size) : new RoundCorner(size);
        setShapeModel(new CardShapeModel(new CornerSet(corner, corner, corner, corner)));
    }

    public void refresh() {
        // Redraws with the current appearance without rebuilding it.
        invalidateSelf();
    }

    public CardShapeModel getShapeModel() {
        return state.shapeModel;
    }

    public void setShapeModel(CardShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        CornerSet c = shapeModel.corners();
        // Index 3 is top-left, which topLeftCornerSize reads.
        cornerSizes = new float[] {c.topRight.size, c.bottomRight.size, c.bottomLeft.size, c.topLeft.size};
        // Each corner's family and size go to material, so the outline matches the model: a
        // CutCorner(8) top-left becomes a CUT corner of 8 pixels.
        setShapeAppearanceModel(ShapeAppearanceModel.builder().setTopLeftCorner(family(c.topLeft), c.topLeft.size).setTopRightCorner(family(c.topRight), c.topRight.size)
                .setBottomRightCorner(family(c.bottomRight), c.bottomRight.size).setBottomLeftCorner(family(c.bottomLeft), c.bottomLeft.size).build());
    }

    private static int family(CornerStyle corner) {
        return corner instanceof CutCorner ? CornerFamily.CUT : CornerFamily.ROUNDED;
    }

    public RectF boundsRect() {
        // The bounds as floats, the rectangle corner sizes are measured against.
        return getBoundsAsRectF();
    }

    public float topLeftCornerSize() {
        return cornerSizes[3];
    }
}
