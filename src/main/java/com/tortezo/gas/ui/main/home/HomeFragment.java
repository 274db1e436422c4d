/*
 * Drives the home screen: it finds the user's position, asks the presenter for one nearby gas
 * station and plans a navigation route there, beside a banner carousel, greeting and notice
 * marquee. Position arrives two ways. checkLocation converts the best last-known fix to BD-09
 * itself, and the LocationClient created in onCreate keeps reporting bd09ll fixes to
 * MyBDLocationListener. Both write latitude and longitude, then call loadNearSection. The
 * presenter answers in showNearSectionInfo, which stores the station and calls planRoute, and the
 * plan's result reaches RouteResultHandler on the main thread. Navigation itself is initialised
 * from initView or, after a permission prompt, from onRequestPermissionsResult.
 */
package com.tortezo.gas.ui.main.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.bumptech.glide.Glide;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.BannerItem;
import com.tortezo.gas.bean.data.NearSectionInfoData;
import com.tortezo.gas.bean.data.PictureData;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.NearSectionInfoParam;
import com.tortezo.gas.ui.navigation.HomeRouteResultFragment;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.GPS;
import com.tortezo.gas.utils.PositionUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.google.gson.Gson;
import com.privelia.banner.BannerView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页（地图路径导航）
 */
public class HomeFragment extends BaseWrapFragment implements HomeContract.View {

    /**
     * Bound by ButterKnife in initView; showBanner replaces its adapter on every call.
     */
    @BindView(R.id.banner_view)
    public BannerView banner_view;
    @BindView(R.id.iv_list_one)
    public LinearLayout iv_list_one;
    @BindView(R.id.iv_list_two)
    public LinearLayout iv_list_two;
    @BindView(R.id.iv_list_three)
    public LinearLayout iv_list_three;
    @BindView(R.id.iv_list_four)
    public LinearLayout iv_list_four;
    @BindView(R.id.iv_activity_middle)
    public ImageView ivActivityMiddle;
    @BindView(R.id.tv_car_num)
    public TextView tv_car_num;
    @BindView(R.id.tv_scanner)
    public TextView tv_scanner;
    @BindView(R.id.iv_search)
    public ImageView iv_search;
    @BindView(R.id.edt_station_name)
    public EditText edt_station_name;
    @BindView(R.id.linear_map_default)
    public LinearLayout linearMapDefault;
    /**
     * checkLocation shows this when a location provider is on and hides it while the
     * location-settings dialog is up.
     */
    @BindView(R.id.fragment_map)
    public FrameLayout fragmentMap;
    @BindView(R.id.rel_marquee)
    public RelativeLayout relMarquee;
    /**
     * Scrolls the notice list built in initData; its parent relMarquee is hidden when that list is
     * empty.
     */
    @BindView(R.id.marquee_home)
    public MarqueeView marqueeViewHome;
    /**
     * Set by showNearSectionInfo only when the first returned station has a name.
     */
    @BindView(R.id.tv_near_station)
    public TextView tv_near_station;
    @BindView(R.id.map_container_home)
    public FrameLayout mapContainerHome;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Street address from the latest Baidu fix, used as the route start's name and description.
     * checkLocation never sets it, so it stays empty until the listener's first fix.
     */
    public String addressText = "";
    /**
     * User position in BD-09 (written by checkLocation and the listener) and the station's
     * position from showNearSectionInfo. A value of 0 means not known yet, which the listener and
     * onStart test for.
     */
    public double longitude, latitude, stationLongitude, stationLatitude;
    public String stationAddress;
    /**
     * Created in onCreate; checkLocation sets its options and starts it, and onDestroy stops it.
     */
    public LocationClient locationClient;
    public BDLocationListener locationListener;
    /**
     * True after the user cancels the location-settings dialog, so a search re-runs checkLocation
     * instead of opening the station list. Cleared as soon as a provider is found enabled.
     */
    public boolean gpsAlertCancelled = false;
    public Unbinder unbinder;
    /**
     * Id and name of the station from the last non-empty showNearSectionInfo result.
     */
    public int sectionId;
    public String sectionName;
    /**
     * Request code for the system location settings screen; onActivityResult re-checks location
     * when that screen returns.
     */
    public int gpsSettingsRequestCode = 10;
    public int locationRequestCode = 11;

