/*
 * Exercises the driver's order flow under Robolectric: login, scanning an order's QR, the order
 * detail and list, choosing a coupon, paying by cash, balance, group buy or WeChat, and rating.
 * setUp grants the camera permission, takes the driver member from the store and picks the first
 * seeded order with no member and status 0, which scanning then binds to the driver. The helpers
 * chain: scanned answers the scan MainActivity started, scanOrder waits for the detail's coupons,
 * goPay waits for the pay ways, and payWith picks one and presses pay. The tests then assert on
 * the store's order, member and coupon records.
 */
package com.tortezo.gas.ui.main.order;

import static com.tortezo.gas.AppHarness.click;
import static com.tortezo.gas.AppHarness.follow;
import static com.tortezo.gas.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.client.android.Intents;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortezo.gas.AppHarness;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.OrderBean;
import com.tortezo.gas.ui.main.container.MainActivity;
import com.tortezo.gas.ui.main.order.evaluation.EvaluationActivity;
import com.tortezo.gas.ui.main.scan.ScanActivity;
import com.tortezo.gas.wxapi.WXPayEntryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.PayApi;
import server.Store;

/** The driver's order jobs, from login: scan an order, pick a coupon, pay, rate. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {

    private AppHarness h;
    private Store.Member driver;
    /**
     * The unclaimed, unpaid order each test scans; it stays null if the store holds no such order,
     * and the tests then fail.
     */
    private Store.Order order;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
        // The permission is held before any activity starts, so the scan screen opened in scanned
        // finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        driver = h.server.store.byPhone("13800000001");
        for (Store.Order seeded : h.server.store.orders.values()) {
            if (seeded.memberId == null && seeded.status == 0) {
                order = seeded;
                break;
            }
        }
    }

    @After
    public void tearDown() {
        h.stop();
    }

    private Activity login() {
        return h.loginAs("13800000001", "driver123");
    }

    /** The scanner's answer to MainActivity, as the capture screen returns it. */
    private static void scanned(Activity main, int entry, String contents) {
        // entry is the id of the scan button clicked, bottom_scan or tv_scanner.
        click(main.getWindow().getDecorView(), entry);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen is started once to check that it lays out the zxing view; its result is
        // then supplied instead of read from the camera.
        assertNotNull(AppHarness.start(scan).findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner));
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        AppHarness.idle();
    }

    /** The driver scans the seeded order's QR on the main screen: the order detail, loaded. */
    private Activity scanOrder(Activity main) {
        scanned(main, R.id.bottom_scan, "{\"orderId\":\"" + order.id + "\"}");
        Activity detail = follow(main);
        // The detail counts as loaded once the coupon count starts with 2, the number of coupons
        // the driver holds.
        waitUntil(() -> text(detail, R.id.tv_available_coupon).startsWith("2"));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return AppHarness.text(activity.getWindow().getDecorView(), id);
    }

    /** Goes to pay; waits for the pay ways the station allows. */
    private static Activity goPay(Activity detail) {
        click(detail.getWindow().getDecorView(), R.id.tv_go_pay);
        Activity pay = follow(detail);
        // The cash option is shown only after the pay ways the station allows have loaded.
        waitUntil(() -> pay.findViewById(R.id.tv_cash_pay).getVisibility() == View.VISIBLE);
        return pay;
    }

    private static void payWith(Activity pay, int way) {
        // A touch-down at 0,0 chooses the way; tv_pay then sends the payment with it.
        pay.findViewById(way).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(pay.getWindow().getDecorView(), R.id.tv_pay);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // Empty, not null, when no toast was shown or it has no custom view, so callers can use
        // startsWith and equals on it.
        return view == null ? "" : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void scanningAnOrderOpensItsDetail() {
        Activity main = login();
        scanned(main, R.id.tv_scanner, "not an order");
        // A payload that is not an order's JSON opens nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());

        Activity detail = scanOrder(main);
        // Scanning binds the order to the driver on the server.
        assertEquals(driver.id, (int) order.memberId);
        assertEquals("加气站：城东加气站", text(detail, R.id.tv_station_info));
        assertEquals("当前车牌：川A12345", text(detail, R.id.tv_curr_car_num));
        assertEquals("¥4.00", text(detail, R.id.tv_vip_preferential));
        assertEquals("原价: ¥138.00", text(detail, R.id.tv_original_price));
        // 138.00 less the 4.00 member discount gives the 134.00 total.
        assertEquals("总计: ¥134.00", text(detail, R.id.tv_total));
        assertEquals("2张 可用优惠券", text(detail, R.id.tv_available_coupon));
        View line = ((RecyclerView) detail.findViewById(R.id.rv_commodity_list)).getChildAt(0);
        assertEquals("CNG", ((TextView) line.findViewById(R.id.tv_commodity)).getText().toString());
        assertEquals("¥3.45/立方米", ((TextView) line.findViewById(R.id.tv_unit_price)).getText().toString());
        assertEquals("¥138.00", ((TextView) line.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void orderFromTheOrderListShowsItsDetail() {
        Activity main = login();
        scanOrder(main);
        click(main.getWindow().getDecorView(), R.id.navigation_order);
        RecyclerView orders = main.findViewById(R.id.rv_order_list);
        // The list loads asynchronously; the scanned order appears once it belongs to the driver.
        waitUntil(() -> rowOf(orders, order.id) != null);
        rowOf(orders, order.id).findViewById(R.id.tv_order_detail).performClick();
        Activity detail = follow(main);
        waitUntil(() -> text(detail, R.id.tv_available_coupon).startsWith("2"));
        assertEquals("加气站：城东加气站", text(detail, R.id.tv_station_info));
        assertEquals("总计: ¥134.00", text(detail, R.id.tv_total));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay).getVisibility());

        // a petrol order of the list: its good by the litre
        Store.Order petrol = null;
        for (Store.Order seeded : h.server.store.orders.values()) {
            // A driver's order whose first line is goods 1; with several, the last one iterated
            // wins.
            petrol = seeded.memberId != null && seeded.memberId == driver.id && seeded.lines.get(0).goodsId == 1 ? seeded : petrol;
        }
        String petrolId = petrol.id;
        waitUntil(() -> rowOf(orders, petrolId) != null);
        rowOf(orders, petrolId).findViewById(R.id.tv_order_detail).performClick();
        RecyclerView lines = follow(main).findViewById(R.id.rv_commodity_list);
        waitUntil(() -> lines.getChildCount() == 1);
        // This line is priced and counted by the litre, while the CNG order's line is by the cubic
        // metre.
        assertEquals("¥7.3/升", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_unit_price)).getText().toString());
        assertEquals(petrol.lines.get(0).commodityNum + " 升",
                ((TextView) lines.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
    }

    private static View rowOf(RecyclerView list, String orderId) {
        // Only attached children are searched, so a row scrolled out of view is not found; each
        // child's adapter position selects its OrderBean.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (orderId.equals(((OrderBean) ((BaseQuickAdapter) list.getAdapter()).getData().get(list.getChildAdapterPosition(row))).orderId)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void pickedCouponLowersTheTotalAndIsUsedUpByPaying() {
        Activity detail = scanOrder(login());
        // The first pass leaves with tv_use and the total stays 134.00; the second taps the first
        // coupon and goes back, taking 10.00 off to 124.00.
        for (boolean use : new boolean[]{false, true}) {
            click(detail.getWindow().getDecorView(), R.id.rl_coupon);
            Intent pick = shadowOf(detail).getNextStartedActivity();
            Activity coupons = AppHarness.start(pick);
            RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
            waitUntil(() -> list.getChildCount() == 2);
            assertEquals("2张", text(coupons, R.id.tv_num));
            if (use) {
                list.getChildAt(0).findViewById(R.id.tv_face_value).performClick();
                coupons.onBackPressed();
            } else {
                click(coupons.getWindow().getDecorView(), R.id.tv_use);
            }
            // The coupon screen's result is handed back by hand, with its code and intent.
            shadowOf(detail).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
            assertEquals(use ? "总计: ¥124.00" : "总计: ¥134.00", text(detail, R.id.tv_total));
        }
        // 14.00 is the 4.00 member discount plus the 10.00 coupon.
        assertEquals("共优惠: ¥14.00", text(detail, R.id.tv_total_preferential));

        Activity pay = goPay(detail);
        assertEquals("¥124.00", text(pay, R.id.tv_need_pay));
        payWith(pay, R.id.tv_cash_pay);
        assertEquals(EvaluationActivity.class, follow(pay).getClass());
        assertEquals(2, order.status);
        // What was paid, 124.00, and the coupon's 10.00 are stored on the order.
        assertEquals(124.0, order.lastAmount, 0.001);
        assertEquals(10.0, order.couponAmount, 0.001);
        for (Store.Coupon coupon : h.server.store.coupons) {
            // The coupon used, matched by its number, is marked status 1 once paid.
            if (coupon.couNo.equals(order.couponId)) {
                assertEquals(1, coupon.status);
            }
        }
    }

    @Test
    public void balancePayIsRefusedWhenTooLowThenDebited() {
        Activity pay = goPay(scanOrder(login()));
        // 100 is below the 134.00 total, so the server refuses and the order stays 0.
        driver.balance = 100;
        payWith(pay, R.id.tv_balance_pay);
        waitUntil(() -> toast().startsWith("账户余额不足"));
        assertEquals(0, order.status);

        driver.balance = 200;
        int points = h.server.store.pointsAt(driver.id, 1);
        payWith(pay, R.id.tv_balance_pay);
        assertEquals(EvaluationActivity.class, follow(pay).getClass());
        // 200 − 134 = 66 is left after the debit.
        assertEquals(66.0, driver.balance, 0.001);
        assertEquals(2, order.status);
        // The points pointsAt reports for 1 rise by 134, the amount paid.
        assertEquals(points + 134, h.server.store.pointsAt(driver.id, 1));
    }

    @Test
    public void weChatPayIsConfirmedAfterWeChatsAnswer() {
        Activity detail = scanOrder(login());
        // a WeChat app new enough to pay, as the SDK asks the package manager
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 638058496);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "Pay");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        Activity pay = goPay(detail);
        payWith(pay, R.id.tv_wx_pay);
        // The pay request goes out only after the server's prepay reply, so the started intent is
        // polled for.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent request = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // WeChat answers the app's pay entry: first before its payment went through, then after
        weChatAnswersPaid(pay);
        // The answer reports success, but the server has no payment for the prepay id yet, so the
        // app says the payment is unfinished and the order stays 0.
        waitUntil(() -> toast().equals("微信支付未完成"));
        assertEquals(EvaluationActivity.class, follow(pay).getClass());
        assertEquals(0, order.status);

        // The prepay id is read from the request intent, and marking it paid lets the second
        // answer be confirmed.
        h.server.group(PayApi.class).markPaid(request.getStringExtra("_wxapi_payreq_prepayid"));
        weChatAnswersPaid(pay);
        assertEquals(EvaluationActivity.class, follow(pay).getClass());
        assertEquals(2, order.status);
        assertEquals(1, order.payStyleId);
    }

    /** The Intent WeChat sends the app's pay entry after a payment, through the SDK's channel. */
    private static void weChatAnswersPaid(Activity pay) {
        PayResp resp = new PayResp();
        // errCode 0 is a successful PayResp.
        resp.errCode = 0;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = pay.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The SDK's channel turns the bundle into an intent for WXPayEntryActivity; that intent is
        // started by hand so its handler runs.
        MMessageActV2.send(pay, answer);
        AppHarness.start(shadowOf(pay).getNextStartedActivity());
        AppHarness.idle();
    }

    @Test
    public void ratingRefusesEmojiThenSaves() {
        Activity pay = goPay(scanOrder(login()));
        // A group-buy payment is only used here to reach the rating screen.
        payWith(pay, R.id.tv_group_buy);
        EvaluationActivity rate = (EvaluationActivity) follow(pay);
        assertEquals("城东加气站", text(rate, R.id.tv_site_name));
        rate.rbStation.setRating(4);
        rate.rbMember.setRating(5);
        // The smiley is a full surrogate pair, which the emoji check refuses.
        AppHarness.type(rate.getWindow().getDecorView(), R.id.edt_site_evaluation, "很好\uD83D\uDE00");
        click(rate.getWindow().getDecorView(), R.id.btn_evaluation_commit);
        assertEquals("评价内容暂不支持表情！", toast());
        // half an emoji pair at the end, as a length limit may cut one, is no emoji
        assertFalse(rate.containsEmoji("很好\uD83D"));

        AppHarness.type(rate.getWindow().getDecorView(), R.id.edt_site_evaluation, "很好");
        AppHarness.type(rate.getWindow().getDecorView(), R.id.edt_member_evaluation, "服务热情");
        click(rate.getWindow().getDecorView(), R.id.btn_evaluation_commit);
        // The wait ends once the countdown dialog shows; by then the store holds both ratings and
        // texts.
        waitUntil(() -> rate.countDownDialog != null && rate.countDownDialog.isShowing());
        assertEquals(4, (int) order.sectionAppraise);
        assertEquals(5, (int) order.userAppraise);
        assertEquals("很好", order.sectionAppraiseDesc);
        assertEquals("服务热情", order.userAppraiseDesc);
        // the countdown ends: the main page opens once, not again as the dialog closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), shadowOf(rate).getNextStartedActivity().getComponent().getClassName());
        // A second read giving null shows the main page was started only once.
        assertNull(shadowOf(rate).getNextStartedActivity());
    }
}
