package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in (see StubServer): the state that every group of endpoints shares —
 * members, their tokens, SMS verify codes and stations with their commodities — and the seed data.
 */
public class Store {

    public static class Member {
        public int id;
        public String phoneNo;
        /** Lower-hex MD5 of the password, as the app sends it; null until one is set. */
        public String memberPwd;
        public String name;
        public String carNum;
        /** 0, 1, 2 driver; 3 station admin; 5 promoter. */
        public int memberType;
        public int level = 1;
        public String motorcadeName;
        /** The station of an admin or a promoter. */
        public Integer sectionId;
        public String openId;
        /** Points the member holds. */
        public int point;
        /** The member who invited this one, and when. */
        public Integer inviterId;
        public long inviteTime;
        /** Times of this member's paid orders, oldest first. */
        public final List<Long> tradeTimes = new ArrayList<>();
        /** Money on the member's account (pay by balance). */
        public double balance;
    }

    /** One line of an order: a commodity of the station, its quantity and price. */
    public static class OrderLine {
        public String commodityId;
        public int goodsId;
        public String commodityName;
        public double commodityNum;
        public double commodityPrice;
        public double totalPrice;
    }

    /** An order a station admin creates; a driver attaches it by scanning its QR and pays it. */
    public static class Order {
        public String id;
        public int sectionId;
        /** The admin who created it, and the driver who scanned it (null until then). */
        public int adminId;
        public Integer memberId;
        public String carNum;
        public final List<OrderLine> lines = new ArrayList<>();
        public double orderAmount;
        public double levelAmount;
        public double couponAmount;
        public String couponId;
        public double lastAmount;
        /** 0 unpaid, 2 paid and awaiting the admin's confirmation, 1 done, 3 canceled. */
        public int status;
        public int payStyleId;
        public String payStyleName;
        public long createTime;
        public long payTime;
        public Integer sectionAppraise;
        public Integer userAppraise;
        /** What the driver wrote of the station and of the attendant. */
        public String sectionAppraiseDesc;
        public String userAppraiseDesc;
    }

    /** A coupon kind a member can claim (stock restNum of couNum). */
    public static class CouponTemplate {
        public String couTypeCode;
        public String couTypeTitle;
        /** 1, 2 or 3: the kind of coupon, as the app shows it. */
        public int type;
        public double faceValue;
        /** Least order amount it applies to, and the station it is limited to (null: any). */
        public double needAmount;
        public Integer sectionId;
        public long validStartDate;
        public long validEndDate;
        public int couNum;
        public int restNum;
        public String activityRuleUrl;
    }

    /** A coupon a member owns; status 0 usable, 1 used. */
    public static class Coupon {
        public String couNo;
        public CouponTemplate template;
        public int memberId;
        public int status;
    }

    /** One change of a member's points at a station. */
    public static class PointEntry {
        public int memberId;
        public int sectionId;
        public int amount;
        public String payTypeName;
        public long tradeTime;
    }

    /** An item of a station's points mall: goodsType 2 physical goods, else a coupon. */
    public static class MallGoods {
        public int id;
        public int sectionId;
        public String goodsName;
        public int goodsType;
        public int commodityIntegral;
        public double faceValue;
        public int inventory;
        public String commodityImgUrl;
    }

    /** A member's exchange of points for mall items; state 0 to pick up, 1 picked up, 3 expired. */
    public static class Exchange {
        public String exchangeId;
        public int memberId;
        public int sectionId;
        /** goods id -> number exchanged */
        public final Map<Integer, Integer> items = new LinkedHashMap<>();
        public int totalIntegral;
        public int state;
        public long exchangeTime;
        public Integer verifyAdminId;
        public long verifyTime;
    }

    public static class Commodity {
        public String commodityId;
        public String priceId;
        /** 1 to 3 liquid fuels (2 and 3 at a fixed price), 4 CNG by the cubic metre, 5 LNG by the kg. */
        public int goodsId;
        public String commodityName;
        public double commodityPrice;
        public String goodsUnit;
    }

    public static class Station {
        public int sectionId;
        public String sectionName;
        public String stationCode;
        public String address;
        /** BD-09 coordinates, as the app's location reports them. */
        public double latitude;
        public double longitude;
        public final List<Commodity> commodities = new ArrayList<>();
    }

