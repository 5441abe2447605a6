package com.selbelor.modules.extend.api.inquiry.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseDemandSubmissionHeadExtendDTO;

/**
 * @desc 询价需求提报单服务接口(拓展)
 */
public interface PurchaseDemandSubmissionExtendRpcService {

    /**
     * 生成采购物料需求
     *
     * */
    public PurchaseDemandSubmissionHeadExtendDTO generatePurchaseDemandSubmission(PurchaseDemandSubmissionHeadExtendDTO reqDto );

}
