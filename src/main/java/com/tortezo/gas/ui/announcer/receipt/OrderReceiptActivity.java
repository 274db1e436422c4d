/*
 * Shows the payment QR code for an order built from the paramStr extra, polls the order's status
 * until it is paid, and lets the operator confirm the payment. onCreate parses the extra, sends
 * createOrder, and starts pollRunnable on a HandlerThread; showQrCode stores orderId and draws the
 * code. While the volatile isPolling is true, the loop sleeps 5 s between status requests, whose
 * replies arrive on the main thread in showOrderStatus. A status of 2 opens a dialog whose button
 * sends confirmAdminPay, and showConfirmSuccess later restarts the task at
 * AnnouncerContainerActivity. Lifecycle callbacks, errors, back and cancel all clear isPolling to
 * end the loop.
 */
package com.tortezo.gas.ui.announcer.receipt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.data.AdminConfirmData;
import com.tortezo.gas.bean.data.CreateOrderData;
import com.tortezo.gas.bean.data.OrderStatusData;
import com.tortezo.gas.bean.param.AdminConfirmParam;
import com.tortezo.gas.bean.param.CreateOrderParam;
import com.tortezo.gas.bean.param.OrderStatusParam;
import com.tortezo.gas.ui.announcer.container.AnnouncerContainerActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.widget.AlertDialog;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderReceiptActivity
        extends BaseWrapActivity
        implements OrderReceiptContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_order_qc)
    public ImageView ivOrderQC;
    @BindView(R.id.tv_account_name)
    public TextView tvAccountName;
    @BindView(R.id.tv_account_phone)
    public TextView tvAccountPhone;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;

    /**
     * After onCreate this handler runs on the HandlerThread's looper, so anything posted to it,
     * pollRunnable included, runs off the main thread.
     */
    public Handler handler;
    //是否一直轮询订单状态
    public volatile boolean isPolling = false;
    /**
     * Stays null when the extra is missing or is not valid JSON; then no order is created and the
     * poll loop never sends a request.
     */
    public CreateOrderParam createOrderParam;
    /**
     * Set from the createOrder reply in showQrCode; until then the poll loop skips its request.
     */
    public String orderId;

    public AlertDialog payDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_receipt;
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag ends a running loop at its next check, while removeCallbacks
                // only drops a run that is still queued.
                isPolling = false;
                handler.removeCallbacks(pollRunnable);
                onBackPressed();
            }
        });
        payDialog = new AlertDialog(this).build();
        // Made non-cancellable, so the back key does not close the payment dialog.
        payDialog.dialog.setCancelable(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderReceiptPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paramStr = getIntent().getStringExtra("paramStr");
        // A parse failure is only logged, which leaves createOrderParam null.
        if (paramStr != null && !TextUtils.isEmpty(paramStr)) {
            try{
                Gson gson = new Gson();
                this.createOrderParam = gson.fromJson(paramStr, CreateOrderParam.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // This main-thread handler is replaced below by one on the HandlerThread before anything
        // is posted.
        handler = new Handler();
        if (createOrderParam != null) {
            OrderReceiptPresenter presenter = (OrderReceiptPresenter) this.presenter;
            // The reply is delivered on the main thread and bound to the view's lifecycle, the
            // same as for the status and confirm requests.
            RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).createOrder(createOrderParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((OrderReceiptContract.View) presenter.view).bindToLifecycle())
                    .subscribe(new OrderReceiptPresenter.CreateOrderSubscriber(presenter, presenter.view, false));
        }
        //新开线程去做任务
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        // The flag is set before the loop is posted, because the loop exits at once when it is
        // false.
        isPolling = true;
        handlerThread.start();
        //线程的操作，这里交给Handler来处理
        handler = new Handler(handlerThread.getLooper());
        // The loop starts before orderId is known and sends no request until showQrCode stores
        // one.
        handler.post(pollRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPolling = false;
        if (null != handler) {
            // Drops runs that are still queued; a loop already running ends at its next check,
            // because isPolling is now false.
            handler.removeCallbacksAndMessages(null);
            // Quitting the looper lets the HandlerThread finish once that running loop returns, at
            // most about one 5 s sleep later.
            handler.getLooper().quit();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        isPolling = true;
        // A pause ends the poll loop at its next check, so coming back starts it again; a loop
        // still running goes on, and this one waits behind it.
        handler.removeCallbacks(pollRunnable);
        handler.post(pollRunnable);
        UMengUtils.trackPageStart(OrderReceiptActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends the loop at its next check, and onResume starts a new one.
        isPolling = false;
        UMengUtils.trackPageEnd(OrderReceiptActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        isPolling = false;
    }

    @Override
    public void showQrCode(CreateOrderData data) {
        if (data != null) {
            // orderId is stored before the image check, so polling works even when no image comes
            // back.
            orderId = data.getOrderId();
            String imgStr = data.getImgStr();
            if (imgStr == null || TextUtils.isEmpty(imgStr)) {
                //开启轮询
                isPolling = true;
                return;
            }
            // Only the text after the first comma is Base64-decoded, for example
            // "data:image/png;base64,AAAA" gives "AAAA".
            byte[] result = Base64.decode(imgStr.split(",")[1], Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            ivOrderQC.setImageBitmap(bitmap);
            //开启轮询
            isPolling = true;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
        // A message shown here also stops polling, and the loop is not started again until the
        // next onResume.
        isPolling = false;
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void showConfirmFailed() {
        ToastUtils.showShort("本次交易确认失败，稍后重试");
        isPolling = false;
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void showOrderStatus(OrderStatusData data) {
        if (data != null) {
            if (handler != null) {
                // The flag is cleared while the reply is handled; every case except a paid order
                // sets it back, so a loop that is still running keeps polling.
                isPolling = false;
            }
            // Status 2 is treated as paid: polling stays off and the dialog asks the operator to
            // confirm.
            if (data.getStatus() == 2) {
                tvOrderStatus.setText("已付款");
                String wayName = null;
                //打开提醒和弹窗
                if (data.getPayStyleName().indexOf("支付") > -1) {
                    wayName = data.getPayStyleName();
                } else {
                    wayName = data.getPayStyleName() + "支付";
                }
                payDialog.reset()
                        .setTitle("提示")
                        .setMessage("司机已" + wayName)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AdminConfirmParam param = new AdminConfirmParam();
                                // The confirmation is sent for the order id from this status
                                // reply, not from the orderId field.
                                param.setId(data.getOrderId());
                                OrderReceiptPresenter presenter = (OrderReceiptPresenter) OrderReceiptActivity.this.presenter;
                                RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).confirmAdminPay(param)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .compose(((OrderReceiptContract.View) presenter.view).bindToLifecycle())
                                        .subscribe(new OrderReceiptPresenter.ConfirmPaySubscriber(presenter, presenter.view, false));
                            }
                        }).show();
            } else {
                // Any other status keeps the loop polling.
                isPolling = true;
            }
            tvAccountName.setText(data.getName());
            tvAccountPhone.setText(data.getPhoneNo());
        } else {
            // A null reply also keeps the loop polling.
            isPolling = true;
        }
    }

    @Override
    public void showConfirmSuccess(AdminConfirmData data) {
        ToastUtils.showShort("本次交易已完成");
        isPolling = false;
        // Polling stops before the page is left, so no status request follows the completed
        // payment.
        handler.removeCallbacks(pollRunnable);

        // A new Handler on the calling thread's looper waits 3000 ms, leaving the toast on this
        // screen before the switch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭本页面
                Intent intent = new Intent();
                // NEW_TASK together with CLEAR_TASK ends the current task, this activity included,
                // so AnnouncerContainerActivity becomes its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(context, AnnouncerContainerActivity.class);
                startActivity(intent);
            }
        }, 3000);
    }

    /**
     * Runs on the HandlerThread and blocks it while polling, so a second post waits until this
     * loop returns.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            while (isPolling) {
                try {
                    // The sleep comes first, so the first status request goes out 5 s after the
                    // loop starts, and each later one 5 s after the previous was sent, without
                    // waiting for its reply.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                OrderStatusParam orderStatusParam = new OrderStatusParam();
                // The request is skipped, but the loop keeps going, until an order exists and has
                // an id.
                if (createOrderParam != null && orderId != null) {
                    if (OrderReceiptActivity.this.presenter != null) {
                        orderStatusParam.setOrderId(orderId);
                        OrderReceiptPresenter presenter = (OrderReceiptPresenter) OrderReceiptActivity.this.presenter;
                        // subscribeOn moves the call onto the io scheduler, and the reply is
                        // delivered on the main thread.
                        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getOrderStatus(orderStatusParam)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(((OrderReceiptContract.View) presenter.view).bindToLifecycle())
                                .subscribe(new OrderReceiptPresenter.OrderStatusSubscriber(presenter, presenter.view, false));
                    }
                }
            }
        }
    };
}
