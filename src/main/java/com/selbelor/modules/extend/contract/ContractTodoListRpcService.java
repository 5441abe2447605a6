package com.selbelor.modules.extend.contract;

import java.util.List;

/**
 * 合同待办暴露接口
 */
public interface ContractTodoListRpcService {
    /**
     * 采购合同待办1
     */
    Integer countPurchaseContractHeadList(String userId, List<String> typeList);

    /**
     * 采购合同待办2
     */
    Integer countPurchaseContractHeadHisList(String userId, List<String> typeList);

    /**
     * 销售合同待办1
     */
    Integer countSaleContractHeadList(String userId, List<String> typeList);

    /**
     * 销售合同待办2
     */
    Integer countSaleContractPromiseList(String userId, List<String> typeList);

}
