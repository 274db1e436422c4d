/*
 * Empty model returned by the presenter's createModel; it holds no state.
 */
package com.tortezo.gas.ui.integral;

public class IntegralMallModel implements IntegralMallContract.Model {
}
