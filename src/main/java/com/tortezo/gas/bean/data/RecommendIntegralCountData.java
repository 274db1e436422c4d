/*
 * Wraps one int integralCount, given through the only constructor and changeable later by its
 * setter. With no no-argument constructor, every instance starts from an explicit value.
 */
package com.tortezo.gas.bean.data;

public class RecommendIntegralCountData {
    public int integralCount;

    public RecommendIntegralCountData(int integralCount) {
        this.integralCount = integralCount;
    }

    public int getIntegralCount() {
        return integralCount;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }
}
