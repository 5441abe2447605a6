/*
 * Service contract for the charge allocation lines of a sale reconciliation, built on MyBatis-Plus
 * IService. It declares lookup and deletion by head, charge checks for a regular or a performance
 * reconciliation VO, and merging charges into billing detail lines.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.util.List;

/**
 * @Description: 费用分摊详情
 */
public interface SaleRecChargeService extends IService<SaleRecCharge> {

    /**
     * The parameter is named elsAccount even though the method selects by main id.
     */
    List<SaleRecCharge> selectByMainId(String elsAccount);

    void deleteByMainId(String id);

    void checkReconcilationedCharge(SaleReconciliationVO saleReconciliationVO);

    void checkPerformanceReconcilationedCharge(SalePerformanceReconciliationVO salePerformanceReconciliationVO);

    /**
     * Takes the charge lines and the current invoice detail lines and returns a list of
     * InvoiceDetailVO for billing.
     */
    List<InvoiceDetailVO> billingRecCharge(List<SaleRecCharge> saleRecCharges, List<InvoiceDetailVO> invoiceDetail);
}
