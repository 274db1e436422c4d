package com.baidu.navisdk.model.datastruct;

/** The rest position of a scrolling panel: at its bottom, at its top, or none. */
public enum ScrollEdge {
    BOTTOM, TOP, NULL
}
