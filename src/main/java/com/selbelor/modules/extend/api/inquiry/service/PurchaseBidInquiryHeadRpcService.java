package com.selbelor.modules.extend.api.inquiry.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseBidInquiryHeadDTO;

/**
 * @desc 询价服务接口(拓展)
 */
public interface PurchaseBidInquiryHeadRpcService {
    /**
     * 根据id获取询价
     * @param id
     * @return PurchaseBidInquiryHeadDTO
     */
    PurchaseBidInquiryHeadDTO getBidInquiryHead(String id);

    /**
     * 根据包号获取询价
     * @param packageNumber
     * @return PurchaseBidInquiryHeadDTO
     */
    PurchaseBidInquiryHeadDTO getBidInquiryByPackageNumber(String packageNumber);

}
