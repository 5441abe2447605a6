/*
 * Adapts the budget module's local purchase-order interface to the order module's remote services.
 * Each method fetches the remote service implementation from SrmRpcUtil at call time and forwards
 * its arguments and result unchanged, with no caching, conversion or state of its own. Head
 * lookups go to PurchaseOrderHeadRpcService, while item lookups go to PurchaseOrderItemRpcService.
 */
package com.selbelor.modules.budget.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.budget.rpc.PurchaseOrderHeadLocalRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseOrderHeadRpcDubboImpl implements PurchaseOrderHeadLocalRpcService {

    @Override
    public List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).selectBatchIds(orderHeadIds);
    }

    @Override
    public PurchaseOrderHeadDTO getById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderHeadRpcService.class).getById(id);
    }

    /**
     * Item queries use the item service, not the head service, and the id given here is handed on
     * as the main id of the items.
     */
    @Override
    public List<PurchaseOrderItemDTO> listItemByMainId(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class).listItemByMainId(id);
    }

    @Override
    public PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber,
                                                    String itemNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrderItemRpcService.class).getItemByLineNumber(elsAccount,
                toElsAccount, orderNumber, itemNumber);
    }
}
