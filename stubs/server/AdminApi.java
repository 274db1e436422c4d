/*
 * Answers the station admin's calls from the in-memory Store that StubServer shares. On
 * construction it seeds three east-station orders, two points exchanges of driver 13800000004 (the
 * first already written off) and two generated car photos. Every call first passes admin(), so
 * only a member of type 3 with a station reaches the data, and adminOrder() further limits orders
 * to that station. Here, order states move only from 0 to 3 by cancel and from 2 to 1 by confirm.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in (see StubServer): what a station admin does at the admin's own
 * station — the station's goods, creating an order for a car (its QR payload {"orderId": ...} is
 * what the driver scans), following it, confirming a paid one (status 2 -> 1), deleting an unpaid
 * one (0 -> 3), writing off a driver's points exchange (state 0 -> 1) and the station's sign-up QR.
 * Reading a plate from a photo is a plain stand-in: it knows the plates of the photos it holds
 * ({@link #photos}), recognised by a 16x16 brightness fingerprint of the picture so that the app's
 * re-encoding of the photo still matches, and finds none on any other picture.
 */
public class AdminApi {

    private final Store store;
    /** plate -> JPEG of that car: the photos whose plates the stand-in knows. */
    public final Map<String, byte[]> photos = new LinkedHashMap<>();
    private final Map<String, BitSet> fingerprints = new LinkedHashMap<>();

    AdminApi(StubServer server) {
        store = server.store;
        server.post("section/getGasAdminSectionInfo", this::station);
        server.post("order/getAdminOrder", this::orders);
        server.post("order/createOrder", this::create);
        server.post("order/getOrderStatus", this::status);
        server.post("order/adminConfirmPay", this::confirm);
        server.post("order/cancleOrder", this::cancel);
        server.post("order/ocrLicensePlate", this::plate);
        server.post("integral/verify", this::verify);
        server.post("integral/getVerifyHistoryList", this::verifyHistory);
        server.post("section/getAdminQC", call -> {
            Store.Member member = call.member();
            if (member.sectionId == null) {
                throw new StubServer.ApiError(400, "该账号没有所属加气站");
            }
            return Store.qrDataUrl("{\"sectionId\":" + member.sectionId + "}");
        });
        // The east station's orders and a driver's exchanges there, as the admin finds them.
        Store.Station east = store.stations.get(1);
        Store.Member driver = store.byPhone("13800000004");
        order(east, "川A11111", east.commodities.get(0), 20, 0, null);
        order(east, "川A67890", east.commodities.get(2), 30, 2, driver).payStyleName = "现金";
        order(east, "川A67890", east.commodities.get(1), 40, 1, driver).payStyleName = "余额";
        int seeded = 0;
        for (Store.MallGoods goods : store.mallGoods) {
            if (goods.sectionId == east.sectionId && seeded++ < 2) {
                Store.Exchange exchange = new Store.Exchange();
                exchange.exchangeId = store.newId("E");
                exchange.memberId = driver.id;
                exchange.sectionId = east.sectionId;
                exchange.items.put(goods.id, 2);
                exchange.totalIntegral = 2 * goods.commodityIntegral;
                exchange.exchangeTime = System.currentTimeMillis() - 86_400_000L;
                // the first one was picked up yesterday, the second waits
                if (seeded == 1) {
                    exchange.state = 1;
                    exchange.verifyAdminId = store.byPhone("13800000002").id;
                    exchange.verifyTime = exchange.exchangeTime + 3_600_000L;
                }
                store.exchanges.put(exchange.exchangeId, exchange);
            }
        }
        photo("川A12345");
        photo("川A67890");
    }

    private Store.Order order(Store.Station station, String carNum, Store.Commodity commodity, double num,
                              int status, Store.Member driver) {
        Store.Order order = new Store.Order();
        order.id = store.newId("O");
        order.sectionId = station.sectionId;
        order.adminId = store.byPhone("13800000002").id;
        order.memberId = driver == null ? null : driver.id;
        order.carNum = carNum;
        Store.OrderLine line = new Store.OrderLine();
        line.commodityId = commodity.commodityId;
        line.goodsId = commodity.goodsId;
        line.commodityName = commodity.commodityName;
        line.commodityNum = num;
        line.commodityPrice = commodity.commodityPrice;
        line.totalPrice = Math.round(num * commodity.commodityPrice * 100) / 100.0;
        order.lines.add(line);
        order.orderAmount = order.lastAmount = line.totalPrice;
        order.status = status;
        order.createTime = System.currentTimeMillis();
        order.payTime = status == 0 ? 0 : order.createTime;
        store.orders.put(order.id, order);
        return order;
    }

