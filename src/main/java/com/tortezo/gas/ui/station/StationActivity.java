/*
 * Shows a paged, searchable list of stations. Tapping a station hands it to DrivingActivity, with
 * the current position as the start point. The first load, searches and pull-to-refresh all reset
 * paging and call loadStations. loadStations posts a StationParam through Retrofit, and
 * StationPresenter.StationListSubscriber routes the reply back into showStations; load-more calls
 * loadStations again for the next page. The current position comes from intent extras, else from
 * the best last-known system fix, else from Baidu's LocationClient through MyLocationListener, and
 * only once the needed permissions are granted. Baidu navigation is initialised alongside, and a
 * tap opens the driving screen only when that manager reports it is inited.
 */
package com.tortezo.gas.ui.station;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.StationAdapter;
import com.tortezo.gas.api.OtherHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.StationBean;
import com.tortezo.gas.ui.navigation.DrivingActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh, load-more and item-child listener. refreshType, pageNum and
 * searchKeyword are shared state that each entry point sets before it calls loadStations.
 */
public class StationActivity extends BaseWrapActivity implements StationContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_station)
    public SwipeRefreshLayout srl_station;
    @BindView(R.id.rv_station_list)
    public RecyclerView rv_station_list;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edt_station_name)
    public EditText edt_station_name;

    /**
     * Start position for navigation. Both coordinates stay 0.0 until intent extras, a last-known
     * fix or a Baidu callback fills them, and onItemChildClick reads whatever they hold at tap
     * time.
     */
    public double latitude;
    public double longitude;
    /**
     * Only MyLocationListener sets this, so it stays null when the position came from the intent
     * or from a last-known fix.
     */
    public String address;
    public StationAdapter stationAdapter;
    /**
     * Chooses how showStations applies the next reply. loadStations copies it at call time, so a
     * later change does not alter a request already in flight.
     */
    public Constant.RefreshType refreshType;

    /**
     * Next page to request. loadStations sends it and then advances it, and every refresh path
     * resets it to 1 first.
     */
    public int pageNum = 1;
    /**
     * initView overwrites this with the station_name extra, which is null if absent. After that it
     * holds the trimmed search text, and each reload sends it as the section name.
     */
    public String searchKeyword = "";

    /**
     * Advanced by every refresh load. Responses of loads started under an older value are dropped.
     */
    private int loadGeneration;

    /**
     * Records the outcome of the Baidu navigation init callbacks.
     */
    public boolean naviInited;
    public String aknavi = null;


    /**
     * initNavi checks these on Android M and later. The set is narrower than the one onCreate asks
     * for, which also includes READ_PHONE_STATE.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void initImmersionBar() {
        // Marks top_view as the title bar and switches the status bar to dark icons; init() then
        // applies these settings.
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station;
    }


    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StationActivity.this.finish();
            }
        });


        // getStringExtra yields null when the caller passed no name, and that null goes into the
        // first request as the section name.
        searchKeyword = getIntent().getStringExtra("station_name");


        stationAdapter = new StationAdapter(R.layout.item_station);
        // Ties the load-more trigger to scrolling in this RecyclerView, which ends up in
        // onLoadMoreRequested.
        stationAdapter.setOnLoadMoreListener(this, rv_station_list);

        rv_station_list.setLayoutManager(new LinearLayoutManager(this));
        rv_station_list.setAdapter(stationAdapter);

        // Clicks on child views inside a row go to onItemChildClick, which starts navigation.
        stationAdapter.setOnItemChildClickListener(this);

        srl_station.setColorSchemeResources(R.color.colorPrimary);
        srl_station.setOnRefreshListener(this);

        // The first load counts as a refresh, so it bumps loadGeneration and replaces the adapter
        // data.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        this.loadStations(searchKeyword);
    }

    @Override
    public BasePresenter createPresenter() {
        return new StationPresenter();
    }

    /**
     * Requests page pageNum with 15 rows. The work runs on the IO scheduler, results arrive on the
     * main thread, and StationListSubscriber receives them with the refresh type captured now.
     * Example: after a refresh pageNum is 1, so page 1 is sent and pageNum becomes 2; the next
     * load-more sends 2 and leaves 3.
     */
    public final void loadStations(String stationName) {
        StationParam stationParam = new StationParam();
        stationParam.setPageNum(pageNum++);
        stationParam.setPageSize(15);
        stationParam.setSectionName(stationName);
        // The cast holds because createPresenter returns a StationPresenter.
        StationPresenter stationPresenter = (StationPresenter) presenter;
        Constant.RefreshType type = refreshType;
        // Only refreshes start a new generation. Load-more reuses the current one, so a refresh
        // also discards any load-more still in flight.
        if (type == Constant.RefreshType.PULL_DOWN_REFRESH) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        RetrofitFactory.getHttpApi(OtherHttpApi.class).getStationInfo(stationParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object result) {
                        return generation == loadGeneration;
                    }
                })
                .compose(((StationContract.View) stationPresenter.view).bindToLife())
                .subscribe(new StationPresenter.StationListSubscriber(stationPresenter, stationPresenter.view, false, type));
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is left as is, because the previous load already advanced it to the next page.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        this.loadStations(searchKeyword);
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // Hides the swipe spinner at once, so the reload's progress is not shown through it.
        srl_station.setRefreshing(false);
        pageNum = 1;
        this.loadStations(searchKeyword);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception here is only printed, so the location setup below still runs.
        try {
            edt_station_name.setOnEditorActionListener(new SearchActionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created unconditionally so onDestroy has a client to stop. It starts locating only when
        // locateCurrent falls back to it.
        locationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        locationClient.registerLocationListener(new MyLocationListener());

        // Collects whichever of the three runtime permissions are not yet granted. If any is
        // missing, they are requested under code 1 and onRequestPermissionsResult continues the
        // setup.
        List<String> needs = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needs.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            needs.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needs.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!needs.isEmpty()) {
            ActivityCompat.requestPermissions(this, needs.toArray(new String[needs.size()]), 1);
        } else {

            // getDoubleExtra returns 0.0 for an absent extra, so a coordinate of exactly 0.0 also
            // counts as missing.
            double longitude = getIntent().getDoubleExtra("slongitude", 0.0);
            double latitude = getIntent().getDoubleExtra("slatitude", 0.0);

            // When both coordinates are supplied, neither locateCurrent nor initNavi runs on this
            // path. Taps then navigate only if the manager was already inited.
            if (longitude != 0.0 && latitude != 0.0) {

                this.longitude = longitude;
                this.latitude = latitude;

            } else {

                locateCurrent();
                initNavi();
            }
        }
    }

    /**
     * Once the client is started it delivers fixes every 30 s, and each one overwrites the start
     * position and the address; a null fix is ignored.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //异步反馈定位结果

            if (location == null) {
                return;
            }

            longitude = location.getLongitude();
            latitude = location.getLatitude();
            address = location.getAddrStr();
        }
    }

    //声明LocationClient类
    public LocationClient locationClient;

    /**
     * On M and later, any missing REQUIRED_PERMISSIONS entry triggers a request under code 1 and
     * an early return, and onRequestPermissionsResult calls this again once all are granted. An
     * already inited manager is left alone, so repeated calls skip re-init.
     */
    public final void initNavi() {

        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean lackedPermission = false;
            PackageManager packageManager = getPackageManager();
            for (String permission : REQUIRED_PERMISSIONS) {
                if (packageManager.checkPermission(permission, getPackageName())
                        != PackageManager.PERMISSION_GRANTED) {
                    lackedPermission = true;
                    break;
                }
            }

            if (lackedPermission) {
                requestPermissions(REQUIRED_PERMISSIONS, 1);
                return;
            }
        }

        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this,
                aknavi,
                "海气通",
                new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void initStart() {

                    }

                    @Override
                    public void initSuccess() {
                        // Only a successful init goes on to set up the TTS manager.
                        naviInited = true;

                        // 外部存储已挂载时使用其根目录，否则传 null
                        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(),
                                Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
                                        ? Environment.getExternalStorageDirectory().toString() : null,
                                "海气通", "YOUR_TTS_APP_ID");
                    }

                    @Override
                    public void initFailed(int errorCode) {
                        naviInited = false;
                    }

                    @Override
                    public void onAuthResult(int code, String msg) {

                    }
                });
    }


    /**
     * Prefers the most accurate last-known fix among enabled providers. getAccuracy is a radius in
     * metres, so the smaller value wins; for example, GPS at 8 m beats network at 40 m. Without
     * location permission, or when every provider returns null, it falls back to starting the
     * Baidu client, whose listener fills the fields later.
     */
    public final void locateCurrent() {
        Location bestLocation = null;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        // Either fine or coarse location is enough. With neither, a toast is shown and
        // bestLocation stays null, which leads to the Baidu fallback below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
        } else {
            //遍历所有可用的位置提供器
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                    //获取当前能够获取到的最好的定位
                    bestLocation = location;
                }
            }
        }
        if (bestLocation != null) {
            //需要的经纬度
            latitude = bestLocation.getLatitude();
            longitude = bestLocation.getLongitude();
        } else {
            //没有获取到位置时改用百度定位
            LocationClientOption option = new LocationClientOption();
            //设置发起定位请求的间隔，单位ms
            option.setScanSpan(30000);
            //设置使用gps
            option.setOpenGps(true);
            //需要地址信息
            option.setIsNeedAddress(true);
            //声明定位参数
            locationClient.setLocOption(option);
            //启动定位
            locationClient.start();
        }
    }

    @Override
    public void onDestroy() {
        // Ending here stops the Baidu client's periodic updates if locateCurrent started it.
        super.onDestroy();
        //停止定位
        locationClient.stop();

    }

    @Override
    public void onPause() {
        // Pairs with the page-start tracking in onResume, so each visit to this screen is timed in
        // analytics.
        super.onPause();
        UMengUtils.trackPageEnd(StationActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(StationActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showStations(List<StationBean> list, Constant.RefreshType refreshType) {
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            stationAdapter.setNewData(list);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            if (list.isEmpty()) {
                stationAdapter.loadMoreEnd();
            } else {
                stationAdapter.addData(list);
                stationAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Handles code 1 from both onCreate and initNavi, and any denial stops here. An empty
        // grantResults leaves allGranted true, so both calls still run and initNavi re-checks for
        // itself. This path ignores coordinates passed in the intent, since locateCurrent
        // overwrites the fields.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {

                initNavi();
                locateCurrent();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The tapped row's station is the end point; the current position fields are the start.
        StationBean locationModel = (StationBean) adapter.getData().get(position);
        if (locationModel == null) {
            ToastUtils.showShort(R.string.system_err);
            return;
        }

        double end_latitude = locationModel.latitude;
        double end_longitude = locationModel.longitude;
        String end_node_name = locationModel.stationName;

        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(
                        latitude
                )
                .longitude(
                        longitude
                )
                .name(address)
                .description(address)
                .coordinateType(2)
                .build();

        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(
                        end_latitude
                )
                .longitude(
                        end_longitude
                )
                .name(end_node_name)
                .description(end_node_name)
                .coordinateType(2)
                .build();

        // The driving screen opens only when the navigation manager is inited. Otherwise the tap
        // shows nothing, though the analytics event is still sent.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            Intent intent = new Intent(this, DrivingActivity.class);
            intent.putExtra("slongitude", longitude);
            intent.putExtra("slatitude", latitude);
            intent.putExtra("saddress", address);
            intent.putExtra("elongitude", locationModel.longitude);
            intent.putExtra("elatitude", locationModel.latitude);
            intent.putExtra("eaddress", locationModel.stationName);
            startActivity(intent);
        }
        MobclickAgent.onEvent(context, "station_navigation");
    }

    /**
     * Keyboard counterpart of the ll_search click: both reset paging and reload with the trimmed
     * text.
     */
    public static class SearchActionListener implements TextView.OnEditorActionListener {

        public final StationActivity activity;

        public SearchActionListener(StationActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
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

    /**
     * For message 1002 with a non-null obj, reads obj as a Bundle and logs its traffic_limit_info;
     * every other message is ignored.
     */
    public static class TrafficLimitHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1002:
                    if (msg.obj != null) {
                        Bundle bundle = (Bundle) msg.obj;
                        Log.d("OnSdkDemo", "info = "
                                + bundle.getString("traffic_limit_info"));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
