package com.tortezo.gas.ui.station;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tortezo.gas.bean.constant.Constant;
import com.umeng.analytics.MobclickAgent;


/**
 * Handles the keyboard search action: reads the text, restarts at page 1 as a refresh, loads and
 * logs. Returning true consumes the action, and other actions fall through.
 */
public class StationActivity$2 implements TextView.OnEditorActionListener {

    public final StationActivity activity;

    public StationActivity$2(StationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchKeyword = activity.edt_station_name.getText().toString().trim();
            activity.refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
            activity.pageNum = 1;
            activity.loadStations(activity.searchKeyword);
            MobclickAgent.onEvent(activity.context, "station_search");
            return true;
        }
        return false;
    }
}
