/*
 * Loads a remote image into an ImageView through Glide with one fixed set of request options: a
 * loading placeholder, a failure drawable, a 480×480 pixel target size and fit-center scaling.
 */
package com.tortezo.baselib.base.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortezo.baselib.R;
import com.tortezo.baselib.base.app.BaseApplication;

/**
 *
 * @Description:图片加载
 */
public class GlideUtils {

    public static void loadImage(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.icon_img_loading)
                .error(R.drawable.icon_img_load_fail)
                .override(480, 480);
        requestOptions.fitCenter();
        // The in-memory cache is skipped for these images, while the disk cache keeps both the
        // source and the transformed data.
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request is tied to the application context, not to the screen that holds the view.
        Glide.with(BaseApplication.mInstance)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }
}
