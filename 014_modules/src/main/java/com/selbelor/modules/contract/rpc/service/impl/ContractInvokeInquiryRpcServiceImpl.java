/*
 * Gives the contract module read access to sourcing line items held by other modules: bidding
 * items, ebidding items and their history rows, enquiry items and purchase request items, each
 * fetched by id. Every method looks up the owning module's RPC service through
 * SrmRpcUtil.getExecuteServiceImpl at call time, forwards the id as given and returns whatever DTO
 * that service sends back. The class has no fields, so calls share no state and need no particular
 * order.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.bidding.api.service.PurchaseBiddingItemRpcService;
import com.selbelor.modules.bidding.api.service.PurchaseEbiddingItemRpcService;
import com.selbelor.modules.contract.rpc.service.ContractInvokeInquiryRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemHisDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.service.PurchaseEnquiryItemRpcService;

import org.springframework.context.annotation.Lazy;

@RpcService @Lazy
public class ContractInvokeInquiryRpcServiceImpl implements ContractInvokeInquiryRpcService {


    @Override
    public PurchaseBiddingItemDTO getBiddingItemById(String id) {
        PurchaseBiddingItemRpcService purchaseBiddingItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseBiddingItemRpcService.class);

        return purchaseBiddingItemRpcService.getBiddingItemById(id);
    }

    @Override
    public PurchaseEbiddingItemDTO getEbiddingItemById(String id) {
        // Ebidding items come from a different service than the bidding items above; this same
        // service also answers the history lookup below.
        PurchaseEbiddingItemRpcService purchaseEbiddingItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseEbiddingItemRpcService.class);

        return purchaseEbiddingItemRpcService.getEiddingItemById(id);
    }

    @Override
    public PurchaseEbiddingItemHisDTO getEbiddingItemHisById(String id) {
        PurchaseEbiddingItemRpcService purchaseEbiddingItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseEbiddingItemRpcService.class);

        return purchaseEbiddingItemRpcService.getEbiddingItemHisById(id);
    }

    @Override
    public PurchaseEnquiryItemDTO getEnquiryItemById(String id) {
        PurchaseEnquiryItemRpcService purchaseEnquiryItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseEnquiryItemRpcService.class);

        return purchaseEnquiryItemRpcService.getEnquiryItemById(id);
    }

    @Override
    public PurchaseRequestItemDTO getRequestItemById(String id) {
        // Request items are read through the service's generic selectById rather than a dedicated
        // getter.
        PurchaseRequestItemRpcService purchaseRequestItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseRequestItemRpcService.class);

        return purchaseRequestItemRpcService.selectById(id);
    }
}
