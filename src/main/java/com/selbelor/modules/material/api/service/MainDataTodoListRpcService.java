package com.selbelor.modules.material.api.service;

import java.util.List;

/**
 * 待办事项：主数据模块的待办数量。accountBusinessType 为账号的业务数据权限类型，
 * 按它限定统计范围。
 */
public interface MainDataTodoListRpcService {

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countPurchaseInformationRecordsRequestHeadList(String elsAccount, List<String> statusList, String accountBusinessType);

    /**
     * 按状态统计租户的待办单据数
     */
    Integer countSaleInformationRecordsRequestHeadList(String elsAccount, List<String> statusList, String accountBusinessType);
}
