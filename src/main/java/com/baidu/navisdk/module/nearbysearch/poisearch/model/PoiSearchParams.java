package com.baidu.navisdk.module.nearbysearch.poisearch.model;

/** The nearby search being made: its type and keyword, and the POI type whose results the map shows. */
public class PoiSearchParams {
    private static final PoiSearchParams INSTANCE = new PoiSearchParams();

    public int searchType;
    public String searchKeyword;
    public int currentPoiType;

    public static PoiSearchParams getInstance() {
        return INSTANCE;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setCurrentPoiType(int poiType) {
        currentPoiType = poiType;
    }
}
