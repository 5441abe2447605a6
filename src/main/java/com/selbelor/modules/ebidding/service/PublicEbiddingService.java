package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;

/**
 * Service of PurchaseEbiddingHead; the members PublicEbiddingServiceImpl carries.
 */
public interface PublicEbiddingService extends IService<PurchaseEbiddingHead> {

    /**
     * Takes the head as already loaded rather than an id.
     */
    void publishNotice(PurchaseEbiddingHead dbHead);

    Result<?> getPublicResult(String headId);

    /**
     * The request arrives as the enquiry module's PublicInquiryVO.
     */
    void apply(PublicInquiryVO inquiryVO);
}
