/*
 * Lets the user rate a finished order's station and staff member with stars and optional text,
 * submit the rating, and see a thanks dialog before going back to the main page. initView reads
 * the station name and order id from the launching intent. evaluationCommit rejects text
 * containing emoji, disables the commit button and sends an OrderEvaluationParam through
 * OrderHttpApi. On success the presenter's subscriber calls showThanksDialog, which starts a
 * CountDownDialogTimer that shares countDownDialog, countDownTimer and countDownTextView with the
 * activity. Timer end, dialog dismissal and onDestroy each clear countDownTimer, and that field
 * decides whether a dismissal still needs to start the main page.
 */
package com.tortezo.gas.ui.main.order.evaluation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.param.OrderEvaluationParam;
import com.tortezo.gas.ui.main.container.MainActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单评价
 */
public class EvaluationActivity extends BaseWrapActivity implements EvaluationContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_site_name)
    public TextView tvStation;
    @BindView(R.id.ratingBar_site)
    public SimpleRatingBar rbStation;
    @BindView(R.id.edt_site_evaluation)
    public EditText etStation;
    @BindView(R.id.ratingBar_member)
    public SimpleRatingBar rbMember;
    @BindView(R.id.edt_member_evaluation)
    public EditText etMember;
    @BindView(R.id.btn_evaluation_close)
    public Button btnClose;
    @BindView(R.id.btn_evaluation_commit)
    public Button btnCommit;

    /**
     * Order id taken from the launching intent in initView and sent with the evaluation.
     */
    public String orderId;
    /**
     * Non-null only while the thanks countdown runs; onFinish, the dismiss listener and onDestroy
     * null it, and the dismiss listener navigates only when it is still set.
     */
    public CountDownTimer countDownTimer;
    /**
     * Thanks dialog currently shown, or null once it is dismissed or the activity is destroyed;
     * CountDownDialogTimer.onFinish acts only while it is set.
     */
    public AlertDialog countDownDialog;
    /**
     * Body text of the thanks dialog, rewritten by CountDownDialogTimer.onTick each second.
     */
    public TextView countDownTextView;

    /**
     * 检测是否有emoji表情
     */
    public boolean containsEmoji(String source) {
        // Scans UTF-16 units one by one and returns on the first match, so an empty string returns
        // false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (0xd800 <= codePoint && codePoint <= 0xdbff) {
                // high surrogate: rebuild the supplementary code point from the pair
                if (i + 1 < len) {
                    // Surrogate decoding, e.g. 0xD83D then 0xDE00 gives 0x3D*0x400 + 0x200 +
                    // 0x10000 = 0x1F600, which falls in the range below and returns true. A high
                    // surrogate that is the last char is skipped, and its low surrogate is checked
                    // again on the next pass, where no single-unit range matches it.
                    int supplementary = source.charAt(i + 1) - 0xdc00 + (codePoint - 0xd800) * 0x400 + 0x10000;
                    if (0x1d000 <= supplementary && supplementary <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                if (0x2100 <= codePoint && codePoint <= 0x27ff && codePoint != 0x263b) {
                    return true;
                }
                if (0x2b05 <= codePoint && codePoint <= 0x2b07) {
                    return true;
                }
                if (0x2934 <= codePoint && codePoint <= 0x2935) {
                    return true;
                }
                if (0x3297 <= codePoint && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c || codePoint == 0x2b1b || codePoint == 0x2b50
                        || codePoint == 0x231a) {
                    return true;
                }
                // keycap sequence
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20e3) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initView() {

        /*设置toolbar*/
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // The back arrow clears the task and starts MainActivity rather than just finishing this
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(context, MainActivity.class);
                startActivity(intent);
            }
        });

        String stationName = getIntent().getStringExtra("station");
        int stationNameLength = stationName.length();
        // Drops the first four characters whenever the name contains that text, wherever the match
        // occurs; e.g. a 10-character name keeps characters 4 to 9.
        if (stationName.indexOf("加气站") != -1)
            stationName = stationName.substring(4, stationNameLength);
        tvStation.setText(stationName);
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer before dismissing the dialog keeps onFinish from
        // running on a destroyed activity and makes the dismiss listener skip starting
        // MainActivity.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
        if (countDownDialog != null)
            countDownDialog.dismiss();
        countDownDialog = null;
    }

    /*评价关闭*/
    @OnClick(R.id.btn_evaluation_close)
    public void evaluationClose() {
        // Same navigation as the toolbar back arrow: clear the task and start MainActivity.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, MainActivity.class);
        startActivity(intent);
    }

    /*评价提交*/
    @OnClick(R.id.btn_evaluation_commit)
    public void evaluationCommit() {
        // Star ratings are truncated to whole numbers, e.g. 3.5 stars is sent as 3.
        int siteEv = (int) rbStation.getRating();
        String siteDesc = etStation.getText().toString();
        int memberEv = (int) rbMember.getRating();
        String memberDesc = etMember.getText().toString();
        /*当输入项包含表情时禁止提交*/
        if (containsEmoji(siteDesc) || containsEmoji(memberDesc)) {
            ToastUtils.showShort("评价内容暂不支持表情！");
            return;
        }
        // Disabled only after validation passes, so a rejected attempt leaves the button usable;
        // while disabled, repeated taps cannot send duplicate requests, and doFinally re-enables
        // it once the request completes, fails or is disposed.
        btnCommit.setEnabled(false);
        OrderEvaluationParam evaluationParam = new OrderEvaluationParam();
        evaluationParam.setOrderId(orderId);
        evaluationParam.setSectionAppraise(siteEv);
        evaluationParam.setSectionAppraiseDesc(siteDesc);
        evaluationParam.setUserAppraise(memberEv);
        evaluationParam.setUserAppraiseDesc(memberDesc);
        // The cast holds because createPresenter returns an EvaluationPresenter.
        EvaluationPresenter evaluationPresenter = (EvaluationPresenter) presenter;
        // The request is tied to the view lifecycle. On success EvaluationPresenter.SubmitEvaluationSubscriber calls
        // showThanksDialog; false is its showTip argument.
        RetrofitFactory.getHttpApi(OrderHttpApi.class).appraiseOrder(evaluationParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        btnCommit.setEnabled(true);
                    }
                })
                .compose(((EvaluationContract.View) evaluationPresenter.view).bindToLifecycle())
                .subscribe(new EvaluationPresenter.SubmitEvaluationSubscriber(evaluationPresenter, evaluationPresenter.view, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking that onResume starts, paired with the MobclickAgent session
        // calls.
        UMengUtils.trackPageEnd(EvaluationActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(EvaluationActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showThanksDialog() {
        TextView dialogTitle = new TextView(this);
        dialogTitle.setText("感谢您的评价，谢谢您的支持与期待！");
        dialogTitle.setPadding(5, 44, 5, 5);
        dialogTitle.setGravity(Gravity.CENTER);
        dialogTitle.setTextColor(Color.parseColor("#333335"));
        dialogTitle.setTextSize(14f);

        countDownTextView = new TextView(this);
        // The initial text matches the first tick; span 0..1 colours the single digit orange and
        // 1..8 colours the remaining seven characters grey.
        SpannableStringBuilder spanText = new SpannableStringBuilder("5秒后自动关闭！");
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
        spanText.setSpan(orangeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(greySpan, 1, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDownTextView.setText(spanText);
        countDownTextView.setPadding(5, 28, 5, 5);
        dialogTitle.setTextColor(Color.parseColor("#333335"));
        countDownTextView.setGravity(Gravity.CENTER);
        countDownTextView.setTextSize(14f);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCustomTitle(dialogTitle);
        builder.setView(countDownTextView);
        // Not cancelable, so back presses and outside taps cannot close it; in this class only
        // onFinish and onDestroy dismiss it.
        builder.setCancelable(false);
        countDownDialog = builder.create();
        countDownDialog.show();

        // The guard keeps a repeated call from starting a second timer. With 6000 ms and 1000 ms
        // ticks the first tick arrives just under 6000 ms, and integer division shows 5, matching
        // the initial text.
        if (countDownTimer == null) {
            countDownTimer = new CountDownDialogTimer(this, 6000L, 1000L);
            countDownTimer.start();
        }

        countDownDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Navigation happens only while countDownTimer is still set. onFinish and
                // onDestroy null it before dismissing, so this branch neither starts MainActivity
                // a second time nor starts it after destruction.
                countDownDialog = null;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(context, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Updates the countdown text of the thanks dialog and returns to the main page when it ends.
     */
    public static class CountDownDialogTimer extends CountDownTimer {
        /**
         * Strong reference to the activity whose dialog fields this timer reads, clears and
         * updates.
         */
        public final EvaluationActivity activity;

        public CountDownDialogTimer(
                EvaluationActivity activity, long totalMillis, long intervalMillis) {
            super(totalMillis, intervalMillis);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // A null dialog means it was already dismissed or the activity destroyed, so the timer
            // then does nothing.
            AlertDialog countDownDialog = activity.countDownDialog;
            if (countDownDialog != null) {
                // Cleared first, so the dismiss listener does not start the main page a second time.
                activity.countDownTimer = null;
                countDownDialog.dismiss();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(activity.context, MainActivity.class);
                activity.startActivity(intent);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left by integer division, e.g. 3999 ms gives 3; the orange span covers
            // only the first character, which is the entire number while it has one digit.
            String text = millisUntilFinished / 1000L + "秒后自动关闭！";
            SpannableStringBuilder spanText = new SpannableStringBuilder(text);
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
            ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
            spanText.setSpan(orangeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(greySpan, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.countDownTextView.setText(spanText);
        }
    }
}
