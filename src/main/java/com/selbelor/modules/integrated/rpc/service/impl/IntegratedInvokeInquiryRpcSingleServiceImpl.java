package com.selbelor.modules.integrated.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.InquiryByIntegratedApiService;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeInquiryRpcService;

/**
 * The documents of the sourcing modules (purchase requests, enquiries, e-biddings, biddings) as the
 * document trace reads, stamps and searches them, through the enquiry module's
 * InquiryByIntegratedApiService.
 */
@RpcService
public class IntegratedInvokeInquiryRpcSingleServiceImpl implements IntegratedInvokeInquiryRpcService {

    /**
     * Purchase requests can only be read through this service. It has no update method for them,
     * unlike the enquiry, e-bidding and bidding heads.
     */
    @Override
    public PurchaseRequestHeadDTO getRequestHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).getRequestHeadById(id);
    }

    @Override
    public PurchaseEnquiryHeadDTO getEnquiryHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).getEnquiryHeadById(id);
    }

    @Override
    public void updateEnquiryHeadById(PurchaseEnquiryHeadDTO purchaseEnquiryHead) {
        SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).updateEnquiryHeadById(purchaseEnquiryHead);
    }

    @Override
    public PurchaseEbiddingHeadDTO getEbinddingHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).getEbinddingHeadById(id);
    }

    /**
     * The update goes to the enquiry module as given and returns nothing, so a missing head cannot
     * be seen here.
     */
    @Override
    public void updateEbinddingHeadById(PurchaseEbiddingHeadDTO purchaseEbiddingHead) {
        SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).updateEbinddingHeadById(purchaseEbiddingHead);
    }

    @Override
    public PurchaseBiddingHeadDTO getBiddingHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).getBiddingHeadById(id);
    }

    @Override
    public void updateBiddingHeadById(PurchaseBiddingHeadDTO purchaseBiddingHead) {
        SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).updateBiddingHeadById(purchaseBiddingHead);
    }

    @Override
    public JSONArray getInquiryDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition) {
        // Only a copy of the condition is sent, as an IntegratedSerachConditionDTO. Later changes
        // to the entity do not reach the search.
        return SrmRpcUtil.getExecuteServiceImpl(InquiryByIntegratedApiService.class).getInquiryDataByIntegraSerach(SysUtil.copyProperties(integratedSerachCondition, IntegratedSerachConditionDTO.class));
    }
}