    //判断是否是第一次返回
    public boolean firstResume = true;
    /**
     * When true, the next non-first onResume still starts page tracking but skips resuming the map
     * manager, and clears the flag.
     */
    public boolean skipNextResume = false;

    /**
     * initView checks both of these before initialising navigation and requests them with code 1,
     * which onRequestPermissionsResult matches.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * External storage root from getStoragePath, set in initView. Null when storage is not
     * mounted, which blocks navigation init both in initView and after the permission prompt.
     */
    public String storagePath = null;

    /**
     * Whether the home page is on screen, set by onResume and onHiddenChanged. onPause and
     * onResume pause or resume the map and page tracking only while it is true.
     */
    public boolean mapVisible;

    /**
     * Route ends rebuilt by every planRoute call.
     */
    public BNRoutePlanNode startNode = null, endNode = null;

    /**
     * The fragment_map view found through the activity in initView. It is attached to the map
     * manager there and again in each onStart, and detached in onDestroy.
     */
    public ViewGroup mapContainer;

    /**
     * Set by RouteResultHandler each time a planned route is ready.
     */
    public HomeRouteResultFragment routeResultFragment;

    /**
     * Exposes the base class's context field so HomeBannerAdapter can log analytics events.
     */
    public static Context getFragmentContext(HomeFragment fragment) {
        return fragment.context;
    }

