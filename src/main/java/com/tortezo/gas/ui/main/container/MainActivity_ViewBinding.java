/*
 * Butter Knife binding for MainActivity. The constructor looks up the bottom navigation view and
 * the pager into the activity's fields, and makes the bottom_scan view start a QR scan through
 * ScanActivity. unbind reverses this, leaving those fields null and the scan view without a
 * listener.
 */
package com.tortezo.gas.ui.main.container;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.main.scan.ScanActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.umeng.analytics.MobclickAgent;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View bottomScanView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    // findRequiredView throws if the layout has no view with this id, so a missing scan button
    // fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.bottom_scan, "method 'scanner'");
    bottomScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BaseActivity activity = target;
        // The integrator is built on the activity, so the scan result returns to
        // MainActivity.onActivityResult under the integrator's request code, not scanRequestCode.
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("\u8bf7\u626b\u63cf\u4e8c\u7ef4\u7801");
        integrator.setCameraId(0);
        integrator.setBarcodeImageEnabled(true);
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
        MobclickAgent.onEvent(activity.mContext, "order_scan");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.mVpContent = null;

    // The listener is removed before the reference is dropped so the view no longer holds the
    // anonymous listener and, through it, the activity.
    bottomScanView.setOnClickListener(null);
    bottomScanView = null;
  }
}
