package com.selbelor.modules.contract.rpc.service;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemHisDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;

/**
 * These lookups fetch source lines from bidding, e-bidding, enquiry and demand modules by id. A
 * contract line built from one of them reads its data through here.
 */
public interface ContractInvokeInquiryRpcService {

    /**
     * 获取招标子项
     *
     * @param id
     * @return
     */
    PurchaseBiddingItemDTO getBiddingItemById(String id);

    /**
     * 获取竞价子项
     *
     * @param id
     * @return
     */
    PurchaseEbiddingItemDTO getEbiddingItemById(String id);

    /**
     * 获取竞价历史子项
     *
     * @param id
     * @return
     */
    PurchaseEbiddingItemHisDTO getEbiddingItemHisById(String id);

    /**
     * 获取询价子项
     *
     * @param id
     * @return
     */
    PurchaseEnquiryItemDTO getEnquiryItemById(String id);

    /**
     * 获取需求计划子项
     *
     * @param id
     * @return
     */
    PurchaseRequestItemDTO getRequestItemById(String id);

    /**
     * 获取竞价主表
     *
     * @param headId 主表id
     *
     * @return
     */
    PurchaseEbiddingHeadDTO getEbiddingHeadById(String headId);
}
