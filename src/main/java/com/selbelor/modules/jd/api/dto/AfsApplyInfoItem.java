/*
 * Holds one after-sales application entry: a boxed customer-expectation code and two nested ware
 * objects, each set and read through plain setters and getters. equals, canEqual and hashCode
 * visit the same three fields in the same order. Two entries are equal exactly when each pair of
 * fields is equal, with null matching only null. Equality of the ware fields rests on those
 * classes' own equals and hashCode. toString prints the three fields and nests whatever the ware
 * objects' toString returns.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

/**
 * 售后详情信息
 */
public class AfsApplyInfoItem implements Serializable {
    /**
     * Fixed version tag for Java serialization; changing it makes instances serialized under the
     * current value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 8471595032407844722L;
    /**
     * 客户期望
     */
    private Integer customerExpect;
    /**
     * 商品描述
     */
    private WareDescInfo wareDescInfo;
    /**
     * 商品详情信息
     */
    private WareDetailInfo wareDetailInfo;


    public Integer getCustomerExpect() {
        return customerExpect;
    }

    public WareDescInfo getWareDescInfo() {
        return wareDescInfo;
    }

    public WareDetailInfo getWareDetailInfo() {
        return wareDetailInfo;
    }

    public void setCustomerExpect(Integer customerExpect) {
        this.customerExpect = customerExpect;
    }

    public void setWareDescInfo(WareDescInfo wareDescInfo) {
        this.wareDescInfo = wareDescInfo;
    }

    public void setWareDetailInfo(WareDetailInfo wareDetailInfo) {
        this.wareDetailInfo = wareDetailInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AfsApplyInfoItem)) return false;
        final AfsApplyInfoItem other = (AfsApplyInfoItem) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual to demand its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$customerExpect = this.getCustomerExpect();
        final Object other$customerExpect = other.getCustomerExpect();
        if (this$customerExpect == null ? other$customerExpect != null : !this$customerExpect.equals(other$customerExpect))
            return false;
        final Object this$wareDescInfo = this.getWareDescInfo();
        final Object other$wareDescInfo = other.getWareDescInfo();
        if (this$wareDescInfo == null ? other$wareDescInfo != null : !this$wareDescInfo.equals(other$wareDescInfo))
            return false;
        final Object this$wareDetailInfo = this.getWareDetailInfo();
        final Object other$wareDetailInfo = other.getWareDetailInfo();
        if (this$wareDetailInfo == null ? other$wareDetailInfo != null : !this$wareDetailInfo.equals(other$wareDetailInfo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AfsApplyInfoItem;
    }

    @Override
    public int hashCode() {
        // Each field is folded into an int by result*59 plus its hash, with 43 for null. With
        // every field null this gives ((1*59+43)*59+43)*59+43 = 357642. With only
        // customerExpect=10 set, it gives 69, then 4114, then 242769. Overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $customerExpect = this.getCustomerExpect();
        result = result * PRIME + ($customerExpect == null ? 43 : $customerExpect.hashCode());
        final Object $wareDescInfo = this.getWareDescInfo();
        result = result * PRIME + ($wareDescInfo == null ? 43 : $wareDescInfo.hashCode());
        final Object $wareDetailInfo = this.getWareDetailInfo();
        result = result * PRIME + ($wareDetailInfo == null ? 43 : $wareDetailInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AfsApplyInfoItem(customerExpect=" + this.getCustomerExpect() + ", wareDescInfo=" + this.getWareDescInfo() + ", wareDetailInfo=" + this.getWareDetailInfo() + ")";
    }
}
