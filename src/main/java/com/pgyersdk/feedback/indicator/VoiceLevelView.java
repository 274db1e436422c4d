/*
 * Draws a translucent rounded panel holding either a large number or a microphone icon with a
 * stack of level bars, plus a caption along the bottom. The constructor sorts the display's
 * densityDpi into a bucket name once, and onDraw uses that bucket only to pick the caption's text
 * size. Callers push new state through updateLevel, which stores level and waveLavel and schedules
 * a redraw. A level of -1 selects the number mode and any other value the icon mode.
 */
package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;

import com.pgyersdk.misc.StringLookup;

public class VoiceLevelView extends View {
    public Context context;
    /**
     * A value of -1 shows waveLavel as a number. Values 1 to 7 draw that many bars, larger values
     * draw all seven, and 0 or any other negative draws none.
     */
    public int level = 0;
    public int waveLavel = 10;
    public String densityBucket;

    public VoiceLevelView(Context context) {
        super(context);
        this.context = context;
        //获取分辨率类型
        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
        // densityDpi is joined into a comma-separated string and read back as item 2. The float
        // density, such as 2.625, has no comma, so the split yields three items.
        String densityBucketoriginal = metric.widthPixels + "*" + metric.heightPixels + "," + metric.density + "," + metric.densityDpi;
        String[] densityBucketoriginalNew = densityBucketoriginal.split(",");
        int currentDensityBucket = Integer.valueOf(densityBucketoriginalNew[2]);
        // Bucket edges: 160 and 240 give hdpi, 320 gives xhdpi, and 480 gives xxhdpi. For example,
        // 420 dpi falls in xxhdpi and so gets the 17 px caption.
        if (currentDensityBucket < 160) {
            densityBucket = "mdpi";
        } else if (currentDensityBucket >= 160 && currentDensityBucket <= 240) {
            densityBucket = "hdpi";
        } else if (currentDensityBucket > 240 && currentDensityBucket <= 320) {
            densityBucket = "xhdpi";
        } else if (currentDensityBucket > 320 && currentDensityBucket <= 480) {
            densityBucket = "xxhdpi";
        } else if (currentDensityBucket > 480) {
            densityBucket = "xxxhdpi";
        }
    }

