/*
 * Drives the points mall, coupons, referral list and account settings end to end. Before each
 * test, logIn signs the seeded driver in through the login form. Tests then open screens by
 * clicking home or mine entries and work them through the AppHarness helpers. They check what the
 * screens show and also the in-process Store that the stub server reads and writes. Tests change
 * the Store directly (points, goods, members, tokens) to set up the cases the screens then meet,
 * and read it back to prove the server-side effect. Native graphics mode makes drawn bitmaps hold
 * real pixels, which qr needs to decode.
 */
package com.tortezo.gas;

import static com.tortezo.gas.AppHarness.click;
import static com.tortezo.gas.AppHarness.follow;
import static com.tortezo.gas.AppHarness.fragmentView;
import static com.tortezo.gas.AppHarness.idle;
import static com.tortezo.gas.AppHarness.qr;
import static com.tortezo.gas.AppHarness.scrollThrough;
import static com.tortezo.gas.AppHarness.settle;
import static com.tortezo.gas.AppHarness.text;
import static com.tortezo.gas.AppHarness.type;
import static com.tortezo.gas.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tortezo.baselib.base.util.TokenUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** Coupons, points mall, referral and account settings, driven from the login form through the real screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponsMallSettingsJobsTest {
    private AppHarness app;
    private Store store;
    /**
     * The seeded member with phone 13800000001; its id keys the coupons, points and tokens that
     * the tests check.
     */
    private Store.Member driver;
    /**
     * The screen the login opened; tests that log in again replace it, so open() clicks on the
     * current main screen.
     */
    private Activity main;

    @Before
    public void logIn() throws IOException {
        app = new AppHarness();
        store = app.server.store;
        driver = store.byPhone("13800000001");
        // Each test thus starts on the main screen with a token that the server knows.
        main = app.loginAs("13800000001", "driver123");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A click on a home or mine entry; the screen it opens. */
    private Activity open(String fragment, int id) {
        // click settles first, so the entry is tapped only once earlier requests are answered;
        // follow then waits for the Intent that the tap starts.
        click(fragmentView(main, fragment), id);
        return follow(main);
    }

    /** The row's view at the position, the list laid out first. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout, findViewHolderForAdapterPosition finds no holder; 1080 by
        // 5000 is tall enough to lay out the rows these tests touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position, int id) {
        // Laid out before settling and again after, because answers that arrive during settle can
        // rebind rows and leave the first view out of date.
        row(list, position);
        settle();
        row(list, position).findViewById(id).performClick();
        idle();
    }

    /** Waits for the list's rows and returns the text of the view id in each. */
    private static List<String> column(View screen, int listId, int id) {
        RecyclerView list = screen.findViewById(listId);
        // Waits only until the list has rows; a list that stays empty fails after waitUntil's
        // thirty seconds.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The latest toast's text (utilcode's ToastUtils shows it in a view of its own). */
    private static String toast() {
        // Unlike AppHarness.toast, it idles first and prefers the message inside the toast's own
        // view, falling back to the plain toast text when there is no view or no message field.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    private Store.CouponTemplate template(String code) {
        for (Store.CouponTemplate template : store.couponTemplates) {
            if (code.equals(template.couTypeCode)) {
                return template;
            }
        }
        // An unknown code fails the test with that code as the message.
        throw new AssertionError(code);
    }

    private int owned(Store.CouponTemplate template) {
        int count = 0;
        for (Store.Coupon coupon : store.coupons) {
            // Templates are compared by identity, so pass the object that template() returns from
            // store.couponTemplates.
            count += coupon.template == template && coupon.memberId == driver.id ? 1 : 0;
        }
        return count;
    }

    /** Opens the points mall from home and switches it to the station of that name. */
    private Activity mallAt(String station) {
        Activity mall = open("HomeFragment", R.id.iv_list_three);
        View screen = mall.getWindow().getDecorView();
        type(screen, R.id.edt_comm_name, station);
        // The first search result must be the typed station before it is picked, so a wrong match
        // fails here rather than later.
        assertEquals(station, column(screen, R.id.rv_search_result, R.id.tv_station_name).get(0));
        clickRow(mall.findViewById(R.id.rv_search_result), 0, R.id.tv_station_name);
        return mall;
    }

    /** Exclusive coupons from home: a claim takes one from stock, a second tap is refused, the rules open. */
    @Test
    public void claimsActivityCouponFromHome() {
        Activity coupons = open("HomeFragment", R.id.iv_list_four);
        List<String> titles = column(coupons.getWindow().getDecorView(), R.id.rv_coupon_list, R.id.tv_coupon_title);
        int position = titles.indexOf("周年庆10元加气券");
        RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
        View receive = row(list, position).findViewById(R.id.btn_receive);
        // Two taps with no answer in between: the server must refuse the second, so restNum ends
        // at 49 and the driver owns exactly one.
        receive.performClick();
        receive.performClick();
        waitUntil(() -> "您已领取过该优惠券".equals(toast()));
        assertEquals(49, template("ANNIV_10").restNum);
        assertEquals(1, owned(template("ANNIV_10")));
        // The button reads as claimed only after the answer is bound, hence the wait.
        waitUntil(() -> "已领取".equals(text(row(list, position), R.id.btn_receive)));

        clickRow(list, position, R.id.tv_coupon_rule);
        Activity rules = follow(coupons);
        // The rule image URL is the server's base URL plus a path named after the template code
        // ANNIV_10.
        assertEquals(app.server.baseUrl() + "file/mall/rule_ANNIV_10.png", rules.getIntent().getStringExtra("couponDetail"));
    }

    /** My coupons from mine: the member's coupons, with their count. */
    @Test
    public void listsMyCouponsFromMine() {
        int mine = 0;
        for (Store.Coupon coupon : store.coupons) {
            // Only coupons with status 0 are counted; the screen's list and its count label must
            // agree with that number.
            mine += coupon.memberId == driver.id && coupon.status == 0 ? 1 : 0;
        }
        Activity coupons = open("MineFragment", R.id.amount_coupon);
        assertEquals(mine, column(coupons.getWindow().getDecorView(), R.id.rv_coupon_list, R.id.btn_receive).size());
        assertEquals(mine + "张", text(coupons.getWindow().getDecorView(), R.id.tv_num));
    }

    /** The mall opened at the nearest station, no pick: its points and goods, the cart exchanged for a pickup QR, the ledger and history tabs. */
    @Test
    public void exchangesTheHotListCartAndShowsLedgerAndHistory() throws Exception {
        // the device's location on, its last known fix near the east station; no station picked in the mall yet
        android.app.Application context = org.robolectric.RuntimeEnvironment.getApplication();
        // Permission and a simulated GPS fix must be in place before the login below, since the
        // home screen then shows the nearest station from this fix.
        org.robolectric.Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(30.655);
        here.setLongitude(104.105);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager)
                context.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        // With no saved mall station, the mall opens at the nearest station instead of an earlier
        // pick.
        com.tortezo.baselib.base.app.BaseApplication.spUtils.remove("integral_select_station_id");
        // A second login, so the main screen is created with the permission and the fix already
        // present.
        main = app.loginAs("13800000001", "driver123");
        waitUntil(() -> text(fragmentView(main, "HomeFragment"), R.id.tv_near_station).endsWith("城东加气站"));
        Activity mall = open("HomeFragment", R.id.iv_list_three);
        View screen = mall.getWindow().getDecorView();
        waitUntil(() -> "1000".equals(text(screen, R.id.tv_integral)));
        ViewGroup news = mall.findViewById(R.id.marquee);
        // Waits for both news lines to be added before reading the first.
        waitUntil(() -> news.getChildCount() == 2);
        assertEquals("司机138****0004兑换了玻璃水", ((TextView) news.getChildAt(0)).getText().toString());
        List<String> goods = column(screen, R.id.goods_recyle, R.id.goods_name);
        RecyclerView grid = mall.findViewById(R.id.goods_recyle);
        clickRow(grid, goods.indexOf("矿泉水"), R.id.goods_add);
        clickRow(grid, goods.indexOf("玻璃水"), R.id.goods_add);
        // One unit each of the two goods totals 200 points: 50 for 矿泉水 plus 150 for 玻璃水.
        assertEquals("合计：200 积分", text(screen, R.id.tv_integ));
        click(screen, R.id.iv_shop);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.linear_cart).getVisibility());
        click(screen, R.id.btn_pay);

        Activity exchange = follow(mall);
        View receipt = exchange.getWindow().getDecorView();
        waitUntil(() -> "剩余积分：800".equals(text(receipt, R.id.tv_surplus_integ)));
        assertEquals("使用积分：200", text(receipt, R.id.tv_use_integ));
        // The QR encodes {"exchangeId":"…"}; the regex keeps the id, which keys store.exchanges.
        Store.Exchange made = store.exchanges.get(qr(exchange.findViewById(R.id.iv_qr_code))
                .replaceAll("\\{\"exchangeId\":\"(.*)\"}", "$1"));
        assertEquals(driver.id, made.memberId);
        // 1000 minus 200 leaves 800 at station 1, the same figure as on the receipt.
        assertEquals(800, store.pointsAt(driver.id, 1));
        // One unit was bought, so the first goods entry's inventory reads 19.
        assertEquals(19, store.mallGoods.get(0).inventory);

        click(screen, R.id.tv_integral_detail);
        // The ledger tab lists the spend first, as −200.
        assertEquals("-200", column(screen, R.id.integral_recycle, R.id.tv_amount).get(0));
        click(screen, R.id.tv_intergral_use_info);
        assertEquals("待领取", column(screen, R.id.integral_recycle, R.id.tv_status).get(0));
        clickRow(mall.findViewById(R.id.integral_recycle), 0, R.id.tv_status);
        Activity pickup = follow(mall);
        // The pickup screen encodes the same exchange id as the receipt, so both lead to one
        // exchange.
        assertEquals("{\"exchangeId\":\"" + made.exchangeId + "\"}", qr(pickup.findViewById(R.id.iv_qr_code)));
    }

    /** All goods: sorted by points both ways, the affordable filter, another station, the cart exchanged there. */
    @Test
    public void allGoodsSortFilterSwitchStationAndExchange() {
        // Takes 800 of the 1000 points at station 1, leaving 200 for the affordable filter below.
        store.addPoints(driver.id, 1, -800, "积分兑换");
        Activity mall = mallAt("城东加气站");
        waitUntil(() -> "200".equals(text(mall.getWindow().getDecorView(), R.id.tv_integral)));
        click(mall.getWindow().getDecorView(), R.id.btn_goods);
        Activity goods = follow(mall);
        View screen = goods.getWindow().getDecorView();
        // The default order is as seeded; the sort puts the dearest, 车载香薰 at 300, first.
        assertEquals(Arrays.asList("矿泉水", "玻璃水", "车载香薰"), column(screen, R.id.rv_comm_list, R.id.goods_name));
        click(screen, R.id.ll_sort);
        waitUntil(() -> column(screen, R.id.rv_comm_list, R.id.goods_name).get(0).equals("车载香薰"));
        click(screen, R.id.cb_look);
        // With 200 points, the affordable filter drops 车载香薰 (300) and keeps 玻璃水 (150) before 矿泉水
        // (50), still sorted by points, highest first.
        waitUntil(() -> column(screen, R.id.rv_comm_list, R.id.goods_name).equals(Arrays.asList("玻璃水", "矿泉水")));

        type(screen, R.id.edt_comm_name, "城西加油站");
        column(screen, R.id.rv_search_result, R.id.tv_station_name);
        clickRow(goods.findViewById(R.id.rv_search_result), 0, R.id.tv_station_name);
        // At the west station the single item costs 60; buying it leaves 240, so the driver held
        // 300 there.
        waitUntil(() -> column(screen, R.id.rv_comm_list, R.id.goods_integral).equals(Arrays.asList("60")));
        clickRow(goods.findViewById(R.id.rv_comm_list), 0, R.id.goods_add);
        click(screen, R.id.btn_pay);
        Activity exchange = follow(goods);
        waitUntil(() -> "剩余积分：240".equals(text(exchange.getWindow().getDecorView(), R.id.tv_surplus_integ)));
        assertEquals(240, store.pointsAt(driver.id, 2));
    }

    /** Twelve goods at the station: scrolled to its end, the grid shows each once, the last three from page 2. */
    @Test
    public void allGoodsPageThroughEachOnce() {
        List<String> expected = new ArrayList<>(Arrays.asList("矿泉水", "玻璃水", "车载香薰"));
        for (int i = 1; i <= 9; i++) {
            Store.MallGoods goods = new Store.MallGoods();
            // Ids continue from the list size so that each is new; points of 401 to 409 keep these
            // nine apart from the three seeded goods.
            goods.id = store.mallGoods.size() + 1;
            goods.sectionId = 1;
            goods.goodsName = "商品" + i;
            goods.goodsType = 2;
            goods.commodityIntegral = 400 + i;
            goods.inventory = 5;
            goods.commodityImgUrl = "file/mall/goods" + goods.id + ".png";
            store.mallGoods.add(goods);
            expected.add(goods.goodsName);
        }
        Activity mall = mallAt("城东加气站");
        click(mall.getWindow().getDecorView(), R.id.btn_goods);
        Activity goods = follow(mall);
        // scrollThrough records each row once, by adapter position, so a repeated or skipped row
        // from page 2 makes the list differ from expected.
        assertEquals(expected, scrollThrough(goods.findViewById(R.id.rv_comm_list), R.id.goods_name));
    }

    /** The cart's minus takes one unit's points off the total, also on the last row as it goes. */
    @Test
    public void cartMinusTakesPointsOffTheTotal() {
        Activity mall = mallAt("城东加气站");
        View screen = mall.getWindow().getDecorView();
        List<String> goods = column(screen, R.id.goods_recyle, R.id.goods_name);
        RecyclerView grid = mall.findViewById(R.id.goods_recyle);
        clickRow(grid, goods.indexOf("矿泉水"), R.id.goods_add);
        clickRow(grid, goods.indexOf("矿泉水"), R.id.goods_add);
        clickRow(grid, goods.indexOf("玻璃水"), R.id.goods_add);
        // 2 × 50 + 150 = 250 points.
        assertEquals("合计：250 积分", text(screen, R.id.tv_integ));
        click(screen, R.id.iv_shop);
        RecyclerView cart = mall.findViewById(R.id.rv_cart_list);
        // Row 1 is 玻璃水: its minus takes 150 off, so 250 becomes 100; row 0's minus then takes one
        // 矿泉水, 100 − 50 = 50.
        clickRow(cart, 1, R.id.tv_minus_reduce);
        assertEquals("合计：100 积分", text(screen, R.id.tv_integ));
        clickRow(cart, 0, R.id.tv_minus_reduce);
        assertEquals("合计：50 积分", text(screen, R.id.tv_integ));
    }

    /** All coupons: the affordable filter keeps what the station's points buy. */
    @Test
    public void allCouponsAffordableFilter() {
        // Taking 700 leaves 300 at station 1.
        store.addPoints(driver.id, 1, -700, "积分兑换");
        Activity mall = mallAt("城东加气站");
        waitUntil(() -> "300".equals(text(mall.getWindow().getDecorView(), R.id.tv_integral)));
        click(mall.getWindow().getDecorView(), R.id.btn_youhui);
        View screen = follow(mall).getWindow().getDecorView();
        assertEquals(Arrays.asList("5元加气券", "10元加气券"), column(screen, R.id.rv_coupon_list, R.id.coupon_name));
        click(screen, R.id.cb_look);
        // 300 points buy the 5元 coupon but not the 10元 one, which costs 380 (see the next test).
        waitUntil(() -> column(screen, R.id.rv_coupon_list, R.id.coupon_name).equals(Arrays.asList("5元加气券")));
    }

    /** All coupons: sorted, one put in the cart and exchanged. */
    @Test
    public void allCouponsSortAndExchange() {
        Activity mall = mallAt("城东加气站");
        waitUntil(() -> "1000".equals(text(mall.getWindow().getDecorView(), R.id.tv_integral)));
        click(mall.getWindow().getDecorView(), R.id.btn_youhui);
        Activity coupons = follow(mall);
        View screen = coupons.getWindow().getDecorView();
        assertEquals(Arrays.asList("5元加气券", "10元加气券"), column(screen, R.id.rv_coupon_list, R.id.coupon_name));
        click(screen, R.id.ll_sort);
        // The sort puts the dearer coupon, 380 points, first.
        waitUntil(() -> column(screen, R.id.rv_coupon_list, R.id.coupon_name).get(0).equals("10元加气券"));
        clickRow(coupons.findViewById(R.id.rv_coupon_list), 0, R.id.coupon_add);
        assertEquals("合计：380 积分", text(screen, R.id.tv_integ));
        click(screen, R.id.btn_pay);
        Activity exchange = follow(coupons);
        // 1000 − 380 = 620.
        waitUntil(() -> "剩余积分：620".equals(text(exchange.getWindow().getDecorView(), R.id.tv_surplus_integ)));
        // Index 5 of mallGoods is the coupon just exchanged; its stock reads 19 after one
        // exchange.
        assertEquals(19, store.mallGoods.get(5).inventory);
    }

    /** Points spent elsewhere meanwhile: the server refuses the exchange with its message and takes nothing. */
    @Test
    public void exchangeRefusedWhenPointsRunShort() {
        Activity mall = mallAt("城东加气站");
        View screen = mall.getWindow().getDecorView();
        waitUntil(() -> "1000".equals(text(screen, R.id.tv_integral)));
        List<String> goods = column(screen, R.id.goods_recyle, R.id.goods_name);
        clickRow(mall.findViewById(R.id.goods_recyle), goods.indexOf("车载香薰"), R.id.goods_add);
        // Spending 900 after the item is in the cart leaves 100, short of its 300, so the server
        // refuses; the stock stays at 5 and the points stay at 100.
        store.addPoints(driver.id, 1, -900, "积分兑换");
        click(screen, R.id.btn_pay);
        follow(mall);
        waitUntil(() -> "积分不足，当前积分100，需要300".equals(toast()));
        assertEquals(5, store.mallGoods.get(2).inventory);
        assertEquals(100, store.pointsAt(driver.id, 1));
    }

    /** Referral: my invite QR, and the drivers I invited with the points they earned me. */
    @Test
    public void referralShowsInviteQrAndInvitedDrivers() throws Exception {
        List<String> invited = new ArrayList<>(Arrays.asList("被推荐人：13800000011"));
        // Nineteen members (i from 10 to 28) invited by the driver join the seeded invitee, 20 in
        // all, more than the first page of 15.
        for (int i = 10; i < 29; i++) {
            Store.Member member = store.member("139000000" + i, "driver123", 0, "司机" + i, null);
            member.inviterId = driver.id;
            member.tradeTimes.add(System.currentTimeMillis());
            invited.add("被推荐人：139000000" + i);
        }
        Activity referral = open("MineFragment", R.id.amount_recommend);
        ImageView code = referral.findViewById(R.id.image_qr);
        waitUntil(() -> code.getDrawable() != null);
        // The invite QR encodes the driver's id as JSON.
        assertEquals("{\"inviteMemberId\":" + driver.id + "}", qr(code));
        click(referral.getWindow().getDecorView(), R.id.btn_integral);
        // twenty: the first page of fifteen, then scrolled to its end the five of page 2, each row its own
        RecyclerView list = referral.findViewById(R.id.rv_recommend_integral_list);
        // a pull-down first: the page's opening requests (page 1, and page 2 that the short list it
        // was handed asks for at once) may answer in either order
        settle();
        // onRefresh on the detail fragment reloads from page 1 after the settle, so scrolling
        // starts from one known first page.
        for (androidx.fragment.app.Fragment page : ((androidx.fragment.app.FragmentActivity) referral)
                .getSupportFragmentManager().getFragments()) {
            if (page instanceof com.tortezo.gas.ui.recommend.detail.RecIntegralDetailFragment) {
                ((com.tortezo.gas.ui.recommend.detail.RecIntegralDetailFragment) page).onRefresh();
            }
        }
        // 15 rows are the first page.
        waitUntil(() -> list.getAdapter().getItemCount() >= 15);
        assertEquals(invited, scrollThrough(list, R.id.tv_recommend_new_phone));
    }

    /** The plate: an empty one is refused, then changed; released (which logs out); then bound anew. */
    @Test
    public void changesReleasesAndBindsThePlate() {
        Activity settings = open("MineFragment", R.id.amount_set);
        click(settings.getWindow().getDecorView(), R.id.btn_change_car);
        Activity plate = follow(settings);
        View form = plate.getWindow().getDecorView();
        click(form, R.id.btn_change);
        // Both fields are empty, so the app refuses before any request is sent.
        assertEquals("请输入车牌号", toast());
        type(form, R.id.edt_car_num, "川A99999");
        type(form, R.id.edt_car_num_confirm, "川A99999");
        click(form, R.id.btn_change);
        // The plate screen finishes once the server accepts, and the Store then holds the new
        // plate.
        waitUntil(plate::isFinishing);
        assertEquals("川A99999", driver.carNum);

        click(settings.getWindow().getDecorView(), R.id.tv_unbind);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Releasing the plate logs out, so a new screen is started, and the Store's plate is
        // empty.
        follow(settings);
        assertEquals("", driver.carNum);

        // The release ended the session, so the driver logs in again before binding.
        main = app.loginAs("13800000001", "driver123");
        settings = open("MineFragment", R.id.amount_set);
        click(settings.getWindow().getDecorView(), R.id.btn_change_car);
        plate = follow(settings);
        type(plate.getWindow().getDecorView(), R.id.edt_car_num, "川A55555");
        type(plate.getWindow().getDecorView(), R.id.edt_car_num_confirm, "川A55555");
        click(plate.getWindow().getDecorView(), R.id.btn_change);
        waitUntil(() -> "川A55555".equals(driver.carNum));
    }

    /** A new phone number with a verify code: the new token is stored, the old one ends, the next request passes. */
    @Test
    public void changesPhoneNumberAndUsesTheNewToken() {
        String oldToken = TokenUtil.instance.getToken();
        Activity settings = open("MineFragment", R.id.amount_set);
        View form = settings.getWindow().getDecorView();
        type(form, R.id.edt_phone_num, "13900000009");
        click(form, R.id.tv_send_verify_code);
        // The button's text ending in " s" shows that the countdown has started, which means the
        // code was sent.
        waitUntil(() -> text(form, R.id.tv_send_verify_code).endsWith(" s"));
        // five digits are never the six-digit code that was sent
        type(form, R.id.edt_verify_code, "12345");
        click(form, R.id.btn_change);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the Store's phone number unchanged.
        assertEquals("13800000001", driver.phoneNo);
        // the SMS that reaches the new phone
        type(form, R.id.edt_verify_code, store.issueCode("13900000009"));
        click(form, R.id.btn_change);
        waitUntil(settings::isFinishing);
        assertEquals("13900000009", driver.phoneNo);
        // The old token is removed from store.tokens, and the token the app now holds maps to the
        // driver's id.
        assertFalse(store.tokens.containsKey(oldToken));
        assertEquals(Integer.valueOf(driver.id), store.tokens.get(TokenUtil.instance.getToken()));
        // Opening coupons shows that a request with the new token is accepted.
        Activity coupons = open("MineFragment", R.id.amount_coupon);
        assertTrue(column(coupons.getWindow().getDecorView(), R.id.rv_coupon_list, R.id.btn_receive).size() > 0);
    }
}
