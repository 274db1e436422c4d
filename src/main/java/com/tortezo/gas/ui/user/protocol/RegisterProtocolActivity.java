/*
 * Shows the registration agreement PDF from the app's assets in a PDFView that swipes
 * horizontally. initView resolves the asset to a File and throws FileNotFoundException if that
 * fails. It then resets the view, sets its listeners, paging and mask paint, and loads the file.
 * onResume and onPause open and close the analytics page span.
 */
package com.tortezo.gas.ui.user.protocol;

import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.exception.FileNotFoundException;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.joanzapata.pdfview.util.FileUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

public class RegisterProtocolActivity extends BaseActivity {

    @BindView(R.id.pdf_view)
    public PDFView pdfView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_protocol;
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(RegisterProtocolActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(RegisterProtocolActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void initView() {
        // Load the bundled registration agreement PDF
        Uri uri;
        try {
            // load takes a Uri, so the asset must first be resolved to a File; an IOException is
            // rethrown as the library's FileNotFoundException, with the cause kept.
            File file = FileUtils.fileFromAsset(pdfView.getContext(), "user_register_protocol.pdf");
            if (!file.exists()) {
                throw new FileNotFoundException(file.getAbsolutePath() + "does not exist.");
            }
            // Both failure paths throw, so uri is always assigned by the time load runs.
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            throw new FileNotFoundException("user_register_protocol.pdf does not exist.", e);
        }
        // Recycles whatever the view holds before it is configured and loaded again.
        pdfView.recycle();
        // Null listeners mean no draw or page-change callbacks are wired.
        PDFView.setOnDrawListener(pdfView, (OnDrawListener) null);
        PDFView.setOnPageChangeListener(pdfView, (OnPageChangeListener) null);
        pdfView.dragPinchManager.swipeEnabled = true;
        PDFView.setDefaultPage(pdfView, 1);
        PDFView.setUserWantsMinimap(pdfView, false);
        // Horizontal swiping is set both on the view and on its drag manager so that the two
        // agree.
        pdfView.setSwipeVertical(false);
        pdfView.dragPinchManager.swipeVertical = false;
        // Black at alpha 20 of 255, about 8% opacity, is used as the view's mask paint.
        pdfView.maskPaint = new Paint();
        pdfView.maskPaint.setColor(Color.BLACK);
        pdfView.maskPaint.setAlpha(20);
        pdfView.load(uri, null, new int[]{0, 2, 1, 3, 3, 3});
    }
}
