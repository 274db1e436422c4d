package com.gyf.barlibrary;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Replacement of the unserved immersion status-bar library: the keyboard patch's window, content
 * view and layout listener, which the app unregisters on teardown.
 */
public class KeyboardPatch {
    public Window window;
    public View contentView;
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
}
