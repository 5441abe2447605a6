/*
 * Mapper for PurchaseReconciliation rows with the same three extra method shapes as
 * PurchasePerformanceReconciliationMapper. It has a list query filtered by the purchase-side
 * confirmation VO and one filtered by the sale-side VO. It also has a bulk confirm-status update
 * over a list of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;

import java.util.List;

/**
 * @Description: 采购对账
 */
public interface PurchaseReconciliationMapper extends ElsBaseMapper<PurchaseReconciliation> {

    List<PurchaseReconciliation> listReconciliationByConfirm(PurchaseReconciliationConfirmationVO reconciliationConfirmationVO);

    /**
     * The signature matches listReconciliationByConfirm except for the sale-side filter type.
     */
    List<PurchaseReconciliation> saleListReconciliationByConfirm(SaleReconciliationConfirmationVO reconciliationConfirmationVO);

    void updateConfirmStatusByConfirmNumber(List<String> ids, String confirmStatus, String purchaseReconciliationConfirmationId);
}
