package com.tortezo.gas.bean.data;

import java.util.List;

/**
 * Answer of section/getSectionInfo for the home page: the stations nearest first.
 */
public class NearSectionInfoData {
    public List<Section> data;

    public List<Section> getData() {
        return data;
    }

    public static class Section {
        public int sectionId;
        public String sectionName;
        public String address;
        public double latitude;
        public double longitude;

        public int getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
