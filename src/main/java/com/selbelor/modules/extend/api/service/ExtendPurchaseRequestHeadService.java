/*
 * Declares two operations: filling an enquiry head's item list from extended enquiry items, and
 * fetching one purchase request item by its number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.extend.api.dto.ExtendPurchaseEnquiryItemDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;

import java.util.List;

public interface ExtendPurchaseRequestHeadService {

    void replenishEnquiryItemList(PurchaseEnquiryHeadDTO enquiryHeadDTO, List<ExtendPurchaseEnquiryItemDTO> enquiryItemList);

    PurchaseRequestItemDTO queryByNumber(String number);
}
