/* Shows a photo fitted to the view; a finger draws strokes on it in the pen colour. */
package dahuk.teacherapp.school.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.*;

import java.util.*;

public final class HomeworkPhotoEditorView extends View {
    public int penColor;
    public Bitmap photo;
    // The strokes in drawing order, in the photo's own coordinates.
    private final Map<Path, Paint> strokes = new LinkedHashMap<>();
    private final Matrix toView = new Matrix();
    private final Matrix toPhoto = new Matrix();
    private Path stroke;

    public HomeworkPhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        toView.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        toView.invert(toPhoto);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        toPhoto.mapPoints(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(toPhoto.mapRadius(8 * getResources().getDisplayMetrics().density));
            paint.setColor(penColor);
            stroke = new Path();
            stroke.moveTo(point[0], point[1]);
            strokes.put(stroke, paint);
        }
        stroke.lineTo(point[0], point[1]);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.concat(toView);
        canvas.drawBitmap(photo, 0, 0, null);
        strokes.forEach(canvas::drawPath);
    }

    // A new bitmap at the photo's own size with the strokes drawn on it.
    public Bitmap exportBitmap() {
        Bitmap bitmap = photo.copy(Bitmap.Config.ARGB_8888, true);
        strokes.forEach(new Canvas(bitmap)::drawPath);
        return bitmap;
    }
}
