package com.selbelor.modules.order.api.service.impl;

import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.service.order.PurchaseOrderHeadExtendRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The orders made from purchase requests, kept by the order module with their lines (the extended
 * lines of the request, else the plain ones) and delivery plans; each head comes back with the id
 * and number it was given.
 */
@Service
public class PurchaseOrderHeadExtendBeanServiceImpl implements PurchaseOrderHeadExtendRpcService {

    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;

    /**
     * Runs as one transaction that rolls back on any exception, checked or not, so an order made
     * earlier in the loop is not kept when a later one fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> orderHeadList) {
        for (PurchaseOrderHeadExtendDTO orderHead : orderHeadList) {
            PurchaseOrderHeadDTO head = new PurchaseOrderHeadDTO();
            BeanUtils.copyProperties(orderHead, head);
            // The extended lines win when there are any, else the plain ones; the copy into a new
            // list gives the List of PurchaseOrderItemDTO the head takes.
            List<PurchaseOrderItemDTO> items = CollectionUtils.isEmpty(orderHead.getPurchaseOrderItemExtendList())
                    ? orderHead.getPurchaseOrderItemList() : new ArrayList<>(orderHead.getPurchaseOrderItemExtendList());
            // Set after copyProperties so it replaces whatever item list the copy put on the head.
            head.setPurchaseOrderItemList(items);
            // One head per call, so the first element is the head just made; its id and number go
            // back onto the caller's DTO.
            PurchaseOrderHeadDTO created = purchaseOrderHeadRpcService.requestToCreateOrder(Collections.singletonList(head)).get(0);
            orderHead.setId(created.getId());
            orderHead.setOrderNumber(created.getOrderNumber());
        }
        // The same list that was passed in, now carrying ids and order numbers.
        return orderHeadList;
    }

    @Override
    public List<PurchaseOrderHeadExtendDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumberList) {
        List<PurchaseOrderHeadExtendDTO> result = new ArrayList<>();
        for (PurchaseOrderHeadDTO head : purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList)) {
            PurchaseOrderHeadExtendDTO dto = new PurchaseOrderHeadExtendDTO();
            // Only the head fields are copied; the lines of the extended DTO stay as the copy
            // leaves them.
            BeanUtils.copyProperties(head, dto);
            result.add(dto);
        }
        return result;
    }
}
