/*
 * Wraps an Android MediaPlayer for the voice page, optionally shown through a SurfaceView whose
 * size is driven by a caller-supplied container. play stores the path, replaces the player if it
 * looks busy, sets the data source and calls prepareAsync. onPrepared then sizes the container and
 * starts playback, and onCompletion either restarts (when looping) or stops and notifies the
 * CompletionCallback. The flags started, prepareRequested and dataSourceSet are shared by these
 * paths: started gates stop and resume, and prepareRequested keeps surfaceCreated from issuing a
 * second prepareAsync. When audioFocusEnabled is set, focus is requested on every start and
 * abandoned on pause and stop.
 */
package com.baidu.navisdk.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

import java.io.IOException;

/**
 * 语音播报界面的视频播放器,可选用SurfaceView显示
 */
public class MediaPlayerView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {


    /**
     * When true, the constructor builds a SurfaceView, and onPrepared resizes container to the
     * video's aspect ratio.
     */
    public boolean useSurfaceView = false;
    /**
     * onPrepared only rewrites its layout width and height, and release sets it to null.
     */
    public ViewGroup container;

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    /**
     * Set by startPlayback and cleared by stop; stop calls MediaPlayer.stop and reset only while
     * it is true, and resume acts only while it is true.
     */
    public boolean started = false;
    /**
     * True once prepareAsync has been called for the current source; play clears it before
     * preparing and checks it afterwards to detect a failed prepare.
     */
    public boolean prepareRequested = false;
    /**
     * Set after setDataSource succeeds; surfaceCreated needs it before it may call prepareAsync.
     */
    public boolean dataSourceSet;

    public Context context;//上下文

    public MediaPlayer mediaPlayer;//播放控制器
    public CompletionCallback completionCallback;//播放完成回调
    /**
     * Position in milliseconds captured by pause and restored by resume's seekTo; stop and
     * prepareSource reset it to 0.
     */
    public int savedPosition = 0;//当前位置

    public boolean looping = false;//视频循环播放
    public String videoPath;//视频路径

