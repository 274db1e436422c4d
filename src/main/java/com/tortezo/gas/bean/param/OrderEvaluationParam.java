/*
 * Evaluation of one order: the order id plus two ratings, each a float with a free-text
 * description, set through the setters and written by Gson as the request body.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class OrderEvaluationParam {
    public String orderId;
    /**
     * Floats go into the JSON as numbers, and a rating that is never set is sent as 0.0.
     */
    public float sectionAppraise;
    public String sectionAppraiseDesc;
    public float userAppraise;
    public String userAppraiseDesc;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSectionAppraise(float sectionAppraise) {
        this.sectionAppraise = sectionAppraise;
    }

    public void setSectionAppraiseDesc(String sectionAppraiseDesc) {
        this.sectionAppraiseDesc = sectionAppraiseDesc;
    }

    public void setUserAppraise(float userAppraise) {
        this.userAppraise = userAppraise;
    }

    public void setUserAppraiseDesc(String userAppraiseDesc) {
        this.userAppraiseDesc = userAppraiseDesc;
    }
}
