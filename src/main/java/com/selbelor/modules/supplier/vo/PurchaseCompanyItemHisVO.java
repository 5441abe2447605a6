/*
 * Wraps one list of group history evaluation rows. It extends no entity, so the super= part of
 * toString is only Object's class name and hash.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;

import java.util.List;

/**
 * @Description: 集团历史评价
 */

public class PurchaseCompanyItemHisVO{
	/**
	 * 集团历史评价子表
	 */
    private List<PurchaseCompanyItemHis> purchaseCompanyItemHisList;

    public void setPurchaseCompanyItemHisList(final List<PurchaseCompanyItemHis> purchaseCompanyItemHisList) {
        this.purchaseCompanyItemHisList = purchaseCompanyItemHisList;
    }

    /**
     * Returns null when neither the setter nor the list constructor has run.
     */
    public List<PurchaseCompanyItemHis> getPurchaseCompanyItemHisList() {
        return this.purchaseCompanyItemHisList;
    }

    public PurchaseCompanyItemHisVO() {
    }

    /**
     * Keeps the passed list by reference; the no-argument constructor leaves it null.
     */
    public PurchaseCompanyItemHisVO(final List<PurchaseCompanyItemHis> purchaseCompanyItemHisList) {
        this.purchaseCompanyItemHisList = purchaseCompanyItemHisList;
    }

    @Override
    public String toString() {
        return "PurchaseCompanyItemHisVO(super=" + super.toString() + ", purchaseCompanyItemHisList=" + this.getPurchaseCompanyItemHisList() + ")";
    }
}
