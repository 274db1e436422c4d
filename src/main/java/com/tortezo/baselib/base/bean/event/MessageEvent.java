/*
 * Generic event type with no members of its own.
 */
package com.tortezo.baselib.base.bean.event;

public class MessageEvent<T> {
}
