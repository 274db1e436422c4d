package com.tortezo.gas;

import static com.tortezo.gas.AppHarness.click;
import static com.tortezo.gas.AppHarness.follow;
import static com.tortezo.gas.AppHarness.fragmentView;
import static com.tortezo.gas.AppHarness.text;
import static com.tortezo.gas.AppHarness.toast;
import static com.tortezo.gas.AppHarness.type;
import static com.tortezo.gas.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.ui.announcer.container.AnnouncerContainerActivity;
import com.tortezo.gas.ui.firstAir.promoter.PromoterActivity;
import com.tortezo.gas.ui.main.container.MainActivity;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.tortezo.gas.ui.user.modify.ModifyActivity;
import com.tortezo.gas.ui.user.protocol.RegisterProtocolActivity;
import com.tortezo.gas.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AccountApi;

/** The account jobs, driven through the real screens against the in-process stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppHarness app;

    @Before
    public void setUp() throws Exception {
        app = new AppHarness();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The code the server issues lands in the field; logging in with it makes an unknown phone a driver. */
    @Test
    public void verifyCodeThenCodeLogin() {
        Activity start = app.launch();
        View form = fragmentView(start, "LoginFragment");
        click(form, R.id.tv_switch_login);
        type(form, R.id.edt_phone_num, "13911112222");
        click(form, R.id.tv_send_verify_code);
        waitUntil(() -> text(form, R.id.edt_verify_code).matches("\\d{6}"));
        click(form, R.id.btn_login);
        assertTrue(follow(start) instanceof MainActivity);
        assertEquals(0, app.server.store.byPhone("13911112222").memberType);
    }

    /** Password login routes by role: driver to the main screen, station admin to its station's screen. */
    @Test
    public void passwordLoginRoutesByRole() {
        assertTrue(app.loginAs("13800000001", "driver123") instanceof MainActivity);
        Activity admin = app.loginAs("13800000002", "admin123");
        assertTrue(admin instanceof AnnouncerContainerActivity);
        assertEquals("城东加气站", admin.getIntent().getStringExtra("stationName"));
    }

    /** A promoter sees the figures; once the server no longer knows the token, the app drops it and goes back to login. */
    @Test
    public void promoterFiguresThenExpiredToken() {
        Activity promoter = app.loginAs("13800000003", "promoter123");
        assertTrue(promoter instanceof PromoterActivity);
        View root = promoter.findViewById(android.R.id.content);
        waitUntil(() -> !text(root, R.id.tv_promoter_total).isEmpty());
        assertTrue(text(root, R.id.tv_promoter_total).startsWith("累计推广 1 人，首单 0 人"));
        assertEquals("推广员小刘（13800000003）", text(root, R.id.tv_promoter_name));

        app.server.store.tokens.clear(); // the server forgets its sessions, as after a restart
        Activity reopened = AppHarness.start(new Intent(promoter, PromoterActivity.class));
        // the login-expired dialog, not the loading one shown while the request runs
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("", TokenUtil.instance.getToken());
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed(); // Back does not close it: only its button leads on
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(follow(reopened) instanceof UserContainerActivity);
    }

    /** A short password leads to the reset screen; after the reset the new password logs in and the old one is refused. */
    @Test
    public void shortPasswordThenReset() {
        Activity modify = app.loginAs("13800000004", "123456");
        assertTrue(modify instanceof ModifyActivity);
        View root = modify.findViewById(android.R.id.content);
        assertEquals("13800000004", text(root, R.id.edt_phone_num));
        click(root, R.id.tv_send_verify_code);
        waitUntil(() -> !text(root, R.id.edt_verify_code).isEmpty());
        type(root, R.id.edt_pwd, "newpass123");
        type(root, R.id.edt_confirm_pwd, "newpass123");
        click(root, R.id.btn_confirm);
        waitUntil(() -> modify.getString(R.string.modify_pwd_compelet).equals(toast()));
        click(root, R.id.text_go_login);
        assertTrue(modify.isFinishing());

        Activity start = app.launch();
        View form = fragmentView(start, "LoginFragment");
        type(form, R.id.edt_phone_num, "13800000004");
        type(form, R.id.edt_pwd, "123456");
        click(form, R.id.btn_login);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        assertTrue(app.loginAs("13800000004", "newpass123") instanceof MainActivity);
    }

    /** WeChat login: an openid no member has bound asks to bind a phone; after a code login binds it, WeChat alone logs in. */
    @Test
    public void wechatLogin() {
        Activity start = app.launch();
        View form = fragmentView(start, "LoginFragment");
        click(form, R.id.tv_switch_login); // the code form is open already
        click(form, R.id.btn_login_wx); // SendAuth goes out through the SDK; no WeChat app answers here
        AccountApi wechat = app.server.group(AccountApi.class);
        wechatAnswers(wechat.issueWxCode("o-wechat-1"));
        waitUntil(() -> AccountApi.BIND_PHONE.equals(toast()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_verify_code).getVisibility());

        type(form, R.id.edt_phone_num, "13800000001");
        click(form, R.id.tv_send_verify_code);
        waitUntil(() -> !text(form, R.id.edt_verify_code).isEmpty());
        click(form, R.id.btn_login);
        assertTrue(follow(start) instanceof MainActivity);

        wechatAnswers(wechat.issueWxCode("o-wechat-1"));
        assertTrue(follow(start) instanceof MainActivity);
    }

    /** Register: empty fields and an unread agreement are refused; the agreement shows; then the new driver lands on the main screen. */
    @Test
    public void register() {
        Activity start = app.launch();
        View form = fragmentView(start, "RegisterFragment");
        click(form, R.id.btn_register);
        assertEquals(start.getString(R.string.input_real_name), toast());
        type(form, R.id.edt_real_name, "赵师傅");
        type(form, R.id.edt_plate, "川A11111");
        type(form, R.id.edt_phone_num, "13922223333");
        click(form, R.id.tv_send_verify_code);
        waitUntil(() -> !text(form, R.id.edt_verify_code).isEmpty());
        click(form, R.id.btn_register);
        assertEquals(start.getString(R.string.read_user_register_protocol), toast());

        click(form, R.id.tv_user_protocol);
        RegisterProtocolActivity protocol = (RegisterProtocolActivity) follow(start);
        assertEquals(6, protocol.pdfView.getPageCount());

        ((android.widget.CheckBox) form.findViewById(R.id.cb_read_protocol)).setChecked(true);
        click(form, R.id.btn_register);
        assertTrue(follow(start) instanceof MainActivity);
    }

    /** Plays WeChat's part: the Intent WeChat sends back to WXEntryActivity with the authorization code. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp response = new SendAuth.Resp();
        response.code = code;
        Bundle extras = new Bundle();
        response.toBundle(extras);
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, "com.tencent.mm"));
        AppHarness.start(intent);
    }
}
