/*
 * A lazily created singleton that hands page-jump requests to one registered JumpCallback. jumpTo
 * returns that callback's answer, or false when none is set. setCallback replaces any earlier
 * callback, so only the latest one receives jumps.
 */
package com.baidu.navisdk.module.page;

import android.os.Bundle;

import com.baidu.navisdk.util.common.LogUtil;

public class PageJumpManager {

	public static final String TAG = "a";
	public static volatile PageJumpManager instance;
	/**
	 * Double-checked locking on the volatile field creates exactly one instance.
	 */
	public static PageJumpManager getInstance() {
		if (instance == null) {
			synchronized (PageJumpManager.class) {
				if (instance == null) {
					instance = new PageJumpManager();
				}
			}
		}
		return instance;
	}

	public int getIndex() {
		return index;
	}

	public int index = 0;
	public JumpCallback callback = null;

	public void setCallback(JumpCallback callback) {
		this.callback = callback;
	}
	public boolean jumpTo(int pt, Bundle pp, Object... objs) {
		if (LogUtil.LOGGABLE) {
			LogUtil.e(TAG, "jumpTo: cb=" + callback + "pt=" + pt + ", pp=" + pp);
		}

		if (callback != null) {
			return callback.onJump(pt, pp, objs);
		}
		return false;
	}

}
