/*
 * Holds an int total and one nested data record with distOuCode, userId, unit and unitYuan. The
 * nested class is named data, the same as the field of that type, so the accessors use the
 * qualified name StationIntegralData.data. Every accessor passes its value through unchanged, and
 * data stays null until set.
 */
package com.tortezo.gas.bean.data;

public class StationIntegralData {
//    unit - 积分张数,
//    unitYuan - 积分可以转换的金额（单位分）他是站的这个积分能兑换多少钱（现金or油券）

    public StationIntegralData.data getData() {
        return data;
    }

    public void setData(StationIntegralData.data data) {
        this.data = data;
    }

    public StationIntegralData.data data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int total;

    public static class data{

        public String distOuCode;
        /**
         * unit and unitYuan are independent doubles. Nothing here converts one into the other or
         * checks their ratio.
         */
        public double unit;
        public double unitYuan;

        public String getDistOuCode() {
            return distOuCode;
        }

        public void setDistOuCode(String distOuCode) {
            this.distOuCode = distOuCode;
        }

        public double getUnit() {
            return unit;
        }

        public void setUnit(double unit) {
            this.unit = unit;
        }

        public double getUnitYuan() {
            return unitYuan;
        }

        public void setUnitYuan(double unitYuan) {
            this.unitYuan = unitYuan;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String userId;

    }
}
