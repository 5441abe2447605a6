package com.selbelor.modules.budget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.budget.entity.BudgetManage;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import java.util.List;

/**
 * Service of BudgetManage
 */
public interface BudgetManageService extends IService<BudgetManage> {

    void saveBudgetManage(BudgetManage budgetManage);

    void updateBudgetManage(BudgetManage budgetManage);

    void delBudgetManage(String id);

    void delBatchBudgetManage(List<String> idList);

    /**
     * Invalidating is a separate operation from delBudgetManage.
     */
    void invalidBudgetManage(String id);

    void invalidBatchBudgetManage(List<String> idList);

    List<BudgetManage> findByPurchaseRequestHead(PurchaseRequestHeadDTO purchaseRequestHead);

    /**
     * Runs the budget check for one purchase request head and reports the outcome in the Result.
     */
    Result<?> budgetCheck(String purchaseRequestHeadId);

    /**
     * Keyed by the purchase request head id, whereas refundOfActualUsedAmount is keyed by the
     * purchase order head id.
     */
    void refundOfOccupiedAmount(String purchaseRequestHeadId);

    /**
     * Keyed by request number plus item number, not by id.
     */
    void demandPoolRefund(String requestNumber, String itemNumber);

    void refundOfActualUsedAmount(String purchaseOrderHeadId);

    void requestToOrderChangeBudgetAmount(String purchaseOrderHeadId);

    void getDataByErp();

    void pushDataToErp(String ids);

    void copy(String id);

    void updateAdjustmentAmount(String id);
}
