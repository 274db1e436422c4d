package com.baidu.navisdk.model.datastruct;

/** The page of a paged POI search, handed to the search engine with the request. */
public class SearchPager {
}
