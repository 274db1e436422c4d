// Stand-in for the map engine's gesture targets: the map objects a gesture acts on.
package com.baidu.nplatform.comapi.map.gesture;

public class GestureTargets {

    public static class GestureTarget {
    }
}
