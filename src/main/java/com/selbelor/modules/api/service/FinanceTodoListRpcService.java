/*
 * Declares remote count queries for a finance to-do list, with one method for each purchase-side
 * or sale-side list. The lists cover reconciliations, performance reconciliations, confirmations,
 * add and deduct costs, rebate rules and rebate calculation sheets. Every method takes the same
 * three arguments, an account string, a list of strings and a banner string, and returns a boxed
 * Integer. A caller can therefore pass one argument set to every query.
 */
package com.selbelor.modules.api.service;

import java.util.List;

public interface FinanceTodoListRpcService {
    /**
     * The third parameter is named purchaseBanner here but banner in the other methods; its
     * position and type match, so callers pass it the same way.
     */
    Integer countPurchaseOrderHeadSaleRecAffirmStatusList(String elsAccount, List<String> saleRecList, String purchaseBanner);

    Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseReconciliationStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchasePerformanceReconciliationSaleRecAffirmStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchasePerformanceReconciliationPurchaseInvoiceAffirmStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchasePerformanceReconciliationStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseReconciliationConfirmationList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseAddCostList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseDeductCostList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleReconciliationList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleReconciliationStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSalePerformanceReconciliationStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleReconciliationConfirmationStatusList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleDeductCostList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleAddCostList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseRebateRuleList(String elsAccount, List<String> saleRecList, String banner);

    Integer countSaleRebateRuleList(String elsAccount, List<String> saleRecList, String banner);

    Integer countPurchaseRebateCalculationSheetList(String elsAccount, List<String> saleRecList, String banner);

    /**
     * Integer is a wrapper type, so code that sums these counts should handle a null result rather
     * than unboxing it directly.
     */
    Integer countSaleRebateCalculationSheetList(String elsAccount, List<String> saleRecList, String banner);
}
