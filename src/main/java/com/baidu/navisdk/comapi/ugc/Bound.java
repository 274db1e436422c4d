/*
 * Holds four double edges of a rectangle; isValid accepts it only when every edge is strictly
 * positive, so a new Bound with all zero edges is invalid.
 */
package com.baidu.navisdk.comapi.ugc;

public class Bound {
    public double top;
    public double bottom;
    public double left;
    public double right;

    public boolean isValid() {
        return top > 0 && bottom > 0 && left > 0 && right > 0;
    }

    @Override
    public String toString() {
        return "Bound{" +
                "top=" + top +
                ", bottom=" + bottom +
                ", left=" + left +
                ", right=" + right +
                '}';
    }
}
