/*
 * Serves coupon claims from four activities created on construction, with times relative to that
 * moment, so one of them has not started yet. Each activity's state is worked out afresh on every
 * call from the clock, the member's coupons in the shared Store and the remaining stock. Claims go
 * through claim(), which lowers restNum and adds a Coupon to the Store, so a second claim by the
 * same member sees status 2.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer): the coupon activities a driver claims from
 * (anniversary list, exclusive claim by coupon type, flash-sale claim). Each activity is a coupon
 * template with a stock and a validity; a claim lowers the stock and gives the member a coupon,
 * once per member and activity.
 */
public class CouponApi {

    private final Store store;
    /** The templates drivers may claim, in the order the list shows them. */
    private final List<Store.CouponTemplate> activities = new ArrayList<>();

    CouponApi(StubServer server) {
        store = server.store;
        server.post("coupon/getAnniversaryList", this::anniversaryList);
        server.post("coupon/receiveExclusiveCoupon", call -> claim(call.member(), find(call.str("couponType"))));
        server.post("coupon/seckillCoupon", this::seckill);
        long day = 24 * 3600_000L, now = System.currentTimeMillis();
        activity("ANNIV_10", "周年庆10元加气券", 1, 10, 100, now - day, now + 30 * day, 50);
        activity("ANNIV_EAST", "城东站专享8元券", 2, 8, 80, now - day, now + 30 * day, 20).sectionId = 1;
        activity("SECKILL_20", "限量秒杀20元券", 3, 20, 150, now - day, now + 7 * day, 3);
        activity("NEW_YEAR", "新春15元券", 1, 15, 100, now + 10 * day, now + 40 * day, 100);
    }

    private Store.CouponTemplate activity(String code, String title, int type, double faceValue, double needAmount,
                                          long start, long end, int stock) {
        Store.CouponTemplate template = new Store.CouponTemplate();
        template.couTypeCode = code;
        template.couTypeTitle = title;
        template.type = type;
        template.faceValue = faceValue;
        template.needAmount = needAmount;
        template.validStartDate = start;
        template.validEndDate = end;
        template.couNum = stock;
        template.restNum = stock;
        template.activityRuleUrl = "file/mall/rule_" + code + ".png";
        activities.add(template);
        store.couponTemplates.add(template);
        return template;
    }

    /** 0 not started, 1 claimable, 2 claimed by this member, 3 sold out, 4 ended. */
    private int status(Store.CouponTemplate template, Store.Member member) {
        long now = System.currentTimeMillis();
        if (now < template.validStartDate) {
            return 0;
        }
        if (now > template.validEndDate) {
            return 4;
        }
        for (Store.Coupon coupon : store.coupons) {
            if (coupon.template == template && coupon.memberId == member.id) {
                return 2;
            }
        }
        return template.restNum > 0 ? 1 : 3;
    }

    private Object anniversaryList(StubServer.Call call) {
        Store.Member member = call.member();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.CouponTemplate template : activities) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("couTypeCode", template.couTypeCode);
            item.put("couTypeTitle", template.couTypeTitle);
            item.put("type", template.type);
            item.put("faceValue", template.faceValue);
            item.put("status", status(template, member));
            item.put("validStartDate", format.format(new Date(template.validStartDate)));
            item.put("validEndDate", format.format(new Date(template.validEndDate)));
            item.put("couNum", String.valueOf(template.couNum));
            item.put("restNum", String.valueOf(template.restNum));
            item.put("activityRuleUrl", template.activityRuleUrl);
            list.add(item);
        }
        return list;
    }

    private Store.CouponTemplate find(String code) {
        for (Store.CouponTemplate template : activities) {
            if (template.type != 3 && template.couTypeCode.equals(code)) {
                return template;
            }
        }
        throw new StubServer.ApiError(400, "优惠券活动不存在");
    }

    /** The flash sale names no coupon: it is the one type-3 activity running now. */
    private Object seckill(StubServer.Call call) {
        Store.Member member = call.member();
        for (Store.CouponTemplate template : activities) {
            int status = status(template, member);
            if (template.type == 3 && status != 0 && status != 4) {
                return claim(member, template);
            }
        }
        throw new StubServer.ApiError(400, "当前没有秒杀活动");
    }

    private Object claim(Store.Member member, Store.CouponTemplate template) {
        switch (status(template, member)) {
            case 0:
                throw new StubServer.ApiError(400, "活动尚未开始");
            case 2:
                throw new StubServer.ApiError(400, "您已领取过该优惠券");
            case 3:
                throw new StubServer.ApiError(400, "优惠券已被抢完");
            case 4:
                throw new StubServer.ApiError(400, "活动已结束");
        }
        template.restNum--;
        Store.Coupon coupon = new Store.Coupon();
        coupon.couNo = store.newId("C");
        coupon.template = template;
        coupon.memberId = member.id;
        store.coupons.add(coupon);
        return new LinkedHashMap<>();
    }
}
