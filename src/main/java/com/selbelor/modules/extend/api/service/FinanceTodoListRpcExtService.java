package com.selbelor.modules.extend.api.service;

import java.util.List;

/**
 * Each method returns a count for one account; the list argument narrows what is counted, and the
 * return is a boxed Integer rather than an int.
 */
public interface FinanceTodoListRpcExtService {

    /**
     * 销售收款确认申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchaseOrderHeadSaleRecAffirmStatusList(String elsAccount, List<String> list);

    /**
     * 销售收票确认申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(String elsAccount, List<String> list);

    /**
     * 销售收款确认历史申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchasePerformanceReconciliationSaleRecAffirmStatusList(String elsAccount, List<String> list);

    /**
     * 销售收票确认历史申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchasePerformanceReconciliationPurchaseInvoiceAffirmStatusList(String elsAccount, List<String> list);

    /**
     * 采购增加成本申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchaseAddCostList(String elsAccount, List<String> list);

    /**
     * 采购扣除费用申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countPurchaseDeductCostList(String elsAccount, List<String> list);

    /**
     * 销售对账申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countSaleReconciliationList(String elsAccount, List<String> list);

    /**
     * 销售扣款申请
     * @param elsAccount
     * @param list
     * @return
     */
    Integer countSaleDeductCostList(String elsAccount, List<String> list);
}
