/*
 * Declares an empty class with no fields or methods.
 */
package com.pgyersdk.capture.render;

public class RenderHelper {
}
