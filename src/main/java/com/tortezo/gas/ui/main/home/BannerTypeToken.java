/*
 * Gives Gson the generic type List<BannerItem> so showBanner can parse the cached banner JSON.
 */
package com.tortezo.gas.ui.main.home;

import com.tortezo.gas.bean.data.BannerItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BannerTypeToken extends TypeToken<List<BannerItem>> {
    public BannerTypeToken(HomeFragment homeFragment) {
    }
}
