/*
 * Stand-in for a focus-ring helper that no material release has: adds to the layers a ring
 * outlining the shape while the card is focused.
 */
package com.google.android.material.focus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import unnamed.CardShapeDrawable;

public final class FocusRingDrawable {
    public static void f(Context context, LayerDrawable layers, CardShapeDrawable shape) {
        CardShapeDrawable ring = new CardShapeDrawable(shape.getShapeModel());
        ring.paint.setStyle(Paint.Style.STROKE);
        ring.paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        ring.paint.setColor(Color.DKGRAY);
        StateListDrawable focused = new StateListDrawable();
        focused.addState(new int[] {android.R.attr.state_focused}, ring);
        layers.addLayer(focused);
    }
}
