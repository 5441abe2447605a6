/*
 * Extends ElsClSigners with a list of strings, tenantTypeArr, and bases equals, hashCode and
 * toString on that list alone, leaving inherited fields out.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;

import java.util.List;

public class ElsClSignersVo extends ElsClSigners {

    /**
     * Starts null; the setter stores the caller's list reference, so later changes to that list
     * show here.
     */
    private List<String> tenantTypeArr;  //所属身份下拉框

    public List<String> getTenantTypeArr() {
        return tenantTypeArr;
    }

    public void setTenantTypeArr(List<String> tenantTypeArr) {
        this.tenantTypeArr = tenantTypeArr;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ElsClSignersVo)) return false;
        final ElsClSignersVo other = (ElsClSignersVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$tenantTypeArr = this.getTenantTypeArr();
        final Object other$tenantTypeArr = other.getTenantTypeArr();
        // List.equals needs the same elements in the same order, and a null list is unequal to an
        // empty one.
        if (this$tenantTypeArr == null ? other$tenantTypeArr != null : !this$tenantTypeArr.equals(other$tenantTypeArr))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ElsClSignersVo;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tenantTypeArr = this.getTenantTypeArr();
        // Uses List.hashCode: an empty list hashes to 1, giving 59 + 1 = 60, while null gives 59 +
        // 43 = 102.
        result = result * PRIME + ($tenantTypeArr == null ? 43 : $tenantTypeArr.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ElsClSignersVo(tenantTypeArr=" + this.getTenantTypeArr() + ")";
    }
}
