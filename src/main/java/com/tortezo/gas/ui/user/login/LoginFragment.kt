/*
 * Runs a login form whose results come back from LoginPresenter as LoginContract.View callbacks.
 * Each success callback saves the token, user info and member type through ConfigUtil, then opens
 * the main, promoter or announcer screen. In password mode, a password shorter than 8 characters
 * sends the user to ModifyActivity instead. A WeChat authorization response arrives over EventBus
 * and becomes a hand-built GET on the shared HTTPCaller that initView configures; a good token is
 * then passed to the presenter as a WeChat login. Hide/show, pause and resume are paired into page
 * start and end tracking calls.
 */
package com.tortezo.gas.ui.user.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Proxy
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.ansen.http.entity.HttpConfig
import com.ansen.http.net.HTTPCaller
import com.ansen.http.net.RequestDataCallback
import com.blankj.utilcode.util.ToastUtils
import com.tortezo.baselib.base.app.ActivityManager
import com.tortezo.baselib.base.app.BaseApplication
import com.tortezo.baselib.base.http.RetrofitFactory
import com.tortezo.baselib.base.mvp.BasePresenter
import com.tortezo.gas.R
import com.tortezo.gas.bean.annotation.NotProguard
import com.tortezo.gas.bean.data.UserInfoData
import com.tortezo.gas.bean.data.WxResponseData
import com.tortezo.gas.bean.data.WxTokenData
import com.tortezo.gas.bean.param.WxLoginParam
import com.tortezo.gas.ui.announcer.container.AnnouncerContainerActivity
import com.tortezo.gas.ui.firstAir.promoter.PromoterActivity
import com.tortezo.gas.ui.user.container.UserContainerActivity
import com.tortezo.gas.ui.user.modify.ModifyActivity
import com.tortezo.gas.utils.ConfigUtil
import com.tortezo.gas.utils.UMengUtils
import com.tortezo.gas.wrap.BaseWrapFragment
import com.google.gson.Gson
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.net.URLEncoder
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 提供账号密码登录功能
 */
class LoginFragment : BaseWrapFragment<LoginPresenter>(), LoginContract.View {

    @BindView(R.id.edt_phone_num) lateinit var edtPhoneNum: EditText
    @BindView(R.id.edt_pwd) lateinit var edtPwd: EditText
    @BindView(R.id.ll_verify_code) lateinit var llVerifyCode: LinearLayout
    @BindView(R.id.edt_verify_code) lateinit var edtVerifyCode: EditText
    @BindView(R.id.tv_send_verify_code) lateinit var tvSendVerifyCode: TextView
    @BindView(R.id.tv_switch_login) lateinit var tvSwitchLogin: TextView
    lateinit var unbinder: Unbinder
    /**
     * True while the password field is the active login method; onCarNumLoginSuccess reads it and
     * onWxBindRequired clears it.
     */
    @JvmField var pwdLoginMode = true
    @JvmField var codeRequested = false//用以标识是否已有获取验证码的交互
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds the token from onWxBindRequired until a WeChat login succeeds, which resets it to
     * empty.
     */
    @JvmField var verifyToken = ""
    lateinit var wxApi: IWXAPI
    private var pageShown = false//标记页面的显示/隐藏状态，与Activity无关
    /**
     * Lets the first onResume count the page as shown, because onHiddenChanged has not fired yet
     * at that point.
     */
    private var firstResume = true

