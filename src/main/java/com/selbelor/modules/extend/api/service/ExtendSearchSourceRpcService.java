/*
 * Declares writing the search source, source number and origin type onto a business record. It
 * also reads enquiry heads by id or number, and e-bidding or bidding heads by number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;

public interface ExtendSearchSourceRpcService {


    void updateSearchSource(String busId, String searchSource, String sapSourceNumber, String fromType);

    PurchaseEnquiryHeadDTO getById(String inquiryId);

    PurchaseEnquiryHeadDTO getEnquiryByNumber(String number);

    PurchaseEbiddingHeadDTO getEbiddingByNumber(String number);

    PurchaseBiddingHeadDTO getBiddingByNumber(String number);
}
