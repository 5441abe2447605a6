package com.selbelor.modules.integrated.rpc.service;

import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;

/**
 * 单据联查：调用寻源模块（采购申请、询价、竞价、招标单头）
 */
public interface IntegratedInvokeInquiryRpcService {

    /**
     * Purchase requests are read only. Unlike the other heads, they have no update method.
     */
    PurchaseRequestHeadDTO getRequestHeadById(String id);

    /**
     * Each remaining head has a get and an update pair taking the same DTO type.
     */
    PurchaseEnquiryHeadDTO getEnquiryHeadById(String id);

    void updateEnquiryHeadById(PurchaseEnquiryHeadDTO purchaseEnquiryHead);

    PurchaseEbiddingHeadDTO getEbinddingHeadById(String id);

    void updateEbinddingHeadById(PurchaseEbiddingHeadDTO purchaseEbiddingHead);

    PurchaseBiddingHeadDTO getBiddingHeadById(String id);

    void updateBiddingHeadById(PurchaseBiddingHeadDTO purchaseBiddingHead);

    /**
     * 按协同单据查询条件查询本模块的单据（JSON 数组，每条含 id，可含 documentId）
     */
    JSONArray getInquiryDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition);
}
