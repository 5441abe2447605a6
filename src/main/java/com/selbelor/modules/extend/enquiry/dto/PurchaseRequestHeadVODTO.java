/*
 * Wraps a purchase request head DTO with its item rows; cartToRequest in the request service takes
 * this shape.
 */
package com.selbelor.modules.extend.enquiry.dto;

import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;

import java.util.List;

/**
 * PurchaseRequestItemDTO is not imported, so it resolves to the class in this same package.
 */
public class PurchaseRequestHeadVODTO extends PurchaseRequestHeadDTO {

    private static final long serialVersionUID = 1L;

    /** 请购单子表 */
    private List<PurchaseRequestItemDTO> purchaseRequestItemList;

    public void setPurchaseRequestItemList(List<PurchaseRequestItemDTO> purchaseRequestItemList) {
        this.purchaseRequestItemList = purchaseRequestItemList;
    }

    /**
     * The list has no default, so this returns null until the setter or the one-argument
     * constructor assigns it.
     */
    public List<PurchaseRequestItemDTO> getPurchaseRequestItemList() {
        return purchaseRequestItemList;
    }

    public PurchaseRequestHeadVODTO() {
    }

    public PurchaseRequestHeadVODTO(List<PurchaseRequestItemDTO> purchaseRequestItemList) {
        this.purchaseRequestItemList = purchaseRequestItemList;
    }

    @Override
    public String toString() {
        return "PurchaseRequestHeadVODTO(super=" + super.toString() + ", purchaseRequestItemList=" + getPurchaseRequestItemList() + ")";
    }
}
