/*
 * Robolectric tests that drive the logged-in driver's main screen through AppHarness, against an
 * in-process server whose Store the tests seed and change while the app runs. setUp grants
 * permissions, mounts storage and fixes a GPS location, and tearDown stops the harness. Each test
 * logs in through main(), then uses the small helpers to find fragments, lay out lists, count rows
 * and pop started intents. Server data loads asynchronously, so tests change the store first,
 * trigger a load such as a tab switch, onRefresh or search, and then poll with waitUntil rather
 * than asserting at once.
 */
package com.tortezo.gas;

import static com.tortezo.gas.AppHarness.click;
import static com.tortezo.gas.AppHarness.follow;
import static com.tortezo.gas.AppHarness.idle;
import static com.tortezo.gas.AppHarness.text;
import static com.tortezo.gas.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.bean.data.BannerItem;
import com.tortezo.gas.ui.main.home.HomeFragment;
import com.tortezo.gas.ui.main.mine.MineFragment;
import com.tortezo.gas.ui.station.StationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The driver's home: tabs, nearest station, station list, route, orders, mine, service. */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest {
    /**
     * A new harness is built before each test and stopped after it; tests reach the fake server's
     * store and base URL through it.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
        Context app = RuntimeEnvironment.getApplication();
        // Grants location, storage and phone-state permissions up front so that the app's
        // permission checks pass and no request dialog blocks startup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the device: location on, storage mounted, the last known fix near the south station
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.586);
        here.setLongitude(104.061);
        here.setAccuracy(10);
        // simulateLocation makes this the fix that the LocationManager reports; the home test
        // expects it converted to 30.5896…, 104.0699…, which is about 0.0036 north and 0.0089 east
        // of it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * Logs in as the seeded driver; the cast throws ClassCastException if login does not land on a
     * fragment-based activity.
     */
    private FragmentActivity main() {
        return (FragmentActivity) h.loginAs("13800000001", "driver123");
    }

    /**
     * Searches the fragments currently added to the support manager and returns the first one that
     * is an instance of the type, subclasses included; if none is found it throws an
     * AssertionError naming the type, so the failure is easy to read.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View page(FragmentActivity main, String name) {
        return AppHarness.fragmentView(main, name);
    }

    /**
     * A RecyclerView only attaches child rows after measure and layout, so this forces a 480 by
     * 20000 pixel box; the tall height lets every row these tests read through getChildAt be
     * bound.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    /**
     * Counts adapter items rather than attached children, so it works without layout and matches
     * how many records were loaded.
     */
    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities, so calls must
     * follow the order in which the app started them; it returns null when the queue is empty.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Orders T{from}..T{to - 1} of the seeded driver, each newer than the last, amount 10 + i. */
    private void addOrders(int from, int to) {
        // Orders are attached to the seeded driver's member id, so they appear in that driver's
        // order list.
        Store.Member driver = h.server.store.byPhone("13800000001");
        for (int i = from; i < to; i++) {
            Store.Order order = new Store.Order();
            order.id = "T" + i;
            order.sectionId = 1;
            order.memberId = driver.id;
            // For example, T14 gets amount 24, which the orders test expects to see as "¥ 24.0".
            order.lastAmount = 10 + i;
            // Adding i milliseconds to the same clock reading makes a higher index newer, so the
            // last order added sorts first when the list is newest-first.
            order.createTime = System.currentTimeMillis() + i;
            // Orders are keyed by id, so adding the same index twice replaces the order instead of
            // duplicating it.
            h.server.store.orders.put(order.id, order);
        }
    }

    @Test
    public void tabsSwitchPagesScanDoesNotAndOrdersRefresh() {
        FragmentActivity main = main();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.vp_content);
        View orders = page(main, "OrderFragment");
        // Three orders are seeded before the test adds any; waiting here lets the first load
        // finish.
        waitUntil(() -> rows(orders, R.id.rv_order_list) == 3);
        nav.setSelectedItemId(R.id.navigation_mine);
        assertEquals(3, pager.getCurrentItem());
        // Scan keeps the pager on page 3, the page Mine selected, so it does not switch pages.
        nav.setSelectedItemId(R.id.navigation_scan);
        assertEquals(3, pager.getCurrentItem());
        nav.setSelectedItemId(R.id.navigation_service);
        assertEquals(4, pager.getCurrentItem());
        // T0 is added while the orders page is hidden; the row count rising from 3 to 4 proves
        // that selecting the tab reloads the list.
        addOrders(0, 1);
        nav.setSelectedItemId(R.id.navigation_order);
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> rows(orders, R.id.rv_order_list) == 4);
        nav.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeFindsNearestStationPlansRouteAndOpensShortcuts() {
        h.server.store.pictures.clear(); // no pictures: the banner keeps its default one
        FragmentActivity main = main();
        View home = page(main, "HomeFragment");
        // Waits for both the nearest-station label and the route preview fragment, because the
        // route is planned only after the nearest station is known.
        waitUntil(() -> text(home, R.id.tv_near_station).equals("附近加气站:南郊LNG站")
                && main.getSupportFragmentManager().findFragmentByTag("HomeRouteResult") != null);
        assertTrue(BaiduNaviManagerFactory.getBaiduNaviManager().isInited());
        // the location client's fix comes in BD-09 as asked, the start that the cached fix gave
        AppHarness.settle();
        HomeFragment homePage = fragment(main, HomeFragment.class);
        // Tolerance 1e-9 checks the converted coordinate exactly, not just roughly near the
        // simulated fix.
        assertEquals(30.5896421480, homePage.latitude, 1e-9);
        assertEquals(104.0699494874, homePage.longitude, 1e-9);
        assertTrue(((ViewGroup) home.findViewById(R.id.fragment_map)).getChildCount() > 0);
        TextView preview = (TextView) main.getSupportFragmentManager().findFragmentByTag("HomeRouteResult").getView();
        // Accepts text such as "从X出发，全程12.3公里，约25分钟", with one decimal place for kilometres and
        // whole minutes.
        assertTrue(preview.getText().toString().matches("从.*出发，全程\\d+\\.\\d公里，约\\d+分钟"));
        // Removes the plate and its two trailing spaces so that only the greeting is compared.
        assertEquals("车主您好!", text(home, R.id.tv_car_num).replace("川A12345  ", ""));
        ViewPager banner = home.findViewById(R.id.banner_view);
        // With the store's pictures cleared, the banner keeps its built-in item, whose URL is
        // based on RetrofitFactory.BASE_URL and not on the test server's URL.
        assertEquals(RetrofitFactory.BASE_URL + "file/banner9.png",
                ((BannerItem) ((com.privelia.banner.BannerAdapter) banner.getAdapter()).items.get(0)).getImgUrl());
        ViewGroup marquee = home.findViewById(R.id.marquee_home);
        assertEquals("国庆优惠大放送", ((TextView) marquee.getChildAt(0)).getText().toString());

        click(home, R.id.iv_list_two);
        Intent stations = next(main);
        assertEquals(StationActivity.class.getName(), stations.getComponent().getClassName());
        assertTrue(stations.getDoubleExtra("slatitude", 0) > 30.58);
        click(home, R.id.iv_list_three);
        Intent mall = next(main);
        // The mall shortcut carries the id and name of the nearest station found above.
        assertEquals(3, mall.getIntExtra("sectionId", 0));
        assertEquals("南郊LNG站", mall.getStringExtra("sectionName"));
        click(home, R.id.iv_list_four);
        assertEquals("coupon", next(main).getStringExtra("from"));
    }

    @Test
    public void bannerShowsTheServersPicturesAndTapsOpenWebPageOrCoupons() {
        FragmentActivity main = main();
        AppHarness.settle();
        ViewPager banner = page(main, "HomeFragment").findViewById(R.id.banner_view);
        java.util.List<?> items = ((com.privelia.banner.BannerAdapter) banner.getAdapter()).items;
        // The store holds three pictures, but one has an expired time window, so only two items
        // reach the adapter.
        assertEquals(2, items.size()); // the third picture's time is over
        assertEquals(h.server.baseUrl() + "file/banner/1.png", ((BannerItem) items.get(0)).getImgUrl());
        // The first picture links to a web page and the second to coupons; each click starts one
        // activity, read in the same order.
        banner.getChildAt(0).performClick();
        Intent web = next(main);
        assertEquals(h.server.baseUrl() + "file/activity/1.html", web.getStringExtra("url"));
        banner.getChildAt(1).performClick();
        assertEquals("coupon", next(main).getStringExtra("from"));
        // Starting the captured intent opens the web screen, whose WebView is the first child of
        // the content view.
        WebView page = (WebView) ((ViewGroup) AppHarness.start(web).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(h.server.baseUrl() + "file/activity/1.html", shadowOf(page).getLastLoadedUrl());
        // The page must be loaded with the current login token sent as a "token" header.
        assertEquals(TokenUtil.instance.getToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("token"));
    }

    @Test
    public void stationListPagesRefreshesSearchesAndRoutesToAStation() {
        // Adds 15 stations at latitudes 31.00 to 31.14, all north of the fix, so that the list has
        // more than one page.
        for (int i = 0; i < 15; i++) {
            h.server.store.station("测试站" + i, "T" + i, "测试路" + i, 31 + i * 0.01, 105);
        }
        FragmentActivity main = main();
        View home = page(main, "HomeFragment");
        waitUntil(() -> BaiduNaviManagerFactory.getBaiduNaviManager().isInited());
        click(home, R.id.iv_list_two);
        StationActivity stations = (StationActivity) follow(main);
        View root = stations.findViewById(android.R.id.content);
        waitUntil(() -> rows(root, R.id.rv_station_list) == 15);
        // Renames one station on the server; the row showing "(新)" after onRefresh proves that
        // refresh fetches again instead of reusing rows.
        h.server.store.stations.get(1).sectionName = "城东加气站(新)";
        stations.onRefresh();
        waitUntil(() -> text(list(root, R.id.rv_station_list).getChildAt(0), R.id.tv_station_name).endsWith("(新)"));
        // The count passing 15 shows that more rows loaded after the first batch.
        waitUntil(() -> rows(root, R.id.rv_station_list) == 18);
        AppHarness.type(root, R.id.edt_station_name, "城");
        click(root, R.id.ll_search);
        // "城" matches two station names and "城西" matches one; an empty search brings back the
        // first 15 rows.
        waitUntil(() -> rows(root, R.id.rv_station_list) == 2);
        RecyclerView list = list(root, R.id.rv_station_list);
        assertEquals("城东加气站(新)", text(list.getChildAt(0), R.id.tv_station_name));
        // Reads the third price row of the first station.
        assertEquals("3.45", text(((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_price)).getChildAt(2),
                R.id.tv_price));
        AppHarness.type(root, R.id.edt_station_name, "");
        click(root, R.id.ll_search);
        waitUntil(() -> rows(root, R.id.rv_station_list) == 15);
        AppHarness.type(root, R.id.edt_station_name, "城西");
        click(root, R.id.ll_search);
        waitUntil(() -> rows(root, R.id.rv_station_list) == 1);
        click(list(root, R.id.rv_station_list).getChildAt(0), R.id.iv_navigation);
        Intent driving = next(stations);
        // The destination is the station's exact latitude, and the start is the device fix within
        // 0.01.
        assertEquals(30.6702, driving.getDoubleExtra("elatitude", 0), 1e-9);
        assertEquals(30.586, driving.getDoubleExtra("slatitude", 0), 0.01);
        assertEquals("西环路16号", driving.getStringExtra("eaddress"));

        FragmentActivity route = (FragmentActivity) AppHarness.start(driving);
        waitUntil(() -> route.getSupportFragmentManager().findFragmentByTag("RouteResult") != null);
        RecyclerView steps = (RecyclerView) route.getSupportFragmentManager().findFragmentByTag("RouteResult").getView();
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals(View.GONE, route.findViewById(R.id.fl_retry).getVisibility());
        // Back must finish the route screen and leave the navigation SDK with no stored route
        // details.
        route.onBackPressed();
        assertTrue(route.isFinishing());
        assertTrue(BaiduNaviManagerFactory.getRouteResultManager().getRouteDetails().isEmpty());
    }

    @Test
    public void drivingShowsRetryWhenAPointIsMissingAndRetries() {
        // The intent carries only an end point, with no start extras, so route planning cannot
        // begin and the retry panel appears.
        FragmentActivity failed = (FragmentActivity) AppHarness.start(new Intent(RuntimeEnvironment.getApplication(),
                com.tortezo.gas.ui.navigation.DrivingActivity.class)
                .putExtra("elatitude", 30.6702).putExtra("elongitude", 104.0101).putExtra("eaddress", "西环路16号"));
        View retry = failed.findViewById(R.id.fl_retry);
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        // The panel is hidden by hand so that the click on retry can be seen to show it again
        // while the start is still missing.
        retry.setVisibility(View.GONE);
        click(failed.findViewById(android.R.id.content), R.id.ll_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertTrue(failed.getSupportFragmentManager().findFragmentByTag("RouteResult") == null);
    }

    @Test
    public void ordersPageLoadMoreRefreshAndOpenDetail() {
        // Fourteen orders plus the seeded ones fill more than the first 15 rows.
        addOrders(0, 14);
        FragmentActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_order);
        View orders = page(main, "OrderFragment");
        waitUntil(() -> rows(orders, R.id.rv_order_list) == 15);
        addOrders(14, 15);
        // Lets the first load settle so that the refresh below does not overlap it.
        AppHarness.settle();
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                fragment(main, com.tortezo.gas.ui.main.order.list.OrderFragment.class)).onRefresh();
        // T14, the newest order with amount 24, must come first after refresh.
        waitUntil(() -> text(list(orders, R.id.rv_order_list).getChildAt(0), R.id.tv_price).equals("¥ 24.0"));
        waitUntil(() -> rows(orders, R.id.rv_order_list) == 18);
        View first = list(orders, R.id.rv_order_list).getChildAt(0);
        assertEquals("城东加气站", text(first, R.id.tv_station));
        click(first, R.id.tv_order_detail);
        Intent detail = next(main);
        assertEquals("T14", detail.getStringExtra("order_id"));
        // The detail intent carries the order id and status 0; -1 is the default, so it fails if
        // the extra is missing.
        assertEquals(0, detail.getIntExtra("order_status", -1));
    }

    @Test
    public void mineShowsProfileInvitesLinksAndLogsOut() {
        FragmentActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mine);
        View mine = page(main, "MineFragment");
        // The header joins plate, phone and name with the greeting.
        assertEquals("川A12345, 13800000001, 张师傅车主您好!", text(mine, R.id.tv_car_num));
        assertEquals("一星级用户", text(mine, R.id.tv_level));
        MineFragment fragment = fragment(main, MineFragment.class);
        // Points are loaded asynchronously into the fragment's field, so the test waits for it
        // before opening the invite screen.
        waitUntil(() -> fragment.integralCount == 10);
        click(mine, R.id.amount_recommend);
        Intent recommend = next(main);
        assertEquals("10", recommend.getStringExtra("integralCount"));
        assertTrue(recommend.getStringExtra("list").contains("13800000011"));
        click(mine, R.id.amount_set);
        assertTrue(next(main).getComponent().getClassName().endsWith("ChangePhoneNumberActivity"));
        click(mine, R.id.amount_coupon);
        assertEquals("mine", next(main).getStringExtra("from"));
        click(mine, R.id.login_out);
        // Confirms the logout dialog; idle then runs the queued work that clears the token and
        // changes screens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepts either a null or an empty token as logged out.
        assertTrue(TokenUtil.instance.getToken() == null || TokenUtil.instance.getToken().isEmpty());
        assertTrue(main.isFinishing());
        assertTrue(next(main).getComponent().getClassName().endsWith("UserContainerActivity"));
    }

    @Test
    public void serviceCallDialsTheServiceNumber() {
        FragmentActivity main = main();
        click(page(main, "CustomerServiceFragment"), R.id.tv_call);
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected dial URI keeps the space after "tel:".
        assertEquals("tel: 4000000000", dial.getDataString());
    }

    @Test
    public void losingTheConnectionShowsTheMessage() {
        Activity start = h.launch();
        // Records the toast count first, so that toasts shown at launch do not affect the check of
        // exactly one new toast.
        int shown = ShadowToast.shownToastCount();
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, the connectivity broadcast must produce the no-network message.
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("当前无网络连接", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
    }

    @Test
    public void plainScreensOpen() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(com.tortezo.gas.ui.main.map.MapFragmentActivity.class,
                com.tortezo.gas.ui.rotate.RotateActivity.class, com.tortezo.gas.ui.commodity.obtain.ObtainActivity.class,
                com.tortezo.gas.ui.commodity.shop.ShopActivity.class)) {
            // Each screen is taken through create, start and resume and must not finish itself
            // right away.
            assertFalse(Robolectric.buildActivity(type).setup().get().isFinishing());
        }
    }
}
