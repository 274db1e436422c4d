package com.joanzapata.pdfview.listener;

/** Replacement of com.joanzapata.pdfview (no registry serves it): told when a document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
}
