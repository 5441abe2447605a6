/*
 * Declares a single bulk update over a list of enquiry item DTOs.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ExtendPurchaseRequestEnquiryItemDTO;

import java.util.List;

public interface ExtendPurchaseEnquiryHeadService {
    void updateEnquiryItem(List<ExtendPurchaseRequestEnquiryItemDTO> enquiryItemList);
}
