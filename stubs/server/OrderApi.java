package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer): a driver's order detail, scanning an order's QR
 * (the order becomes the driver's, with the member-level discount), the coupons a member holds or
 * can use at checkout, and rating a paid order.
 */
public class OrderApi {

    /** Member-level discount: this many yuan off per unit of fuel, per level. */
    public static final double LEVEL_DISCOUNT = 0.10;

    private final Store store;

    OrderApi(StubServer server) {
        store = server.store;
        server.post("order/findOrderDetail", call -> detail(own(call, call.str("orderId"), true)));
        server.post("order/scannOrder", this::scan);
        server.post("coupon/getCoupon", this::coupons);
        server.post("order/appraiseOrder", this::appraise);
        seed();
    }

    /** Coupons for the driver 13800000001 and an unpaid order at the first station, to scan. */
    private void seed() {
        long day = 24 * 3600_000L, now = System.currentTimeMillis();
        Store.Member driver = store.byPhone("13800000001");
        Store.CouponTemplate any = template("SN_OIL", "满100减10元", 1, 10, 100, null, now - day, now + 30 * day);
        Store.CouponTemplate east = template("CUSTOM", "本站专享5元券", 3, 5, 50, 1, now - day, now + 30 * day);
        Store.CouponTemplate west = template("CUSTOM", "城西站20元券", 2, 20, 50, 2, now - day, now + 30 * day);
        for (Store.CouponTemplate template : new Store.CouponTemplate[]{any, east, west}) {
            Store.Coupon coupon = new Store.Coupon();
            coupon.couNo = store.newId("C");
            coupon.template = template;
            coupon.memberId = driver.id;
            store.coupons.add(coupon);
        }
        Store.Station station = store.stations.get(1);
        Store.Order order = new Store.Order();
        order.id = store.newId("O");
        order.sectionId = station.sectionId;
        order.adminId = store.byPhone("13800000002").id;
        order.carNum = driver.carNum;
        order.createTime = now;
        Store.Commodity cng = station.commodities.get(2);
        Store.OrderLine line = new Store.OrderLine();
        line.commodityId = cng.commodityId;
        line.goodsId = cng.goodsId;
        line.commodityName = cng.commodityName;
        line.commodityNum = 40;
        line.commodityPrice = cng.commodityPrice;
        line.totalPrice = round(line.commodityNum * line.commodityPrice);
        order.lines.add(line);
        order.orderAmount = line.totalPrice;
        store.orders.put(order.id, order);
    }

    private Store.CouponTemplate template(String code, String title, int type, double faceValue, double needAmount,
                                          Integer sectionId, long start, long end) {
        Store.CouponTemplate template = new Store.CouponTemplate();
        template.couTypeCode = code;
        template.couTypeTitle = title;
        template.type = type;
        template.faceValue = faceValue;
        template.needAmount = needAmount;
        template.sectionId = sectionId;
        template.validStartDate = start;
        template.validEndDate = end;
        template.couNum = template.restNum = 100;
        store.couponTemplates.add(template);
        return template;
    }

    /** The caller's order; with forAdmin, an admin of the order's station may see it too. */
    Store.Order own(StubServer.Call call, String orderId, boolean forAdmin) {
        Store.Member member = call.member();
        Store.Order order = orderId == null ? null : store.orders.get(orderId);
        boolean mine = order != null && order.memberId != null && order.memberId == member.id;
        boolean admin = forAdmin && order != null && member.memberType == 3
                && member.sectionId != null && member.sectionId == order.sectionId;
        if (!mine && !admin) {
            throw new StubServer.ApiError(400, "订单不存在");
        }
        return order;
    }

    /** Scanning an unpaid order makes it the member's and gives it the member's level discount. */
    private Object scan(StubServer.Call call) {
        Store.Member member = call.member();
        Store.Order order = store.orders.get(String.valueOf(call.str("id")));
        if (order == null) {
            throw new StubServer.ApiError(400, "订单不存在");
        }
        if (order.status != 0) {
            throw new StubServer.ApiError(400, "该订单已支付或已取消");
        }
        if (order.memberId != null && order.memberId != member.id) {
            throw new StubServer.ApiError(400, "该订单已被其他会员扫码");
        }
        order.memberId = member.id;
        order.orderAmount = orderAmount(order);
        order.levelAmount = round(quantity(order) * LEVEL_DISCOUNT * member.level);
        order.lastAmount = round(order.orderAmount - order.levelAmount);
        return detail(order);
    }

    /** The order as the app's OrderDetail. */
    private Map<String, Object> detail(Store.Order order) {
        Store.Station station = store.stations.get(order.sectionId);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("gasStationId", order.sectionId);
        detail.put("gasStationName", station.sectionName);
        detail.put("carNum", order.carNum);
        detail.put("orderAmount", order.orderAmount);
        detail.put("levelAmount", order.levelAmount);
        detail.put("couponAmount", order.couponAmount);
        detail.put("quantity", quantity(order));
        detail.put("list", order.lines);
        return detail;
    }

    /**
     * couUseType 2: the coupons usable now on an order of the station (occurOuCode) that comes to
     * needAmount after the level discount; otherwise (1) the member's coupons not used yet, paged
     * (page, rows).
     */
    private Object coupons(StubServer.Call call) {
        Store.Member member = call.member();
        boolean checkout = call.integer("couUseType", 1) == 2;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.memberId == member.id && coupon.status == 0 && (!checkout
                    || usable(coupon, member.id, call.integer("occurOuCode", 0), call.number("needAmount")))) {
                list.add(item(coupon));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("list", checkout ? list : MallApi.page(list, call.integer("page", 1), call.integer("rows", 10)));
        return data;
    }

    /** Whether the member may use the coupon now on an order of the station worth amount. */
    static boolean usable(Store.Coupon coupon, int memberId, int sectionId, double amount) {
        Store.CouponTemplate template = coupon.template;
        long now = System.currentTimeMillis();
        return coupon.memberId == memberId && coupon.status == 0
                && template.validStartDate <= now && now <= template.validEndDate
                && (template.sectionId == null || template.sectionId == sectionId)
                && template.needAmount <= amount;
    }

    private Map<String, Object> item(Store.Coupon coupon) {
        Store.CouponTemplate template = coupon.template;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("couNo", coupon.couNo);
        item.put("couTypeCode", template.couTypeCode);
        item.put("couTypeTitle", template.couTypeTitle);
        item.put("type", template.type);
        item.put("faceValue", template.faceValue);
        item.put("status", coupon.status);
        item.put("validStartDate", format.format(new Date(template.validStartDate)));
        item.put("validEndDate", format.format(new Date(template.validEndDate)));
        item.put("couNum", String.valueOf(template.couNum));
        item.put("restNum", String.valueOf(template.restNum));
        item.put("activityRuleUrl", template.activityRuleUrl);
        item.put("isMine", true);
        return item;
    }

    /** A paid order's member rates its station and attendant, once, 1 to 5 stars each. */
    private Object appraise(StubServer.Call call) {
        Store.Order order = own(call, call.str("orderId"), false);
        if (order.status != 1 && order.status != 2) {
            throw new StubServer.ApiError(400, "订单未支付，不能评价");
        }
        if (order.sectionAppraise != null) {
            throw new StubServer.ApiError(400, "该订单已评价");
        }
        int section = (int) call.number("sectionAppraise"), user = (int) call.number("userAppraise");
        if (section < 1 || section > 5 || user < 1 || user > 5) {
            throw new StubServer.ApiError(400, "请为加气站和加气员评分");
        }
        order.sectionAppraise = section;
        order.userAppraise = user;
        order.sectionAppraiseDesc = call.str("sectionAppraiseDesc");
        order.userAppraiseDesc = call.str("userAppraiseDesc");
        return null;
    }

    static double orderAmount(Store.Order order) {
        double sum = 0;
        for (Store.OrderLine line : order.lines) {
            sum += line.totalPrice;
        }
        return round(sum);
    }

    private static double quantity(Store.Order order) {
        double sum = 0;
        for (Store.OrderLine line : order.lines) {
            sum += line.commodityNum;
        }
        return sum;
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
