/*
 * Each method resolves the owning module's RPC service through SrmRpcUtil.getExecuteServiceImpl
 * and forwards the id to it, returning that service's DTO unchanged. The class keeps no state, so
 * the four lookups are independent and need no call order.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.bidding.api.service.PurchaseBiddingItemRpcService;
import com.selbelor.modules.bidding.api.service.PurchaseEbiddingItemRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeInquiryRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;

/**
 * 合同行来源单据（招标、竞价、询价、采购申请）行的查询，经各模块的服务取得。
 */
@RpcService
public class ContractInvokeInquiryRpcServiceImpl implements ContractInvokeInquiryRpcService {

    @Override
    public PurchaseBiddingItemDTO getBiddingItemById(String id) {
        // The target service is resolved again on every call instead of being held in a field.
        // Whatever the bidding service returns for the id, including null, reaches the caller as
        // is.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseBiddingItemRpcService.class).getBiddingItemById(id);
    }

    @Override
    public PurchaseEbiddingItemDTO getEbiddingItemById(String id) {
        // The e-bidding item comes from a separate service whose method is named
        // getEiddingItemById.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseEbiddingItemRpcService.class).getEiddingItemById(id);
    }

    @Override
    public PurchaseEnquiryItemDTO getEnquiryItemById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseEnquiryItemRpcService.class).getEnquiryItemById(id);
    }

    @Override
    public PurchaseRequestItemDTO getRequestItemById(String id) {
        // Request lines are read through the head-level service's selectPurchaseRequestItemById,
        // not through an item-level service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestHeadRpcService.class).selectPurchaseRequestItemById(id);
    }
}
