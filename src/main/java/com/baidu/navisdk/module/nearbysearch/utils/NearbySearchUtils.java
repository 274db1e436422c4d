package com.baidu.navisdk.module.nearbysearch.utils;

import com.baidu.navisdk.module.nearbysearch.poisearch.PoiSearcher;
import com.baidu.navisdk.module.nearbysearch.poisearch.model.PoiSearchParams;

public class NearbySearchUtils {
    /** Ends the nearby search: no search runs and none is being made. */
    public static void reset() {
        PoiSearcher.setSearching(false);
        PoiSearchParams params = PoiSearchParams.getInstance();
        params.searchType = 0;
        params.searchKeyword = null;
        params.currentPoiType = 0;
    }
}
