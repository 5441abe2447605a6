/*
 * Lets the contract module read and create purchase orders through the order module's RPC
 * services. Item lookups go to PurchaseOrderItemRpcService, and head-level work, including
 * creating an order from a contract, goes to PurchaseOrderHeadRpcService. Each method resolves its
 * service through SrmRpcUtil on every call and passes its arguments through unchanged, so the
 * class holds no state.
 */
package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeOrderRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.util.List;

@RpcService
public class ContractInvokeOrderRpcServiceImpl implements ContractInvokeOrderRpcService {

    /**
     * Fetches order items by source item id, using one call for the whole id list.
     */
    @Override
    public List<PurchaseOrderItemDTO> listItemBySourceItemId(List<String> ids) {
        PurchaseOrderItemRpcService purchaseOrderItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class);

        return purchaseOrderItemRpcService.listItemBySourceItemId(ids);
    }

    /**
     * Head, items and delivery plans go to the order service together in one call, and the head
     * DTO it returns is handed back unchanged.
     */
    @Override
    public PurchaseOrderHeadDTO contractCreateOrder(PurchaseOrderHeadDTO purchaseOrderHeadDTO, List<PurchaseOrderItemDTO> purchaseOrderItemDTOList, List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanDTOS) {
        PurchaseOrderHeadRpcService purchaseOrderHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class);

        return purchaseOrderHeadRpcService.contractCreateOrder(purchaseOrderHeadDTO, purchaseOrderItemDTOList, purchaseOrderDeliveryPlanDTOS);
    }

    @Override
    public PurchaseOrderItemDTO getItemById(String id) {
        PurchaseOrderItemRpcService purchaseOrderItemRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class);

        return purchaseOrderItemRpcService.getItemById(id);
    }

    @Override
    public List<PurchaseOrderHeadDTO> queryOrderByContractNumberAndId(String contractNumber, String id) {
        PurchaseOrderHeadRpcService purchaseOrderHeadRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class);

        return purchaseOrderHeadRpcService.queryOrderByContractNumberAndId(contractNumber, id);
    }
}
