/*
 * Lets the supplier module read bidding inquiry heads held by the inquiry module, either by id or
 * by package number. Both calls forward to the inquiry RPC service and return its DTO unchanged.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseBidInquiryHeadDTO;
import com.selbelor.modules.extend.api.inquiry.service.PurchaseBidInquiryHeadRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeInquiryRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 供应商系统调用询报价系统
 */
@Service
public class SupplierInvokeInquiryBeanServiceImpl implements SupplierInvokeInquiryRpcService {

    @Resource
    private PurchaseBidInquiryHeadRpcService purchaseBidInquiryHeadRpcService;

    @Override
    public PurchaseBidInquiryHeadDTO getBidInquiryHead(String id) {
        // Looks up the inquiry head by its id through the delegate.
        return purchaseBidInquiryHeadRpcService.getBidInquiryHead(id);
    }

    @Override
    public PurchaseBidInquiryHeadDTO getBidInquiryByPackageNumber(String packageNumber) {
        // Looks up the inquiry head by package number instead of id; the delegate decides which
        // head is returned.
        return purchaseBidInquiryHeadRpcService.getBidInquiryByPackageNumber(packageNumber);
    }
}
