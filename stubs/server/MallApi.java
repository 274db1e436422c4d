package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in (see StubServer): a member's points per station (Store's ledger),
 * the points mall of each station (goods with inventory, bought with points), exchanges with a
 * pickup QR whose payload is {"exchangeId": ...}, and the images of the mall items.
 * A station id of 0 in a query means every station.
 */
public class MallApi {

    private final Store store;

    MallApi(StubServer server) {
        store = server.store;
        server.post("star/starAccountInfo", this::account);
        server.post("star/starAccountInfoDetail", this::ledger);
        server.post("integral/getIntegralMallList", this::goodsList);
        server.post("integral/getExchangeMessageList", this::messages);
        server.post("integral/exchangeCommodity", this::exchange);
        server.post("integral/getexchangeHistoryList", this::history);
        // A plain square of the item's colour stands in for each item's picture.
        server.raw("file/mall/", exchange -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = exchange.getRequestURI().getPath().contains("rule") ? 0xFE7522 : 0x1E6FD9;
            for (int i = 0; i < 64 * 64; i++) {
                image.setRGB(i % 64, i / 64, rgb);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            StubServer.send(exchange, 200, "image/png", png.toByteArray());
        });
        Store.Member driver = store.byPhone("13800000001");
        store.addPoints(driver.id, 1, 800, "加气消费");
        store.addPoints(driver.id, 1, 200, "推荐奖励");
        store.addPoints(driver.id, 2, 300, "加气消费");
        goods(1, "矿泉水", 2, 50, 0, 20);
        goods(1, "玻璃水", 2, 150, 0, 10);
        goods(1, "车载香薰", 2, 300, 0, 5);
        goods(1, "抽纸", 2, 30, 0, 0);
        goods(1, "5元加气券", 1, 200, 5, 50);
        goods(1, "10元加气券", 1, 380, 10, 20);
        goods(2, "矿泉水", 2, 60, 0, 10);
        goods(2, "10元加油券", 1, 400, 10, 5);
    }

    private void goods(int sectionId, String name, int goodsType, int integral, double faceValue, int inventory) {
        Store.MallGoods goods = new Store.MallGoods();
        goods.id = store.mallGoods.size() + 1;
        goods.sectionId = sectionId;
        goods.goodsName = name;
        goods.goodsType = goodsType;
        goods.commodityIntegral = integral;
        goods.faceValue = faceValue;
        goods.inventory = inventory;
        goods.commodityImgUrl = "file/mall/goods" + goods.id + ".png";
        store.mallGoods.add(goods);
    }

    private static boolean at(int sectionId, int wanted) {
        return wanted == 0 || sectionId == wanted;
    }

    private int points(int memberId, int sectionId) {
        int sum = 0;
        for (Store.PointEntry entry : store.points) {
            sum += entry.memberId == memberId && at(entry.sectionId, sectionId) ? entry.amount : 0;
        }
        return sum;
    }

