/*
 * Carries one coupon record: ids, a type code and title, a face value, a coupon number, a validity
 * window, an activity window and a status code. Every field is public and also has a getter and
 * setter that read or write it with no checks or conversion, so both access styles see the same
 * value. Nothing here validates the fields or relates them to one another.
 */
package com.tortezo.gas.bean.data;

public class AnniverCouponData {

    /**
     * id : 1
     * type : 1
     * couTypeCode : SN_OIL
     * couTypeTitle : 满十减五
     * faceValue : 1
     * couNo : 201905221106522764
     * validStartDate : 2019-05-22 12:08
     * validEndDate : 2019-06-01 12:08
     * activityStartTime : 1559075280000
     * activityEndTime : 1559205651000
     * status : 1
     */

    public int id;
    public int type;
    public String couTypeCode;
    public String couTypeTitle;
    /**
     * faceValue is a double, so a value such as 0.1 is not stored exactly in binary.
     */
    public double faceValue;
    public String couNo;
    /**
     * The validity bounds are kept as text exactly as received; comparing or sorting them needs
     * parsing elsewhere.
     */
    public String validStartDate;
    public String validEndDate;
    /**
     * The activity bounds are boxed Long, so they stay null until set, and unboxing a null one to
     * long throws NullPointerException.
     */
    public Long activityStartTime;
    public Long activityEndTime;
    public int status;

    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public Long getActivityStartTime() {
        return activityStartTime;
    }

    public String getCouNo() {
        return couNo;
    }

    public String getCouTypeCode() {
        return couTypeCode;
    }

    public String getCouTypeTitle() {
        return couTypeTitle;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(Long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setCouNo(String couNo) {
        this.couNo = couNo;
    }

    public void setCouTypeCode(String couTypeCode) {
        this.couTypeCode = couTypeCode;
    }

    public void setCouTypeTitle(String couTypeTitle) {
        this.couTypeTitle = couTypeTitle;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }
}
