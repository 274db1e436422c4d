/*
 * Finds the four StationActivity views in the inflated layout, assigns them to the activity's
 * fields and wires the ll_search click. unbind reverses both steps.
 */
package com.tortezo.gas.ui.station;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.tortezo.gas.bean.constant.Constant;
import com.umeng.analytics.MobclickAgent;


/**
 * Binds four views and the ll_search click. The click does the same thing as the keyboard search
 * action in StationActivity.SearchActionListener. Keep the two in step.
 */
public class StationActivity_ViewBinding implements Unbinder {
  public StationActivity activity;

  public View searchView;

  @UiThread
  public StationActivity_ViewBinding(final StationActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType fails, using the given field description, if the id is absent or of
    // another type, so the layout must contain all four views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_station_name = Utils.findRequiredViewAsType(source, R.id.edt_station_name, "field 'edt_station_name'", EditText.class);
    target.srl_station = Utils.findRequiredViewAsType(source, R.id.srl_station, "field 'srl_station'", SwipeRefreshLayout.class);
    target.rv_station_list = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rv_station_list'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
    searchView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Resets to page 1 as a refresh, so loadStations starts a new generation and replaces the
        // list.
        target.searchKeyword = target.edt_station_name.getText().toString().trim();
        target.refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        target.pageNum = 1;
        target.loadStations(target.searchKeyword);
        MobclickAgent.onEvent(target.context, "station_search");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationActivity target = this.activity;
    // A second unbind throws, because the first one nulls activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
    target.edt_station_name = null;
    target.srl_station = null;
    target.rv_station_list = null;

    // Removing the listener means the view no longer holds the activity through it.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
