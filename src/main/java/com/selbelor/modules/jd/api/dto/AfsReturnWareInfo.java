/*
 * Captures how and where goods are returned: a return-type code, four boxed region ids from
 * province to village, and a free-text address. Values pass through the setters unchecked, so any
 * combination of ids and address can be held. equals and hashCode treat all six fields as the
 * object's identity and compare and mix them in declaration order. Null fields count as equal to
 * each other and hash as 43. toString lists the six fields in the same order.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

/**
 * 返件信息
 */
public class AfsReturnWareInfo implements Serializable {
    /**
     * Serialization version tag; changing it makes instances serialized under the current value
     * unreadable.
     */
    private static final long serialVersionUID = 8471595032407844722L;
    /**
     * 返件方式
     */
    private Integer returnWareType;
    /**
     * 省级id
     */
    private Integer returnWareProvince;
    /**
     * 市级id
     */
    private Integer returnWareCity;
    /**
     * 县级Id
     */
    private Integer returnWareCountry;
    /**
     * 乡/镇级id
     */
    private Integer returnWareVillage;
    /**
     * 详细地址
     */
    private String returnWareAddress;

    public Integer getReturnWareType() {
        return returnWareType;
    }

    public Integer getReturnWareProvince() {
        return returnWareProvince;
    }

    public Integer getReturnWareCity() {
        return returnWareCity;
    }

    public Integer getReturnWareCountry() {
        return returnWareCountry;
    }

    public Integer getReturnWareVillage() {
        return returnWareVillage;
    }

    public String getReturnWareAddress() {
        return returnWareAddress;
    }

    public void setReturnWareType(Integer returnWareType) {
        this.returnWareType = returnWareType;
    }

    public void setReturnWareProvince(Integer returnWareProvince) {
        this.returnWareProvince = returnWareProvince;
    }

    public void setReturnWareCity(Integer returnWareCity) {
        this.returnWareCity = returnWareCity;
    }

    /**
     * Like the other region setters, this one accepts null, which equals and hashCode then treat
     * as a value distinct from any id.
     */
    public void setReturnWareCountry(Integer returnWareCountry) {
        this.returnWareCountry = returnWareCountry;
    }

    public void setReturnWareVillage(Integer returnWareVillage) {
        this.returnWareVillage = returnWareVillage;
    }

    public void setReturnWareAddress(String returnWareAddress) {
        this.returnWareAddress = returnWareAddress;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null and for unrelated classes, so both cases return false here.
        if (!(o instanceof AfsReturnWareInfo)) return false;
        final AfsReturnWareInfo other = (AfsReturnWareInfo) o;
        // The reverse canEqual call keeps equals symmetric when a subclass restricts canEqual to
        // its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$returnWareType = this.getReturnWareType();
        final Object other$returnWareType = other.getReturnWareType();
        // The comparison is null-safe: both null matches and exactly one null does not. Otherwise
        // Integer.equals compares the numeric values.
        if (this$returnWareType == null ? other$returnWareType != null : !this$returnWareType.equals(other$returnWareType))
            return false;
        final Object this$returnWareProvince = this.getReturnWareProvince();
        final Object other$returnWareProvince = other.getReturnWareProvince();
        if (this$returnWareProvince == null ? other$returnWareProvince != null : !this$returnWareProvince.equals(other$returnWareProvince))
            return false;
        final Object this$returnWareCity = this.getReturnWareCity();
        final Object other$returnWareCity = other.getReturnWareCity();
        if (this$returnWareCity == null ? other$returnWareCity != null : !this$returnWareCity.equals(other$returnWareCity))
            return false;
        final Object this$returnWareCountry = this.getReturnWareCountry();
        final Object other$returnWareCountry = other.getReturnWareCountry();
        if (this$returnWareCountry == null ? other$returnWareCountry != null : !this$returnWareCountry.equals(other$returnWareCountry))
            return false;
        final Object this$returnWareVillage = this.getReturnWareVillage();
        final Object other$returnWareVillage = other.getReturnWareVillage();
        if (this$returnWareVillage == null ? other$returnWareVillage != null : !this$returnWareVillage.equals(other$returnWareVillage))
            return false;
        final Object this$returnWareAddress = this.getReturnWareAddress();
        final Object other$returnWareAddress = other.getReturnWareAddress();
        // Address text is compared exactly, so a difference only in whitespace or punctuation
        // makes two returns unequal.
        if (this$returnWareAddress == null ? other$returnWareAddress != null : !this$returnWareAddress.equals(other$returnWareAddress))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        // Subclasses may override this to narrow which objects they accept; this version accepts
        // any AfsReturnWareInfo.
        return other instanceof AfsReturnWareInfo;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and each field applies result*59 + hash, with 43 for null. With
        // returnWareType=2 and the rest null, the steps give 61, 3642, 214921, 12680382 and
        // 748142581. The sixth step exceeds the int range and wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $returnWareType = this.getReturnWareType();
        result = result * PRIME + ($returnWareType == null ? 43 : $returnWareType.hashCode());
        final Object $returnWareProvince = this.getReturnWareProvince();
        result = result * PRIME + ($returnWareProvince == null ? 43 : $returnWareProvince.hashCode());
        final Object $returnWareCity = this.getReturnWareCity();
        result = result * PRIME + ($returnWareCity == null ? 43 : $returnWareCity.hashCode());
        final Object $returnWareCountry = this.getReturnWareCountry();
        result = result * PRIME + ($returnWareCountry == null ? 43 : $returnWareCountry.hashCode());
        final Object $returnWareVillage = this.getReturnWareVillage();
        result = result * PRIME + ($returnWareVillage == null ? 43 : $returnWareVillage.hashCode());
        final Object $returnWareAddress = this.getReturnWareAddress();
        result = result * PRIME + ($returnWareAddress == null ? 43 : $returnWareAddress.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as null and Integer ids as plain decimal numbers.
        return "AfsReturnWareInfo(returnWareType=" + this.getReturnWareType() + ", returnWareProvince=" + this.getReturnWareProvince() + ", returnWareCity=" + this.getReturnWareCity() + ", returnWareCountry=" + this.getReturnWareCountry() + ", returnWareVillage=" + this.getReturnWareVillage() + ", returnWareAddress=" + this.getReturnWareAddress() + ")";
    }
}
