/*
 * Empty CaptureMarker implementation, whose constructor does nothing.
 */
package com.pgyersdk.capture;

public class CaptureAdapter implements CaptureMarkers.CaptureMarker{

    public CaptureAdapter(){

    }
}
