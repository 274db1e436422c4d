/*
 * Application subclass that wires up the app's shared services at startup. attachBaseContext
 * stores this object in the static instance fields and installs MultiDex. onCreate then loads the
 * TLS trust store, registers ActivityManager for lifecycle callbacks, sets up the utility library,
 * one shared preferences file, Umeng analytics, a global RxJava error handler and the Pgyer update
 * check. onCreate reads instance and baseContext, so it relies on the Android framework calling
 * attachBaseContext first.
 */
package com.tortezo.baselib.base.app;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tortezo.baselib.base.http.HttpsUtil;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

public class BaseApplication extends Application {

    /**
     * Null until the framework calls attachBaseContext, so static code that runs earlier sees
     * null.
     */
    public static BaseApplication instance;
    public static SPUtils spUtils;
    /** The same objects under the names other callers use. */
    public static BaseApplication mInstance;
    /**
     * All four names get the single SPUtils built in onCreate, so a write through any of them goes
     * to the same preferences file; all stay null before onCreate.
     */
    public static SPUtils preferences, prefs, globalData;
    public Context baseContext;

    /**
     * Reads baseContext, so calling this before attachBaseContext throws NullPointerException.
     */
    public final void registerActivityCallbacks() {
        ActivityManager manager = ActivityManager.getInstance();
        ((Application) baseContext.getApplicationContext()).registerActivityLifecycleCallbacks(manager);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        mInstance = this;
        // baseContext holds the application itself, not the base argument, so
        // getApplicationContext in registerActivityCallbacks resolves back to this application.
        baseContext = this;

        //解决dex超方法数问题
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // HttpsUtil catches its own failures, so a missing or unreadable trust store is only
        // printed and startup continues.
        HttpsUtil.initSslSocketFactorySingle(BaseApplication.instance);
        registerActivityCallbacks();
        // Utils.init runs before the SPUtils and LogUtils calls below, which belong to the same
        // utility library.
        Utils.init(BaseApplication.instance);
        spUtils = SPUtils.getInstance("gas_tortezo");
        preferences = prefs = globalData = spUtils;
        initLogConfig();
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY"
                , "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //统计全部页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //开启crash统计
        MobclickAgent.setCatchUncaughtExceptions(true);
        //日志开关
        UMConfigure.setLogEnabled(false);
        //数据加密
        UMConfigure.setEncryptEnabled(true);
        initRxJavaErrorHandler();
        // Any exception from the update SDK is printed here, and the application still finishes
        // starting.
        try {
            initPgyUpdate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers a chain of listeners: a found update starts downloadApk with its downloadURL, and
     * a successful download is passed to installApk. An update therefore goes from check to
     * install with no further code. A failed check or a failed download is only logged.
     */
    public void initPgyUpdate() {
        PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder();
        builder.b(true);
        builder.c(false);
        builder.a(false);
        builder.setUpdateManagerListener(new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
                Log.d("pgyer", "there is no new version");
            }
            @Override
            public void onUpdateAvailable(final AppBean appBean) {
                Log.d("pgyer", "there is new version can update"
                        + "new versionCode is " + appBean.versionCode);
                PgyUpdateManager.downLoadApk(appBean.downloadURL);
            }
            @Override
            public void checkUpdateFailed(Exception e) {
                Log.e("pgyer", "check update failed ", e);
            }
        });
        builder.setDownloadFileListener(new DownloadFileListener() {
            @Override
            public void downloadSuccessful(Uri fileUri) {
                Log.e("pgyer", "download apk success");
                // 使用蒲公英提供的内部安装工具类来进行安装
                PgyUpdateManager.installApk(fileUri);
            }
            @Override
            public void onProgressUpdate(Integer... values) {
                // 更新下载apk的进度
                Log.e("pgyer", "update download apk progress" + values[0]);
            }
            @Override
            public void downloadFailed() {
                // 当下载失败时，会回调此方法
                Log.e("pgyer", "download apk failed");
            }
        });
        builder.register();
    }

    public final void initRxJavaErrorHandler() {
        // With a global handler installed, RxJava errors that no subscriber can receive are
        // printed instead of reaching the thread's uncaught-exception handler, which would crash
        // the app.
        RxJavaPlugins.setErrorHandler(error -> error.printStackTrace());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public final void initLogConfig() {
        // Every LogUtils message uses this global tag.
        LogUtils.getConfig().setGlobalTag("gas_tortezo");
    }

}
