// Stand-in for the navigation SDK's user-operation statistics, which report to its statistics
// server: with no server, the records are only logged.
package com.baidu.navisdk.util.statistic.userop;

import com.baidu.navisdk.util.common.LogUtil;

public class UserOpStat {
    private static final UserOpStat INSTANCE = new UserOpStat();

    public static UserOpStat getInstance() {
        return INSTANCE;
    }

    public void add(String op, String a, String b, String c) {
        recordOpWithParams(op, a, b, c);
    }

    public void record(String op) {
        recordOp(op);
    }

    public void record(String op, String a, String b, String c) {
        recordOpWithParams(op, a, b, c);
    }

    public void recordOp(String op) {
        LogUtil.e("UserOpStat", op);
    }

    public void recordOpWithParams(String op, String a, String b, String c) {
        LogUtil.e("UserOpStat", op + " " + a + " " + b + " " + c);
    }
}
