/* Shows a photo fitted to the view; a finger draws strokes on it. */
package dahuk.teacherapp.school.view;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.*;

/**
 * Touches are mapped back through the inverse image matrix, so strokes are stored in photo pixels;
 * onDraw maps them forward again and exportBitmap draws them onto a full-size copy.
 */
public final class HomeworkPhotoEditorView extends ImageView {
    /**
     * Read when a stroke starts, so later changes never recolor existing strokes.
     */
    public int penColor;
    // The strokes in the photo's own coordinates.
    private final Map<Path, Paint> strokes = new LinkedHashMap<>();
    /**
     * The stroke that move events extend, replaced on each ACTION_DOWN.
     */
    private Path stroke;

    public HomeworkPhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix toPhoto = new Matrix();
        // Inverts the view's fit matrix: with a photo shown at scale 0.5, a touch 10px right maps
        // to 20 photo pixels.
        getImageMatrix().invert(toPhoto);
        float[] point = {event.getX(), event.getY()};
        toPhoto.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            // 16 view pixels converted to photo pixels, so the pen looks 16px wide on screen; at
            // scale 0.5 the stored width is 32.
            paint.setStrokeWidth(toPhoto.mapRadius(16));
            paint.setColor(penColor);
            stroke = new Path();
            stroke.moveTo(point[0], point[1]);
            // LinkedHashMap keeps strokes in drawing order, so later strokes paint over earlier
            // ones.
            strokes.put(stroke, paint);
        }
        // Every event adds a point; on down it repeats the start point.
        stroke.lineTo(point[0], point[1]);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applied after super has drawn the photo, so strokes in photo coordinates land on it.
        canvas.concat(getImageMatrix());
        strokes.forEach(canvas::drawPath);
    }

    public Bitmap exportBitmap() {
        // A mutable ARGB_8888 copy keeps the photo's own size and leaves the shown bitmap
        // untouched.
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        strokes.forEach(new Canvas(bitmap)::drawPath);
        return bitmap;
    }
}
