/*
 * Declares one callback, onViewSelected, which takes a single int value.
 */
package com.tortezo.gas.widget;

public interface ViewSelectedListener {
    public void onViewSelected(int value);
}
