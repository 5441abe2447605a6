package com.selbelor.modules.ebidding.service;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.vo.ToEbiddingVO;

/**
 * Turns another sourcing document into an e-bidding.
 */
public interface OtherInquiryToEbiddingService {

    /**
     * A new e-bidding (in the given template) from an enquiry of the tenant: one line per enquiry
     * line number, with the enquiry's suppliers invited.
     */
    PurchaseEbiddingHead enquiryToEbidding(ToEbiddingVO ebiddingVO);
}
