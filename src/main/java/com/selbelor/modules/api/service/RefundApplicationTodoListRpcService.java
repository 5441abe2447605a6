/*
 * Declares remote count queries for a to-do list of refund applications, settlements, remittances,
 * rebates and reconciliation statements, each in a sale form and a purchase form. Every method
 * takes a supplier account and a banner and returns a list of CountVO.
 */
package com.selbelor.modules.api.service;

import com.selbelor.common.vo.CountVO;

import java.util.List;

/**
 * Unlike FinanceTodoListRpcService, these methods take no list argument, only two strings.
 */
public interface RefundApplicationTodoListRpcService {

    /**
     * 采购退款申请
     */
    List<CountVO> countPurchaseRefundApplicationList(String supplierAccount, String banner);

    /**
     * 销售退款申请
     */
    List<CountVO> countSaleRefundApplicationList(String supplierAccount, String banner);

    /**
     * 销售客户结算
     */
    List<CountVO> countSaleSettlementList(String supplierAccount, String banner);

    /**
     * 买家供应商结算
     */
    List<CountVO> countPurchaseSettlementList(String supplierAccount, String banner);

    /**
     * 销售客户汇款
     */
    List<CountVO> countSaleSupplierRemittanceList(String supplierAccount, String banner);

    /**
     * 买家供应商汇款
     */
    List<CountVO> countPurchaseSupplierRemittanceList(String supplierAccount, String banner);

    /**
     * 销售返利
     */
    List<CountVO> countSaleRebateList(String supplierAccount, String banner);

    /**
     * 买家返利
     */
    List<CountVO> countPurchaseRebateList(String supplierAccount, String banner);

    /**
     * 销售对账单
     */
    List<CountVO> countSaleReconciliationList(String supplierAccount, String banner);


    /**
     * 买家对账单
     */
    List<CountVO> countPurchaseReconciliationList(String supplierAccount, String banner);
}
