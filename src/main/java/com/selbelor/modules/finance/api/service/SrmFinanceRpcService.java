package com.selbelor.modules.finance.api.service;

import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.finance.api.dto.PurchaseInvoiceHeadDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.finance.api.dto.PurchaseRecChargeDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.finance.api.dto.SaleInvoiceDTO;
import com.selbelor.modules.finance.api.dto.SaleInvoiceHeadDTO;
import com.selbelor.modules.finance.api.dto.SalePaymentApplyHeadDTO;
import com.selbelor.modules.finance.api.dto.SaleReconciliationDTO;

import java.util.List;

/**
 * Finance remote service for add-cost, deduct-cost and recharge documents, reconciliations,
 * invoices and payment applications, keyed mostly by order number and status strings.
 */
public interface SrmFinanceRpcService {

    /**
     * 更新采购加价成本单
     *
     * @param purchaseAddCostDTO
     */
    void updatePurchaseAddCost(PurchaseAddCostDTO purchaseAddCostDTO);

    /**
     * 根据加价成本单号查询
     *
     * @param costNumber
     * @return PurchaseAddCostDTO
     */
    PurchaseAddCostDTO selectPurchaseAddCostByCostNumber(String costNumber);

    /**
     * 根据扣款成本单号查询
     *
     * @param deductCostNumber
     * @return PurchaseRecChargeDTO
     */
    PurchaseRecChargeDTO selectPurchaseDeductCostByDeductCostNumber(String deductCostNumber);

    /**
     * 更新采购扣款成本单
     *
     * @param purchaseRecChargeDTO
     */
    void updatePurchaseRecCharge(PurchaseRecChargeDTO purchaseRecChargeDTO);

    /**
     * 根据对账单号和状态查询对账单表体信息
     * @param fbk1 ：对账单号
     * @param auditStatus
     * @return
     */
    List<PurchaseReconciliationDTO> findPurchaseReconciliationByFbk1AndAuditStatus (String fbk1,String auditStatus);

    /**
     * 根据对账单号查询对账单表体信息
     * @param fbk1 ：对账单号
     * @return
     */
    List<PurchaseReconciliationDTO> findPurchaseReconciliationByFbk1(String fbk1);

    /**
     * 查询销售对账单信息
     * @param fbk1
     * @param status
     * @return
     */
    List<SaleReconciliationDTO> findSaleReconciliationByFbk1AndAuditStatus (String fbk1,String status);

    /**
     * 根据订单号和状态 ：采购发票
     * @param orderNum
     * @param auditStatus
     * @return
     */
    List<PurchaseInvoiceHeadDTO> findInvoiceHeadByOrderNunAndAuditStatus(String orderNum,String auditStatus);

    /**
     * 根据订单号 ：采购发票
     * @param orderNum
     * @return
     */
    List<PurchaseInvoiceHeadDTO> findInvoiceHeadByOrderNun(String orderNum);

    /**
     * 根据订单号 像     ：采购发票
     * @param orderNum
     * @return
     */
    List<PurchaseInvoiceHeadDTO> findInvoiceHeadByOrderNunLike(String orderNum);

    /**
     * 根据订单号 ：销售发票
     * @param orderNum
     * @return
     */
    List<SaleInvoiceHeadDTO> findSaleInvoiceHeadByOrderNun(String orderNum);

    /**
     * 根据采购发票头ID集合 查询发票信息
     * @param list
     * @return
     */
    List<PurchaseInvoiceDTO> findInvoiceByHeadIds(List<String> list);

    /**
     * 根据销售发票头ID集合 查询发票信息
     * @param list
     * @return
     */
    List<SaleInvoiceDTO> findSaleInvoiceByHeadIds(List<String> list);

    /**
     * 根据订单号和状态 查询采购付款申请
     * @param orderNum
     * @param status
     * @return
     */
    List<PurchasePaymentApplyHeadDTO> findPurchasePaymentApplyHeadByOrderAndStatus(String orderNum,List<String> status);

    /**
     * 根据订单号和状态 查询销售付款申请
     * @param orderNum
     * @param status
     * @return
     */
    List<SalePaymentApplyHeadDTO> findSalePaymentApplyHeadByOrderAndStatus(String orderNum,List<String> status);

    /**
     * 根据订单号和状态 查询采购扣款单
     * @param orderNum
     * @param status
     * @return
     */
    List<PurchaseDeductCostDTO> findPurchaseDeductCostByOrderNumAndStatus(String orderNum, String status);

    /**
     * 根据供应商编码及PO号查询
     * @param elsAccount
     * @param fbk4
     * @return
     */
    List<PurchaseDeductCostDTO> findPurchaseDeductCostByElsAccountAndFbk4(String elsAccount,String fbk4);
    /**
     * 根据供应商编码及组织编码查询
     * @param elsAccount
     * @param orgCode
     * @return
     */
    List<PurchaseDeductCostDTO> findPurchaseDeductCostByElsAccountAndOrgCode(String elsAccount,String orgCode);

    /**
     * 根据供应商编码查询
     * @param elsAccount
     * @return
     */
    List<PurchaseDeductCostDTO> findPurchaseDeductCostByElsAccount(String elsAccount);

    /**
     * 根据状态和订单号集合查扣款单
     * @param orderNumList
     * @param status
     * @return
     */
    List<PurchaseDeductCostDTO> findPurchaseDeductCostByOrderNumAndStatus(List<String> orderNumList, String status);
}
