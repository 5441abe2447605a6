package com.selbelor.modules.supplier.api.service;

import java.util.List;

/**
 * 待办事项：供应商管理模块的待办数量。accountBusinessType 为账号的业务数据权限类型，
 * 按它限定统计范围。
 */
public interface SupplierTodoListRpcService {

    /**
     * 按状态统计租户中该子账号负责的待办单据数
     */
    Integer countPurchasePerformanceReportHeadList(String elsAccount, String subAccount, List<String> statusList, String menuAuthCode);

    /**
     * 按状态统计租户中该子账号负责的待办单据数
     */
    Integer countPurchaseStandardHeadList(String elsAccount, String subAccount, List<String> statusList, String menuAuthCode);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseVisitHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleVisitHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSupplierInfoChangeHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户中该子账号负责的待办单据数
     */
    Integer countSaleStandardHeadList(String elsAccount, String subAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleSupplierInfoChangeHeadList(String elsAccount, List<String> statusList, String accountBusinessType);
}
