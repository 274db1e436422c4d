/*
 * Builds the home page's one-line route summary in code: a white TextView showing the description
 * of the first route detail the navigation SDK reports.
 */
package com.tortezo.gas.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;

import java.util.List;

/**
 * The home page's route preview: one line with the planned route's summary.
 */
public class HomeRouteResultFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView summary = new TextView(inflater.getContext());
        summary.setBackgroundColor(0xFFFFFFFF);
        // Padding is given in pixels, not dp, so it looks smaller on denser screens.
        summary.setPadding(16, 8, 16, 8);
        List<BNRouteDetail> details = BaiduNaviManagerFactory.getRouteResultManager().getRouteDetails();
        // With no route details the view stays blank; with several, only the first one's
        // description is shown.
        if (!details.isEmpty()) {
            summary.setText(details.get(0).getDescription());
        }
        return summary;
    }
}
