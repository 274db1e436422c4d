package server;

/**
 * Part of the backend stand-in (see StubServer): a driver's account settings (phone number, car
 * plate) and invite QR code. The plate and phone answers carry only the envelope's recode and msg;
 * a phone change answers a new token in the envelope and ends the old one.
 */
public class SettingsApi {

    private final Store store;

    SettingsApi(StubServer server) {
        store = server.store;
        server.post("member/getMemberQC", call -> Store.qrDataUrl("{\"inviteMemberId\":" + call.member().id + "}"));
        server.post("member/bindCar", call -> plate(call, call.str("carNo"), false));
        server.post("member/changeCar", call -> plate(call, call.str("newCarNo"), true));
        server.post("member/releaseCar", this::releaseCar);
        server.post("member/changePhoneNo", this::changePhone);
    }

    /** Binds a plate to a member without one, or changes the plate of a member with one. */
    private Object plate(StubServer.Call call, String plate, boolean change) {
        Store.Member member = call.member();
        boolean bound = member.carNum != null && !member.carNum.isEmpty();
        if (plate == null || plate.trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请输入车牌号");
        }
        if (bound != change) {
            throw new StubServer.ApiError(400, change ? "尚未绑定车牌，请先绑定" : "已绑定车牌，请更换车牌");
        }
        for (Store.Member other : store.members.values()) {
            if (other != member && plate.trim().equalsIgnoreCase(other.carNum)) {
                throw new StubServer.ApiError(400, "该车牌已被其他账号绑定");
            }
        }
        member.carNum = plate.trim().toUpperCase();
        call.msg = change ? "车牌更换成功" : "车牌绑定成功";
        return null;
    }

    private Object releaseCar(StubServer.Call call) {
        Store.Member member = call.member();
        if (member.carNum == null || member.carNum.isEmpty()) {
            throw new StubServer.ApiError(400, "尚未绑定车牌");
        }
        member.carNum = "";
        call.msg = "车牌解绑成功";
        return null;
    }

    private Object changePhone(StubServer.Call call) {
        Store.Member member = call.member();
        String phone = call.str("newPhone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError(400, "请输入正确的手机号");
        }
        if (store.byPhone(phone) != null) {
            throw new StubServer.ApiError(400, phone.equals(member.phoneNo) ? "新手机号与原手机号相同" : "该手机号已注册");
        }
        store.useCode(phone, call.str("verifyCode"));
        member.phoneNo = phone;
        store.tokens.remove(call.token);
        call.replyToken = store.login(member);
        call.msg = "手机号修改成功";
        return null;
    }
}
