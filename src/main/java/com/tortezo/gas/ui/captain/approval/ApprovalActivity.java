package com.tortezo.gas.ui.captain.approval;

/**
 * 审批
 */
public class ApprovalActivity {
}
