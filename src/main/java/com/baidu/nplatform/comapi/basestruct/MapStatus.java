package com.baidu.nplatform.comapi.basestruct;

import android.graphics.Rect;

/** What the map shows: the viewport on the surface, in pixels, and the zoom level. */
public class MapStatus {
    public final Rect viewport = new Rect();
    public float level;
}
