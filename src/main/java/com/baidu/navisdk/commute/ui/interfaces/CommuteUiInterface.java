package com.baidu.navisdk.commute.ui.interfaces;

/** The commute UI, as the state machine keeps it. */
public interface CommuteUiInterface {
}
