/*
 * Serves the driver's home screens from the shared Store. On construction it seeds three banner
 * pictures, three west-station orders for driver 13800000001 and one invited driver whose single
 * paid order counts as a first trade. Banner images and activity pages are generated on each
 * request rather than stored: each image is a plain colour derived from the picture id, and each
 * page shows only the picture's title. Invitation points are a fixed INVITE_POINTS for each
 * invited member with a trade time, not derived from any order.
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in (see StubServer): the driver's home — stations (name search,
 * nearest first, pages), the member's orders (newest first, pages), the member's invitations —
 * and the home banner (its pictures in effect, their images, the default image, a web picture's
 * page). Seeds a few orders and one invited driver for the seeded driver 13800000001, and three
 * banner pictures (a web page, the coupons, and one whose time is over).
 */
public class HomeApi {

    /** Points an inviter gets for each invited member who has made a first trade. */
    public static final int INVITE_POINTS = 10;
    private static final long DAY = 24 * 3600_000L;

    private final Store store;

    HomeApi(StubServer server) {
        store = server.store;
        server.post("section/getSectionInfo", this::sections);
        server.post("order/findOrderList", this::orders);
        server.post("member/getMemberInviteStatistics", this::invitations);
        server.post("img/getImgList", this::pictures);
        server.raw("file/banner9.png", exchange -> StubServer.send(exchange, 200, "image/png", bannerImage(0x1E6FD9)));
        // each picture a plain image of a colour of its own; a web picture's page shows its title
        server.raw("file/banner/", exchange -> {
            String name = exchange.getRequestURI().getPath().replaceAll(".*/|\\..*", "");
            // A file name that is not all digits gets hue 0, and hues repeat every 7 ids, so ids 0
            // and 7 share a colour.
            int hue = name.matches("\\d+") ? Integer.parseInt(name) : 0;
            StubServer.send(exchange, 200, "image/png", bannerImage(Color.HSBtoRGB(hue / 7f, 0.7f, 0.85f)));
        });
        server.raw("file/activity/", exchange -> {
            String title = "";
            for (Store.Picture picture : store.pictures) {
                if (picture.refUrl != null && picture.refUrl.endsWith(exchange.getRequestURI().getPath())) {
                    title = picture.picTitle;
                }
            }
            StubServer.send(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        long today = System.currentTimeMillis();
        picture(1, "加气送积分", 5, server.baseUrl() + "file/activity/1.html", today - DAY, today + 30 * DAY);
        picture(2, "新人领券", 0, null, today - DAY, today + 30 * DAY);
        picture(3, "国庆优惠", 5, server.baseUrl() + "file/activity/3.html", today - 60 * DAY, today - 30 * DAY);

        Store.Member driver = store.byPhone("13800000001");
        Store.Station west = store.stations.get(2);
        long now = System.currentTimeMillis();
        seedOrder(driver, west, 1, 12.5, now - 3 * DAY);
        seedOrder(driver, west, 3, 30, now - 2 * DAY);
        seedOrder(driver, west, 1, 20, now - DAY);
        Store.Member invited = store.member("13800000011", "driver123", 0, "赵师傅", "川A24680");
        invited.inviterId = driver.id;
        invited.inviteTime = now - 5 * DAY;
        invited.tradeTimes.add(seedOrder(invited, west, 1, 15, now - 4 * DAY).payTime);
    }

    private Store.Order seedOrder(Store.Member member, Store.Station station, int status, double litres, long time) {
        Store.Commodity commodity = station.commodities.get(0);
        Store.OrderLine line = new Store.OrderLine();
        line.commodityId = commodity.commodityId;
        line.goodsId = commodity.goodsId;
        line.commodityName = commodity.commodityName;
        line.commodityNum = litres;
        line.commodityPrice = commodity.commodityPrice;
        line.totalPrice = Math.round(litres * commodity.commodityPrice * 100) / 100.0;
        Store.Order order = new Store.Order();
        order.id = store.newId("O");
        order.sectionId = station.sectionId;
        order.memberId = member.id;
        order.carNum = member.carNum;
        order.lines.add(line);
        order.orderAmount = line.totalPrice;
        order.lastAmount = line.totalPrice;
        order.status = status;
        order.createTime = time;
        order.payTime = status == 1 ? time + 60_000 : 0;
        store.orders.put(order.id, order);
        return order;
    }

    private void picture(int id, String title, int activityType, String refUrl, long start, long end) {
        Store.Picture picture = new Store.Picture();
        picture.id = id;
        picture.picTitle = title;
        picture.picUrl = "file/banner/" + id + ".png";
        picture.refUrl = refUrl;
        picture.activityType = activityType;
        picture.effectTimeStart = start;
        picture.effectTimeEnd = end;
        store.pictures.add(picture);
    }

    /** The banner's pictures in effect now, in their order. */
    private Object pictures(StubServer.Call call) {
        long now = System.currentTimeMillis();
        List<Store.Picture> shown = new ArrayList<>();
        for (Store.Picture picture : store.pictures) {
            if (picture.effectTimeStart <= now && now < picture.effectTimeEnd) {
                shown.add(picture);
            }
        }
        Map<String, Object> data = wrap("list", shown);
        data.put("count", shown.size());
        return data;
    }

    /** Stations whose name holds sectionName (all when empty), nearest first when a position is given. */
    private Object sections(StubServer.Call call) {
        String name = call.str("sectionName");
        double latitude = call.number("latitude");
        double longitude = call.number("longitude");
        List<Store.Station> found = new ArrayList<>();
        for (Store.Station station : store.stations.values()) {
            if (name == null || station.sectionName.contains(name.trim())) {
                found.add(station);
            }
        }
        if (latitude != 0 || longitude != 0) {
            found.sort(Comparator.comparingDouble(s -> distance(latitude, longitude, s.latitude, s.longitude)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Station station : page(found, call)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sectionId", station.sectionId);
            row.put("sectionName", station.sectionName);
            row.put("address", station.address);
            row.put("latitude", station.latitude);
            row.put("longitude", station.longitude);
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Store.Commodity commodity : station.commodities) {
                Map<String, Object> price = new LinkedHashMap<>();
                price.put("commodityName", commodity.commodityName);
                price.put("price", commodity.commodityPrice);
                prices.add(price);
            }
            row.put("commodityInfoList", prices);
            rows.add(row);
        }
        return wrap("data", rows);
    }

    /** The caller's orders, newest first. */
    private Object orders(StubServer.Call call) {
        Store.Member member = call.member();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            if (order.memberId != null && order.memberId == member.id) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparingLong((Store.Order o) -> o.createTime).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order order : page(mine, call)) {
            Store.Station station = store.stations.get(order.sectionId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", order.id);
            row.put("gasStationName", station == null ? null : station.sectionName);
            row.put("lastAmount", order.lastAmount);
            row.put("createTime", order.createTime);
            row.put("status", order.status);
            rows.add(row);
        }
        return wrap("list", rows);
    }

    /**
     * The members the caller invited, with their first trade; hasFirstTrade 1 keeps only those who
     * have traded. integralCount is what all the caller's invitations earned.
     */
    private Object invitations(StubServer.Call call) {
        Store.Member member = call.member();
        boolean tradedOnly = call.integer("hasFirstTrade", 0) == 1;
        int integralCount = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Member invited : store.members.values()) {
            if (invited.inviterId == null || invited.inviterId != member.id) {
                continue;
            }
            Store.Order first = firstTrade(invited);
            int integral = invited.tradeTimes.isEmpty() ? 0 : INVITE_POINTS;
            integralCount += integral;
            if (tradedOnly && invited.tradeTimes.isEmpty()) {
                continue;
            }
            Store.Station station = first == null ? null : store.stations.get(first.sectionId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("newMemberId", invited.id);
            row.put("newMemberName", invited.name);
            row.put("newMemberPhone", invited.phoneNo);
            row.put("inviteTime", invited.inviteTime);
            row.put("firstSectionId", station == null ? 0 : station.sectionId);
            row.put("firstSectionName", station == null ? null : station.sectionName);
            row.put("integral", integral);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integralCount", integralCount);
        data.put("list", wrap("list", page(rows, call)));
        return data;
    }

    /** The member's earliest paid order, or null. */
    private Store.Order firstTrade(Store.Member member) {
        Store.Order first = null;
        for (Store.Order order : store.orders.values()) {
            if (order.memberId != null && order.memberId == member.id && order.payTime > 0
                    && (first == null || order.payTime < first.payTime)) {
                first = order;
            }
        }
        return first;
    }

    /** The page pageNum (from 1) of pageSize rows; all rows when no size is given. */
    private static <T> List<T> page(List<T> rows, StubServer.Call call) {
        int size = call.integer("pageSize", 0);
        if (size <= 0) {
            return rows;
        }
        int from = Math.max(0, (call.integer("pageNum", 1) - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A banner picture: a plain 4:1 image of the colour (the default one in the app's primary colour). */
    private static byte[] bannerImage(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 400, 100);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