    private Object account(StubServer.Call call) {
        Store.Member member = call.member();
        int unit = points(member.id, call.integer("occurOuCode", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("distOuCode", call.str("occurOuCode"));
        data.put("unit", unit);
        data.put("unitYuan", unit / 100.0);
        data.put("userId", String.valueOf(member.id));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", 1);
        answer.put("data", data);
        return answer;
    }

    /** The member's ledger at the station, newest first; payType 100 marks points earned. */
    private Object ledger(StubServer.Call call) {
        Store.Member member = call.member();
        int sectionId = call.integer("occurOuCode", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.PointEntry entry : store.points) {
            if (entry.memberId == member.id && at(entry.sectionId, sectionId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amount", entry.amount);
                row.put("payType", entry.amount > 0 ? 100 : 200);
                row.put("payTypeName", entry.payTypeName);
                row.put("tradeTime", String.valueOf(entry.tradeTime));
                rows.add(0, row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalRecords", rows.size());
        data.put("list", page(rows, call.integer("index", 1), call.integer("pageSize", 10)));
        return data;
    }

    /** Pages are counted from 1; a page number below 1 is the first page. */
    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /**
     * One list, three callers: commodityType picks that kind (2 goods), a sortType alone means the
     * coupon list, neither means every item; enoughExchange 1 keeps what the integral buys.
     */
    private Object goodsList(StubServer.Call call) {
        int sectionId = call.integer("sectionId", 0), integral = call.integer("integral", 0);
        int type = call.integer("commodityType", 0);
        String sort = call.str("sortType");
        boolean affordable = call.integer("enoughExchange", 0) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Store.MallGoods> matching = new ArrayList<>();
        for (Store.MallGoods goods : store.mallGoods) {
            boolean kind = type != 0 ? goods.goodsType == type : sort == null || goods.goodsType != 2;
            if (at(goods.sectionId, sectionId) && kind && (!affordable || goods.commodityIntegral <= integral)) {
                matching.add(goods);
            }
        }
        if (sort != null) {
            Comparator<Store.MallGoods> byPoints = Comparator.comparingInt(goods -> goods.commodityIntegral);
            matching.sort("desc".equals(sort) ? byPoints.reversed() : byPoints);
        }
        for (Store.MallGoods goods : matching) {
            rows.add(item(goods));
        }
        int pageNum = Math.max(call.integer("pageNum", 1), 1), pageSize = call.integer("pageSize", 10);
        int pages = (rows.size() + pageSize - 1) / pageSize;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", pageSize);
        data.put("total", rows.size());
        data.put("count", rows.size());
        data.put("pages", pages);
        data.put("hasNextPage", pageNum < pages);
        data.put("list", page(rows, pageNum, pageSize));
        return data;
    }

    private Map<String, Object> item(Store.MallGoods goods) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", goods.id);
        item.put("sectionId", goods.sectionId);
        item.put("stationName", store.stations.get(goods.sectionId).sectionName);
        item.put("goodsName", goods.goodsName);
        item.put("goodsType", goods.goodsType);
        item.put("commodityIntegral", goods.commodityIntegral);
        item.put("faceValue", (int) goods.faceValue);
        item.put("inventory", goods.inventory);
        item.put("commodityImgUrl", goods.commodityImgUrl);
        item.put("state", 1);
        return item;
    }

    /** The latest exchanges at the station, the members' phones masked. */
    private Object messages(StubServer.Call call) {
        call.member();
        int sectionId = call.integer("sectionId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Exchange exchange : store.exchanges.values()) {
            if (!at(exchange.sectionId, sectionId)) {
                continue;
            }
            String phone = store.members.get(exchange.memberId).phoneNo;
            for (Map.Entry<Integer, Integer> line : exchange.items.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("phoneNo", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                row.put("commodityName", store.mallGoods.get(line.getKey() - 1).goodsName);
                row.put("exchangeNum", line.getValue());
                rows.add(0, row);
            }
        }
        return Collections.singletonMap("data", rows.subList(0, Math.min(10, rows.size())));
    }

    /**
     * Exchanges the cart (commodityInfo: [{commodityId, exchangeNum}, ...]) at the station: every
     * item must be the station's and in stock, the points at the station must cover the total.
     */
    private Object exchange(StubServer.Call call) {
        Store.Member member = call.member();
        int sectionId = call.integer("sectionId", 0);
        Store.Exchange exchange = new Store.Exchange();
        int total = 0;
        JsonArray cart = JsonParser.parseString(call.str("commodityInfo")).getAsJsonArray();
        for (JsonElement element : cart) {
            JsonObject line = element.getAsJsonObject();
            int id = line.get("commodityId").getAsInt(), count = line.get("exchangeNum").getAsInt();
            Store.MallGoods goods = id < 1 || id > store.mallGoods.size() ? null : store.mallGoods.get(id - 1);
            if (goods == null || goods.sectionId != sectionId || count < 1) {
                throw new StubServer.ApiError(400, "商品不存在");
            }
            exchange.items.merge(id, count, Integer::sum);
            if (goods.inventory < exchange.items.get(id)) {
                throw new StubServer.ApiError(400, goods.goodsName + "库存不足");
            }
            total += goods.commodityIntegral * count;
        }
        if (exchange.items.isEmpty()) {
            throw new StubServer.ApiError(400, "请选择兑换商品或优惠券");
        }
        int balance = store.pointsAt(member.id, sectionId);
        if (balance < total) {
            throw new StubServer.ApiError(400, "积分不足，当前积分" + balance + "，需要" + total);
        }
        for (Map.Entry<Integer, Integer> line : exchange.items.entrySet()) {
            store.mallGoods.get(line.getKey() - 1).inventory -= line.getValue();
        }
        store.addPoints(member.id, sectionId, -total, "积分兑换");
        exchange.exchangeId = store.newId("E");
        exchange.memberId = member.id;
        exchange.sectionId = sectionId;
        exchange.totalIntegral = total;
        exchange.exchangeTime = System.currentTimeMillis();
        store.exchanges.put(exchange.exchangeId, exchange);
        Map<String, Object> data = record(exchange);
        data.put("restIntegral", balance - total);
        return data;
    }

    /** An exchange as the app reads it, with its pickup QR. */
    private Map<String, Object> record(Store.Exchange exchange) {
        String stationName = store.stations.get(exchange.sectionId).sectionName;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : exchange.items.entrySet()) {
            Store.MallGoods goods = store.mallGoods.get(entry.getKey() - 1);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("exchangeId", exchange.exchangeId);
            line.put("commodityId", goods.id);
            line.put("commodityName", goods.goodsName);
            line.put("commodityType", goods.goodsType);
            line.put("exchangeNum", entry.getValue());
            line.put("singleIntegral", goods.commodityIntegral);
            line.put("sectionId", exchange.sectionId);
            line.put("stationName", stationName);
            line.put("memberId", exchange.memberId);
            line.put("exchangeState", exchange.state);
            lines.add(line);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exchangeId", exchange.exchangeId);
        data.put("stationName", stationName);
        data.put("exchangeState", exchange.state);
        data.put("exchangeTime", exchange.exchangeTime);
        data.put("totalIntegral", exchange.totalIntegral);
        data.put("imgStr", Store.qrDataUrl("{\"exchangeId\":\"" + exchange.exchangeId + "\"}"));
        data.put("exchangeDetailList", lines);
        return data;
    }

    /** The member's exchanges at the station, newest first, paged. */
    private Object history(StubServer.Call call) {
        Store.Member member = call.member();
        int sectionId = call.integer("sectionId", 0);
        List<Store.Exchange> mine = new ArrayList<>();
        for (Store.Exchange exchange : store.exchanges.values()) {
            if (exchange.memberId == member.id && at(exchange.sectionId, sectionId)) {
                mine.add(0, exchange);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Exchange exchange : page(mine, call.integer("pageNum", 1), call.integer("pageSize", 10))) {
            rows.add(record(exchange));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", mine.size());
        data.put("list", rows);
        return data;
    }
}
