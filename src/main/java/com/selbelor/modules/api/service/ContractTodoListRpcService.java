/*
 * Declares count queries over purchase and sale contract records, each filtered by an account, a
 * list of statuses and one state string, and each returning an Integer.
 */
package com.selbelor.modules.api.service;

import java.util.List;

/**
 * Every method takes the same argument shape; the third string is a sign state for head and
 * history counts and a fulfill state for promise counts.
 */
public interface ContractTodoListRpcService {
    
    /**
     * 获取采购合同待办数量
     */
    Integer countPurchaseContractHeadList(String elsAccount, List<String> statusList, String signState);

    /**
     * 获取采购合同历史-流程中数量
     */
    Integer countPurchaseContractHeadHisList(String elsAccount, List<String> statusList, String signState);

    /**
     * 获取销售合同待办数量
     */
    Integer countSaleContractHeadList(String elsAccount, List<String> statusList, String signState);
    
    /**
     * 获取销售合同待执行数量
     */
    Integer countSaleContractPromiseList(String elsAccount, List<String> statusList, String fulfillState);

    /**
     * 获取采购合同待执行数量
     */
    Integer countPurchaseContractPromiseList(String elsAccount, List<String> statusList, String fulfillState);
}
