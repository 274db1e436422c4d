package com.joanzapata.pdfview.listener;

/** Replacement of com.joanzapata.pdfview (no registry serves it): told when a swipe turns the page. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
