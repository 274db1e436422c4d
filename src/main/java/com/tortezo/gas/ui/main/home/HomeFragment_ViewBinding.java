/*
 * Binds the home fragment's views into its fields and attaches click handlers for station search,
 * station query, the integral mall, coupons, QR scanning, the middle activity image and
 * navigation. Each handler reads state off the fragment at click time (location, section, search
 * text, gpsAlertCancelled) and starts the matching screen, and most also log an analytics event.
 * unbind clears the fields and listeners and may run only once.
 */
package com.tortezo.gas.ui.main.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.coupon.show.CouponActivity;
import com.tortezo.gas.ui.integral.IntegralMallActivity;
import com.tortezo.gas.ui.main.scan.ScanActivity;
import com.tortezo.gas.ui.station.StationActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.privelia.banner.BannerView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;


public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. They live on the binding
   * because the navigation view has no field on the fragment.
   */
  public View searchView;

  public View queryStationView;

  public View integralMallView;

  public View couponView;

  public View scannerView;

  public View activityMiddleView;

  public View navigationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id is both a field and a click target, so the view is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'search'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchView = view;
    // Search, station query and navigation all check gpsAlertCancelled first. Without a location they
    // prompt instead of opening StationActivity, but the analytics event is still logged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        if (fragment.gpsAlertCancelled) {
          fragment.checkLocation();
        } else {
          // edt_station_name is assigned further down this constructor, which works because clicks
          // arrive only after binding ends. The text is trimmed, so "  abc " is sent as "abc" and
          // blank input as an empty name.
          String stationName = fragment.edt_station_name.getText().toString().trim();
          Intent intent = new Intent(fragment.getActivity(), StationActivity.class);
          // Longitude and latitude are read at click time, so a location update that arrives after
          // binding is still sent.
          intent.putExtra("slongitude", fragment.longitude);
          intent.putExtra("slatitude", fragment.latitude);
          intent.putExtra("station_name", stationName);
          fragment.startActivity(intent);
        }
        MobclickAgent.onEvent(fragment.mContext, "station_search");
      }
    });
    target.edt_station_name = Utils.findRequiredViewAsType(source, R.id.edt_station_name, "field 'edt_station_name'", EditText.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_near_station = Utils.findRequiredViewAsType(source, R.id.tv_near_station, "field 'tv_near_station'", TextView.class);
    target.iv_list_one = Utils.findRequiredViewAsType(source, R.id.iv_list_one, "field 'iv_list_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_list_two, "field 'iv_list_two' and method 'queryStation'");
    target.iv_list_two = Utils.castView(view, R.id.iv_list_two, "field 'iv_list_two'", LinearLayout.class);
    queryStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        if (fragment.gpsAlertCancelled) {
          fragment.checkLocation();
        } else {
          // Same flow as search, but no station_name extra is sent, so StationActivity gets only
          // the coordinates.
          Intent intent = new Intent(fragment.getActivity(), StationActivity.class);
          intent.putExtra("slongitude", fragment.longitude);
          intent.putExtra("slatitude", fragment.latitude);
          fragment.startActivity(intent);
        }
        MobclickAgent.onEvent(fragment.mContext, "station_query");
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_three, "field 'iv_list_three' and method 'goToIntegralMall'");
    target.iv_list_three = Utils.castView(view, R.id.iv_list_three, "field 'iv_list_three'", LinearLayout.class);
    integralMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        // sectionId and sectionName are read from the fragment at click time, not captured when
        // binding.
        Intent intent = new Intent(fragment.getActivity(), IntegralMallActivity.class);
        intent.putExtra("sectionId", fragment.sectionId);
        intent.putExtra("sectionName", fragment.sectionName);
        fragment.startActivity(intent);
        MobclickAgent.onEvent(fragment.mContext, "integral_enter");
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_four, "field 'iv_list_four' and method 'goToCoupon'");
    target.iv_list_four = Utils.castView(view, R.id.iv_list_four, "field 'iv_list_four'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        Intent intent = new Intent(fragment.getActivity(), CouponActivity.class);
        // The from extra is set to coupon both here and in the middle-image handler below.
        intent.putExtra("from", "coupon");
        fragment.startActivity(intent);
        MobclickAgent.onEvent(fragment.mContext, "exclusive_offer_enter");
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scanner, "field 'tv_scanner' and method 'scanner'");
    target.tv_scanner = Utils.castView(view, R.id.tv_scanner, "field 'tv_scanner'", TextView.class);
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        // Built on the host activity, so the scan result goes to that activity's onActivityResult,
        // which is MainActivity's parsing branch when hosted there, and not to this fragment.
        IntentIntegrator integrator = new IntentIntegrator(fragment.getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("\u8bf7\u626b\u63cf\u4e8c\u7ef4\u7801");
        integrator.setCameraId(0);
        integrator.setBarcodeImageEnabled(true);
        integrator.setBeepEnabled(false);
        // Starts ScanActivity asking only for QR codes, without a beep, and with the barcode image
        // saved alongside the result.
        integrator.initiateScan();
        MobclickAgent.onEvent(fragment.mContext, "order_scan");
      }
    });
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.linearMapDefault = Utils.findRequiredViewAsType(source, R.id.linear_map_default, "field 'linearMapDefault'", LinearLayout.class);
    target.fragmentMap = Utils.findRequiredViewAsType(source, R.id.fragment_map, "field 'fragmentMap'", FrameLayout.class);
    target.mapContainerHome = Utils.findRequiredViewAsType(source, R.id.map_container_home, "field 'mapContainerHome'", FrameLayout.class);
    target.marqueeViewHome = Utils.findRequiredViewAsType(source, R.id.marquee_home, "field 'marqueeViewHome'", MarqueeView.class);
    target.relMarquee = Utils.findRequiredViewAsType(source, R.id.rel_marquee, "field 'relMarquee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_middle, "field 'ivActivityMiddle' and method 'activityMiddleJump'");
    target.ivActivityMiddle = Utils.castView(view, R.id.iv_activity_middle, "field 'ivActivityMiddle'", ImageView.class);
    activityMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Fragment fragment = target;
        ConfigUtil configUtil = ConfigUtil.INSTANCE;
        // The type is read from preferences on every tap. Any value other than 1 makes the tap do
        // nothing, and unlike the other handlers this one logs no analytics event.
        int imgType = BaseApplication.prefs.getInt("activity_middle_img_type");
        // type 1 opens the coupon screen
        if (imgType != -1 && imgType == 1) {
          Intent intent = new Intent(fragment.getActivity(), CouponActivity.class);
          intent.putExtra("from", "coupon");
          fragment.startActivity(intent);
        }
      }
    });
    // No fragment field is bound for this view; only its listener is kept, through navigationView.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'navigation'");
    navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HomeFragment fragment = target;
        boolean noLocation = fragment.gpsAlertCancelled;
        if (noLocation) {
          fragment.checkLocation();
        } else if (noLocation) {
          fragment.checkLocation();
        } else {
          // Sends the fragment's sectionName as the station name, not the typed search text.
          Intent intent = new Intent(fragment.getActivity(), StationActivity.class);
          intent.putExtra("slongitude", fragment.longitude);
          intent.putExtra("slatitude", fragment.latitude);
          intent.putExtra("station_name", fragment.sectionName);
          fragment.startActivity(intent);
        }
        MobclickAgent.onEvent(fragment.mContext, "station_navigation");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_search = null;
    target.edt_station_name = null;
    target.tv_car_num = null;
    target.tv_near_station = null;
    target.iv_list_one = null;
    target.iv_list_two = null;
    target.iv_list_three = null;
    target.iv_list_four = null;
    target.tv_scanner = null;
    target.banner_view = null;
    target.linearMapDefault = null;
    target.fragmentMap = null;
    target.mapContainerHome = null;
    target.marqueeViewHome = null;
    target.relMarquee = null;
    target.ivActivityMiddle = null;

    // Each listener is removed before its reference is dropped so the views stop holding handlers
    // that reach the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    queryStationView.setOnClickListener(null);
    queryStationView = null;
    integralMallView.setOnClickListener(null);
    integralMallView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    activityMiddleView.setOnClickListener(null);
    activityMiddleView = null;
    navigationView.setOnClickListener(null);
    navigationView = null;
  }
}