    /** A made-up photo of the car: a pattern of light and dark blocks drawn from its plate. */
    private void photo(String plate) {
        BufferedImage image = new BufferedImage(270, 480, BufferedImage.TYPE_INT_RGB);
        Random blocks = new Random(plate.hashCode());
        for (int by = 0; by < 8; by++) {
            for (int bx = 0; bx < 6; bx++) {
                int rgb = blocks.nextBoolean() ? 0x202830 : 0xE8EEF4;
                for (int y = by * 60; y < by * 60 + 60; y++) {
                    for (int x = bx * 45; x < bx * 45 + 45; x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        photos.put(plate, jpeg.toByteArray());
        fingerprints.put(plate, fingerprint(image));
    }

    /** One bit per cell of a 16x16 grid: whether the cell is brighter than the picture's mean. */
    private static BitSet fingerprint(BufferedImage image) {
        double[] cells = new double[256];
        double mean = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                double light = ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3.0;
                cells[y * 16 / image.getHeight() * 16 + x * 16 / image.getWidth()] += light;
                mean += light;
            }
        }
        mean /= 256;
        BitSet bits = new BitSet(256);
        for (int i = 0; i < 256; i++) {
            bits.set(i, cells[i] > mean);
        }
        return bits;
    }

    private Object plate(StubServer.Call call) {
        admin(call);
        BufferedImage image = null;
        try {
            String base64 = call.str("imageBase64");
            image = base64 == null ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IOException | IllegalArgumentException e) {
            // not a picture: nothing to read
        }
        if (image != null) {
            BitSet taken = fingerprint(image);
            for (Map.Entry<String, BitSet> known : fingerprints.entrySet()) {
                BitSet differ = (BitSet) taken.clone();
                differ.xor(known.getValue());
                // The uploaded picture's fingerprint is XORed with each known photo's fingerprint.
                // A plate is returned when at most 24 of the 256 cells disagree, so a re-encoded
                // JPEG of a generated photo still matches. Any other photo of a car gets the "not
                // recognised" error. The first matching plate in insertion order wins.
                if (differ.cardinality() <= 24) {
                    return known.getKey();
                }
            }
        }
        throw new StubServer.ApiError(400, "未识别到车牌，请重新拍照");
    }

    /** The caller, who must be a station admin. */
    private Store.Member admin(StubServer.Call call) {
        Store.Member member = call.member();
        if (member.memberType != 3 || member.sectionId == null) {
            throw new StubServer.ApiError(400, "仅加气站管理员可以操作");
        }
        return member;
    }

    /** An order of the admin's station. */
    private Store.Order adminOrder(StubServer.Call call, String idField) {
        Store.Member admin = admin(call);
        Store.Order order = store.orders.get(call.str(idField));
        if (order == null || order.sectionId != admin.sectionId) {
            throw new StubServer.ApiError(400, "订单不存在");
        }
        return order;
    }

    private Object station(StubServer.Call call) {
        Store.Member admin = admin(call);
        if (call.integer("sectionId", admin.sectionId) != admin.sectionId) {
            throw new StubServer.ApiError(400, "只能查看本站信息");
        }
        Store.Station station = store.stations.get(admin.sectionId);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Store.Commodity commodity : station.commodities) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("commodityId", commodity.commodityId);
            item.put("commodityName", commodity.commodityName);
            item.put("commodityPrice", commodity.commodityPrice);
            item.put("priceId", commodity.priceId);
            item.put("goodsId", commodity.goodsId);
            item.put("goodsUnit", commodity.goodsUnit);
            goods.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("stationCode", station.stationCode);
        info.put("gasStationId", station.sectionId);
        info.put("gasStationName", station.sectionName);
        info.put("commodityInfo", goods);
        List<Object> list = new ArrayList<>();
        list.add(info);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }

    /** The station's orders, newest first: of the status asked for, or else the open ones (0 and 2). */
    private Object orders(StubServer.Call call) {
        Store.Member admin = admin(call);
        boolean byStatus = call.body.has("status");
        int status = call.integer("status", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            boolean wanted = byStatus ? order.status == status : order.status == 0 || order.status == 2;
            if (order.sectionId == admin.sectionId && wanted) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", order.id);
                row.put("status", order.status);
                row.put("carNum", order.carNum);
                row.put("lastAmount", order.lastAmount);
                row.put("createTime", order.createTime);
                rows.add(0, row);
            }
        }
        return rows;
    }

