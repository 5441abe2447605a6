/*
 * Describes a pickup from the customer: a pickup-type code, four boxed region ids from province
 * down to village, a free-text address and a reservation window held as two strings. The class
 * stores values exactly as set. Nothing checks that the region ids belong together or that the
 * window's begin precedes its end. equals, canEqual and hashCode walk the eight fields in
 * declaration order, so equality is field by field with null matching null, and equal objects
 * share a hash. toString renders all eight fields in that same order.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

/**
 * 上门取件信息
 */
public class AfsPickupWareInfo implements Serializable {
    /**
     * Serialization version tag; instances written under this value cannot be read back once it
     * changes.
     */
    private static final long serialVersionUID = 8471595032407844722L;
    /**
     * 取件方式
     */
    private Integer pickwareType;
    /**
     * 取件地址省级id
     */
    private Integer pickWareProvince;
    /**
     * 取件地址市级id
     */
    private Integer pickWareCity;
    /**
     * 取件地址县级id
     */
    private Integer pickWareCounty;
    /**
     * 取件地址乡级id
     */
    private Integer pickWareVillage;
    /**
     * 取件的详细地址
     */
    private String pickWareAddress;
    /**
     * 预约上门取件开始时间
     */
    private String reserveDateBegin;
    /**
     * 预约上门取件结束时间
     */
    private String reserveDateEnd;


    public Integer getPickwareType() {
        return pickwareType;
    }

    public Integer getPickWareProvince() {
        return pickWareProvince;
    }

    public Integer getPickWareCity() {
        return pickWareCity;
    }

    public Integer getPickWareCounty() {
        return pickWareCounty;
    }

    public Integer getPickWareVillage() {
        return pickWareVillage;
    }

    public String getPickWareAddress() {
        return pickWareAddress;
    }

    public String getReserveDateBegin() {
        return reserveDateBegin;
    }

    public String getReserveDateEnd() {
        return reserveDateEnd;
    }

    /**
     * The type is stored boxed, so an unset pickup type stays null instead of 0, and equals and
     * hashCode accept that null.
     */
    public void setPickwareType(Integer pickwareType) {
        this.pickwareType = pickwareType;
    }

    public void setPickWareProvince(Integer pickWareProvince) {
        this.pickWareProvince = pickWareProvince;
    }

    public void setPickWareCity(Integer pickWareCity) {
        this.pickWareCity = pickWareCity;
    }

    public void setPickWareCounty(Integer pickWareCounty) {
        this.pickWareCounty = pickWareCounty;
    }

    public void setPickWareVillage(Integer pickWareVillage) {
        this.pickWareVillage = pickWareVillage;
    }

    public void setPickWareAddress(String pickWareAddress) {
        this.pickWareAddress = pickWareAddress;
    }

    /**
     * The begin time is kept as a plain string with no parsing, so its format is whatever the
     * caller supplies.
     */
    public void setReserveDateBegin(String reserveDateBegin) {
        this.reserveDateBegin = reserveDateBegin;
    }

