/*
 * Carries a head's fields together with its list of item rows, so one object can pass a whole
 * one-to-many record, for example into saveMain or updateMain.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.modules.sample.entity.PurchaseEstablishmentHead;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;

import java.util.List;

public class PurchaseEstablishmentHeadVO extends PurchaseEstablishmentHead {

    private static final long serialVersionUID = 1L;

    private List<PurchaseEstablishmentItem> purchaseEstablishmentItemList;

    

    public void setPurchaseEstablishmentItemList(final List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) {
        this.purchaseEstablishmentItemList = purchaseEstablishmentItemList;
    }
    public List<PurchaseEstablishmentItem> getPurchaseEstablishmentItemList() {
        return purchaseEstablishmentItemList;
    }
    
    public PurchaseEstablishmentHeadVO() {
    }
    
    /**
     * Sets only the item list; the inherited head fields keep their defaults until they are set.
     */
    public PurchaseEstablishmentHeadVO(final List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) {
        this.purchaseEstablishmentItemList = purchaseEstablishmentItemList;
    }
    
    @Override
    public String toString() {
        // Prints the inherited head fields through super.toString() followed by the item list.
        return "PurchaseEstablishmentHeadVO(super=" + super.toString() + ", purchaseEstablishmentItemList=" + getPurchaseEstablishmentItemList() + ")";
    }

}
