package com.gyf.barlibrary;

import android.database.ContentObserver;
import android.view.View;

/**
 * Replacement of the unserved immersion status-bar library: a screen's bar parameters.
 * b0 dark status-bar icons; o0 the title bar view; u0/v0 and z0 the navigation-bar observer
 * switches and the observer; x0 the keyboard patch; t0 the soft input mode to restore.
 */
public class BarParams {
    public boolean b0;
    public boolean u0;
    public boolean v0;
    public ContentObserver z0;
    public View o0;
    public KeyboardPatch x0;
    public int t0;
    boolean padded;
}
