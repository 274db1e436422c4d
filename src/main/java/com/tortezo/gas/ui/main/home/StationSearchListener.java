/*
 * Handles the search key on the station-name field. If the user had cancelled the location dialog
 * it re-runs checkLocation; otherwise it opens the station list with the current position and the
 * trimmed name.
 */
package com.tortezo.gas.ui.main.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tortezo.gas.ui.station.StationActivity;

public class StationSearchListener implements TextView.OnEditorActionListener {

    public final HomeFragment fragment;

    public StationSearchListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (fragment.gpsAlertCancelled) {
                fragment.checkLocation();
            } else {
                String stationName = v.getText().toString().trim();
                Intent intent = new Intent(fragment.getActivity(), StationActivity.class);
                intent.putExtra("slongitude", fragment.longitude);
                intent.putExtra("slatitude", fragment.latitude);
                intent.putExtra("station_name", stationName);
                fragment.startActivity(intent);
            }
            // Only the search action is consumed; any other action returns false and gets the
            // default handling.
            return true;
        }
        return false;
    }
}
