/*
 * Defines RefreshType, an enum with two values for pull-down refresh and pull-up loading.
 */
package com.tortezo.gas.bean.constant;

public class Constant {

    public enum RefreshType {
        PULL_DOWN_REFRESH,
        PULL_UP_LOAD;

    }

}
