/*
 * Contract with one method that maps a budget organization code to its name.
 */
package com.selbelor.modules.budget.api.service;

public interface PurchaseBudgetDataRpcService {

    /**
     * 根据预算编码 查询预算管理组织的名称
     */
    public String getBudgetOrgNameByCode(String budgetOrgCode);
}