    /** A new unpaid order for the car: one of the station's goods, at most 500 units. */
    private Object create(StubServer.Call call) {
        Store.Member admin = admin(call);
        Store.Station station = store.stations.get(admin.sectionId);
        String carNum = call.str("carNum");
        if (carNum == null || carNum.trim().isEmpty()) {
            throw new StubServer.ApiError(400, "请输入车牌号");
        }
        Store.Commodity commodity = null;
        for (Store.Commodity each : station.commodities) {
            commodity = each.commodityId.equals(call.str("commodityId")) ? each : commodity;
        }
        if (commodity == null) {
            throw new StubServer.ApiError(400, "本站没有该商品");
        }
        double num = call.number("commodityNum");
        // goods 2 and 3 sell at the station's price; for the others the admin sets it
        double price = commodity.goodsId == 2 || commodity.goodsId == 3 ? commodity.commodityPrice : call.number("commodityPrice");
        if (num <= 0 || num > 500 || price <= 0) {
            throw new StubServer.ApiError(400, "数量须在0到500之间，单价须大于0");
        }
        commodity = copy(commodity, price);
        Store.Order order = order(station, carNum.trim(), commodity, num, 0, null);
        order.adminId = admin.id;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.id);
        data.put("imgStr", Store.qrDataUrl("{\"orderId\":\"" + order.id + "\"}"));
        data.put("times", 0);
        data.put("version", 0);
        return data;
    }

    private static Store.Commodity copy(Store.Commodity commodity, double price) {
        Store.Commodity priced = new Store.Commodity();
        priced.commodityId = commodity.commodityId;
        priced.goodsId = commodity.goodsId;
        priced.commodityName = commodity.commodityName;
        priced.commodityPrice = price;
        return priced;
    }

    private Object status(StubServer.Call call) {
        Store.Order order = adminOrder(call, "orderId");
        Store.Member driver = order.memberId == null ? null : store.members.get(order.memberId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", order.id);
        data.put("orderId", order.id);
        data.put("status", order.status);
        data.put("carNum", order.carNum);
        data.put("gasStationId", order.sectionId);
        data.put("gasStationName", store.stations.get(order.sectionId).sectionName);
        data.put("orderAmount", order.orderAmount);
        data.put("actualAmount", order.lastAmount);
        data.put("memberId", driver == null ? 0 : driver.id);
        data.put("name", driver == null ? null : driver.name);
        data.put("phoneNo", driver == null ? null : driver.phoneNo);
        data.put("payStyleId", order.payStyleId);
        data.put("payStyleName", order.payStyleName);
        data.put("createTime", order.createTime);
        data.put("payDate", order.payTime == 0 ? null : order.payTime);
        return data;
    }

    private Object confirm(StubServer.Call call) {
        Store.Order order = adminOrder(call, "id");
        if (order.status != 2) {
            throw new StubServer.ApiError(400, order.status == 1 ? "订单已确认" : "司机尚未付款，不能确认");
        }
        order.status = 1;
        return new LinkedHashMap<>();
    }

    private Object cancel(StubServer.Call call) {
        Store.Order order = adminOrder(call, "id");
        if (order.status != 0) {
            throw new StubServer.ApiError(400, "只能删除未付款的订单");
        }
        order.status = 3;
        return new LinkedHashMap<>();
    }

    /** Hands over a driver's exchange at the admin's station: once only. */
    private Object verify(StubServer.Call call) {
        Store.Member admin = admin(call);
        Store.Exchange exchange = store.exchanges.get(call.str("exchangeId"));
        if (exchange == null || exchange.sectionId != admin.sectionId) {
            throw new StubServer.ApiError(400, "兑换记录不存在或不属于本站");
        }
        if (exchange.state != 0) {
            throw new StubServer.ApiError(400, exchange.state == 1 ? "该兑换已核销，不能重复核销" : "该兑换已过期");
        }
        exchange.state = 1;
        exchange.verifyAdminId = admin.id;
        exchange.verifyTime = System.currentTimeMillis();
        return verified(exchange);
    }

    /** A written-off exchange as the app shows it. */
    private Map<String, Object> verified(Store.Exchange exchange) {
        Store.Member admin = store.members.get(exchange.verifyAdminId);
        String stationName = store.stations.get(exchange.sectionId).sectionName;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : exchange.items.entrySet()) {
            Store.MallGoods goods = store.mallGoods.get(entry.getKey() - 1);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("exchangeId", exchange.exchangeId);
            line.put("commodityId", goods.id);
            line.put("commodityName", goods.goodsName);
            line.put("exchangeNum", entry.getValue());
            line.put("singleIntegral", goods.commodityIntegral);
            line.put("verifyState", 1);
            lines.add(line);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("memberId", exchange.memberId);
        data.put("phoneNo", store.members.get(exchange.memberId).phoneNo);
        data.put("stationName", stationName);
        data.put("verifyState", 1);
        data.put("verifyTime", exchange.verifyTime);
        data.put("verifyName", admin.name);
        data.put("verifyPhone", admin.phoneNo);
        data.put("exchangeDetailList", lines);
        return data;
    }

    /** The station's written-off exchanges, latest first, paged from 1. */
    private Object verifyHistory(StubServer.Call call) {
        Store.Member admin = admin(call);
        List<Store.Exchange> done = new ArrayList<>();
        for (Store.Exchange exchange : store.exchanges.values()) {
            if (exchange.sectionId == admin.sectionId && exchange.state == 1) {
                done.add(exchange);
            }
        }
        done.sort((a, b) -> Long.compare(b.verifyTime, a.verifyTime));
        int pageSize = call.integer("pageSize", 10);
        int from = (Math.max(call.integer("pageNum", 1), 1) - 1) * pageSize;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(done.size(), from + pageSize); i++) {
            rows.add(verified(done.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", done.size());
        data.put("list", rows);
        return data;
    }
}
