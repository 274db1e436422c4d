/*
 * Runs a station search after every edit of the activity's search box. It shows the result list,
 * then asks the activity's presenter for page 1 of up to 10 stations matching the trimmed text. A
 * cleared box still sends a query with an empty name.
 */
package com.tortezo.gas.ui.commodity.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tortezo.gas.bean.param.StationParam;

public class SearchTextWatcher implements TextWatcher {
    public final ShowCommActivity activity;

    public SearchTextWatcher(ShowCommActivity activity)
    {
      this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable editable) {
      // This also runs when ShowCommActivity calls setText after a station is picked. That is why
      // the activity hides the list only after setting the text.
      activity.rv_search_result.setVisibility(View.VISIBLE);
      String str = editable.toString().trim();
      StationParam stationParam = new StationParam();
      stationParam.setSectionName(str);
      stationParam.setPageNum(1);
      stationParam.setPageSize(10);
      ((ShowCommPresenter)this.activity.presenter).searchStations(stationParam);
    }
}
