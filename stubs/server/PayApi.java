package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer): the pay ways a station takes, paying an order by
 * balance, cash or group-buy, and WeChat pay. The total is the server's own: the order's lines less
 * the member-level discount and the coupon. WeChat's payment servers are not rebuilt: a prepay
 * record stands for WeChat's order and stays unpaid until {@link #markPaid} (a test's own call, in
 * place of WeChat's payment notice) marks it paid.
 */
public class PayApi {

    /** Pay type ids the app knows: 1 WeChat, 3 balance, 4 cash, 11 group-buy. */
    private static final Map<Integer, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put(1, "微信");
        NAMES.put(3, "余额");
        NAMES.put(4, "现金");
        NAMES.put(11, "团购");
    }

    /** A WeChat prepay order: which order, coupon and amount it pays, and whether it is paid. */
    static class Prepay {
        String orderId;
        String prepayId;
        String couponId;
        double amount;
        boolean paid;
    }

    private final StubServer server;
    private final Store store;
    /** Station id -> the pay type ids it takes, e.g. "1,3,4,11". */
    private final Map<Integer, String> payStyles = new HashMap<>();
    /** payRandomCode (the merchant order number) -> prepay */
    private final Map<String, Prepay> prepays = new LinkedHashMap<>();

    PayApi(StubServer server) {
        this.server = server;
        store = server.store;
        server.post("pay/getPayStyle", this::payStyle);
        server.post("pay/payOrder", this::payOrder);
        server.post("pay/createAppWXOrder", this::createWxOrder);
        server.post("pay/sureWxPay", this::sureWxPay);
        payStyles.put(1, "1,3,4,11");
        payStyles.put(2, "1,4");
        payStyles.put(3, "3,4");
        store.byPhone("13800000001").balance = 500;
    }

    private Object payStyle(StubServer.Call call) {
        String orderId = call.str("orderId");
        int sectionId = orderId == null ? call.integer("sectionId", 0) : orders().own(call, orderId, false).sectionId;
        String ids = payStyles.getOrDefault(sectionId, "4");
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            names.add(NAMES.get(Integer.parseInt(id)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payStyleId", ids);
        data.put("payStyleName", String.join(",", names));
        return data;
    }

    /** Pays by balance (3), cash (4) or group-buy (11); a balance too low is refused. */
    private Object payOrder(StubServer.Call call) {
        Store.Member member = call.member();
        Store.Order order = unpaid(call);
        int payType = call.integer("payType", 0);
        if (payType == 1 || !takes(order, payType)) {
            throw new StubServer.ApiError(400, "该加气站不支持此支付方式");
        }
        Store.Coupon coupon = coupon(member, order, call.str("couponId"));
        double amount = amount(order, coupon);
        if (payType == 3) {
            if (member.balance < amount) {
                throw new StubServer.ApiError(400, "账户余额不足，请选择其他支付方式");
            }
            member.balance = OrderApi.round(member.balance - amount);
        }
        settle(member, order, coupon, payType, amount);
        return null;
    }

    /** A WeChat prepay order for the server's total; the app hands its fields to WeChat. */
    private Object createWxOrder(StubServer.Call call) {
        Store.Member member = call.member();
        Store.Order order = unpaid(call);
        if (!takes(order, 1)) {
            throw new StubServer.ApiError(400, "该加气站不支持此支付方式");
        }
        Store.Coupon coupon = coupon(member, order, call.str("couponId"));
        Prepay prepay = new Prepay();
        prepay.orderId = order.id;
        prepay.prepayId = store.newId("wx");
        prepay.couponId = coupon == null ? null : coupon.couNo;
        prepay.amount = amount(order, coupon);
        String payRandomCode = store.newId("P");
        prepays.put(payRandomCode, prepay);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", "YOUR_WX_APP_ID");
        data.put("partnerid", "stub-merchant");
        data.put("prepayid", prepay.prepayId);
        data.put("nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", Store.md5(prepay.prepayId + data.get("nonceStr") + data.get("timestamp")).toUpperCase());
        data.put("payRandomCode", payRandomCode);
        return data;
    }

    /** The app reports WeChat's answer; the order is paid only when WeChat's side says so. */
    private Object sureWxPay(StubServer.Call call) {
        Store.Member member = call.member();
        Prepay prepay = prepays.get(String.valueOf(call.str("mchOrderNo")));
        if (prepay == null) {
            throw new StubServer.ApiError(400, "支付订单不存在");
        }
        if (!prepay.paid) {
            throw new StubServer.ApiError(400, "微信支付未完成");
        }
        Store.Order order = orders().own(call, prepay.orderId, false);
        if (order.status == 0) {
            settle(member, order, coupon(member, order, prepay.couponId), 1, prepay.amount);
        }
        return null;
    }

    /** In place of WeChat's payment notice: the prepay order with this prepay id is paid. */
    public void markPaid(String prepayId) {
        synchronized (server) {
            for (Prepay prepay : prepays.values()) {
                prepay.paid |= prepay.prepayId.equals(prepayId);
            }
        }
    }

    private OrderApi orders() {
        return server.group(OrderApi.class);
    }

    private Store.Order unpaid(StubServer.Call call) {
        Store.Order order = orders().own(call, call.str("orderId"), false);
        if (order.status != 0) {
            throw new StubServer.ApiError(400, "该订单已支付或已取消");
        }
        return order;
    }

    private boolean takes(Store.Order order, int payType) {
        return ("," + payStyles.getOrDefault(order.sectionId, "4") + ",").contains("," + payType + ",");
    }

    /** The chosen coupon, which must be usable on this order; none when the id is empty. */
    private Store.Coupon coupon(Store.Member member, Store.Order order, String couponId) {
        if (couponId == null || couponId.isEmpty()) {
            return null;
        }
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.couNo.equals(couponId)
                    && OrderApi.usable(coupon, member.id, order.sectionId, order.orderAmount - order.levelAmount)) {
                return coupon;
            }
        }
        throw new StubServer.ApiError(400, "优惠券不可用");
    }

    private static double amount(Store.Order order, Store.Coupon coupon) {
        double amount = OrderApi.orderAmount(order) - order.levelAmount - (coupon == null ? 0 : coupon.template.faceValue);
        return Math.max(0, OrderApi.round(amount));
    }

    /** The order is paid and awaits the station's confirmation; the coupon is used; points awarded. */
    private void settle(Store.Member member, Store.Order order, Store.Coupon coupon, int payType, double amount) {
        if (coupon != null) {
            coupon.status = 1;
            order.couponId = coupon.couNo;
            order.couponAmount = coupon.template.faceValue;
        }
        order.lastAmount = amount;
        order.status = 2;
        order.payStyleId = payType;
        order.payStyleName = NAMES.get(payType);
        order.payTime = System.currentTimeMillis();
        member.tradeTimes.add(order.payTime);
        store.addPoints(member.id, order.sectionId, (int) amount, "消费");
    }
}
