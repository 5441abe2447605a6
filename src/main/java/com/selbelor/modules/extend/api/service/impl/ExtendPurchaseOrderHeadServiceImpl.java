package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.extend.api.dto.ExtendPurchaseOrderHeadDTO;
import com.selbelor.modules.extend.api.dto.ExtendPurchaseOrderItemDTO;
import com.selbelor.modules.extend.api.service.ExtendPurchaseOrderHeadService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The order lines as the purchase contract's approval marks them, as it marks its own lines that
 * come from orders: fbk1 "1" once a contract is made of the line (submitted for approval), fbk2 "1"
 * once that contract is approved.
 */
@Service
public class ExtendPurchaseOrderHeadServiceImpl implements ExtendPurchaseOrderHeadService {

    /**
     * This is the message of the three operations below, which throw on every call.
     */
    private static final String NO_CALLER = "本程序中没有调用方";

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    /**
     * @param orderHeadId ids of the order lines the contract is made of
     */
    @Override
    public void updatePurchaseOrderHeadByContractCreate(List<String> orderHeadId) {
        // Only fbk1 is set to "1"; fbk2 is left as it is.
        markLines(orderHeadId, "fbk1");
    }

    /**
     * @param orderHeadId ids of the order lines the approved contract is made of
     */
    @Override
    public void updatePurchaseOrderHeadByContractFinish(List<String> orderHeadId) {
        // Only fbk2 is set to "1"; fbk1 is left as it is, so a line can carry fbk2 without fbk1.
        markLines(orderHeadId, "fbk2");
    }

    @Override
    public List<ExtendPurchaseOrderItemDTO> getByOrderItemIds(List<String> orderItemIds) {
        // An empty or null list returns a new empty list and never reaches selectBatchIds.
        if (CollectionUtils.isEmpty(orderItemIds)) {
            return new ArrayList<>();
        }
        // Ids with no row are left out, and the result's order is not tied to the order of the
        // ids.
        return purchaseOrderItemMapper.selectBatchIds(orderItemIds).stream().map(item -> {
            ExtendPurchaseOrderItemDTO dto = new ExtendPurchaseOrderItemDTO();
            BeanUtils.copyProperties(item, dto);
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public void saveMain(PurchaseOrderHeadDTO head, List<PurchaseOrderItemDTO> items, List<PurchaseOrderDeliveryPlanDTO> deliveryPlanList, List<PurchaseAttachmentDTO> uploadFileList) {
        // Callers get an UnsupportedOperationException on every call.
        throw new UnsupportedOperationException(NO_CALLER);
    }

    @Override
    public void saveMainNew(ExtendPurchaseOrderHeadDTO head, List<ExtendPurchaseOrderItemDTO> items, List<PurchaseOrderDeliveryPlanDTO> deliveryPlanList, List<PurchaseAttachmentDTO> uploadFileList) {
        throw new UnsupportedOperationException(NO_CALLER);
    }

    @Override
    public List<PurchaseOrderItemDTO> getOrderByDate(Integer start, Integer end) {
        throw new UnsupportedOperationException(NO_CALLER);
    }

    private void markLines(List<String> itemIds, String flag) {
        if (CollectionUtils.isEmpty(itemIds)) {
            return;
        }
        // With a null entity, the update writes only the flag column and no other field of the
        // line. Ids with no row are skipped. Marking a line again leaves it at "1".
        purchaseOrderItemMapper.update(null, new UpdateWrapper<PurchaseOrderItem>().set(flag, "1").in("id", itemIds));
    }
}
