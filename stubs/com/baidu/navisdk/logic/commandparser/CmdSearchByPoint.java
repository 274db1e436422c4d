// Stand-in for the navigation engine's point search command: packs its parameters into the request.
package com.baidu.navisdk.logic.commandparser;

import com.baidu.navisdk.logic.CommandRequest;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class CmdSearchByPoint {

    public static void packParams(CommandRequest request, int netMode, GeoPoint point) {
        request.params.putInt("NetMode", netMode);
        request.params.putInt("Longitude", point.getLongitudeE6());
        request.params.putInt("Latitude", point.getLatitudeE6());
    }

    public static void packParamsWithType(CommandRequest request, int netMode, GeoPoint point, int searchType) {
        packParams(request, netMode, point);
        request.params.putInt("SearchType", searchType);
    }
}
