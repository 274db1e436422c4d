/*
 * Builds each banner page on demand. instantiateItem makes a frame holding a full-size image and a
 * bottom title, lets the subclass fill both from the item at that position, and wires the tap. It
 * then returns the frame itself as the pager's key, which isViewFromObject and destroyItem depend
 * on.
 */
package com.privelia.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a {@link BannerView}: one image with a title line per item. Subclasses bind the item
 * into the views and handle a tap on a page.
 */
public abstract class BannerAdapter extends PagerAdapter {
    /**
     * Raw list indexed by page position; its size is the page count.
     */
    public final List items;

    public BannerAdapter(List items) {
        this.items = items;
    }

    public abstract void bindTitle(TextView textView, Object item);

    public abstract void bindImage(ImageView imageView, Object item);

    public abstract void onItemClicked(int position, Object item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // They match because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(container.getContext());
        // Added after the image, so the FrameLayout draws the title over the image's bottom edge.
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        bindImage(image, items.get(position));
        bindTitle(title, items.get(position));
        // The tap passes the position captured when the page was built, and the item is read at
        // tap time.
        page.setOnClickListener(v -> onItemClicked(position, items.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
