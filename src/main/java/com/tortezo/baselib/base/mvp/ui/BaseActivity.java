/*
 * Supplies the shared setup for activities. onCreate sets pan mode for the soft keyboard, inflates
 * the layout from getLayoutId and binds its views with ButterKnife, and starts the immersion bar
 * if the subclass asks for it. It then calls initView, locks the screen to portrait, sets dialog
 * defaults and observes the shared NetworkLiveData for loss of connection. onDestroy unbinds the
 * views and releases the immersion bar's references and its entries in ImmersionBar's static maps.
 * A touch outside a focused EditText drops its focus and hides the keyboard, and a denied
 * permission result sends the user to the app's system settings page.
 */
package com.tortezo.baselib.base.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.bean.event.MessageEvent;
import com.gyf.barlibrary.BarParams;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.KeyboardPatch;
import com.gyf.barlibrary.OSUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.valberix.networkmonitor.NetType;
import com.valberix.networkmonitor.NetworkLiveData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, which checks it for null
     * first.
     */
    public Unbinder unbinder;
    /**
     * Only set when useImmersionBar returns true, so it stays null otherwise and onDestroy skips
     * its cleanup.
     */
    public ImmersionBar immersionBar;
    /**
     * Both context fields point at this activity once onCreate has run, and mContext is just an
     * alias of context.
     */
    public Context context;
    public Context mContext;


    /**
     * 添加返回点击
     */
    public void onBackClick(View view) {
        onBackPressed();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only an EditText that holds focus is handled. The event still goes on to super in every
        // case, so the touched view still receives it.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            // Raw coordinates are screen-absolute, like the global visible rect. For example, with
            // a focused field at (0,200)-(1080,320), a tap at y=900 lies outside it, so focus is
            // cleared and the keyboard hidden.
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                v.clearFocus();
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 沉浸式状态栏
     */
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    /**
     * 是否使用沉浸式状态栏，默认不使用，子类可重写
     */
    public boolean useImmersionBar() {
        // Subclasses that return true get initImmersionBar called in onCreate, before initView.
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化界面
     */
    public abstract void initView();

    /**
     * 接收分发的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = BaseActivity.this;
        mContext = context;
        // Set before setContentView so the window pans to keep a focused field visible instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout. initView then runs with the views already bound, and in BaseMvpActivity with the
        // presenter already attached.
        unbinder = ButterKnife.bind(this);
        if (useImmersionBar()) {
            initImmersionBar();
        }

        initView();

        SPUtils.getInstance("gas_tortezo");


        //锁定竖屏状态
        ScreenUtils.setPortrait(this);

        // 设置弹框默认风格
        DialogSettings.use_blur = false;
        DialogSettings.style = 2;

        // The NetworkLiveData instance is a static shared by all screens and is created by the
        // first onCreate that finds it null. Each activity observes it with itself as lifecycle
        // owner, so its observer is removed when that activity is destroyed.
        if (NetworkLiveData.instance == null) {
            NetworkLiveData.instance = new NetworkLiveData(this);
        }
        NetworkLiveData.instance.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The value is cast to NetType, and only NOME shows the toast; other values do
                // nothing.
                switch ((NetType) o) {
                    case NOME:
                        ToastUtils.showLong("当前无网络连接");
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 释放沉浸式状态栏占用的资源
        if (immersionBar != null) {
            // This branch only runs on the OS versions OSUtils matches here, and only when a
            // navigation bar is present. The navigation-status content observer is unregistered
            // only when all four BarParams conditions hold.
            if ((OSUtils.isEMUI3_1() || OSUtils.getEMUIVersion().contains("EmotionUI_3.0")) && immersionBar.barConfig.hasNavigationBar) {
                BarParams params = immersionBar.barParams;
                if (params.navigationBarEnable && params.navigationBarWithKitkatEnable && params.navigationStatusObserver != null && params.titleBarView != null) {
                    immersionBar.activity.getContentResolver().unregisterContentObserver(immersionBar.barParams.navigationStatusObserver);
                }
            }
            BarParams barParams = immersionBar.barParams;
            KeyboardPatch keyboardPatch = barParams.keyboardPatch;
            // A keyboard patch gets the saved soft-input mode restored and its global layout
            // listener removed, so the content view no longer calls back into it.
            if (keyboardPatch != null) {
                keyboardPatch.window.setSoftInputMode(barParams.keyboardMode);
                keyboardPatch.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardPatch.onGlobalLayoutListener);
                immersionBar.barParams.keyboardPatch = null;
            }
            // The immersion bar's references to the window, views, config, dialog and activity are
            // cleared so it keeps none of this activity's objects.
            immersionBar.decorView = null;
            immersionBar.contentView = null;
            immersionBar.barConfig = null;
            immersionBar.window = null;
            immersionBar.dialog = null;
            immersionBar.activity = null;
            // The static collections are pruned only under this condition. Otherwise their entries
            // and barParams are kept.
            if (!ImmersionBar.isEmpty(immersionBar.immersionBarName)) {
                immersionBar.barParams = null;
                // The tags listed under the activity's name are removed from tagParamsMap before
                // the name itself is removed, so the list is still readable while iterating.
                ArrayList<String> list = ImmersionBar.tagKeyMap.get(immersionBar.activityName);
                if (list != null && list.size() > 0) {
                    for (String s : list) {
                        ImmersionBar.tagParamsMap.remove(s);
                    }
                    ImmersionBar.tagKeyMap.remove(immersionBar.activityName);
                }
                ImmersionBar.barParamsMap.remove(immersionBar.immersionBarName);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar home button acts as back, and the item is still passed to super afterwards.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any PERMISSION_DENIED result counts as refused, whatever the request code. An empty
        // result array counts as granted.
        boolean permission = true;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                permission = false;
                break;
            }
        }

        // The settings intent targets this app's details page through a package: URI. For example,
        // grantResults {GRANTED, DENIED} stops the loop at the second entry and opens the page.
        if (!permission) {
            // 引导用户到设置中去进行设置
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void openActivity(Class<?> pClass) {
        // Starts the given activity class with no extras or flags.
        startActivity(new Intent(this, pClass));
    }
}
