package com.baidu.navisdk.ui.util;

import android.graphics.drawable.Drawable;

import com.baidu.navisdk.framework.ContextProvider;

public class ImageUtils {

    public static Drawable getDrawable(int id) {
        // Loads a drawable by resource id from the shared application context.
        return ContextProvider.getInstance().getContext().getDrawable(id);
    }
}