    /** A picture of the home banner, shown while now is within its effect times. */
    public static class Picture {
        public int id;
        public String picTitle;
        /** Under the server's file/ path; refUrl is the page a type-5 (web) picture opens. */
        public String picUrl;
        public String refUrl;
        /** 0 opens the coupons, 5 a web page. */
        public int activityType;
        public long effectTimeStart;
        public long effectTimeEnd;
    }

    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final List<Picture> pictures = new ArrayList<>();
    public final Map<Integer, Station> stations = new LinkedHashMap<>();
    /** State the driver, payment, mall and admin endpoints share; each group adds its own rules. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<CouponTemplate> couponTemplates = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<PointEntry> points = new ArrayList<>();
    public final List<MallGoods> mallGoods = new ArrayList<>();
    public final Map<String, Exchange> exchanges = new LinkedHashMap<>();
    /** token -> member id; tokens live until the server stops. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, expiry millis} */
    private final Map<String, String[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    Store() {
        Station east = station("城东加气站", "S001", "人民东路88号", 30.6598, 104.1133);
        commodity(east, 1, "92#汽油", 7.35, "L");
        commodity(east, 2, "95#汽油", 7.86, "L");
        commodity(east, 4, "CNG", 3.45, "m³");
        Station west = station("城西加油站", "S002", "西环路16号", 30.6702, 104.0101);
        commodity(west, 1, "92#汽油", 7.30, "L");
        commodity(west, 3, "0#柴油", 7.02, "L");
        Station south = station("南郊LNG站", "S003", "南三环路9号", 30.5921, 104.0665);
        commodity(south, 5, "LNG", 5.10, "kg");
        commodity(south, 4, "CNG", 3.39, "m³");

        Member promoter = member("13800000003", "promoter123", 5, "推广员小刘", null);
        promoter.sectionId = east.sectionId;
        Member driver = member("13800000001", "driver123", 0, "张师傅", "川A12345");
        driver.inviterId = promoter.id;
        driver.inviteTime = System.currentTimeMillis();
        member("13800000004", "123456", 0, "李师傅", "川A67890");
        member("13800000002", "admin123", 3, "王站长", null).sectionId = east.sectionId;
    }

    public Station station(String name, String code, String address, double latitude, double longitude) {
        Station station = new Station();
        station.sectionId = stations.size() + 1;
        station.sectionName = name;
        station.stationCode = code;
        station.address = address;
        station.latitude = latitude;
        station.longitude = longitude;
        stations.put(station.sectionId, station);
        return station;
    }

    public Commodity commodity(Station station, int goodsId, String name, double price, String unit) {
        Commodity commodity = new Commodity();
        commodity.commodityId = String.valueOf(nextId++);
        commodity.priceId = String.valueOf(nextId++);
        commodity.goodsId = goodsId;
        commodity.commodityName = name;
        commodity.commodityPrice = price;
        commodity.goodsUnit = unit;
        station.commodities.add(commodity);
        return commodity;
    }

    /** A new member; password in plain text, or null for none. */
    public Member member(String phone, String password, int memberType, String name, String carNum) {
        Member member = new Member();
        member.id = members.size() + 1;
        member.phoneNo = phone;
        member.memberPwd = password == null ? null : md5(password);
        member.memberType = memberType;
        member.name = name;
        member.carNum = carNum;
        members.put(member.id, member);
        return member;
    }

    public Member byPhone(String phone) {
        for (Member member : members.values()) {
            if (member.phoneNo.equals(phone)) {
                return member;
            }
        }
        return null;
    }

    public Member memberOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    /** A member's points at a station: the sum of the ledger. */
    public int pointsAt(int memberId, int sectionId) {
        int sum = 0;
        for (PointEntry entry : points) {
            if (entry.memberId == memberId && entry.sectionId == sectionId) {
                sum += entry.amount;
            }
        }
        return sum;
    }

    /** Adds a ledger entry (negative to spend). */
    public void addPoints(int memberId, int sectionId, int amount, String payTypeName) {
        PointEntry entry = new PointEntry();
        entry.memberId = memberId;
        entry.sectionId = sectionId;
        entry.amount = amount;
        entry.payTypeName = payTypeName;
        entry.tradeTime = System.currentTimeMillis();
        points.add(entry);
    }

    /** A new id for orders, coupons and exchanges. */
    public synchronized String newId(String prefix) {
        return prefix + System.currentTimeMillis() + (nextId++);
    }

    /** Logs the member in: a new token. */
    public String login(Member member) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, member.id);
        return token;
    }

    /** The member as the app's UserInfoData; an admin's name is its station's. */
    public Map<String, Object> userInfo(Member member, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("memeberType", member.memberType);
        info.put("level", member.level);
        info.put("motorcadeName", member.motorcadeName);
        info.put("phoneNo", member.phoneNo);
        // no plate is an empty string: the login screen takes the plate as a non-null value
        info.put("carNum", member.carNum == null ? "" : member.carNum);
        info.put("sectionId", member.sectionId == null ? null : String.valueOf(member.sectionId));
        Station station = member.sectionId == null ? null : stations.get(member.sectionId);
        info.put("name", member.memberType == 3 && station != null ? station.sectionName : member.name);
        info.put("token", token);
        return info;
    }

    /** A new six-digit SMS code for the phone, good for five minutes (it is returned, no SMS goes out). */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        return code;
    }

    /** Uses up the phone's code, or refuses a wrong or expired one. */
    public void useCode(String phone, String code) {
        String[] issued = phone == null ? null : codes.get(phone);
        if (issued == null || !issued[0].equals(code)) {
            throw new StubServer.ApiError(400, "验证码错误");
        }
        codes.remove(phone);
        if (Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            throw new StubServer.ApiError(400, "验证码已过期，请重新获取");
        }
    }

    /** A QR code of the text as the app reads images: "data:image/png;base64,..." (zxing core). */
    public static String qrDataUrl(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
