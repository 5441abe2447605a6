package com.selbelor.modules.electronsign.esignv3.rpc.service;

import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;

/**
 * Reconciliation confirmation access for the signing module. Purchase and sale share one DTO type.
 * The purchase side is updated by its own ID, while the sale side is updated by relation ID, so a
 * DTO passed to the sale update must carry the relation ID that links it to the purchase record.
 */
public interface EsignInvokeFinanceRpcService {
    /**
     * 根据 ID 获取销售对账单
     *
     * @param confirmationId 销售对账单 ID
     * @return 销售对账单
     */
    ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String confirmationId);

    /**
     * 根据 ID 获取采购对账单
     *
     * @param confirmationId 采购对账单 ID
     * @return 采购对账单
     */
    ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String confirmationId);

    /**
     * 根据 ID 更新采购对账单
     *
     * @param purchaseEntity 采购对账单
     */
    void updatePurchaseConfirmationById(ReconciliationConfirmationDTO purchaseEntity);

    /**
     * 根据关联 ID 更新销售对账单
     *
     * @param saleEntity 销售对账单
     */
    void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO saleEntity);
}
