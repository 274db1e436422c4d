/*
 * Binds the activity's views by ID and wires three click handlers: shutter, confirm and retake.
 * The shutter handler resets the shared recognition state, triggers an asynchronous picture and
 * shows a cancellable progress dialog. It then starts a timer thread that cancels that dialog
 * after about 30 seconds. Confirm returns the shown plate to the caller with result code 102.
 * Retake reopens the camera and clears the text. unbind clears the bindings once, and a second
 * call throws.
 */
package com.tortezo.gas.ui.announcer.identification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.R;
import com.otaliastudios.cameraview.CameraView;

public class PlateQCActivity_ViewBinding implements Unbinder {
    public PlateQCActivity target;
    /**
     * These three views are kept so unbind can detach their click listeners.
     */
    public View photoOkView;
    public View plateConfirmView;
    public View plateCancelView;

    @UiThread
    public PlateQCActivity_ViewBinding(final PlateQCActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.camera_plate = Utils.findRequiredViewAsType(source, R.id.camera_plate, "field 'camera_plate'", CameraView.class);
        target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
        // The same view is both the ivPhotoOk field and the shutter button.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_photo_ok, "field 'ivPhotoOk' and method 'photoOk'");
        target.ivPhotoOk = Utils.castView(findRequiredView, R.id.iv_photo_ok, "field 'ivPhotoOk'", ImageView.class);
        this.photoOkView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final PlateQCActivity plateQCActivity = target;
                // Clearing the text and finished before takePicture means the callback's result is
                // the only one this shot will accept.
                plateQCActivity.tv_plate_number.setText("");
                plateQCActivity.finished = false;
                plateQCActivity.handler.removeCallbacks(plateQCActivity.recognizeTask);
                plateQCActivity.camera_plate.takePicture();
                // Dialog title and message are shown while recognition runs; context comes from
                // the base activity.
                plateQCActivity.progressDialog = ProgressDialog.show(plateQCActivity.context, "车牌识别中", "正在识别...请稍候！");
                plateQCActivity.progressDialog.setButton("取消", plateQCActivity.new Bt1DialogListener());
                // Each timer serves only its own shot and stops once a newer shot replaces its dialog.
                final ProgressDialog dialog = plateQCActivity.progressDialog;
                // Shared with any earlier timer, which stops at its next check because
                // progressDialog no longer matches its own dialog.
                plateQCActivity.timeoutTicks = 0;
                // 识别超时计时：300 次 × 100ms
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Runs while the tick count is at most 300, which is 301 sleeps of 100
                            // ms, about 30 seconds. Each pass first checks that the dialog still
                            // belongs to this shot.
                            while (plateQCActivity.timeoutTicks <= 300) {
                                if (plateQCActivity.progressDialog != dialog) {
                                    return;
                                }
                                plateQCActivity.timeoutTicks++;
                                Thread.sleep(100L);
                            }
                            if (plateQCActivity.progressDialog != dialog) {
                                return;
                            }
                            // Cancels the dialog even if a result has already dismissed it. The
                            // timeout toast appears only when nothing ended the shot first.
                            dialog.cancel();
                            if (!plateQCActivity.finished) {
                                ToastUtils.showShort("识别车牌超时，请稍后重试");
                            }
                            plateQCActivity.finished = true;
                        } catch (Exception unused) {
                            if (plateQCActivity.progressDialog != dialog) {
                                return;
                            }
                            dialog.cancel();
                            if (!plateQCActivity.finished) {
                                ToastUtils.showShort("识别车牌超时，请稍后重试");
                            }
                            plateQCActivity.finished = true;
                        }
                    }
                }.start();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_plate_confirm, "method 'plateConfirm'");
        this.plateConfirmView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PlateQCActivity plateQCActivity = target;
                String charSequence = plateQCActivity.tv_plate_number.getText().toString();
                // Empty text or a single space counts as no plate and blocks the return.
                if (TextUtils.isEmpty(charSequence) || charSequence.equals(" ")) {
                    ToastUtils.showShort("未识别车牌，请拍照识别");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("plate", plateQCActivity.tv_plate_number.getText().toString());
                plateQCActivity.setResult(102, intent);
                plateQCActivity.finish();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(source, R.id.tv_plate_cancel, "method 'plateCancel'");
        this.plateCancelView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Retake leaves the progress dialog and the finished flag as they are.
                PlateQCActivity plateQCActivity = target;
                if (!plateQCActivity.camera_plate.isOpened()) {
                    plateQCActivity.camera_plate.open();
                }
                plateQCActivity.tv_plate_number.setText("");
                plateQCActivity.handler.removeCallbacks(plateQCActivity.recognizeTask);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call reach the IllegalStateException.
        PlateQCActivity plateQCActivity = this.target;
        if (plateQCActivity != null) {
            this.target = null;
            plateQCActivity.toolbar = null;
            plateQCActivity.camera_plate = null;
            plateQCActivity.tv_plate_number = null;
            plateQCActivity.ivPhotoOk = null;
            this.photoOkView.setOnClickListener(null);
            this.photoOkView = null;
            this.plateConfirmView.setOnClickListener(null);
            this.plateConfirmView = null;
            this.plateCancelView.setOnClickListener(null);
            this.plateCancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
