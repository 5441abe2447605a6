/*
 * Declares six Integer-returning methods over an account key and sub-account id keys, four
 * purchase-side and two sale-side.
 */
package com.selbelor.modules.extend.supplier;

import java.util.List;

public interface SupplierTodoListRpcService {
    /**
     * This method, 148 and 152 also take a status string between the account key and the list.
     */
    Integer countPurchaseStandardHeadList(String elsAccountKey, String status, List<String> elsSubAccountIdKeys);

    Integer countSupplierInfoChangeHeadList(String elsAccountKey, List<String> elsSubAccountIdKeys);

    Integer countSupplierAccessMgmtQuareviewHeadList(String elsAccountKey, List<String> elsSubAccountIdKeys);

    Integer countPurchasePerformanceReportHeadList(String elsAccountKey, String status, List<String> elsSubAccountIdKeys);

    Integer countSaleSupplierAccessMgmtQuareviewHeadList(String elsAccountKey, List<String> elsSubAccountIdKeys);

    Integer countSaleStandardHeadList(String elsAccountKey, String status, List<String> elsSubAccountIdKeys);
}
