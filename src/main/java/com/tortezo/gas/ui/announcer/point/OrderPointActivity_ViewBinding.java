/*
 * Binds OrderPointActivity's views from its layout, wires the scan button, and releases both in
 * unbind. The constructor assigns the activity's four view fields and keeps the scan view so
 * unbind can detach its listener. A click starts a QR-only ZXing scan through ScanActivity, whose
 * result comes back to OrderPointActivity.onActivityResult. unbind clears the fields and may run
 * only once.
 */
package com.tortezo.gas.ui.announcer.point;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.main.scan.ScanActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.umeng.analytics.MobclickAgent;

public class OrderPointActivity_ViewBinding implements Unbinder {
  public OrderPointActivity target;

  public View scanView;

  @UiThread
  public OrderPointActivity_ViewBinding(final OrderPointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, naming
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlPointIntegral = Utils.findRequiredViewAsType(source, R.id.srl_point_integral, "field 'srlPointIntegral'", SwipeRefreshLayout.class);
    target.rvPointIntegralList = Utils.findRequiredViewAsType(source, R.id.rv_point_integral_list, "field 'rvPointIntegralList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_point_scan, "method 'scanner'");
    scanView = view;
    // DebouncingOnClickListener drops a click that follows too soon after another, so one tap
    // starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BaseActivity activity = target;
        // Scans only QR codes, with camera 0, no beep and the barcode image kept, using
        // ScanActivity as the capture screen; initiateScan starts it for a result delivered to the
        // activity.
        new IntentIntegrator(activity)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setCaptureActivity(ScanActivity.class)
                .setPrompt("请扫描二维码")
                .setCameraId(0)
                .setBarcodeImageEnabled(true)
                .setBeepEnabled(false)
                .initiateScan();
        //统计点击扫码
        MobclickAgent.onEvent(activity.context, "order_scan");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPointActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.srlPointIntegral = null;
    target.rvPointIntegralList = null;

    // Detaching the listener releases the anonymous click listener, which holds the activity.
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
