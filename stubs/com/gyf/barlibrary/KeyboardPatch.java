package com.gyf.barlibrary;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Replacement of the unserved immersion status-bar library: the keyboard patch's window (b),
 * content view (c) and layout listener (p), which the app unregisters on teardown.
 */
public class KeyboardPatch {
    public Window b;
    public View c;
    public ViewTreeObserver.OnGlobalLayoutListener p;
}
