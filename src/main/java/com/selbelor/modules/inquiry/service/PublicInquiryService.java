package com.selbelor.modules.inquiry.service;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;

/**
 * Service of PublicInquiryService; the members PublicEbiddingServiceImpl carries.
 */
public interface PublicInquiryService {

    Result<?> getPublicResult(String headId);

    /**
     * Registers the supplier the VO describes for the document its id names.
     */
    void apply(PublicInquiryVO inquiryVO);
}
