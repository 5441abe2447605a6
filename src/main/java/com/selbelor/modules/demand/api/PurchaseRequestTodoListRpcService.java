package com.selbelor.modules.demand.api;

/**
 * 需求计划待办事项
 */
public interface PurchaseRequestTodoListRpcService {

    /**
     * 获取要处理的项目目标价格列表数量
     */
    Integer countPurchaseRequestProjectTargetPriceList(String elsAccount,String roleId,String type);

}
