/*
 * Counts finance to-do items for one account across purchase reconciliations (twice, on two status
 * columns), purchase add-costs, sale reconciliations and sale deduct-costs. Each method builds its
 * own MyBatis-Plus query wrapper, ANDs an account match, a status-list match and an is_deleted of
 * 0, then returns the matching service's count. The methods share only the injected services, so
 * they can be called in any order.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinanceTodoListRpcServiceImpl implements FinanceTodoListRpcService {
    /**
     * Injected through Resource; the purchase reconciliation service backs the first two counts,
     * and each other service backs one.
     */
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;
    @Resource
    private PurchaseAddCostService purchaseAddCostService;
    @Resource
    private SaleReconciliationService saleReconciliationService;
    @Resource
    private SaleDeductCostService saleDeductCostService;

    @Override
    public Integer countPurchaseOrderHeadSaleRecAffirmStatusList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseReconciliation> queryWrapper = new QueryWrapper<>();
        // An IN with one value acts as equality, and the wrapper ANDs its conditions, so statuses
        // ["1","2"] give els_account IN (acct) AND sale_rec_affirm_status IN ('1','2') AND
        // is_deleted IN (0).
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("sale_rec_affirm_status",statusList);
        // Counts only rows whose is_deleted is 0, leaving out rows flagged as deleted.
        queryWrapper.in("is_deleted",Integer.valueOf(0));
        int count = purchaseReconciliationService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(String elsAccount, List<String> statusList) {
        // Counts the same table as the previous method, but filters on the purchase invoice affirm
        // status instead.
        QueryWrapper<PurchaseReconciliation> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("purchase_invoice_affirm_status",statusList);
        queryWrapper.in("is_deleted",Integer.valueOf(0));
        int count = purchaseReconciliationService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchaseAddCostList(String elsAccount, List<String> statusList) {
        QueryWrapper<PurchaseAddCost> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("confirm_status",statusList);
        queryWrapper.in("is_deleted",Integer.valueOf(0));
        int count = purchaseAddCostService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleReconciliationList(String elsAccount, List<String> statusList) {
        QueryWrapper<SaleReconciliation> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account",elsAccount);
        // Sale reconciliations are filtered on reconciliation_status rather than a confirm column.
        queryWrapper.in("reconciliation_status",statusList);
        queryWrapper.in("is_deleted",Integer.valueOf(0));
        int count = saleReconciliationService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleDeductCostList(String elsAccount, List<String> statusList) {
        QueryWrapper<SaleDeductCost> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account",elsAccount);
        // Uses the same confirm_status column name as the purchase add-cost count, but on the sale
        // deduct-cost table.
        queryWrapper.in("confirm_status",statusList);
        queryWrapper.in("is_deleted",Integer.valueOf(0));
        int count = saleDeductCostService.count(queryWrapper);
        return count;
    }

}
