/*
 * Answers purchase order lookups for PurchaseOrderHeadLocalRpcService by splitting them across two
 * services. Head queries, by a single id or a list of ids, go to PurchaseOrderHeadRpcService, and
 * item queries, by parent id or by line number, go to PurchaseOrderItemRpcService. Results come
 * back untouched, so a null or an empty list from a delegate reaches the caller as is.
 */
package com.selbelor.modules.budget.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.selbelor.modules.budget.rpc.PurchaseOrderHeadLocalRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseOrderHeadRpcSingleImpl implements PurchaseOrderHeadLocalRpcService {

    @Lazy
    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    @Lazy
    @Resource
    private PurchaseOrderItemRpcService purchaseOrderItemRpcService;

    @Override
    public List<PurchaseOrderHeadDTO> selectBatchIds(List<String> orderHeadIds) {
        return purchaseOrderHeadRpcService.selectBatchIds(orderHeadIds);
    }

    @Override
    public PurchaseOrderHeadDTO getById(String orderHeadId) {
        return purchaseOrderHeadRpcService.getById(orderHeadId);
    }

    @Override
    public List<PurchaseOrderItemDTO> listItemByMainId(String id) {
        return purchaseOrderItemRpcService.listItemByMainId(id);
    }

    @Override
    public PurchaseOrderItemDTO getItemByLineNumber(String elsAccount, String toElsAccount, String orderNumber, String itemNumber) {
        // The four keys are passed in the same order the delegate declares them, with account,
        // partner account, order number and item number.
        return purchaseOrderItemRpcService.getItemByLineNumber(elsAccount,toElsAccount,orderNumber,itemNumber);
    }
}
