package com.selbelor.modules.logisticspurchase.inquiry.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.logisticspurchase.inquiry.vo.PublicInquiryLpVO;

/**
 * Public logistics sourcing documents (e-bidding, enquiry): a supplier's registration and its result.
 */
public interface PublicInquiryLpService {

    /**
     * The result is keyed by the sourcing document's head id.
     */
    Result<?> getPublicResult(String headId);

    void apply(PublicInquiryLpVO inquiryVO);
}
