/*
 * Placeholder for SpinKit's FoldingCube spinner, which is not served here: a plain burnt-orange
 * square, drawn in place of the ProgressBar's indeterminate animation.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class FoldingCube extends ShapeDrawable {
    public FoldingCube() {
        super(new RectShape());
        getPaint().setColor(0xFFCC5500);
        // A square intrinsic size: with none, ProgressBar squeezes the shape to zero height.
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
    }
}
