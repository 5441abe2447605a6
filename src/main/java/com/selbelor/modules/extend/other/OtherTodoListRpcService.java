/*
 * Declares thirteen Integer-returning methods that take an account key and a list of sub-account
 * id keys. Eight are named for purchase-side records and five for sale-side ones.
 */
package com.selbelor.modules.extend.other;

import java.util.List;

public interface OtherTodoListRpcService {
    Integer countPurchaseSupplierRectificationReportHeadList(String elsAccountKey, List<String> elsSubAccountIdKeys);

    Integer countPurchaseSampleHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countPurchaseMassProdHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countPurchaseSpcnList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    /**
     * This is the only method in this interface with an extra status argument, placed between the
     * account key and the list.
     */
    Integer countPurchaseInspectionHeadList(String elsAccountKey,String status,List<String> elsSubAccountIdKeys);

    Integer countPurchaseMouldMaintainList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countPurchaseMouldScrappedList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countPurchasePerformanceDetailReportList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    /**
     * From here on the methods are named for the sale side, with the same two-argument signature.
     */
    Integer countSaleSupplierRectificationReportHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countSaleSampleHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countSaleMassProdHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countSaleInspectionHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);

    Integer countSaleMouldTransferHeadList(String elsAccountKey,List<String> elsSubAccountIdKeys);
}
