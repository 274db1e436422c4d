package com.baidu.navisdk.module.nearbysearch.poisearch;

/** Whether a nearby POI search is running. */
public class PoiSearcher {
    public static boolean searching;

    public static void setSearching(boolean isSearching) {
        searching = isSearching;
    }
}
