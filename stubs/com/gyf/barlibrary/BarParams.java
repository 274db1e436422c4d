package com.gyf.barlibrary;

import android.database.ContentObserver;
import android.view.View;

/**
 * Replacement of the unserved immersion status-bar library: a screen's bar parameters.
 */
public class BarParams {
    public boolean statusBarDarkFont;
    public boolean navigationBarEnable;
    public boolean navigationBarWithKitkatEnable;
    public ContentObserver navigationStatusObserver;
    public View titleBarView;
    public KeyboardPatch keyboardPatch;
    /** The soft input mode to restore. */
    public int keyboardMode;
    boolean padded;
}
