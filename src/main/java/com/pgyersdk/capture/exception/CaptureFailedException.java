package com.pgyersdk.capture.exception;

/**
 * Tells a capture listener that no screenshot came out.
 */
public class CaptureFailedException extends Exception {
    public CaptureFailedException(String message) {
        super(message);
    }
}
