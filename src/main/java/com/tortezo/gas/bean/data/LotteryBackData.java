/*
 * Holds a member id, an optional reward id, a remaining lottery count and an enabled flag, each
 * with a getter and setter.
 */
package com.tortezo.gas.bean.data;

public class LotteryBackData {

    /**
     * memberId : 456
     * rewardId : 1
     * validLotteryNum : 999
     * lotteryEnabled : false
     */

    public int memberId;
    /**
     * rewardId is a boxed Integer, so unlike the int fields it can be null. Assigning a null
     * getRewardId() to an int throws NullPointerException.
     */
    public Integer rewardId;
    public int validLotteryNum;
    public boolean lotteryEnabled;

    public int getMemberId() {
        return memberId;
    }

    public Integer getRewardId() {
        return rewardId;
    }

    public int getValidLotteryNum() {
        return validLotteryNum;
    }

    public boolean isLotteryEnabled() {
        return lotteryEnabled;
    }

    public void setLotteryEnabled(boolean lotteryEnabled) {
        this.lotteryEnabled = lotteryEnabled;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRewardId(Integer rewardId) {
        this.rewardId = rewardId;
    }

    public void setValidLotteryNum(int validLotteryNum) {
        this.validLotteryNum = validLotteryNum;
    }
}