    /**
     * 获取存储路径
     */
    public final String getStoragePath() {
        // Only the exact MEDIA_MOUNTED state counts. Read-only or missing storage yields null, and
        // navigation setup is then skipped.
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * Sends the current BD-09 position with page 1 and page size 1, so at most one station comes
     * back; the answer arrives in showNearSectionInfo.
     */
    public void loadNearSection() {
        NearSectionInfoParam nearSectionInfoParam = new NearSectionInfoParam();
        nearSectionInfoParam.setLatitude(latitude);
        nearSectionInfoParam.setLongitude(longitude);
        nearSectionInfoParam.setPageNum(1);
        nearSectionInfoParam.setPageSize(1);
        ((HomePresenter) presenter).loadNearSection(nearSectionInfoParam);
    }

    /**
     * If GPS or network location is on, shows the map, does an immediate station lookup from the
     * most accurate cached fix, then configures and starts the Baidu client for repeated fixes. If
     * both are off, hides the map and shows a dialog that can't be dismissed. Cancel sets
     * gpsAlertCancelled; Settings opens location settings, and returning from there calls this
     * method again.
     */
    public final void checkLocation() {
        LocationManager locationManager = (LocationManager) this.getContext().getSystemService(this.getContext().LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // 通过GPS定位
        if (gps || network) {
            fragmentMap.setVisibility(View.VISIBLE);
            gpsAlertCancelled = false;
            LocationManager locationManager1 = (LocationManager) getActivity().getSystemService(Activity.LOCATION_SERVICE);

            // 获取Location信息
            List<String> providers = locationManager1.getProviders(true);
            Location location = null;
            // Without fine or coarse permission only a toast appears, but the Baidu client is
            // still configured and started below.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
            } else {
                // Keeps the fix with the smallest accuracy radius among enabled providers and
                // skips providers with no cached fix; for example, a GPS fix of 8 m beats a
                // network fix of 40 m.
                for (String provider : providers) {
                    Location l = locationManager1.getLastKnownLocation(provider);
                    if (l == null) {
                        continue;
                    }
                    if (location == null || l.getAccuracy() < location.getAccuracy()) {
                        location = l;
                    }

                }

            }

            // With no cached fix, no lookup happens here; the listener's first fix triggers it
            // instead.
            if (location != null) {
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                GPS gcjPoint = null;
                // WGS-84 -> GCJ-02, only inside China's bounding box
                if (!(lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271)) {
                    // Offsets are taken from 105°E, 35°N. dLat and dLon each start as a polynomial
                    // in those offsets, gain three pairs of sine terms, and are scaled to degrees
                    // below.
                    double x = lon - 105.0;
                    double y = lat - 35.0;
                    double twoX = x * 2.0;
                    double tenthX = x * 0.1;
                    double tenthXY = tenthX * y;
                    double dLat = Math.sqrt(Math.abs(x)) * 0.2 + (tenthXY + (y * 0.2 * y + (y * 3.0 + (-100.0 + twoX))));
                    double sixX = 6.0 * x;
                    dLat = (Math.sin(PositionUtil.pi * twoX) * 20.0 + Math.sin(PositionUtil.pi * sixX) * 20.0) * 2.0 / 3.0 + dLat;
                    dLat = (Math.sin(y / 3.0 * PositionUtil.pi) * 40.0 + Math.sin(PositionUtil.pi * y) * 20.0) * 2.0 / 3.0 + dLat;
                    dLat = (Math.sin(PositionUtil.pi * y / 30.0) * 320.0 + Math.sin(y / 12.0 * PositionUtil.pi) * 160.0) * 2.0 / 3.0 + dLat;
                    double dLon = Math.sqrt(Math.abs(x)) * 0.1 + (tenthX * x + (y * 2.0 + (x + 300.0)) + tenthXY);
                    dLon = (Math.sin(twoX * PositionUtil.pi) * 20.0 + Math.sin(sixX * PositionUtil.pi) * 20.0) * 2.0 / 3.0 + dLon;
                    dLon = (Math.sin(x / 3.0 * PositionUtil.pi) * 40.0 + Math.sin(PositionUtil.pi * x) * 20.0) * 2.0 / 3.0 + dLon;
                    dLon = (Math.sin(x / 30.0 * PositionUtil.pi) * 300.0 + Math.sin(x / 12.0 * PositionUtil.pi) * 150.0) * 2.0 / 3.0 + dLon;
                    // Degrees come from the ellipsoid in PositionUtil. dLat is divided by the
                    // meridian radius a(1−e²)/(1−e²sin²φ)^1.5 and dLon by the parallel radius
                    // a·cosφ/√(1−e²sin²φ), each times π/180.
                    double radLat = lat / 180.0 * PositionUtil.pi;
                    double sinLat = Math.sin(radLat);
                    double magic = 1.0 - PositionUtil.eccentricitySquared * sinLat * sinLat;
                    double sqrtMagic = Math.sqrt(magic);
                    double axis = PositionUtil.semiMajorAxis;
                    dLat = dLat * 180.0 / ((1.0 - PositionUtil.eccentricitySquared) * axis / (magic * sqrtMagic) * PositionUtil.pi);
                    dLon = dLon * 180.0 / (Math.cos(radLat) * (axis / sqrtMagic) * PositionUtil.pi);
                    // Outside the bounding box gcjPoint stays null, so this fix changes no field
                    // and sends no lookup.
                    gcjPoint = new GPS(lat + dLat, lon + dLon);
                }
                // GCJ-02 -> BD-09
                if (gcjPoint != null) {
                    double gcjLat = gcjPoint.lat;
                    double gcjLon = gcjPoint.lon;
                    // The BD-09 radius z and angle theta come from the GCJ point plus small sine
                    // and cosine terms. The result is then shifted by 0.0065 in longitude and
                    // 0.006 in latitude.
                    double z = Math.sin(PositionUtil.pi * 3000.0 / 180.0 * gcjLat) * 2e-05 + Math.sqrt(gcjLat * gcjLat + gcjLon * gcjLon);
                    double theta = Math.cos(gcjLon * PositionUtil.pi * 3000.0 / 180.0) * 3e-06 + Math.atan2(gcjLat, gcjLon);
                    double bdLongitude = Math.cos(theta) * z + 0.0065;
                    // These are the same fields the listener writes, so whichever position arrives
                    // last is used for lookups and routes.
                    latitude = Math.sin(theta) * z + 0.006;
                    longitude = bdLongitude;
                    loadNearSection();
                }
            }


            //设置相应的属性
            LocationClientOption option = new LocationClientOption();
            //高精度句话模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll makes the client's fixes use the same system as the values computed above, so
            // the listener stores them without converting.
            option.setCoorType("bd09ll");
            option.setScanSpan(300000); //每五分钟请求一次
            option.setIsNeedAddress(true);
            option.setNeedDeviceDirect(true);
            locationClient.setLocOption(option);
            // Each re-run of checkLocation, for example after returning from settings or a search
            // after cancelling, sets the options and calls start again.
            locationClient.start();
        } else {
            fragmentMap.setVisibility(View.GONE);
            // Because the dialog can't be cancelled, it closes only through one of its two
            // buttons.
            new AlertDialog.Builder(getContext()).setTitle(R.string.notifyTitle)
                    .setMessage(R.string.gpsNotifyMsg)
                    .setNegativeButton(R.string.cancelAlert, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gpsAlertCancelled = true;
                        }
                    })
                    .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //进入手机设置界面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, gpsSettingsRequestCode);
                        }
                    }).setCancelable(false).show();
        }
    }

    /**
     * 开始路径规划
     */
    public void planRoute() {
        // The route runs from the user's BD-09 position and address to the station's stored
        // position and address. Both nodes are rebuilt on each call, and the result message goes
        // to RouteResultHandler on the main looper.
        double sLongitude = longitude;
        double sLatitude = latitude;
        String sAddress = addressText;
        double eLongitude = stationLongitude;
        double eLatitude = stationLatitude;
        String eAddress = stationAddress;
        startNode = new BNRoutePlanNode.Builder()
                .latitude(sLatitude)
                .longitude(sLongitude)
                .name(sAddress)
                .description(sAddress)
                .coordinateType(3)
                .build();

        endNode = new BNRoutePlanNode.Builder()
                .latitude(eLatitude)
                .longitude(eLongitude)
                .name(eAddress)
                .description(eAddress)
                .coordinateType(3)
                .build();

        BNRoutePlanNode startNode = this.startNode;
        BNRoutePlanNode endNode = this.endNode;

        // Start must come before end in the list passed to routeplan.
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(startNode);
        list.add(endNode);

        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(list, 1, null,
                new RouteResultHandler(this, Looper.getMainLooper()));

    }

    @Override
    public void initData(@Nullable Bundle arg0) {
        try {
            // Wrapped so that a failure setting the listener does not stop the location check and
            // picture request below.
            edt_station_name.setOnEditorActionListener(new StationSearchListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the location flow, then asks the presenter for banner pictures, which come back
        // through showPictures.
        checkLocation();
        ((HomePresenter) presenter).loadPictures();

        List<String> notices = new ArrayList<String>();
        notices.add("国庆优惠大放送");
        // An empty notice list hides the marquee row; otherwise the row is shown and scrolls the
        // notices.
        if (notices.size() == 0) {
            relMarquee.setVisibility(View.GONE);
        } else {
            relMarquee.setVisibility(View.VISIBLE);
            marqueeViewHome.startWithList(notices);
        }

        // The middle image URL is read from saved config text and loaded as stored.
        String activity_middle_img_url = ConfigUtil.getInstance().getText("activity_middle_img_url");
        Glide.with(getActivity()).load(activity_middle_img_url).into(ivActivityMiddle);

    }

    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the location settings screen is handled; re-checking lets the map
        // appear if the user turned a provider on.
        if (requestCode == gpsSettingsRequestCode) {
            checkLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only for the code-1 request from initView, with a result present, storage
        // available and every permission granted. Navigation is then initialised unless the SDK
        // already reports itself initialised.
        if (requestCode != 1 || grantResults.length == 0 || storagePath == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            BaiduNaviManagerFactory.getBaiduNaviManager().init(getActivity(), storagePath,
                    "海气通", new NaviInitCallback(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        // The client and listener are made here, before the view exists, so the checkLocation call
        // in initData can configure and start them.
        super.onCreate(state);
        //获取到定位的核心功能，需要定义一个内部类
        locationClient = new LocationClient(getActivity().getApplicationContext());
        locationListener = new MyBDLocationListener();
        locationClient.registerLocationListener(locationListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in initView, so this assumes initView ran.
        unbinder.unbind();
        // Stopping and unregistering keeps further fixes from reaching this fragment after
        // destruction.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
        // Releases the container attached in initView and onStart.
        BaiduNaviManagerFactory.getMapManager().detach(mapContainer);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the fragment updates mapVisible and page tracking, so the next onPause
        // or onResume knows whether the map is on screen.
        if (!hidden) {
            mapVisible = true;
            UMengUtils.trackPageStart(HomeFragment.class);
        } else {
            mapVisible = false;
            UMengUtils.trackPageEnd(HomeFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracking ends and the map pauses only while the page is visible; a hidden page already
        // ended tracking in onHiddenChanged.
        if (mapVisible) {
            UMengUtils.trackPageEnd(HomeFragment.class);
            BaiduNaviManagerFactory.getMapManager().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only marks the map visible and starts tracking. The map manager isn't
        // resumed here, since onStart has just resumed it.
        if (firstResume) {
            mapVisible = true;
            firstResume = false;
            UMengUtils.trackPageStart(HomeFragment.class);
            return;
        }
        if (mapVisible) {
            UMengUtils.trackPageStart(HomeFragment.class);
            if (!skipNextResume) {
                BaiduNaviManagerFactory.getMapManager().onResume();
            } else {
                skipNextResume = false;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onStart() {
        super.onStart();
        // Every start resumes and attaches the map, even though initView also attached the
        // container.
        BaiduNaviManagerFactory.getMapManager().onResume();

        BaiduNaviManagerFactory.getMapManager().attach(mapContainer);
        // Once a station is known (both coordinates non-zero), each start plans the route again.
        // Before the first lookup both are 0 and this is skipped.
        if (stationLatitude != 0 && stationLongitude != 0) {
            planRoute();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(Bundle arg0, View root) {
        //绑定后必须要使用这个
        unbinder = ButterKnife.bind(this, root);

        // Runs after binding, since every view field used below is filled by ButterKnife.bind.
        setToolbarTitle(toolbar, "海气通");

        // Shows cached or default banners at once; fresh pictures replace them later through
        // showPictures.
        showBanner();

        // The greeting puts the car number first when the saved user has one. With no saved user,
        // the text view keeps its layout text.
        UserInfoData userInfo = ConfigUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.getCarNum() != null) {
                tv_car_num.setText(userInfo.getCarNum() + "  " + "车主您好!");
            } else {
                tv_car_num.setText("车主您好!");
            }

        }

        // Navigation needs a folder under external storage. success2 is true when that folder
        // exists or mkdir was called without throwing, and false when storage is unavailable.
        storagePath = getStoragePath();
        boolean success2 = false;

        if (storagePath == null) {
            success2 = false;
        } else {
            File f = new File(storagePath, "海气通");
            if (!f.exists()) {
                try {
                    f.mkdir();
                    success2 = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                success2 = true;
            }
        }

        if (success2) {
            boolean check = true;
            // From API 23 each permission is checked at run time, stopping at the first one
            // missing; below that, check stays true.
            if (Build.VERSION.SDK_INT >= 23) {
                PackageManager pm = getActivity().getPackageManager();
                for (String permission : PERMISSIONS) {
                    if (pm.checkPermission(permission, getActivity().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        check = false;
                        break;
                    }
                }
            }
            // If a permission is missing it is requested with code 1, and navigation init moves to
            // onRequestPermissionsResult. Otherwise init happens here unless the SDK is already
            // initialised.
            if (!check) {
                this.requestPermissions(PERMISSIONS, 1);
            } else if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
                BaiduNaviManagerFactory.getBaiduNaviManager().init(getActivity(), storagePath,
                        "海气通", new NaviInitCallback(this));
            }
        }


        // Sets up route results and the map view, then makes the first attach to fragment_map. Any
        // exception is printed, and initView returns normally.
        try {
            BaiduNaviManagerFactory.getRouteResultManager().onCreate(getActivity());
            BaiduNaviManagerFactory.getRouteResultSettingManager().setRouteMargin(0, 0, 0, 0);
            BaiduNaviManagerFactory.getMapManager().getMapView().setEnabled(true);
            BaiduNaviManagerFactory.getMapManager().getMapView().setZ(15);
            int w = 350;
            int h = 300;
            SurfaceView.resolveSize(w, h);
            // Looked up on the activity, so fragment_map must already be in the activity's view
            // hierarchy, or mapContainer is null.
            mapContainer = getActivity().findViewById(R.id.fragment_map);

            BaiduNaviManagerFactory.getMapManager().attach(mapContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the banner list stored under activity_banner_img_urls (see showPictures). */
    public void showBanner() {
        // Parses the saved JSON list. If nothing is saved, or a saved list is empty, a single
        // default item with id 9999 and the server's banner9 image is used, which
        // HomeBannerAdapter ignores on click.
        List<BannerItem> bannerlist = new ArrayList<>();
        String bannerlist_text = ConfigUtil.getInstance().getText("activity_banner_img_urls");
        if (bannerlist_text != null) {
            bannerlist = (List) new Gson().fromJson(bannerlist_text, new BannerTypeToken(this).getType());
        } else {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setId(9999);
            bannerItem.setImgUrl(RetrofitFactory.BASE_URL + "file/banner9.png");
            bannerlist.add(bannerItem);
        }
        // Covers a saved but empty list, such as the "[]" that showPictures stores for a response
        // with no pictures.
        if (bannerlist != null && bannerlist.size() == 0) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setId(9999);
            bannerItem.setImgUrl(RetrofitFactory.BASE_URL + "file/banner9.png");
            bannerlist.add(bannerItem);
        }
        banner_view.setAdapter(new HomeBannerAdapter(HomeFragment.this, bannerlist));
    }

    /** Stores the server's banner pictures as BannerItems and shows them. */
    @Override
    public void showPictures(PictureData pictureData) {
        // Each picture becomes a BannerItem with BASE_IMG_URL put before its path. The list is
        // saved under the key showBanner reads, and showBanner then re-parses it, so the cache and
        // the carousel agree.
        List<BannerItem> items = new ArrayList<>();
        for (PictureData.PictureInfo picture : pictureData.getList()) {
            BannerItem item = new BannerItem();
            item.setId(picture.getId());
            item.setImgUrl(RetrofitFactory.BASE_IMG_URL + picture.getPicUrl());
            item.setTitle(picture.getPicTitle());
            item.setRefUrl(picture.getRefUrl());
            item.setActivityType(picture.getActivityType());
            items.add(item);
        }
        ConfigUtil.getInstance().saveText("activity_banner_img_urls", new Gson().toJson(items));
        showBanner();
    }

    /**
     * Called from NaviInitCallback.initSuccess. Starts text-to-speech with the same storage root
     * and folder name used for the navigation init.
     */
    public static void initNavi(HomeFragment fragment) {
        BaiduNaviManagerFactory.getTTSManager().initTTS(fragment.getActivity().getApplicationContext(), fragment.getStoragePath(), "海气通",
                "YOUR_TTS_APP_ID");
    }

    @Override
    public BasePresenter createPresenter() {
        // loadNearSection and initData cast presenter to HomePresenter, which holds only because
        // of this.
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public class MyBDLocationListener implements BDLocationListener {
        public MyBDLocationListener() {
        }

        /**
         * 定位成功，得到定位的有关的信息
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix overwrites the shared position and address. A lookup is sent only when
            // longitude is non-zero, so a fix of 0 updates the fields but triggers nothing.
            if (bdLocation != null) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                String address = bdLocation.getAddrStr();
                HomeFragment.this.longitude = longitude;
                HomeFragment.this.latitude = latitude;
                addressText = address;
                if (longitude != 0) {
                    loadNearSection();
                }

            }
        }
    }

    @Override
    public void showNearSectionInfo(NearSectionInfoData nearSectionInfoData) {
        // Only the first record is used. An empty result leaves the label, station fields and
        // route unchanged.
        if (nearSectionInfoData.getData().size() > 0) {
            if (nearSectionInfoData.getData().get(0).getSectionName() != null) {
                tv_near_station.setText("附近加气站:" + nearSectionInfoData.getData().get(0).getSectionName());
            }

            // The station's coordinates and address are stored before planRoute, which reads them
            // as the route end; sectionId and sectionName are set after the route request is sent.
            stationLongitude = nearSectionInfoData.getData().get(0).getLongitude();
            stationLatitude = nearSectionInfoData.getData().get(0).getLatitude();
            stationAddress = nearSectionInfoData.getData().get(0).getAddress();
            planRoute();
            sectionId = nearSectionInfoData.getData().get(0).getSectionId();
            sectionName = nearSectionInfoData.getData().get(0).getSectionName();
        }
    }

}
