package com.baidu.navisdk.model.datastruct;

/** A district (city, county, ...) as the search engine returns it. */
public class DistrictInfo {
}
