/*
 * Linear container that makes its PayWaysView children act as a single-choice group. After
 * inflation it registers itself as each child's selection listener, and when a child reports that
 * it was selected, the group deselects the rest.
 */
package com.tortezo.gas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PayWaysGroup extends LinearLayout implements ViewSelectedListener {

    public List<PayWaysView> payWays = new ArrayList<>();

    public PayWaysGroup(Context context) {
        this(context, null);
    }

    public PayWaysGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWaysGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewSelected(int id) {
        // Matching is by view id, so children that share an id, including ones with no id set, are
        // never deselected by each other.
        for (PayWaysView way : payWays) {
            if (way.getId() != id) {
                way.setSelected(false);
            }
        }
    }

    /**
     * Returns the first selected child in layout order, or null when none is selected.
     */
    public PayWaysView getSelectedView() {
        for (PayWaysView way : payWays) {
            if (way.isSelected()) {
                return way;
            }
        }
        return null;
    }

    /**
     * Only direct PayWaysView children present at inflation are tracked. Their initial selection
     * from XML ran before this listener was attached, so it did not deselect the others.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof PayWaysView) {
                payWays.add((PayWaysView) child);
                ((PayWaysView) child).setViewSelectedListener(this);
            }
        }
    }
}
