/*
 * Remote contract of four pending-item counters for current and historical purchase contracts,
 * sale contracts and sale contract delivery promises, each taking an account and a list of
 * business types and returning an Integer count.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface ContractTodoListEtxRpcService {
    /**
     * 获取代办采购合同列表
     */
    Integer countPurchaseContractHeadList(String elsAccount, List<String> bizTypeList);

    /**
     * 获取代办历史采购合同列表
     */
    Integer countPurchaseContractHeadHisList(String elsAccount, List<String> bizTypeList);

    /**
     * 获取代办销售合同主列表
     */
    Integer countSaleContractHeadList(String elsAccount, List<String> bizTypeList);

    /**
     * 销售合同交货列表
     */
    Integer countSaleContractPromiseList(String elsAccount, List<String> bizTypeList);
}
