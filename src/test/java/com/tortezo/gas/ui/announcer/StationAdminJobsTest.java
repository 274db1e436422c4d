/*
 * Drives the station admin's screens end to end under Robolectric, against the server behind
 * AppHarness. Each test logs in again and starts from the returned home activity, clicks a tile,
 * then picks up the started activity with follow. Asynchronous replies are polled with waitUntil,
 * and the Store is seeded and checked directly to confirm what each screen sent. The order test
 * switches the one token TokenUtil keeps between the admin and a driver, so the admin's receipt
 * screen is paused before the driver logs in and the admin token is put back before it resumes.
 * Private helpers read toasts, press plate keys, find untreated rows, answer scans and hand a JPEG
 * to the camera listeners by reflection.
 */
package com.tortezo.gas.ui.announcer;

import static com.tortezo.gas.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.google.zxing.client.android.Intents;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.AppHarness;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.ui.announcer.air.deal.OrderDealFragment;
import com.tortezo.gas.ui.announcer.air.main.OrderAirActivity;
import com.tortezo.gas.ui.announcer.air.untreated.OrderUntreatedFragment;
import com.tortezo.gas.ui.announcer.attract.AnnouncerAttractActivity;
import com.tortezo.gas.ui.announcer.container.AnnouncerContainerActivity;
import com.tortezo.gas.ui.announcer.create.OrderCreateActivity;
import com.tortezo.gas.ui.announcer.point.OrderPointActivity;
import com.tortezo.gas.ui.announcer.write.WriteOffActivity;
import com.tortezo.gas.ui.announcer.identification.PlateQCActivity;
import com.tortezo.gas.ui.announcer.receipt.OrderReceiptActivity;
import com.tortezo.gas.ui.main.scan.ScanActivity;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.tortezo.gas.widget.PickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import server.AdminApi;
import server.Store;