    //播放时是否申请音频焦点
    public boolean audioFocusEnabled = false;
    /**
     * Bound to the constructing thread's Looper; resume posts its delayed restart through it.
     */
    public Handler handler = new Handler();
    /**
     * Gain and duck events are ignored, while transient or permanent loss only abandons focus
     * through the framework context and does not pause the player.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtil.e("voice_page-MediaPlayerView", "onAudioFocusChange focusChange = " + focusChange);
            switch (focusChange) {
                /** 请求得到了焦点。*/
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                /** 短暂失去焦点,但可以降低音量继续播放。*/
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                /** 短暂失去焦点,释放音频焦点 */
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                /** 失去焦点。*/
                case AudioManager.AUDIOFOCUS_LOSS:
                    releaseAudioFocus(com.baidu.navisdk.framework.NavFramework.getInstance().getContext());
                    break;
            }
        }
    };

    /**
     * 初始化 创建SurfaceView对象 + 播放器
     *
     * @param context
     */
    public MediaPlayerView(Context context,boolean useSurfaceView,boolean audioFocusEnabled) {
        this.context = context;
        this.useSurfaceView = useSurfaceView;
        this.audioFocusEnabled = audioFocusEnabled;
        initPlayer();
        initSurfaceView();
    }

    /**
     * 需要显示视频时创建SurfaceView对象
     */
    private void initSurfaceView() {
        if (useSurfaceView) {
            surfaceView = new SurfaceView(context);
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);//创建一个回调，用于侦听surface生命周期的变化
            // The push-buffer type is the legacy setting that video output needed on old Android
            // versions; newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//设置SurfaceHolder的显示类型
        }
    }

    /**
     * 创建播放器
     * 并设置监听器(播放完成回调和播放准备完成回调)
     */
    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
    }

    /**
     * 停止并销毁播放器,然后重新创建
     */
    private void recreatePlayer() {
        // Stopping first abandons audio focus and clears started before the old player is
        // released.
        stop();
        mediaPlayer.release();//释放资源
        mediaPlayer = null;
        initPlayer();
        // The new player has no display yet; it is reattached only if the surface already exists,
        // otherwise surfaceCreated attaches it later.
        if (surfaceHolder != null && surfaceHolder.getSurface().isValid()) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    /**
     * 准备文件播放
     *
     * @throws IOException
     */
    private void prepareSource() throws IOException {
        // If setDataSource throws, prepareRequested stays false, which play checks before
        // recreating the player and trying once more.
        setDataSource(videoPath);
        // Completion arrives in onPrepared, which starts playback.
        mediaPlayer.prepareAsync();//进行资源异步缓冲，此时播放器处于准备状态
        prepareRequested = true;
        savedPosition = 0;
    }

    /**
     * 启动播放
     */
    private void startPlayback() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "start-> ");
        }
        // Focus is requested as a transient gain, and the result is not checked, so playback
        // starts even when focus is denied.
        if (audioFocusEnabled) {
            requestAudioFocus(context);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Set even when mediaPlayer is null, so a later stop only clears focus and position.
        started = true;
    }

    /**
     * 释放播放器并清空容器
     */
    public void release() {
        // Passing null skips the toast but still stops, releases the player and hides the surface
        // view.
        releaseAndShowError(null);
        container = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "onCompletion-> ");
        }
        // Calling start in the playback-completed state replays from the beginning, so looping
        // needs no new prepare.
        if (looping) {//视频循环播放
            startPlayback();
        } else {
            // stop resets the player to idle, so the next play must set a data source again; the
            // callback receives the finished path.
            stop();
            if (completionCallback != null) {
                completionCallback.onPlayCompleted(videoPath);
            }
        }
    }

    /**
     * 准备完成,启动播放
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "onPrepared-> ");
        }
        // Resizing applies only when a surface is used and the stream reports a real video size;
        // audio-only sources report 0 and go straight to playback.
        if (useSurfaceView && mediaPlayer.getVideoWidth() > 0 && mediaPlayer.getVideoHeight() > 0) {
            //4. 视频控件大小
            int width = ScreenUtil.getInstance().getAbsoluteWidth();
            int height = ScreenUtil.getInstance().getAbsoluteHeight();
            //调整控制器尺寸
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            int vw;
            int vh;
            if (videoWidth >= videoHeight) {
                //横屏视频 宽度全屏即可  高度自适应
                vw = ViewGroup.LayoutParams.MATCH_PARENT;
                // Example: a screen width of 1080 and a 1920x1080 video give vh = 1080*1080/1920 =
                // 607 after integer division.
                vh = width * videoHeight / videoWidth;
            } else {
                //竖屏视频 高度全屏即可 宽度自适应
                vh = ViewGroup.LayoutParams.MATCH_PARENT;
                // Example: a screen height of 1920 and a 720x1280 video give vw = 1920*720/1280 =
                // 1080.
                vw = height * videoWidth / videoHeight;
            }
            //调整容器大小,在开始播放之前设置
            if (container != null) {
                // getLayoutParams is null for a view without params, so the container must already
                // sit in a parent with layout params before playback.
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = vw;
                layoutParams.height = vh;
                container.setLayoutParams(layoutParams);
            }
        }
        startPlayback();
    }

    /**
     * 创建
     * 已设置数据源但尚未准备时,在此进行 prepareAsync异步准备播放
     *
     * @param holder holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "surfaceCreated-> ");
        }
        //3. 准备异步播放
        //设置展示缓存
        if (mediaPlayer != null) {
            // Video renders only once a display is set; it is set again every time the surface is
            // recreated.
            mediaPlayer.setDisplay(holder);
            //标记防止重复调用prepareAsync()
            if (!prepareRequested && dataSourceSet ) {
                prepareRequested = true;
                mediaPlayer.prepareAsync();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "surfaceDestroyed-> ");
        }
    }

    /**
     * 视频预览: 关联播放器 + surfaceview
     * 播放
     *
     * @param videoPath url/rtsp/本地file url
     */
    public void play(String videoPath) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "play-> videoPath= " + videoPath);
        }
        // An empty path tears the player down and shows a toast instead of playing.
        if (DistanceFormatter.isEmpty(videoPath)) {
            //视频播放错误提示
            releaseAndShowError("播放路径错误");
            return;
        }
        this.videoPath = videoPath;
        // releaseAndShowError leaves mediaPlayer null, so play rebuilds it before use.
        if (mediaPlayer == null) {
            initPlayer();
        }
        boolean isPlaying = false;//播放标记
        // isPlaying throws in the error state, so an exception is treated like playing and forces
        // a fresh player.
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("voice_page-MediaPlayerView-play1->", e);
                e.printStackTrace();
            }
            isPlaying = true;
        }
        // A playing player is replaced, because setDataSource is accepted only on an idle player.
        if (isPlaying) {//刷新播放器
            recreatePlayer();
        }
        // Cleared so the check below reflects only this attempt.
        prepareRequested = false;
        try {//准备播放
            prepareSource();
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("voice_page-MediaPlayerView-play2->", e);
                e.printStackTrace();
            }
        }
        try {
            // Second and last attempt, with a fresh player and the same path; a further failure is
            // only logged.
            if (!prepareRequested) {//未正确设置,刷新播放器
                recreatePlayer();
                prepareSource();
            }
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("voice_page-MediaPlayerView-play3->", e);
                e.printStackTrace();
            }
        }
    }

    //暂停视频播放
    public void pause() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "pause-> isPlaying= " + mediaPlayer);
        }
        // Only a playing player is paused, and its position is saved first for resume.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            savedPosition = mediaPlayer.getCurrentPosition();
            if (audioFocusEnabled) {
                releaseAudioFocus(context);
            }
            mediaPlayer.pause();
        }
    }

    /**
     * 停止播放,不释放播放器,重置后可再次播放
     */
    public void stop() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "stop->");
        }
        if (audioFocusEnabled) {
            releaseAudioFocus(context);
        }
        // Only after startPlayback; a prepared but never-started player is left untouched.
        if (mediaPlayer != null && started) {//已开始播放
            mediaPlayer.stop();//播放停止
            // reset returns the player to idle, so play can set a new data source without
            // recreating it.
            mediaPlayer.reset();//重置播放器
        }
        savedPosition = 0;//记录位置归0
        started = false;
    }

    /**
     * 释放播放器
     */
    public void releaseAndShowError(String error) {
        prepareRequested = false;
        stop();
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if(surfaceView != null){
            // initSurfaceView runs only from the constructor, so after this the instance plays
            // without a surface.
            surfaceView.setVisibility(View.GONE);
            surfaceView = null;
        }
        // 显示错误消息
        if (!TextUtils.isEmpty(error)) {
            // Toast failures, such as showing from a thread without a Looper, are swallowed.
            try {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    //完成回调封装.
    public interface CompletionCallback {
        /**
         * Called with the finished path only when not looping, after stop has reset the player.
         */
        void onPlayCompleted(String videoPath);
    }

    //完成回调设置
    public void setCompletionCallback(CompletionCallback listener) {
        completionCallback = listener;
    }


    /**
     * 设置媒体文件播放地址
     *
     * @param videoPath url/rtsp/本地file url
     * @throws IOException
     */
    private void setDataSource(String videoPath) throws IOException {
        // Throws IllegalStateException when the player is not idle; play catches it and retries on
        // a new player.
        mediaPlayer.setDataSource(videoPath);
        dataSourceSet = true;
    }

    /**
     * 释放音频焦点
     *
     * @param context context
     * @return boolean
     */
    public boolean releaseAudioFocus(final Context context) {
        if (context == null) {
            LogUtil.e("voice_page-MediaPlayerView", "baidunavis releaseAudioFocus context is null");
            return false;
        }
        // Abandoning with the same listener instance passed to requestAudioFocus is what pairs the
        // two calls.
        getAudioManager(context).abandonAudioFocus(focusListener);
        return true;
    }

    /**
     * 申请音频焦点
     *
     * @param context context
     * @return boolean
     */
    public boolean requestAudioFocus(final Context context) {
        LogUtil.e("voice_page-MediaPlayerView", "Audio baidunavis requestAudioFocus");

        if (context == null) {
            LogUtil.e("voice_page-MediaPlayerView", "baidunavis requestAudioFocus context is null");
            return false;
        }

        try {
            AudioManager am = getAudioManager(context);
            if (am != null) {
                // Transient gain on the music stream; returns true only if granted, while a
                // missing AudioManager or any throwable yields false.
                int result = am.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    return true;
                }
            }} catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * 恢复播放 暂停->恢复
     */
    public void resume() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-MediaPlayerView", "resume-> isStartPlay= " + started);
        }
        // Only a started but currently paused player resumes; a stopped or never-started one is
        // ignored.
        if (null != mediaPlayer && started && !mediaPlayer.isPlaying()) {
            // The seek and start run 20 ms later on the handler's thread, and the runnable reads
            // mediaPlayer when it runs, not when it is posted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.seekTo(savedPosition);
                    startPlayback();
                }
            }, 20);
        }
    }

    /**
     * Fetched from the given context on each call.
     */
    public AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

}
