// Stand-in for the map engine's gesture tracker; it tracks nothing, so a reset has nothing to clear.
package com.baidu.nplatform.comapi.map.gesture;

public class GestureTracker {

    public void reset() {
    }
}
