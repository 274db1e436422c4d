/*
 * Builds the route page's step list in code: a white RecyclerView with a vertical
 * LinearLayoutManager, whose adapter gets the navigation SDK's current route details.
 */
package com.tortezo.gas.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/**
 * The planned route's steps, as a list, on the route page.
 */
public class DemoRouteResultFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // The colour is opaque white (alpha FF), so the page below does not show through the list.
        list.setBackgroundColor(0xFFFFFFFF);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The details are read once, when the view is made; a route planned later appears only
        // after the view is created again.
        list.setAdapter(new RouteResultAdapter(BaiduNaviManagerFactory.getRouteResultManager().getRouteDetails()));
        return list;
    }
}
