package com.tortezo.gas.bean.data;

public class IntegralHotRefreshData {

    /**
     * sectionId : 0
     */

    public int sectionId;

    /**
     * An unset sectionId reads 0, the same as an explicit 0.
     */
    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
