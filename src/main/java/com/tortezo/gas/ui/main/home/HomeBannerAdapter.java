/*
 * Binds BannerItem objects to the banner view and handles clicks on them. Images load through
 * Glide on the owning fragment. A click on the default item does nothing; any other click may open
 * a screen chosen by the item's activity type and is then logged as a banner_click event. Every
 * list element must be a BannerItem, or the casts fail.
 */
package com.tortezo.gas.ui.main.home;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.BannerItem;
import com.tortezo.gas.ui.coupon.show.CouponActivity;
import com.tortezo.gas.ui.main.webview.WebViewActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.privelia.banner.BannerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter {
    public final HomeFragment fragment;

    public HomeBannerAdapter(HomeFragment homeFragment, List objects) {
        super(objects);
        fragment = homeFragment;
    }

    @Override
    public void bindTitle(TextView textView, Object o) {
        // Titles are never shown; only the cast runs here.
        BannerItem bannerInfo = (BannerItem) o;
    }

    @Override
    public void bindImage(ImageView imageView, Object o) {
        BannerItem bannerInfo = (BannerItem) o;
        // The bundled banner drawable serves as both the placeholder and the error image.
        Glide.with((Fragment) fragment).load(bannerInfo.getImgUrl())
                .placeholder(R.drawable.banner).error(R.drawable.banner).into(imageView);
    }

    @Override
    public void onItemClicked(int p, Object bannerModel) {
        BannerItem bannerInfo = (BannerItem) bannerModel;
        // Id 9999 marks the default banner built in initView. Clicking it does nothing and
        // records no event.
        if (bannerInfo.getId() == 9999) {

        } else {
            // Type 0 opens the coupon screen, and 5 opens the web view with the item's link and
            // the saved token. Type 1 and any other type start nothing, but the click is still
            // logged.
            if (bannerInfo.getActivityType() == 0) {
                Intent Intent = new Intent(fragment.getActivity(), CouponActivity.class);
                Intent.putExtra("from", "coupon");
                fragment.startActivity(Intent);
            } else if (bannerInfo.getActivityType() == 1) {
            } else if (bannerInfo.getActivityType() == 5) {
                Intent Intent = new Intent(fragment.getActivity(), WebViewActivity.class);
                Intent.putExtra("url", bannerInfo.getRefUrl());
                Intent.putExtra("token", ConfigUtil.getInstance().getToken());
                fragment.startActivity(Intent);
            }
            MobclickAgent.onEvent(HomeFragment.getFragmentContext(fragment), "banner_click");
        }

    }
}
