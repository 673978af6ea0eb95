/* Stand-in for a focus ring no material release has. */
package com.google.android.material.focus;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;

import unnamed.CardShapeDrawable;

public final class FocusRingDrawable {
    public static void f(Context context, LayerDrawable layers, CardShapeDrawable shape) {
        CardShapeDrawable ring = new CardShapeDrawable();
        ring.setShapeModel(shape.getShapeModel());
        ring.setStroke(4, Color.DKGRAY);
        StateListDrawable focused = new StateListDrawable();
        focused.addState(new int[] {android.R.attr.state_focused}, ring);
        layers.addLayer(focused);
    }
}