    /**
     * Nothing compares this end time with the begin time, so an end earlier than the begin is
     * stored unchanged.
     */
    public void setReserveDateEnd(String reserveDateEnd) {
        this.reserveDateEnd = reserveDateEnd;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof AfsPickupWareInfo)) return false;
        final AfsPickupWareInfo other = (AfsPickupWareInfo) o;
        // Asking canEqual from the other side lets a subclass that narrows canEqual decline
        // equality, keeping the relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pickwareType = this.getPickwareType();
        final Object other$pickwareType = other.getPickwareType();
        // Integer fields compare by value through Integer.equals, not by reference, so two
        // separately boxed 500 values still match. Null on both sides also counts as equal.
        if (this$pickwareType == null ? other$pickwareType != null : !this$pickwareType.equals(other$pickwareType))
            return false;
        final Object this$pickWareProvince = this.getPickWareProvince();
        final Object other$pickWareProvince = other.getPickWareProvince();
        if (this$pickWareProvince == null ? other$pickWareProvince != null : !this$pickWareProvince.equals(other$pickWareProvince))
            return false;
        final Object this$pickWareCity = this.getPickWareCity();
        final Object other$pickWareCity = other.getPickWareCity();
        if (this$pickWareCity == null ? other$pickWareCity != null : !this$pickWareCity.equals(other$pickWareCity))
            return false;
        final Object this$pickWareCounty = this.getPickWareCounty();
        final Object other$pickWareCounty = other.getPickWareCounty();
        if (this$pickWareCounty == null ? other$pickWareCounty != null : !this$pickWareCounty.equals(other$pickWareCounty))
            return false;
        final Object this$pickWareVillage = this.getPickWareVillage();
        final Object other$pickWareVillage = other.getPickWareVillage();
        if (this$pickWareVillage == null ? other$pickWareVillage != null : !this$pickWareVillage.equals(other$pickWareVillage))
            return false;
        final Object this$pickWareAddress = this.getPickWareAddress();
        final Object other$pickWareAddress = other.getPickWareAddress();
        if (this$pickWareAddress == null ? other$pickWareAddress != null : !this$pickWareAddress.equals(other$pickWareAddress))
            return false;
        final Object this$reserveDateBegin = this.getReserveDateBegin();
        final Object other$reserveDateBegin = other.getReserveDateBegin();
        // Reservation times compare as text, so the same moment written in two different formats
        // makes the objects unequal.
        if (this$reserveDateBegin == null ? other$reserveDateBegin != null : !this$reserveDateBegin.equals(other$reserveDateBegin))
            return false;
        final Object this$reserveDateEnd = this.getReserveDateEnd();
        final Object other$reserveDateEnd = other.getReserveDateEnd();
        if (this$reserveDateEnd == null ? other$reserveDateEnd != null : !this$reserveDateEnd.equals(other$reserveDateEnd))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        // Any AfsPickupWareInfo qualifies here, including a subclass that does not override this
        // method.
        return other instanceof AfsPickupWareInfo;
    }

    @Override
    public int hashCode() {
        // Eight rounds of result = result*59 + fieldHash, with 43 used for null; an Integer
        // contributes its own value. With pickwareType=1 and all else null, this starts at 1*59+1
        // = 60, then 60*59+43 = 3583. Later rounds wrap silently past the int range.
        final int PRIME = 59;
        int result = 1;
        final Object $pickwareType = this.getPickwareType();
        result = result * PRIME + ($pickwareType == null ? 43 : $pickwareType.hashCode());
        final Object $pickWareProvince = this.getPickWareProvince();
        result = result * PRIME + ($pickWareProvince == null ? 43 : $pickWareProvince.hashCode());
        final Object $pickWareCity = this.getPickWareCity();
        result = result * PRIME + ($pickWareCity == null ? 43 : $pickWareCity.hashCode());
        final Object $pickWareCounty = this.getPickWareCounty();
        result = result * PRIME + ($pickWareCounty == null ? 43 : $pickWareCounty.hashCode());
        final Object $pickWareVillage = this.getPickWareVillage();
        result = result * PRIME + ($pickWareVillage == null ? 43 : $pickWareVillage.hashCode());
        final Object $pickWareAddress = this.getPickWareAddress();
        result = result * PRIME + ($pickWareAddress == null ? 43 : $pickWareAddress.hashCode());
        final Object $reserveDateBegin = this.getReserveDateBegin();
        result = result * PRIME + ($reserveDateBegin == null ? 43 : $reserveDateBegin.hashCode());
        final Object $reserveDateEnd = this.getReserveDateEnd();
        result = result * PRIME + ($reserveDateEnd == null ? 43 : $reserveDateEnd.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Plain concatenation prints null fields as the word null and Integer ids in decimal.
        return "AfsPickupWareInfo(pickwareType=" + this.getPickwareType() + ", pickWareProvince=" + this.getPickWareProvince() + ", pickWareCity=" + this.getPickWareCity() + ", pickWareCounty=" + this.getPickWareCounty() + ", pickWareVillage=" + this.getPickWareVillage() + ", pickWareAddress=" + this.getPickWareAddress() + ", reserveDateBegin=" + this.getReserveDateBegin() + ", reserveDateEnd=" + this.getReserveDateEnd() + ")";
    }
}
