/*
 * Mapper interface for PurchasePerformanceReconciliation rows with two list queries and one bulk
 * status update. One query takes the purchase-side confirmation VO and the other the sale-side VO.
 * Both return the same entity type, so the two filter objects select the same kind of row. The
 * update writes one status and one return id across a whole list of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;

import java.util.List;

/**
 * @Description: 采购绩效对账
 */
public interface PurchasePerformanceReconciliationMapper extends ElsBaseMapper<PurchasePerformanceReconciliation> {

    /**
     * The only input is the PurchaseReconciliationConfirmationVO, whose fields act as the filter.
     */
    List<PurchasePerformanceReconciliation> listReconciliationByConfirm(PurchaseReconciliationConfirmationVO reconciliationConfirmation);

    /**
     * The signature matches listReconciliationByConfirm except that the filter object is the
     * sale-side VO.
     */
    List<PurchasePerformanceReconciliation> saleListReconciliationByConfirm(SaleReconciliationConfirmationVO reconciliationConfirmation);

    void updateConfirmStatusByConfirmNumber(List<String> inventoryIds, String status, String reconciliationReturnId);
}
