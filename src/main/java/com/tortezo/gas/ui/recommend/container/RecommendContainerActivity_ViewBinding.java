/*
 * Binds the Activity's views from its root view and attaches click handlers, then undoes both in
 * unbind. The two tab buttons set the same drawables as onPageSelected and move the ViewPager to
 * page 0 or 1 with animation; the back button finishes the Activity.
 */
package com.tortezo.gas.ui.recommend.container;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

/**
 * target is non-null from construction until unbind, which uses the null value to detect a second
 * call.
 */
public class RecommendContainerActivity_ViewBinding implements Unbinder {
    public RecommendContainerActivity target;

    /**
     * The clicked views are kept here so that unbind can still remove their listeners after the
     * target's fields have been cleared.
     */
    public View viewMyCode;
    public View viewIntegral;
    public View viewBack;

    @UiThread
    public RecommendContainerActivity_ViewBinding(final RecommendContainerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the inflated layout, so every bound id
        // must exist there; the description string only names the field in that error.
        view = Utils.findRequiredView(source, R.id.btn_my_code, "field 'btnMyCode' and method 'myCodeClick'");
        target.btnMyCode = Utils.castView(view, R.id.btn_my_code, "field 'btnMyCode'", Button.class);
        viewMyCode = view;
        // DebouncingOnClickListener drops further clicks on bound views until the current click
        // has been handled, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The drawables are set directly here because setCurrentItem on the page already
                // shown fires no onPageSelected. When the page does change, onPageSelected sets
                // the same pair again.
                target.btnMyCode.setBackgroundResource(R.drawable.icon_myqrcode_select);
                target.btnIntegral.setBackgroundResource(R.drawable.icon_integral_normal_new);
                target.recContent.setCurrentItem(0, true);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_integral, "field 'btnIntegral' and method 'integralClick'");
        target.btnIntegral = Utils.castView(view, R.id.btn_integral, "field 'btnIntegral'", Button.class);
        viewIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnIntegral.setBackgroundResource(R.drawable.icon_integral_select);
                target.btnMyCode.setBackgroundResource(R.drawable.icon_myqrcode_normal_new);
                target.recContent.setCurrentItem(1, true);
            }
        });

        // recContent is bound after the tab listeners are created, but the listeners only read it
        // at click time, so this order is harmless.
        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        target.recContent = Utils.findRequiredViewAsType(source, R.id.recommend_content, "field 'recContent'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.btn_recommend_back, "field 'btnRecommendBack' and method 'recommendBack'");
        target.btnRecommendBack = Utils.castView(view, R.id.btn_recommend_back, "field 'btnRecommendBack'", Button.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });

        target.relRecommendContent = Utils.findRequiredViewAsType(source, R.id.rel_recommend_content, "field 'relRecommendContent'", RelativeLayout.class);
    }

    /**
     * Clears the target's view fields and the three listeners; a second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecommendContainerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMyCode = null;
        target.btnIntegral = null;
        target.tvIntegralCount = null;
        target.recContent = null;
        target.btnRecommendBack = null;
        target.relRecommendContent = null;

        viewMyCode.setOnClickListener(null);
        viewMyCode = null;
        viewIntegral.setOnClickListener(null);
        viewIntegral = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