/** The station admin's screens, from the login form, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StationAdminJobsTest {
    /**
     * A fresh harness per test; its server's store is both the seed data the screens load and the
     * record the tests assert on.
     */
    private AppHarness app;
    /**
     * The admin's home screen; every test begins its clicks from its decor view.
     */
    private Activity home;

    @Before
    public void logIn() throws Exception {
        app = new AppHarness();
        home = app.loginAs("13800000002", "admin123");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, also after a failed one, so each harness is stopped
        // before the next is built.
        app.stop();
    }

    private static String toast() {
        // Pending main-looper work runs first, so a toast posted by a callback has been shown
        // before it is read.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // utilcode's ToastUtils shows its text in a view of its own, or as a plain text toast
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A tap on the key of the plate keyboard shown, as KeyboardView reports it. */
    private static void press(OrderCreateActivity create, String label) {
        // Only keys of the layout the view holds right now are searched; a label that sits on
        // another layout fails the test.
        for (Keyboard.Key key : create.keyboardView.getKeyboard().getKeys()) {
            // contentEquals compares the String with the key's CharSequence label without
            // converting either.
            if (label.contentEquals(key.label)) {
                // The listener is called directly with the first code as the primary one and the
                // whole array, as KeyboardView reports a tap, so touch handling is not involved.
                create.keyboardActionListener.onKey(key.codes[0], key.codes);
                return;
            }
        }
        fail("no key " + label);
    }

    @Test
    public void homeWarnsOfOpenOrdersAndLogsOut() {
        // The title is the name of the station this admin account belongs to in the store.
        assertEquals("城东加气站", text(root(home), R.id.tv_title));
        // The warning comes from an asynchronous load, so it is polled rather than read once.
        waitUntil(() -> "您有问题订单尚未处理".equals(toast()));
        click(root(home), R.id.tv_announcer_login_out);
        // Logging out asks for confirmation; the positive button of the latest dialog confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(UserContainerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After logout the saved token is empty, and the next screen is the user login container.
        assertTrue(TokenUtil.instance.getToken().isEmpty());
    }

    @Test
    public void orderFromTheFormPaidByTheDriverAndConfirmed() throws Exception {
        // One more good, priced at 7.10 per L, so the picker offers a diesel entry too.
        app.server.store.commodity(app.server.store.stations.get(1), 3, "0#柴油", 7.10, "L"); // four goods
        click(root(home), R.id.Linear_create_order);
        OrderCreateActivity create = (OrderCreateActivity) follow(home);
        // The price fills in once the station's goods arrive; the first good, 92#, shows 7.35 per
        // L.
        waitUntil(() -> "7.35".equals(create.etPrice.getText().toString()));
        assertEquals("92#汽油", create.tvGoodsName.getText().toString());
        assertEquals("元/L", create.tvPriceUnit.getText().toString());
        // the goods picker: the good dragged to, then without a drag the one the wheel shows
        click(root(create), R.id.tv_goods_name);
        // The wheel's listener is called as a drag ending on CNG would call it; the title shows
        // the pick before confirm copies it to the form.
        create.pickerView.pickerView.selectListener.onSelected("CNG");
        assertEquals("CNG", create.pickerView.titleView.getText().toString());
        create.pickerView.confirmView.performClick();
        assertEquals("CNG", create.tvGoodsName.getText().toString());
        click(root(create), R.id.tv_goods_name);
        // Reopened without a drag, confirm takes the item at selectedIndex, which here is 95# and
        // not the CNG chosen before.
        PickerView wheel = create.pickerView.pickerView;
        assertEquals("95#汽油", wheel.items.get(wheel.selectedIndex));
        create.pickerView.confirmView.performClick();
        // 95# sells at the station's price, which can't be changed
        assertEquals("95#汽油", create.tvGoodsName.getText().toString());
        // 7.86 is the station's own price for 95#, and the disabled field keeps the admin from
        // typing another.
        assertEquals("7.86", create.etPrice.getText().toString());
        assertFalse(create.etPrice.isEnabled());
        // the plate keyboard: a province, then letters and digits; delete takes the last one
        press(create, "川");
        // ABC switches the keyboard from provinces to letters, so A and the digits are found on
        // the new layout.
        press(create, "ABC");
        // Six digits and then delete: 川A123456 loses its last 6, leaving the seven-character plate
        // checked below.
        for (String key : new String[]{"A", "1", "2", "3", "4", "5", "6", "删除"}) {
            press(create, key);
        }
        assertEquals("川A12345", create.etPlateNum.getText().toString());
        // a bare decimal point is no count yet; a sum under one yuan keeps its leading zero
        create.etCount.setText(".");
        create.etCount.setText("0.1");
        assertEquals("￥0.79", create.tvSumAmount.getText().toString());
        // more than 500 is refused, a count within it is priced
        create.etCount.setText("501");
        click(root(create), R.id.tv_send_order);
        assertEquals("您输入的订单数量大于500L", toast());
        assertNull(shadowOf(create).peekNextStartedActivity());
        // 20 L × 7.86 = 157.20, the amount the server later stores as orderAmount 157.2.
        create.etCount.setText("20");
        assertEquals("￥157.20", create.tvSumAmount.getText().toString());
        click(root(create), R.id.tv_send_order);
        // The receipt is built from the intent create started, so the test holds its controller
        // and can pause and resume it later.
        ActivityController<OrderReceiptActivity> screen =
                Robolectric.buildActivity(OrderReceiptActivity.class, shadowOf(create).getNextStartedActivity()).setup();
        OrderReceiptActivity receipt = screen.get();
        // orderId is set once the server answers the create request; until then the QR has nothing
        // to encode.
        waitUntil(() -> receipt.orderId != null);
        // qr decodes the image in ivOrderQC; the payload is the JSON the driver's scan hands back
        // below.
        String payload = qr(receipt.ivOrderQC);
        assertEquals("{\"orderId\":\"" + receipt.orderId + "\"}", payload);
        Store.Order order = app.server.store.orders.get(receipt.orderId);
        assertEquals("川A12345", order.carNum);
        assertEquals(157.2, order.orderAmount, 0.001);
        // 0 is the new, unpaid order; the driver's cash payment moves it to 2 and the admin's
        // confirmation to 1.
        assertEquals(0, order.status);

        // The driver's phone: one app process here, so the admin's screen waits in the
        // background (its poll loop ends) while the driver logs in, scans the QR and pays cash.
        screen.pause();
        // The receipt polls on its handler's looper thread; waiting until that thread is WAITING
        // makes sure no poll is running when the token is switched.
        Thread poller = receipt.handler.getLooper().getThread();
        waitUntil(() -> poller.getState() == Thread.State.WAITING);
        // The admin's token is kept, because the driver's login replaces the one token the process
        // holds.
        String adminToken = TokenUtil.instance.getToken();
        Activity main = app.loginAs("13800000001", "driver123");
        click(root(main), R.id.bottom_scan);
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // The scanner is never run; its result carries the receipt's QR payload as the capture
        // screen would return it.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, payload));
        Activity detail = follow(main);
        waitUntil(() -> text(root(detail), R.id.tv_station_info).endsWith("城东加气站"));
        click(root(detail), R.id.tv_go_pay);
        Activity pay = follow(detail);
        waitUntil(() -> pay.findViewById(R.id.tv_cash_pay).getVisibility() == View.VISIBLE);
        // A touch-down event chooses cash, as payWith does in the driver's tests, before tv_pay is
        // pressed.
        pay.findViewById(R.id.tv_cash_pay).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(root(pay), R.id.tv_pay);
        follow(pay);
        // 2 is the paid but unconfirmed state the receipt waits for.
        assertEquals(2, order.status);

        // back on the admin's phone: the receipt sees the order paid, the admin confirms it
        TokenUtil.instance.saveToken(adminToken);
        // Resuming restarts the receipt's polling, now sent with the admin's token.
        screen.resume();
        waitUntil(() -> "已付款".equals(receipt.tvOrderStatus.getText().toString()));
        assertEquals("张师傅", receipt.tvAccountName.getText().toString());
        // The pay dialog names the way the driver paid; its positive button confirms that the
        // money came.
        assertEquals("司机已现金支付", receipt.payDialog.messageText.getText().toString());
        receipt.payDialog.positiveButton.performClick();
        waitUntil(() -> "本次交易已完成".equals(toast()));
        assertEquals(1, order.status);
        // Three seconds of fake time run the delayed move back to the admin's container screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AnnouncerContainerActivity.class.getName(),
                shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        // the new task clears the receipt screen: its poll loop sends nothing more
        screen.pause().stop().destroy();
    }

    @Test
    public void plateFromAPhoto() throws Exception {
        click(root(home), R.id.Linear_create_order);
        OrderCreateActivity create = (OrderCreateActivity) follow(home);
        click(root(create), R.id.iv_photo_take);
        // The request intent is kept, since the camera's result is handed back to create by hand.
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        PlateQCActivity camera = (PlateQCActivity) follow(create);
        // a photo of no known car finds no plate
        Bitmap blank = Bitmap.createBitmap(270, 480, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFF808080);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        blank.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        takePhoto(camera, jpeg.toByteArray());
        waitUntil(() -> "未识别到车牌，请重新拍照".equals(toast()));
        // The admin API group holds a stored photo for this plate, on which recognition succeeds.
        takePhoto(camera, app.server.group(AdminApi.class).photos.get("川A67890"));
        waitUntil(() -> "川A67890".equals(camera.tv_plate_number.getText().toString()));
        click(root(camera), R.id.tv_plate_confirm);
        assertTrue(camera.isFinishing());
        // The camera screen's result code and intent are passed to create as if the framework
        // returned them.
        shadowOf(create).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("川A67890", create.etPlateNum.getText().toString());
    }

    @Test
    public void ordersDoneAndOpenConfirmAndDelete() {
        click(root(home), R.id.Linear_order_history);
        OrderAirActivity air = (OrderAirActivity) follow(home);
        // Index 0 holds the done list and index 1 the untreated list, as the casts show.
        OrderDealFragment deal = (OrderDealFragment) air.fragments.get(0);
        OrderUntreatedFragment open = (OrderUntreatedFragment) air.fragments.get(1);
        // Both lists load asynchronously; the wait needs the adapter set, the one done order, and
        // the paid order in the open list.
        waitUntil(() -> deal.adapter != null && deal.adapter.getData().size() == 1 && find(open, "川A67890") != null);
        assertEquals(1, ((AdminOrderData.OrderBean) deal.adapter.getData().get(0)).getStatus());
        // the order the driver paid: the admin confirms the money came
        AdminOrderData.OrderBean paid = find(open, "川A67890");
        assertEquals(2, paid.getStatus());
        // Tapping a paid row's status opens the confirm dialog; confirming takes the row off the
        // open list and sets status 1 on the server.
        row(open, paid).findViewById(R.id.tv_status).performClick();
        open.confirmDialog.positiveButton.performClick();
        waitUntil(() -> find(open, "川A67890") == null);
        assertEquals(1, app.server.store.orders.get(paid.getId()).status);
        // an unpaid one: its detail shows the admin no pay row; then it is deleted with a long press
        AdminOrderData.OrderBean unpaid = find(open, "川A11111");
        row(open, unpaid).findViewById(R.id.tv_order_detail).performClick();
        Activity detail = follow(air);
        waitUntil(() -> text(root(detail), R.id.tv_station_info).endsWith("城东加气站"));
        // The admin opening an unpaid order's detail sees no pay row.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pay).getVisibility());
        row(open, unpaid).performLongClick();
        open.confirmDialog.positiveButton.performClick();
        waitUntil(() -> find(open, "川A11111") == null);
        // Deleting leaves the order in the store with status 3 rather than removing it.
        assertEquals(3, app.server.store.orders.get(unpaid.getId()).status);
        deal.onRefresh();
        // The done list now holds the first done order and the one just confirmed, hence 2.
        waitUntil(() -> deal.adapter.getData().size() == 2);
        // ten finished orders: scrolled to its end, every row shows its own plate
        for (int i = 0; i < 8; i++) {
            Store.Order done = new Store.Order();
            done.id = "D" + i;
            done.sectionId = app.server.store.byPhone("13800000002").sectionId;
            done.carNum = "川D0000" + i;
            done.status = 1;
            app.server.store.orders.put(done.id, done);
        }
        deal.onRefresh();
        waitUntil(() -> deal.adapter.getData().size() == 10);
        List<String> plates = new java.util.ArrayList<>();
        for (Object order : deal.adapter.getData()) {
            plates.add(((AdminOrderData.OrderBean) order).getCarNum());
        }
        // scrollThrough collects each row's plate text while scrolling, compared in the adapter's
        // data order.
        assertEquals(plates, scrollThrough(deal.rvOrderDealList, R.id.tv_order_plate));
    }

    private static AdminOrderData.OrderBean find(OrderUntreatedFragment fragment, String carNum) {
        // orderList backs the fragment's adapter; null is returned once the plate is gone, which
        // the waits rely on.
        for (AdminOrderData.OrderBean order : fragment.orderList) {
            if (carNum.equals(order.getCarNum())) {
                return order;
            }
        }
        return null;
    }

    private static View row(OrderUntreatedFragment fragment, AdminOrderData.OrderBean order) {
        // Idles first so the list has laid out; the holder is looked up at the order's index in
        // orderList, so the row must be attached or the lookup gives null.
        idle();
        return fragment.rvOrderUntreatedList.findViewHolderForAdapterPosition(fragment.orderList.indexOf(order)).itemView;
    }

    @Test
    public void writeOffAnExchangeOnce() {
        click(root(home), R.id.Linear_order_verify);
        OrderPointActivity point = (OrderPointActivity) follow(home);
        // One write-off is already in the history before the scan.
        waitUntil(() -> point.pointAdapter.getData().size() == 1);
        String waiting = null;
        for (Store.Exchange exchange : app.server.store.exchanges.values()) {
            // The exchange with state 0 is the one not yet written off; if several had 0, the last
            // one iterated wins.
            waiting = exchange.state == 0 ? exchange.exchangeId : waiting;
        }
        WriteOffActivity done = scan(point, "{\"exchangeId\":\"" + waiting + "\"}");
        waitUntil(() -> "王站长".equals(done.tvVerifyName.getText().toString()));
        assertEquals("13800000004", done.tvVerifyAccount.getText().toString());
        assertEquals(1, done.adapter.getData().size());
        point.onRefresh();
        // The history grows to 2 with the write-off just made.
        waitUntil(() -> point.pointAdapter.getData().size() == 2);
        // the same exchange a second time: the server's refusal is shown
        WriteOffActivity again = scan(point, "{\"exchangeId\":\"" + waiting + "\"}");
        waitUntil(() -> again.tvWriteFail.getVisibility() == View.VISIBLE);
        assertEquals("该兑换已核销，不能重复核销", again.tvWriteFail.getText().toString());
        assertEquals("核销失败", again.tvWriteState.getText().toString());
        // eleven write-offs: scrolled to its end, the history shows each one once, the last from page 2
        for (int i = 0; i < 9; i++) {
            Store.Exchange exchange = new Store.Exchange();
            exchange.exchangeId = "W" + i;
            exchange.sectionId = app.server.store.exchanges.get(waiting).sectionId;
            exchange.memberId = app.server.store.exchanges.get(waiting).memberId;
            exchange.state = 1;
            exchange.verifyAdminId = app.server.store.byPhone("13800000002").id;
            exchange.verifyTime = 1_600_000_000_000L + i * 60_000L;
            app.server.store.exchanges.put(exchange.exchangeId, exchange);
        }
        settle();
        point.onRefresh();
        List<String> times = scrollThrough(point.rvPointIntegralList, R.id.tv_verify_time);
        // The size is checked after scrolling, because the eleventh row only arrives with the next
        // page.
        assertEquals(11, point.pointAdapter.getData().size());
        List<String> expected = new java.util.ArrayList<>();
        for (Object row : point.pointAdapter.getData()) {
            // Expected times are formatted from the adapter's rows with the pattern the row texts
            // are compared against, so each must appear once and in order.
            expected.add(com.tortezo.gas.utils.Utils.formatTime(
                    ((com.tortezo.gas.bean.data.ExchangeHistoryData.VerifyData) row).getVerifyTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        assertEquals(expected, times);
    }

    /** The scan button opens ScanActivity; its result comes back as the scanner hands it. */
    private static WriteOffActivity scan(OrderPointActivity point, String contents) {
        // Checks that the started intent targets ScanActivity, then answers it with RESULT_OK and
        // the contents under the zxing result key.
        click(root(point), R.id.tv_point_scan);
        Intent scanner = shadowOf(point).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(point).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
        return (WriteOffActivity) follow(point);
    }

    @Test
    public void stationSignUpQr() throws Exception {
        click(root(home), R.id.Linear_attract);
        AnnouncerAttractActivity attract = (AnnouncerAttractActivity) follow(home);
        assertEquals("城东加气站", attract.tvTitle.getText().toString());
        waitUntil(() -> attract.ivAttractQC.getDrawable() != null);
        // The QR holds the admin's section id as JSON, here 1.
        assertEquals("{\"sectionId\":1}", qr(attract.ivAttractQC));
    }

    /** The shutter is pressed and the picture comes back as cameraview hands it to its listener. */
    @SuppressWarnings("unchecked")
    private static void takePhoto(PlateQCActivity camera, byte[] jpeg) throws Exception {
        click(root(camera), R.id.iv_photo_ok);
        // mListeners is a private field of CameraView, so it is read by reflection.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        // PictureResult only has a non-public constructor taking a Stub, so a Stub is built with
        // only its data set.
        PictureResult.Stub stub = construct(PictureResult.Stub.class);
        stub.data = jpeg;
        Constructor<PictureResult> result = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        result.setAccessible(true);
        // Each listener registered on camera_plate receives the result, as after a real shutter
        // press.
        for (CameraListener listener : (List<CameraListener>) listeners.get(camera.camera_plate)) {
            listener.onPictureTaken(result.newInstance(stub));
        }
    }

    private static <T> T construct(Class<T> type) throws Exception {
        // Works through a non-public no-argument constructor; a type without one throws.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
