/*
 * Holds one turn instruction for display: the turn image name, the next road name, the distance to
 * it, and a straight flag kept as an int. Fields start as empty strings and 0, so toString and
 * readers see no null unless a setter passes one.
 */
package com.baidu.navisdk.module.lightnav.model;

//转向信息
public class TurnInfo {
    public String turnPng = "";
    public String nextRoadName = "";
    public int nextRoadDis = 0;
    public int straight = 0;


    public void setTurnPng(String turnPng) {
        this.turnPng = turnPng;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mTurnPng = ").append(turnPng);
        sb.append(",mNextRoadName = ").append(nextRoadName);
        sb.append("，mNextRoadDis = ").append(nextRoadDis);
        sb.append("，isStright = ").append(straight);
        return sb.toString();
    }

    public void setNextRoadDis(int nextRoadDis) {
        this.nextRoadDis = nextRoadDis;
    }

    public void setStraight(int straight) {
        this.straight = straight;
    }
}
