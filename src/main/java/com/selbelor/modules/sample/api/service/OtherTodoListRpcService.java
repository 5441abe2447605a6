package com.selbelor.modules.sample.api.service;

import java.util.List;

/**
 * 待办事项：样品、质量、模具等模块的待办数量。accountBusinessType 为账号的业务数据权限类型，
 * 按它限定统计范围。
 */
public interface OtherTodoListRpcService {

    /**
     * 按状态统计租户中该子账号负责的待办单据数
     */
    Integer countPurchaseInspectionHeadList(String elsAccount, String subAccount, List<String> statusList, String menuAuthCode);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseMassProdHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseMouldMaintainList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseMouldScrappedList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchasePerformanceDetailReportList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseQualityCheckHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseSampleCheckHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseSampleHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseSpcnList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseSupplierRectificationReportHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseTrialProductionHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleInspectionHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleMassProdHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleMouldTransferHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleSampleHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleSupplierRectificationReportHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleEcnList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleTrialProductionHeadList(String elsAccount, List<String> statusList, String accountBusinessType);
}
