package com.gyf.barlibrary;

/**
 * Replacement of the unserved immersion status-bar library: the window's bar facts
 * (whether it has a navigation bar; none under this host).
 */
public class BarConfig {
    public boolean hasNavigationBar;
}
