/*
 * Reads start and end coordinates and address names from the launching intent, builds two route
 * nodes and asks the navigation SDK to plan a route between them, with the SDK map drawn into the
 * map container. The result arrives as a message on a main-thread handler: success hides the retry
 * panel and adds a route result fragment, and failure shows the retry panel. Tapping the retry
 * panel replans with the same stored nodes. The map manager is attached in onCreate, detached in
 * onDestroy, and paused and resumed along with the activity.
 */
package com.tortezo.gas.ui.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.tortezo.gas.R;

import java.util.ArrayList;

/**
 * 算路+诱导页面
 */

public class DrivingActivity extends FragmentActivity {

    /**
     * Container the SDK map is attached to, kept so onDestroy can detach the same view.
     */
    public ViewGroup mapContainer;
    /**
     * Set once in onCreate and kept as fields so the retry tap can replan the same route.
     */
    public BNRoutePlanNode startNode = null;
    public BNRoutePlanNode endNode = null;

    /**
     * Hidden when planning succeeds and shown when it fails, by the planRoute handler.
     */
    public FrameLayout retryLayout;
    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving);
         mapContainer = findViewById(R.id.map_container);
        BaiduNaviManagerFactory.getMapManager().attach(mapContainer);
        retryLayout = findViewById(R.id.fl_retry);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // The back arrow goes through onBackPressed, so it shares the exit handling of the system
        // back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
                finish();
            }
        });
        // 线路规划点击重试
        findViewById(R.id.ll_retry).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                planRoute(startNode, endNode);
            }
        });

        Intent intent = getIntent();
        // Missing coordinate extras fall back to 0 and missing addresses to null, and the route is
        // still planned with whatever arrived.
        double slongitude = intent.getDoubleExtra("slongitude", 0);
        double slatitude = intent.getDoubleExtra("slatitude", 0);
        String saddress = intent.getStringExtra("saddress");
         double elongitude = intent.getDoubleExtra("elongitude", 0);
        double elatitude = intent.getDoubleExtra("elatitude", 0);
        String eaddress = intent.getStringExtra("eaddress");

        // These local nodes shadow the fields of the same name and are copied into them right
        // after being built.
        BNRoutePlanNode startNode= new BNRoutePlanNode.Builder()
                .latitude(slatitude)
                .longitude(slongitude)
                .name(saddress)
                .description(saddress)
                .coordinateType(3).build();
        this.startNode=startNode;
        BNRoutePlanNode endNode = new BNRoutePlanNode.Builder()
                .latitude(elatitude)
                .longitude(elongitude)
                .name(eaddress)
                .description(eaddress)
                .coordinateType(3).build();
        this.endNode=endNode;

        planRoute(startNode, endNode);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaiduNaviManagerFactory.getMapManager().detach(mapContainer);
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getMapManager().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getMapManager().onResume();
    }

    public final void planRoute(BNRoutePlanNode start, BNRoutePlanNode end) {
        ArrayList<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add(start);
        nodes.add(end);
        // The handler is bound to the main looper, so handleMessage runs on the UI thread and may
        // change views and fragments; message codes other than the two handled are ignored.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(nodes, 1, null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // route plan succeeded
                    case 1002:
                        retryLayout.setVisibility(View.GONE);
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.fragment_content, new DemoRouteResultFragment(), "RouteResult");
                        // Committing after the state is saved would throw IllegalStateException,
                        // so in that case the transaction is dropped and no result fragment is
                        // added.
                        if (!manager.isStateSaved()) {
                            transaction.commit();
                        }
                        break;
                    // route plan failed
                    case 1003:
                        retryLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the shared exit handling before the activity is closed.
        NaviExitHandler.handleExit();
        finish();
    }

}
