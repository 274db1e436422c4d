/*
 * Groups the empty CaptureMarker interface, which CaptureAdapter implements.
 */
package com.pgyersdk.capture;

public class CaptureMarkers {

    public interface CaptureMarker {

    }
}
