package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (see StubServer): SMS codes, password, code and WeChat login,
 * register, password reset; and, in place of WeChat's OAuth host, the exchange of a WeChat
 * authorization code for the user's openid that LoginFragment makes through com.ansen.http.
 */
public class AccountApi {

    /** The answer to a WeChat login of an openid no member has bound; WxLoginSubscriber matches it. */
    public static final String BIND_PHONE = "微信号首次授权登录，需要绑定手机号";

    private final Store store;
    /** WeChat authorization codes not yet exchanged -> the WeChat user's openid. */
    private final Map<String, String> wxCodes = new ConcurrentHashMap<>();

    AccountApi(StubServer server) {
        store = server.store;
        server.post("login/getVerifyMessage", call -> Collections.singletonMap("verifyCode", store.issueCode(call.str("phoneNum"))));
        server.post("login/loginByPW", this::loginByPassword);
        server.post("login/appLogin", this::appLogin);
        server.post("login/wxAuthLogin", this::wxAuthLogin);
        server.post("login/register", this::register);
        server.post("login/updatePW", this::updatePassword);
        server.raw("sns/oauth2/access_token", this::wxAccessToken);
    }

    private Object loginByPassword(StubServer.Call call) {
        Store.Member member = store.byPhone(call.str("phoneNum"));
        if (member == null || member.memberPwd == null || !member.memberPwd.equalsIgnoreCase(call.str("memberPwd"))) {
            throw new StubServer.ApiError(400, "手机号或密码错误");
        }
        return store.userInfo(member, store.login(member));
    }

    /** Code login; an unknown phone becomes a new driver; with wxAuthLoginFlg the openid is bound to the member. */
    private Object appLogin(StubServer.Call call) {
        String phone = call.str("phoneNum");
        store.useCode(phone, call.str("verifyCode"));
        Store.Member member = store.byPhone(phone);
        if (member == null) {
            member = store.member(phone, null, 0, null, null);
        }
        String openId = call.str("openId");
        if (call.bool("wxAuthLoginFlg") && openId != null && !openId.isEmpty()) {
            for (Store.Member other : store.members.values()) {
                if (openId.equals(other.openId)) {
                    other.openId = null;
                }
            }
            member.openId = openId;
        }
        return store.userInfo(member, store.login(member));
    }

    private Object wxAuthLogin(StubServer.Call call) {
        String openId = call.str("openId");
        for (Store.Member member : store.members.values()) {
            if (openId != null && openId.equals(member.openId)) {
                return store.userInfo(member, store.login(member));
            }
        }
        throw new StubServer.ApiError(400, BIND_PHONE);
    }

    private Object register(StubServer.Call call) {
        String phone = call.str("phoneNum");
        if (store.byPhone(phone) != null) {
            throw new StubServer.ApiError(400, "该手机号已注册");
        }
        store.useCode(phone, call.str("veriferCode"));
        Store.Member member = store.member(phone, null, 0, call.str("driverName"), call.str("carNum"));
        return store.userInfo(member, store.login(member));
    }

    private Object updatePassword(StubServer.Call call) {
        String phone = call.str("phoneNum");
        Store.Member member = store.byPhone(phone);
        if (member == null) {
            throw new StubServer.ApiError(400, "该手机号未注册");
        }
        store.useCode(phone, call.str("verifyCode"));
        member.memberPwd = call.str("memberPwd").toLowerCase();
        return new HashMap<>();
    }

    /**
     * WeChat's part: the WeChat app gets a code for its signed-in user and hands it to the app's
     * WXEntryActivity. No WeChat app runs here, so whoever plays it (a test) asks for the code here.
     */
    public String issueWxCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, openId);
        return code;
    }

    /** GET sns/oauth2/access_token?code=...: each code once, for the openid it was issued to. */
    private void wxAccessToken(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String code = query.get("code");
        String openId = code == null ? null : wxCodes.remove(code);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (openId == null) {
            answer.put("errcode", 40029);
            answer.put("errmsg", "invalid code");
        } else {
            answer.put("access_token", UUID.randomUUID().toString());
            answer.put("expires_in", 7200);
            answer.put("refresh_token", UUID.randomUUID().toString());
            answer.put("openid", openId);
            answer.put("scope", "snsapi_userinfo");
        }
        StubServer.send(exchange, 200, "application/json; charset=utf-8",
                StubServer.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
