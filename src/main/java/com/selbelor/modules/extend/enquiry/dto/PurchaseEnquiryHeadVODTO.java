/*
 * Wraps an enquiry head DTO with its item rows and supplier rows so all three travel as one
 * object; accessors and toString are declared explicitly, with no Lombok.
 */
package com.selbelor.modules.extend.enquiry.dto;

import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;

import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;

import java.util.ArrayList;
import java.util.List;

public class PurchaseEnquiryHeadVODTO extends PurchaseEnquiryHeadDTO {

    private static final long serialVersionUID = 1L;

    /** 询价单子表 */
    private List<PurchaseEnquiryItemDTO> purchaseEnquiryItemList = new ArrayList<>();

    /**
     * Stores the given list as is, so a null argument replaces the empty default and the getter
     * then returns null.
     */
    public void setPurchaseEnquiryItemList(List<PurchaseEnquiryItemDTO> purchaseEnquiryItemList) {
        this.purchaseEnquiryItemList = purchaseEnquiryItemList;
    }

    public void setEnquirySupplierListList(List<EnquirySupplierListDTO> enquirySupplierListList) {
        this.enquirySupplierListList = enquirySupplierListList;
    }

    public List<PurchaseEnquiryItemDTO> getPurchaseEnquiryItemList() {
        return purchaseEnquiryItemList;
    }

    public List<EnquirySupplierListDTO> getEnquirySupplierListList() {
        return enquirySupplierListList;
    }

    /** 供应商列表 */
    private List<EnquirySupplierListDTO> enquirySupplierListList = new ArrayList<>();

    public PurchaseEnquiryHeadVODTO() {
    }

    /**
     * Field initializers run before this body, so the two arguments overwrite the empty default
     * lists; null arguments stay null.
     */
    public PurchaseEnquiryHeadVODTO(List<PurchaseEnquiryItemDTO> purchaseEnquiryItemList, List<EnquirySupplierListDTO> enquirySupplierListList) {
        this.purchaseEnquiryItemList = purchaseEnquiryItemList;
        this.enquirySupplierListList = enquirySupplierListList;
    }

    /**
     * Output is the parent's toString followed by both lists, each read through its getter.
     */
    @Override
    public String toString() {
        return "PurchaseEnquiryHeadVODTO(super=" + super.toString() + ", purchaseEnquiryItemList=" + getPurchaseEnquiryItemList() + ", enquirySupplierListList=" + getEnquirySupplierListList() + ")";
    }
}
