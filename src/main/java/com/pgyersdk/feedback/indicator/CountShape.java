/*
 * A Shape that hands its drawing to the static ShapeButton.drawArrow, passing the host button, its
 * context, the canvas, the host's normalColor and the kind stored at construction.
 */
package com.pgyersdk.feedback.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class CountShape extends Shape {
    public final ShapeButton host;
    public final int kind;

    public CountShape(ShapeButton button, int level) {
        super();
        host = button;
        kind = level;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        ShapeButton.drawArrow(host, host.context, canvas, host.normalColor, kind);
    }
}