    public void updateLevel(int level, int waveLavel) {
        this.level = level;
        this.waveLavel = waveLavel;
        // postInvalidate queues the redraw through the view's message loop, so this can be called
        // off the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //创建画笔
        Paint p1 = new Paint();
        // Black at alpha 0x5f makes the translucent backdrop, which is filled with 10dp corners
        // below.
        p1.setColor(Color.parseColor("#5f000000"));//画笔颜色

        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        p.setAntiAlias(true);
        //probability[0]为上内间距，probability[1]为左内间距(dp)
        int[] probability = new int[]{15, 18};
        // With these dp values, startX is 18dp and startY is 15dp, the top-left corner of the
        // microphone body.
        int startX = SizeUtils.dp2px((float) probability[1]);
        int startY = SizeUtils.dp2px((float) probability[0]);
        int endX = SizeUtils.dp2px(13);
        RectF oval = new RectF(-SizeUtils.dp2px((float) startX), startY, this.getHeight() - startY * 2 - startX, this.getHeight() - startY);
        RectF oval1 = new RectF(0, 0, this.getWidth(), this.getHeight());
        canvas.drawRoundRect(oval1, SizeUtils.dp2px(10), SizeUtils.dp2px(10), p1);

        if (level == -1) {
            Paint p2 = new Paint();
            p2.setColor(Color.WHITE);//画笔颜色
            p2.setTextSize(80);
            String text = "" + waveLavel;
            // A negative count is clamped to 0 and written back to the field, so later draws also
            // show 0.
            if (waveLavel <= 0) {
                waveLavel = 0;
                text = 0 + "";
            }
            float x = p2.measureText(text);
            Paint.FontMetrics fm = p2.getFontMetrics();
            // Centres the text box vertically, turns that into a baseline by subtracting
            // fm.bottom, then lifts it a further 5dp.
            float y = this.getHeight() - (this.getHeight() - (fm.bottom - fm.top)) / 2 - fm.bottom - SizeUtils.dp2px(5);
            canvas.drawText(text, (this.getWidth() - x) / 2, y, p2);
        } else {
            Paint p2 = new Paint();
            p2.setColor(Color.WHITE);
            p2.setStyle(Paint.Style.FILL_AND_STROKE);
            p2.setStrokeWidth(2);
            p2.setAntiAlias(true);
            // Microphone body: a 10dp by 24dp pill at (18dp, 15dp) with a 5dp corner radius.
            float left1 = startX;//设置左右的，往里面塞个圆角矩形
            float top1 = startY;
            float right1 = startX + SizeUtils.dp2px(10);
            float bottom1 = startY + SizeUtils.dp2px(24);
            RectF oval3 = new RectF(left1, top1, right1, bottom1);
            float mx = SizeUtils.dp2px(5);
            float my = SizeUtils.dp2px(5);
            canvas.drawRoundRect(oval3, mx, my, p2);
            RectF oval2 = new RectF(endX, SizeUtils.dp2px(25), endX + SizeUtils.dp2px(20), SizeUtils.dp2px(45));
            // Sweeping from 0 to 180 degrees draws the lower half of the circle spanning 13dp to
            // 33dp, which forms the mic's cradle. The stem and foot follow at its centre x of
            // 23dp.
            canvas.drawArc(oval2, 0, 180, false, p);// 小弧形
            canvas.drawLine(SizeUtils.dp2px(23), SizeUtils.dp2px(45), SizeUtils.dp2px(23), SizeUtils.dp2px(53), p);
            canvas.drawLine(SizeUtils.dp2px(18), SizeUtils.dp2px(53), SizeUtils.dp2px(28), SizeUtils.dp2px(53), p);

            float waveWidth = SizeUtils.dp2px(2.5f);
            int waveHeight = SizeUtils.dp2px(6f);
            int waveStart = SizeUtils.dp2px(5);
            // Bar n sits at 53dp minus (n-1)*6dp and runs from 40dp to 45dp plus (n-1)*2.5dp. For
            // level 3, the bars sit at 53, 47 and 41dp and are 5, 7.5 and 10dp long.
            if (level >= 1) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53), SizeUtils.dp2px(40) + waveStart, SizeUtils.dp2px(53), p);
            }
            if (level >= 2) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight, SizeUtils.dp2px(40) + waveStart + waveWidth, SizeUtils.dp2px(53) - waveHeight, p);
            }
            if (level >= 3) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight * 2, SizeUtils.dp2px(40) + waveStart + waveWidth * 2, SizeUtils.dp2px(53) - waveHeight * 2, p);
            }
            if (level >= 4) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight * 3, SizeUtils.dp2px(40) + waveStart + waveWidth * 3, SizeUtils.dp2px(53) - waveHeight * 3, p);
            }
            if (level >= 5) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight * 4, SizeUtils.dp2px(40) + waveStart + waveWidth * 4, SizeUtils.dp2px(53) - waveHeight * 4, p);
            }
            if (level >= 6) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight * 5, SizeUtils.dp2px(40) + waveStart + waveWidth * 5, SizeUtils.dp2px(53) - waveHeight * 5, p);
            }
            if (level >= 7) {
                canvas.drawLine(SizeUtils.dp2px(35) + waveStart, SizeUtils.dp2px(53) - waveHeight * 6, SizeUtils.dp2px(40) + waveStart + waveWidth * 6, SizeUtils.dp2px(53) - waveHeight * 6, p);
            }
        }

        //string
        Paint p4 = new Paint();
        p4.setColor(Color.WHITE);//画笔颜色
        // The caption size comes from the constructor's bucket and is in raw pixels, not scaled by
        // density.
        if ("mdpi".equals(densityBucket)) {
            p4.setTextSize(13);
        } else if ("hdpi".equals(densityBucket)) {
            p4.setTextSize(14);
        } else {
            p4.setTextSize(17);
        }

        String text = StringLookup.get(1076);
        float x = p4.measureText(text);
        Paint.FontMetrics fm = p4.getFontMetrics();
        // The baseline sits one text height above the bottom edge, moved down by 2dp.
        float y = this.getHeight() - (fm.bottom - fm.top) + SizeUtils.dp2px(2);
        canvas.drawText(text, (this.getWidth() - x) / 2, y, p4);
    }

}
