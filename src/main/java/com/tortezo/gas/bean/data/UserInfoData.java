/*
 * Holds a member's profile values: memeberType, level, motorcadeName, phone, car number,
 * sectionId, memberLevelAnniversary, token and name. It also holds a boolean isChange flag. Each
 * accessor passes its value through unchanged, and RegisterResultData extends this class without
 * additions.
 */
package com.tortezo.gas.bean.data;

public class UserInfoData{

    public int memeberType;
    public int level;
    public String motorcadeName;
    /**
     * Reached through two accessor pairs, isChange/setChange and isIsChange/setIsChange, which all
     * read or write this one field, so a value set through one pair is what the other returns.
     */
    public boolean isChange;
    public String phoneNo;
    public String carNum;
    /**
     * A String here, while PromoterStatisticsData keeps sectionId as an int.
     */
    public String sectionId;
    public String memberLevelAnniversary;
    /**
     * Stored and returned exactly as set; nothing here checks or clears it.
     */
    public String token;
    public String name;




    public String getCarNum() {
        return carNum;
    }

    public int getLevel() {
        return level;
    }

    public String getMemberLevelAnniversary() {
        return memberLevelAnniversary;
    }

    public int getMemeberType() {
        return memeberType;
    }

    public String getMotorcadeName() {
        return motorcadeName;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getToken() {
        return token;
    }
    public boolean isChange() {
        return isChange;
    }

    public boolean isIsChange() {
        return isChange;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMemberLevelAnniversary(String memberLevelAnniversary) {
        this.memberLevelAnniversary = memberLevelAnniversary;
    }

    public void setMemeberType(int memeberType) {
        this.memeberType = memeberType;
    }

    public void setMotorcadeName(String motorcadeName) {
        this.motorcadeName = motorcadeName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
