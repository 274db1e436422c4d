/*
 * Keyboard listener that consumes the search action and returns false for every other editor
 * action.
 */
package com.tortezo.gas.ui.commodity.show;

import android.view.KeyEvent;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 为搜索动作
        return actionId == 3;
    }
}
