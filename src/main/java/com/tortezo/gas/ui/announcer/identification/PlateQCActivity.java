/*
 * Captures a licence-plate photo with the camera view, sends it off for recognition and returns
 * the recognised plate text to the calling screen with result code 102. When a shot arrives,
 * onPictureTaken decodes, scales and rotates it into photoBitmap, starts a fresh background
 * HandlerThread and posts recognizeTask there. That task encodes the bitmap as Base64 and passes
 * it to the presenter, which answers on the main thread through showPlateNumber or showError. The
 * finished flag, progressDialog, timeoutTicks and handler are shared with the click handlers and
 * timeout thread in the view binding. Once cancel or timeout sets finished, a late plate result is
 * no longer shown.
 */
package com.tortezo.gas.ui.announcer.identification;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.param.LicensePlateParam;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * @desc: 车牌拍照识别
 */
public class PlateQCActivity extends BaseWrapActivity<PlateQCPresenter> implements PlateQCContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.camera_plate)
    public CameraView camera_plate;
    @BindView(R.id.iv_photo_ok)
    public ImageView ivPhotoOk;
    @BindView(R.id.tv_plate_number)
    public TextView tv_plate_number;

    /**
     * Latest scaled and rotated shot, read by recognizeTask on the photo thread and replaced by
     * each new picture.
     */
    public Bitmap photoBitmap;
    public String base64Image;
    /**
     * True once the current shot has ended by result, error, user cancel or timeout; the shutter
     * click resets it to false. It gates both showPlateNumber and the timeout toast.
     */
    public boolean finished=false;
    /**
     * Counted up by the timeout thread in the view binding at one tick per 100 ms, and reset to 0
     * for each shot.
     */
    public int timeoutTicks;

    /**
     * Maps index 0, 1, 2, 3 to 90, 0, 270 and 180 degrees.
     */
    public static final SparseIntArray rotationByIndex = new SparseIntArray();
    static {
        rotationByIndex.append(0, 90);
        rotationByIndex.append(1, 0);
        rotationByIndex.append(2, 270);
        rotationByIndex.append(3, 180);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plate_identification;
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // Back navigation drops any queued recognition. If a plate is shown it returns it as extra
        // "plate" with result code 102, so leaving by back still delivers it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(recognizeTask);
                String confirmPlate = tv_plate_number.getText().toString();
                if (!TextUtils.isEmpty(confirmPlate)){
                    Intent intent = new Intent();
                    intent.putExtra("plate",confirmPlate);
                    PlateQCActivity.this.setResult(102,intent);
                }
                finish();
            }
        });
    }

    @Override
    public PlateQCPresenter createPresenter() {
        return new PlateQCPresenter();
    }

    /**
     * Runs on the main thread when the request fails. It dismisses progressDialog without a null
     * check, so it relies on the shutter click having created the dialog. Setting finished keeps
     * the timeout thread from showing a second toast.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
        progressDialog.dismiss();
        finished=true;
        if (handler!=null){
            handler.removeCallbacks(recognizeTask);
        }
    }

    @RequiresApi
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Appends a 480×270 candidate to the sizes the camera offers and returns the same list.
        camera_plate.setPictureSize(new SizeSelector() {
            @NonNull
            @Override
            public List<Size> select(@NonNull List<Size> list) {
                list.add(new Size(480,270));
                return list;
            }
        });
        camera_plate.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                byte[] imagebyte = result.getData();
                Bitmap decoded = null;
                // Empty data or a failed decode ends the callback with no request, and the
                // progress dialog then stays until cancel or timeout.
                if (imagebyte.length != 0) {
                    decoded = BitmapFactory.decodeByteArray(imagebyte, 0, imagebyte.length);
                }
                if (decoded == null) {
                    return;
                }
                // 获得缩放后的Bitmap对象
                Bitmap scaled = Bitmap.createScaledBitmap(decoded, 270, 480, true);
                // Rotation of the final result.
                Matrix matrix = new Matrix();
                // Turns by 360 minus the reported rotation. A rotation of 90 gives a 270-degree
                // turn, so the 270×480 scaled image becomes 480×270.
                matrix.postRotate((360 - result.getRotation()));
                photoBitmap = Bitmap.createBitmap(scaled,0,0,scaled.getWidth(),
                        scaled.getHeight(),matrix, true);
                // 识别请求放到后台线程中执行
                quitPhotoThread();
                // The previous photo thread is quit first, so each shot runs on its own thread.
                // The handler is then pointed at the new looper, and later remove calls target it.
                HandlerThread thread = new HandlerThread("MyPhotoDealThread");
                thread.start();
                handler = new Handler(thread.getLooper());
                handler.post(recognizeTask);
            }
        });
        camera_plate.open();
        // Main-thread handler, so the remove calls in click handlers have a handler before the
        // first shot. quitPhotoThread never quits it.
        this.handler=new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (camera_plate!=null){
            camera_plate.destroy();
        }
        if(handler!=null){
            handler.removeCallbacks(recognizeTask);
        }
        quitPhotoThread();
    }

    private void quitPhotoThread() {
        // Only a background HandlerThread looper is quit, because the main looper may not be quit.
        if (handler != null && handler.getLooper() != Looper.getMainLooper()) {
            handler.getLooper().quit();
        }
    }

    @Override
    public void onPause() {
        // The camera is closed while paused and reopened in onResume.
        super.onPause();
        if (camera_plate!=null){
            camera_plate.close();
        }
        UMengUtils.trackPageEnd(PlateQCActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty array and is ANDed with each result, so a single denial keeps
        // it false.
        boolean allGranted=grantResults.length>0;
        for (int grantResult : grantResults) {
            allGranted=allGranted&&(grantResult==PackageManager.PERMISSION_GRANTED);
        }
        // Opens the camera only when every permission is granted. An empty grantResults array is
        // an interrupted request (another one was still open): opening then would ask again at
        // once, without end.
        if (allGranted&&!camera_plate.isOpened()){
            camera_plate.open();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips opening when the permission callback has already opened the camera.
        if (!camera_plate.isOpened()){
            camera_plate.open();
        }
        UMengUtils.trackPageStart(PlateQCActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * Created by the shutter click in the view binding. showPlateNumber and showError dismiss it,
     * and the Cancel button or the timeout thread cancels it.
     */
    public ProgressDialog progressDialog=null;

    /**
     * Runs on the photo thread, where JPEG encoding stays off the main thread. An exception is
     * only printed, which leaves the dialog open until timeout or cancel.
     */
    public Runnable recognizeTask=new Runnable() {
        @Override
        public void run() {
            if (photoBitmap==null||photoBitmap==null){
                return;
            }
            try {
                LicensePlateParam param=new LicensePlateParam();
                base64Image=bitmapToBase64(photoBitmap);
                param.setImageBase64(base64Image);
                presenter.recognizePlate(param);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    public Handler handler;

    /**
     * Bitmap 压缩为 JPEG 后转为 Base64 字符串
     * @return Base64 字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or an IOException. The output is quality-100 JPEG, and
        // Base64.DEFAULT wraps it into lines with a trailing newline.
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new  ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,  100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                try {
                    if(baos != null){
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public void showPlateNumber(String plateNumber) {
        // Only the first result of the current shot updates the text and closes the dialog. After
        // a cancel, a timeout or an earlier answer, the shown text is kept. A null plate still
        // closes the dialog.
        if (!finished){
            if (plateNumber!=null){
                tv_plate_number.setText(plateNumber);
            }
            progressDialog.dismiss();
            finished=true;
        }

        // Always drops any queued recognizeTask, even when the result itself was ignored.
        if (handler!=null){
            handler.removeCallbacks(recognizeTask);
        }
    }

    /**
     * Cancel button on the progress dialog. It closes the dialog and marks the shot finished, so a
     * later result is not shown and the timeout toast is suppressed. The request itself is not
     * withdrawn here.
     */
    public class Bt1DialogListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            finished = true;
        }
    }
}
