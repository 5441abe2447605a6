package com.selbelor.modules.extend.api.supplier.service;

import com.selbelor.modules.extend.api.inquiry.dto.BiddingProjectInquiryDTO;

import java.util.List;

/**
 * @description: 公司内容
 */
public interface PurchaseCompanyHeadRpcService {

    /**
     * 更新公司信息
     */
    void updatePurchaseCompanyHead(List<BiddingProjectInquiryDTO> projectInquiryList);
}
