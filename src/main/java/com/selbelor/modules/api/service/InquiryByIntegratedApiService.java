package com.selbelor.modules.api.service;

import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;

import java.util.List;

/**
 * The enquiry data that other modules read and write through the integrated document API
 * (implemented by the enquiry module).
 */
public interface InquiryByIntegratedApiService {

    PurchaseEnquiryHeadDTO getEnquiryHeadByEnquiryNumber(String enquiryNumber);

    boolean updateEnquiryHeadById(PurchaseEnquiryHeadDTO enquiryHead);

    void generatePriceRecordOA(PurchaseEnquiryHeadDTO enquiryHead, List<PurchaseEnquiryItemDTO> itemList);
}
