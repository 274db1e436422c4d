package com.joanzapata.pdfview.listener;

import android.graphics.Canvas;

/** Replacement of com.joanzapata.pdfview (no registry serves it): draws over the page shown. */
public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
