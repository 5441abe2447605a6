/*
 * Adds a userNames string to PurchaseClSeals, the same base class that PurchaseClSealsVo extends,
 * and bases equals, hashCode and toString on that string only.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;

public class SaleClSealsVo extends PurchaseClSeals {

    private String userNames;  //用章人

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    /**
     * The instanceof test keeps a PurchaseClSealsVo with the same userNames unequal to this
     * object, and inherited fields are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SaleClSealsVo)) return false;
        final SaleClSealsVo other = (SaleClSealsVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$userNames = this.getUserNames();
        final Object other$userNames = other.getUserNames();
        if (this$userNames == null ? other$userNames != null : !this$userNames.equals(other$userNames)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SaleClSealsVo;
    }

    @Override
    public int hashCode() {
        // A null userNames hashes to 1 * 59 + 43 = 102.
        final int PRIME = 59;
        int result = 1;
        final Object $userNames = this.getUserNames();
        result = result * PRIME + ($userNames == null ? 43 : $userNames.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Shows only userNames and leaves out every inherited field.
        return "SaleClSealsVo(userNames=" + this.getUserNames() + ")";
    }
}
