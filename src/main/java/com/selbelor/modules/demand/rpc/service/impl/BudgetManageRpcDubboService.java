/*
 * Forwards budget calls from the demand module to the remote BudgetManageRpcService. Its
 * implementation is fetched through SrmRpcUtil on every call, and arguments pass through
 * unchanged. Nothing is returned or kept here.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.budget.api.service.BudgetManageRpcService;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;

import org.springframework.stereotype.Service;

/**
 * 采购预算
 */
@Service
public class BudgetManageRpcDubboService implements BudgetManageLocalRpcService {

    @Override
    public void requestToOrderChangeBudgetAmount(String purchaseOrderHeadId) {
        SrmRpcUtil.getExecuteServiceImpl(BudgetManageRpcService.class).requestToOrderChangeBudgetAmount(purchaseOrderHeadId);
    }

    @Override
    public void refundOfActualUsedAmount(String purchaseOrderHeadId) {
        SrmRpcUtil.getExecuteServiceImpl(BudgetManageRpcService.class).refundOfActualUsedAmount(purchaseOrderHeadId);
    }

    /**
     * Keyed by request number plus line number rather than by a record id, unlike the other three
     * methods.
     */
    @Override
    public void demandPoolRefund(String requestNumber, String itemNumber) {
        SrmRpcUtil.getExecuteServiceImpl(BudgetManageRpcService.class).demandPoolRefund(requestNumber, itemNumber);
    }

    /**
     * Takes a purchase request head id, whereas the first two methods take a purchase order head
     * id.
     */
    @Override
    public void refundOfOccupiedAmount(String purchaseRequestHeadId) {
        SrmRpcUtil.getExecuteServiceImpl(BudgetManageRpcService.class).refundOfOccupiedAmount(purchaseRequestHeadId);
    }
}
