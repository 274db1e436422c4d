package com.pgyersdk.capture.exception;

/**
 * The activity had nothing to draw into a screenshot.
 */
public class EmptyCaptureException extends Exception {
}