    override fun initView(savedInstanceState: Bundle?, rootView: View) {
        unbinder = ButterKnife.bind(this, rootView)
        // Prefills the phone field with the stored user name, if one is stored.
        edtPhoneNum.setText(ConfigUtil.instance.getUserName())
        //注册EventBus接收WXResponse
        EventBus.getDefault().register(this)
        // Creates the WeChat API with signature checking on and registers the app id so that
        // authorization responses can reach this app.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true)
        wxApi.registerApp("YOUR_WX_APP_ID")

        //初始化网络请求配置
        val config = HttpConfig()
        // With agent set to true, onEventMainThread skips its system-proxy check and always sends
        // the token request.
        config.agent = true
        config.debug = true
        // Creates the shared HTTPCaller only if none exists yet, then overwrites its config,
        // client, Gson, call map and cache policy. onEventMainThread relies on all of these being
        // set.
        if (HTTPCaller.instance == null) {
            HTTPCaller.instance = HTTPCaller()
        }
        val caller = HTTPCaller.instance
        caller.httpConfig = config
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
        clientBuilder.readTimeout(config.readTimeout, TimeUnit.SECONDS)
        caller.client = clientBuilder.build()
        caller.gson = Gson()
        // Maps a URL without its query to the latest call for it, so onEventMainThread can cancel
        // an earlier call to the same endpoint; the synchronized wrapper serializes access to it.
        caller.requestHandleMap = Collections.synchronizedMap(WeakHashMap<String, Call>())
        // Its string form is "no-cache, no-store", so the token request always sends a non-empty
        // Cache-Control header.
        caller.cacheControl = CacheControl.Builder().noCache().noStore().build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    @NotProguard
    @SuppressLint("SetTextI18n")
    private fun showCountDown() {
        // Counts 60 s in one-second ticks. Integer division truncates: 42_700 ms left shows "42
        // s". The send button stays disabled until onFinish restores its label.
        countDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                tvSendVerifyCode.text =
                        (millisUntilFinished.toInt() / 1000).toString() + " s"
                tvSendVerifyCode.isEnabled = false
            }

            override fun onFinish() {
                tvSendVerifyCode.setText(R.string.send_verify_code)
                tvSendVerifyCode.isEnabled = true
            }

        }.also {
            it.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer first stops ticks from writing to views after unbind releases them.
        countDownTimer?.cancel()
        unbinder.unbind()
        // Pairs with the register call in initView; without it, EventBus would keep delivering to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fills in the fetched code and starts the resend countdown.
     */
    override fun onVerifyCodeFetched(verifyCode: String) {
        edtVerifyCode.setText(verifyCode)
        showCountDown()
    }

    /**
     * MAIN_ORDERED delivers on the main thread and always queues the event, even when it was
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = false)
    fun onEventMainThread(response: WxResponseData) {
        // Only responses of type 1 are acted on; every other type is ignored.
        if (response.type == 1) {
            // The app's server exchanges the code with the app secret, which the device never holds.
            var url = RetrofitFactory.BASE_URL + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&code=" +
                    response.code + "&grant_type=authorization_code"
            if (HTTPCaller.instance == null) {
                HTTPCaller.instance = HTTPCaller()
            }
            val caller = HTTPCaller.instance
            val callback = object : RequestDataCallback<WxTokenData>() {
                override fun dataCallback(data: WxTokenData?) {
                    // The presenter is called only for a non-null token with errcode 0; any other
                    // reply ends the flow silently.
                    if (data != null && data.errcode == 0) {
                        val param = WxLoginParam(data.openid, data.openid, true)
                        (mPresenter as LoginPresenter).wxAuthLoginRequest(param)
                    }
                }
            }
            //未允许代理时，检测到系统代理则不发起请求
            var proxied = false
            // This check runs only when proxy use is disallowed; a detected system proxy host and
            // port then stop the request from being sent.
            if (!caller.httpConfig.agent) {
                val defaultHost = Proxy.getDefaultHost()
                val defaultPort = Proxy.getDefaultPort()
                if (defaultHost != null && defaultPort >= 0) {
                    Log.i(caller.httpConfig.tagName, "\u6709\u4ee3\u7406,\u4e0d\u80fd\u8bbf\u95ee")
                    proxied = true
                }
            }
            if (!proxied) {
                // The handler parses the reply into WxTokenData and hands it to the callback
                // above.
                val handler = caller.MyHttpResponseHandler(WxTokenData::class.java, url, callback)
                val params = caller.httpConfig.commonField
                //拼接公共参数到请求地址
                val fullUrl: String
                if (TextUtils.isEmpty(url)) {
                    fullUrl = ""
                } else {
                    // The URL already has "?", so the common fields are joined with "&". A field
                    // named a with value "1 2" appends "&a=1+2", because URLEncoder encodes values
                    // in form style; names are appended unencoded.
                    val urlBuilder = StringBuilder(if (url.contains("?")) url + "&" else url + "?")
                    val query = StringBuffer()
                    try {
                        var index = 0
                        for (pair in params) {
                            if (index > 0) {
                                query.append("&")
                            }
                            query.append(pair.name)
                            query.append('=')
                            query.append(URLEncoder.encode(pair.value, "utf-8"))
                            index++
                        }
                    } catch (e: Exception) {
                    }
                    fullUrl = urlBuilder.append(query.toString()).toString()
                }
                val requestBuilder = Request.Builder()
                requestBuilder.url(fullUrl)
                requestBuilder.method("GET", null)
                // Asks the server to close the connection after it responds.
                requestBuilder.header("Connection", "close")
                requestBuilder.header("Accept", "*/*")
                if (!TextUtils.isEmpty(caller.httpConfig.userAgent)) {
                    requestBuilder.header("User-Agent", caller.httpConfig.userAgent)
                }
                val cacheControl = caller.cacheControl.toString()
                if (cacheControl.isEmpty()) {
                    requestBuilder.removeHeader("Cache-Control")
                } else {
                    requestBuilder.header("Cache-Control", cacheControl)
                }
                val request = requestBuilder.build()
                // Builds the call directly on the shared client and enqueues it with the parsing
                // handler.
                val call: Call = RealCall(caller.client, request, false)
                call.enqueue(handler)
                //同一地址的旧请求取消，只保留最新的一个
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        url = url.substring(0, url.indexOf("?"))
                    }
                    val previousCall = caller.requestHandleMap.remove(url)
                    previousCall?.cancel()
                    caller.requestHandleMap[url] = call
                }
            }
        }
    }

    /**
     * Keeps pageShown in step with the fragment's visibility and opens or closes a tracking
     * interval to match.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            pageShown = true
            UMengUtils.trackPageStart(LoginFragment::class.java)
        } else {
            pageShown = false
            UMengUtils.trackPageEnd(LoginFragment::class.java)
        }
    }

    /**
     * Ends the interval only if the page is shown, so hidden pauses never close an interval that
     * was never opened.
     */
    override fun onPause() {
        super.onPause()
        if (pageShown) {
            UMengUtils.trackPageEnd(LoginFragment::class.java)
        }
    }

    /**
     * Resume reopens the interval that onPause closed, again only while the page is shown.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            pageShown = true
            firstResume = false
            UMengUtils.trackPageStart(LoginFragment::class.java)
        } else {
            //记录页面打开时长
            if (pageShown) {
                UMengUtils.trackPageStart(LoginFragment::class.java)
            }
        }
    }

    /**
     * Passes the trimmed phone input if it is non-empty. Otherwise it passes the stored user name,
     * or "" when none is stored. Trimming removes every character up to and including space.
     */
    fun navigateToModify() {
        val phoneNum: String? = if (ConfigUtil.instance.getUserName() != null) {
            if (edtPhoneNum.text.toString().trim { it <= ' ' } == null || "" == edtPhoneNum.text.toString().trim { it <= ' ' }) ConfigUtil.instance.getUserName() else edtPhoneNum.text.toString().trim { it <= ' ' }
        } else {
            if (edtPhoneNum.text.toString().trim { it <= ' ' } == null || "" == edtPhoneNum.text.toString().trim { it <= ' ' }) "" else edtPhoneNum.text.toString().trim { it <= ' ' }
        }
        val intent = Intent(activity, ModifyActivity::class.java)
        intent.putExtra("phoneNum", phoneNum)
        startActivity(intent)
    }

    /**
     * In password mode, a trimmed password shorter than 8 characters, such as the 7-character
     * "abc1234", goes to ModifyActivity and saves nothing. Otherwise the session is stored and the
     * host opens main. The cast requires the host to be a UserContainerActivity.
     */
    override fun onCarNumLoginSuccess(
        id: String,
        userInfoData: UserInfoData,
        token: String
    ) {
        var password: String = edtPwd.text.toString().trim { it <= ' ' } //密码
        var isCarNum: Boolean = pwdLoginMode && (password.length<8)
        if (isCarNum) {
                navigateToModify()
            }
         else
        {
            val userName = edtPhoneNum.text.toString().trim { it <= ' ' }
            BaseApplication.spUtils.put("user_name", userName)
            ConfigUtil.instance.saveToken(token)
            ConfigUtil.instance.saveUserInfo(userInfoData)
            ConfigUtil.instance.saveMemberType(userInfoData.memeberType)
            val activity = activity as UserContainerActivity?
            activity?.jumpToMain()
        }
    }

    /**
     * Stores the same session data as a normal login, opens main, then clears the binding state
     * set by onWxBindRequired.
     */
    override fun onWxCarNumLoginSuccess(
        id: String,
        userInfoData: UserInfoData,
        token: String
    ) {
        ToastUtils.showShort("登录成功")
        val userName = edtPhoneNum.text.toString().trim { it <= ' ' }
        BaseApplication.spUtils.put("user_name", userName)
        ConfigUtil.instance.saveToken(token)
        ConfigUtil.instance.saveUserInfo(userInfoData)
        ConfigUtil.instance.saveMemberType(userInfoData.memeberType)
        val activity = activity as UserContainerActivity?
        activity?.jumpToMain()
        codeRequested = false
        verifyToken = ""
    }

    /**
     * Finishes every tracked activity after saving the session and before opening the promoter
     * screen.
     */
    override fun onLoginSuccess(token: String, memberType: Int, userInfoData: UserInfoData) {
        ConfigUtil.instance.saveToken(token)
        ConfigUtil.instance.saveUserInfo(userInfoData)
        ConfigUtil.instance.saveMemberType(memberType)
        ActivityManager.instance.finishAll()

        navigateTo(PromoterActivity::class.java)
    }

    /**
     * The station name and id are saved to preferences and also passed as intent extras to the
     * announcer screen.
     */
    override fun onLoginSuccessWithSection(
        token: String,
        memberType: Int,
        stationName: String,
        stationId: String,
        userInfoData: UserInfoData
    ) {
        ConfigUtil.instance.saveToken(token)
        ConfigUtil.instance.saveUserInfo(userInfoData)
        ConfigUtil.instance.saveMemberType(memberType)
        BaseApplication.spUtils.put("announcer_station", stationName)
        BaseApplication.spUtils.put("announcer_station_id", stationId)
        ActivityManager.instance.finishAll()

        val intent = Intent(activity, AnnouncerContainerActivity::class.java)
        intent.putExtra("stationName", stationName)
        intent.putExtra("stationId", stationId)
        startActivity(intent)
    }

    /**
     * Keeps the binding token and switches the form to verification-code mode: it shows the code
     * row, hides the password field, relabels the switch as password login and clears
     * pwdLoginMode.
     */
    override fun onWxBindRequired(verifyToken: String) {
        codeRequested = true
        this.verifyToken = verifyToken

        if (llVerifyCode.visibility == View.VISIBLE) {
            llVerifyCode.visibility = View.VISIBLE
            edtPwd.visibility = View.GONE
            tvSwitchLogin.setText(R.string.pwd_login)
            pwdLoginMode = false
        } else {
            llVerifyCode.visibility = View.VISIBLE
            edtPwd.visibility = View.GONE
            tvSwitchLogin.setText(R.string.pwd_login)
            pwdLoginMode = false
        }
    }
}
