/*
 * RPC contract counting supplier-information review to-dos for a sub-account, filtered by types,
 * keyword and check times.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface SupplierTodoListNewRpcService {

    /**
     * 供应商信息审核代办数量
     */
    Integer countSupplierInfoCheckStatusList(String subAccount, List<String> todoTypeList,
                                             String searchKey, String checkStartTime, String checkEndTime);

}
