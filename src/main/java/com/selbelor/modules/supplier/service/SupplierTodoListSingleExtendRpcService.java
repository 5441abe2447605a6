/*
 * Declares counts returned as Integer for supplier access contracts, master-data codes and info
 * changes, each filtered by elsAccount, supplier code or codes, and a type string.
 */
package com.selbelor.modules.supplier.service;

import java.util.List;

public interface SupplierTodoListSingleExtendRpcService {

    /**
     * The purchase-side and sale-side contract counts share parameters and take a supplier code
     * list rather than one code.
     */
    Integer countSupplierAccessMgmtContractHeadList(String elsAccount,List<String> supplierCodeList, String type);

    Integer countSaleSupplierAccessMgmtContractHeadList(String elsAccount,List<String> supplierCodeList, String type);

    Integer countSupplierMasterDataCodeList(String elsAccount,String supplierCode, String type);

    Integer countSupplierInfoChangeList(String elsAccount,String supplierCode, String type);

    Integer countSupplierInfoChangeList2(String elsAccount, String supplierCode, String type);
}
