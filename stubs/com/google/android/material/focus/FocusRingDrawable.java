/* Stand-in for material 1.14's focus ring, absent in 1.2.1. */
package com.google.android.material.focus;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;

import unnamed.CardShapeDrawable;

public final class FocusRingDrawable {
    public static void layer(Context context, LayerDrawable layers, CardShapeDrawable shape) {
        CardShapeDrawable ring = new CardShapeDrawable();
        ring.setShapeModel(shape.getShapeModel());
        ring.setStroke(4, Color.DKGRAY);
        StateListDrawable focused = new StateListDrawable();
        focused.addState(new int[] {android.R.attr.state_focused}, ring);
        layers.addLayer(focused);
    }
}
