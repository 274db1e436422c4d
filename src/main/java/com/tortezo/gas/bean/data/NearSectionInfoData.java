package com.tortezo.gas.bean.data;

/**
 * Answer of section/getSectionInfo for the home page (the stations nearest first): the same
 * answer as a station list.
 */
public class NearSectionInfoData extends StationInfoData {
}
