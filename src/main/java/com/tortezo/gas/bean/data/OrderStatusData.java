/*
 * Holds one order's status record in a single flat object: order and record ids, status and
 * version, the separate amount and offer values, and payment, coupon, station, member, vehicle and
 * transport fields. It also holds three boxed Long timestamps and the transportName and
 * motorcadeName strings. Every field has a getter and a setter that pass the value through
 * unchanged, and no method reads one field to set another. The class has no logic, so any
 * consistency between amounts, ids or names has to be kept by the code that fills it.
 */
package com.tortezo.gas.bean.data;

public class OrderStatusData {

    public int createUser;
    /**
     * A raw int. No constants or checks here limit which values it may take.
     */
    public int status;
    public String name;
    public String gasStationName;
    /**
     * actualAmount, memberOfferAmount, orderAmount and couponOfferAmount are independent doubles.
     * With orderAmount 100.0, memberOfferAmount 5.0 and couponOfferAmount 3.0, nothing here sets
     * actualAmount to 92.0; it keeps whatever was last stored.
     */
    public double actualAmount;
    /**
     * orderId and id are separate Strings; nothing here links one to the other or checks that
     * either is non-null.
     */
    public String orderId;
    public double memberOfferAmount;
    public String trace;
    public int gasStationId;
    /**
     * createTime, updateTime and payDate are boxed Long, unlike the int fields, so they can be
     * null. A caller that unboxes a null one into a long gets a NullPointerException.
     */
    public Long createTime;
    public Long updateTime;
    public Long payDate;
    public String carNum;
    public String payStyleName;
    public double orderAmount;
    public String id;
    public String couponId;
    public double couponOfferAmount;
    public String payRandomCode;
    public String phoneNo;
    public int version;
    public String couponType;
    public int payStyleId;

    /**
     * These int ids default to 0 when never set, so a 0 read through a getter cannot be told apart
     * from a missing value.
     */
    public int motorcadeId;
    public int memberId;
    public int occuroucode;
    public int vehicleId;
    public int transportId;
    public int memberLevel;
    public int levelType;

    /**
     * Declared ahead of its field. Member order inside a class has no effect on access.
     */
    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public String transportName;



    public String motorcadeName; // 车队名称
    public String getMotorcadeName() {
        return motorcadeName;
    }

    public void setMotorcadeName(String motorcadeName) {
        this.motorcadeName = motorcadeName;
    }

    public String getTransportName() {

        return transportName;
    }



    public int getMemberLevel() {

        return memberLevel;
    }
    public int getLevelType() {

        return levelType;
    }
    public int getMemberId() {

        return memberId;
    }

    public int getMotorcadeId() {

        return motorcadeId;
    }

    public int getCreateUser() {

        return createUser;
    }

    public int getVehicleId() {

        return vehicleId;
    }

    public int getTransportId() {

        return transportId;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getGasStationName() {
        return gasStationName;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getMemberOfferAmount() {
        return memberOfferAmount;
    }

    public String getTrace() {
        return trace;
    }

    public int getGasStationId() {
        return gasStationId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Long getPayDate() {
        return payDate;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getPayStyleName() {
        return payStyleName;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getId() {
        return id;
    }

    public String getCouponId() {
        return couponId;
    }

    public double getCouponOfferAmount() {
        return couponOfferAmount;
    }

    public String getPayRandomCode() {
        return payRandomCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getVersion() {
        return version;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getPayStyleId() {
        return payStyleId;
    }

    public int getOccuroucode() {
        return occuroucode;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponOfferAmount(double couponOfferAmount) {
        this.couponOfferAmount = couponOfferAmount;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setGasStationId(int gasStationId) {
        this.gasStationId = gasStationId;
    }

    public void setGasStationName(String gasStationName) {
        this.gasStationName = gasStationName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberOfferAmount(double memberOfferAmount) {
        this.memberOfferAmount = memberOfferAmount;
    }

    public void setMotorcadeId(int motorcadeId) {
        this.motorcadeId = motorcadeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccuroucode(int occuroucode) {
        this.occuroucode = occuroucode;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayDate(Long payDate) {
        this.payDate = payDate;
    }

    public void setPayRandomCode(String payRandomCode) {
        this.payRandomCode = payRandomCode;
    }

    public void setPayStyleId(int payStyleId) {
        this.payStyleId = payStyleId;
    }

    public void setPayStyleName(String payStyleName) {
        this.payStyleName = payStyleName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setTransportId(int transportId) {
        this.transportId = transportId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
