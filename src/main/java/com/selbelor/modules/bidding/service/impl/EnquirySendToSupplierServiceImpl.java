package com.selbelor.modules.bidding.service.impl;

import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.service.SendToSupplierService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The suppliers a clarification or answer of an enquiry goes to: the enquiry's suppliers, by
 * account, with their names.
 */
@Service
public class EnquirySendToSupplierServiceImpl implements SendToSupplierService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private EnquirySupplierListService enquirySupplierListService;

    /**
     * Null when the business id is no enquiry, an empty map when the enquiry has no supplier.
     */
    @Override
    public Map<String, String> handleSupplier(PurchaseClarificationInfo purchaseClarificationInfo) {
        // The clarification's business id is read as an enquiry head id.
        PurchaseEnquiryHead enquiryHead = purchaseEnquiryHeadService.getById(purchaseClarificationInfo.getBusinessId());
        if (enquiryHead == null) {
            // Null means the business id is no enquiry, so callers must tell null apart from an
            // empty map.
            return null;
        }
        return toMap(enquirySupplierListService.selectByMainId(enquiryHead.getId()));
    }

    @Override
    public Map<String, String> handleSupplier(PurchaseMentoringHead head) {
        // Here the business id is used as the enquiry id directly, and no supplier gives null
        // rather than an empty map.
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(head.getBusinessId());
        if (CollectionUtils.isEmpty(supplierList)) {
            return null;
        }
        return toMap(supplierList);
    }

    private Map<String, String> toMap(List<EnquirySupplierList> supplierList) {
        Map<String, String> suppliers = new HashMap<>();
        for (EnquirySupplierList supplier : supplierList) {
            // A repeated account keeps the name of its last row; the map holds at most one null
            // key.
            suppliers.put(supplier.getToElsAccount(), supplier.getSupplierName());
        }
        return suppliers;
    }
}
