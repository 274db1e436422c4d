package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in (see StubServer): a promoter's figures, from the members the
 * promoter invited and their paid orders (Store.Member.inviterId, tradeTimes).
 */
public class PromoterApi {

    private final Store store;

    PromoterApi(StubServer server) {
        store = server.store;
        server.post("section/getSysUserPromotionStatistics", this::statistics);
    }

    private Object statistics(StubServer.Call call) {
        Store.Member promoter = call.member();
        if (promoter.memberType != 5) {
            throw new StubServer.ApiError(400, "仅推广员可查看推广统计");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long monthStart = calendar.getTimeInMillis();
        int promotions = 0, monthPromotions = 0, firstTrades = 0, monthFirstTrades = 0, trades = 0, monthTrades = 0;
        long lastPromotion = 0;
        for (Store.Member member : store.members.values()) {
            if (member.inviterId == null || member.inviterId != promoter.id) {
                continue;
            }
            promotions++;
            monthPromotions += member.inviteTime >= monthStart ? 1 : 0;
            lastPromotion = Math.max(lastPromotion, member.inviteTime);
            if (!member.tradeTimes.isEmpty()) {
                firstTrades++;
                monthFirstTrades += member.tradeTimes.get(0) >= monthStart ? 1 : 0;
            }
            for (long time : member.tradeTimes) {
                trades++;
                monthTrades += time >= monthStart ? 1 : 0;
            }
        }
        Store.Station station = promoter.sectionId == null ? null : store.stations.get(promoter.sectionId);
        Map<String, Object> figures = new LinkedHashMap<>();
        figures.put("userId", promoter.id);
        figures.put("userName", promoter.name);
        figures.put("phoneNo", promoter.phoneNo);
        figures.put("roleId", promoter.memberType);
        figures.put("roleName", "推广员");
        figures.put("sectionId", station == null ? 0 : station.sectionId);
        figures.put("sectionName", station == null ? null : station.sectionName);
        figures.put("point", promoter.point);
        figures.put("summaryPromotionNum", promotions);
        figures.put("summaryFirstTradeNum", firstTrades);
        figures.put("summaryCommodityTradeNum", trades);
        figures.put("currentMonthPromotionNum", monthPromotions);
        figures.put("currentMonthFirstTradeNum", monthFirstTrades);
        figures.put("currentMonthCommodityTradeNum", monthTrades);
        figures.put("lastPromotionDate", lastPromotion == 0 ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastPromotion)));
        return figures;
    }
}
