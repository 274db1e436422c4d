package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.exception.FileNotFoundException;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of com.joanzapata.pdfview's PDFView (no registry serves it), a plain stand-in of its
 * renderer: it opens the PDF, counts its pages and shows the pages asked for one at a time, as plain
 * white pages with their page number; a swipe turns the page. Only the members RegisterProtocolActivity
 * calls.
 */
public class PDFView extends View {

    /** Swipe settings: whether swiping turns pages, and whether swipes are vertical (else horizontal). */
    public static class DragPinchManager {
        public boolean swipeEnabled = true;
        public boolean swipeVertical;
    }

    public final DragPinchManager dragPinchManager = new DragPinchManager();
    /** Mask painted over the page, or null. */
    public Paint maskPaint;

    private OnDrawListener drawListener;
    private OnPageChangeListener pageChangeListener;
    private int defaultPage = 1;
    private int[] pages = new int[0];
    private int current;
    private float downX, downY;
    private final Paint page = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setOnDrawListener(PDFView view, OnDrawListener listener) {
        view.drawListener = listener;
    }

    public static void setOnPageChangeListener(PDFView view, OnPageChangeListener listener) {
        view.pageChangeListener = listener;
    }

    /** The page shown first, counted from 1. */
    public static void setDefaultPage(PDFView view, int page) {
        view.defaultPage = page;
    }

    /** Minimap on or off; this view draws no minimap. */
    public static void setUserWantsMinimap(PDFView view, boolean minimap) {
    }

    public void setSwipeVertical(boolean vertical) {
        dragPinchManager.swipeVertical = vertical;
    }

    /** Opens the file; userPages are the document's page indexes in the order shown (null: all). */
    public void load(Uri uri, OnLoadCompleteListener listener, int[] userPages) {
        recycle();
        int count = 0;
        try (InputStream in = new FileInputStream(new File(uri.getPath()))) {
            String text = new String(readAll(in), StandardCharsets.ISO_8859_1);
            // Each page object of the document's page tree is marked /Type /Page (the tree's nodes: /Pages).
            for (Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text); m.find(); ) {
                count++;
            }
        } catch (IOException e) {
            throw new FileNotFoundException(uri + " can't be read", e);
        }
        if (count == 0) {
            throw new FileNotFoundException(uri + " holds no PDF page");
        }
        if (userPages == null) {
            userPages = new int[count];
            for (int i = 0; i < count; i++) {
                userPages[i] = i;
            }
        }
        pages = userPages;
        current = Math.max(0, Math.min(defaultPage - 1, pages.length - 1));
        if (listener != null) {
            listener.loadComplete(pages.length);
        }
        invalidate();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public int getPageCount() {
        return pages.length;
    }

    /** The document's page shown now, counted from 1. */
    public int getCurrentPage() {
        return pages.length == 0 ? 0 : pages[current] + 1;
    }

    /** Closes the document. */
    public void recycle() {
        pages = new int[0];
        current = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pages.length == 0) {
            return;
        }
        float width = getWidth(), height = Math.min(getHeight(), width * 842 / 595);
        page.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, page);
        page.setColor(Color.DKGRAY);
        page.setTextSize(width / 20);
        page.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("- " + getCurrentPage() + " -", width / 2, height / 2, page);
        if (maskPaint != null) {
            canvas.drawRect(0, 0, width, height, maskPaint);
        }
        if (drawListener != null) {
            drawListener.onLayerDrawn(canvas, width, height, current + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && dragPinchManager.swipeEnabled && pages.length > 0) {
            float moved = dragPinchManager.swipeVertical ? downY - event.getY() : downX - event.getX();
            int next = Math.max(0, Math.min(pages.length - 1, current + (moved > 50 ? 1 : moved < -50 ? -1 : 0)));
            if (next != current) {
                current = next;
                invalidate();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(current + 1, pages.length);
                }
            }
        }
        return true;
    }
}
