/*
 * Lets the e-sign side read and update purchase order heads by delegating to a
 * PurchaseOrderHeadRpcService that SrmRpcUtil resolves on each call, and passes the update
 * methods' boolean results back unchanged.
 */
package com.selbelor.modules.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;

@RpcService
public class EsignInvokeOrderBeanServiceImpl implements EsignInvokeOrderRpcService {
    @Override
    public PurchaseOrderHeadDTO getPurchaseOrderById(String id) {
        PurchaseOrderHeadRpcService purchaseOrderHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class);
        // The target's getById is called directly, and a missing order is not checked here.
        return purchaseOrderHeadRpcService.getById(id);
    }

    @Override
    public boolean updatePurchaseOrderById(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        PurchaseOrderHeadRpcService purchaseOrderHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class);
        return purchaseOrderHeadRpcService.updatePurchaseOrderById(purchaseOrderHeadDTO);
    }

    /**
     * The sale-side update takes a purchase order head DTO and goes through the purchase order
     * service, keyed by relation id rather than by the order's own id.
     */
    @Override
    public boolean updateSaleOrderByRelationId(PurchaseOrderHeadDTO purchaseOrderHeadDTO) {
        PurchaseOrderHeadRpcService purchaseOrderHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class);
        return purchaseOrderHeadRpcService.updateSaleOrderByRelationId(purchaseOrderHeadDTO);
    }
}
