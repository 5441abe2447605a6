/*
 * Passes reconciliation-confirmation reads and writes from the e-sign side to a
 * ReconciliationConfirmationRpcService that SrmRpcUtil resolves on each call, with arguments and
 * results passed through unchanged. Reads come in sale and purchase variants, both keyed by id.
 * The two writes use different keys: the purchase update matches on the record's id and the sale
 * update on its relation id. No state is kept between calls.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.modules.reconciliation.api.service.ReconciliationConfirmationRpcService;

@RpcService
public class EsignInvokeFinanceBeanServiceImpl implements EsignInvokeFinanceRpcService {
    @Override
    public ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String id) {
        // Nothing here checks the id or the returned DTO, so null handling is left to the target
        // service.
        ReconciliationConfirmationRpcService reconciliationConfirmationRpcService = SrmRpcUtil.getExecuteServiceImpl(ReconciliationConfirmationRpcService.class);
        return reconciliationConfirmationRpcService.getSaleReconciliationConfirmationById(id);
    }

    @Override
    public ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String id) {
        ReconciliationConfirmationRpcService reconciliationConfirmationRpcService = SrmRpcUtil.getExecuteServiceImpl(ReconciliationConfirmationRpcService.class);
        return reconciliationConfirmationRpcService.getPurchaseReconciliationConfirmationById(id);
    }

    @Override
    public void updatePurchaseConfirmationById(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        ReconciliationConfirmationRpcService reconciliationConfirmationRpcService = SrmRpcUtil.getExecuteServiceImpl(ReconciliationConfirmationRpcService.class);
        reconciliationConfirmationRpcService.updatePurchaseConfirmationById(reconciliationConfirmationDTO);
    }

    /**
     * Sale confirmations are matched by relation id rather than id, so the DTO passed in must
     * carry the relation id that the target service matches on.
     */
    @Override
    public void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        ReconciliationConfirmationRpcService reconciliationConfirmationRpcService = SrmRpcUtil.getExecuteServiceImpl(ReconciliationConfirmationRpcService.class);
        reconciliationConfirmationRpcService.updateSaleConfirmationByRelationId(reconciliationConfirmationDTO);
    }
}
