/*
 * Implements the price module's inquiry RPC interface by passing each call straight to the
 * injected purchase request head RPC service, with no checks or transformation of its own.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.price.rpc.service.PriceInvokeInquiryRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 询价单调用实现
 */
@Service
public class PriceInvokeInquiryBeanServiceImpl implements PriceInvokeInquiryRpcService {
    @Resource
    private PurchaseRequestHeadRpcService purchaseRequestHeadRpcService;

    @Override
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList) {
        // The list is handed over as received, so a null or empty list reaches the downstream
        // service unchanged.
        purchaseRequestHeadRpcService.refreshRequestItemToWaitOrder(dtoList);
    }
}
