/*
 * Declares one call that takes an information records DTO as its query input and returns a DTO of
 * the same type.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;

public interface PurchaseInformationRecordsToEnquiryService {
    PurchaseInformationRecordsExtendDTO getPurchaseInformationRecordsHis(PurchaseInformationRecordsExtendDTO purchaseInformationRecordsExtendDTO);
}
