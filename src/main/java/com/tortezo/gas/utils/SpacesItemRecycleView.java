/*
 * RecyclerView item decoration that pads every side of each item by the same pixel space.
 */
package com.tortezo.gas.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemRecycleView extends RecyclerView.ItemDecoration {

    public int space;

    public SpacesItemRecycleView(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each of two adjacent items adds its own space, so a space of 8 leaves a 16-pixel gap
        // between neighbours but only 8 at the list edges.
        super.getItemOffsets(outRect, view, parent, state);
        //设置四边的距离
        outRect.left = outRect.right = outRect.bottom = outRect.top = space;

    }
}
