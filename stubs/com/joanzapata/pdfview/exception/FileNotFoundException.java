package com.joanzapata.pdfview.exception;

/** Replacement of com.joanzapata.pdfview (no registry serves it): a PDF that can't be found or opened. */
public class FileNotFoundException extends RuntimeException {

    public FileNotFoundException(String message) {
        super(message);
    }

    public FileNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
