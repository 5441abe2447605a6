/*
 * Exposes purchase request line items to other modules as DTOs. Each method converts between
 * PurchaseRequestItemDTO and the PurchaseRequestItem entity and hands the storage work to
 * PurchaseRequestItemService. updateDeliveryOrderToSample reads items by id and passes them as
 * generic JSON objects to the sample module's PurchaseSampleItemRpcService. The bean is registered
 * under the name purchaseRequestItemRpcService.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("purchaseRequestItemRpcService")
public class PurchaseRequestItemRpcSingleServiceImpl implements PurchaseRequestItemRpcService {

    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Also lazy, so the sample module's service is only resolved when updateDeliveryOrderToSample
     * runs.
     */
    @Resource
    @Lazy
    private PurchaseSampleItemRpcService purchaseSampleItemRpcService;

    @Override
    public PurchaseRequestItemDTO selectById(String id) {
        PurchaseRequestItem byId = (PurchaseRequestItem) purchaseRequestItemService.getById(id);
        return SysUtil.copyProperties(byId, PurchaseRequestItemDTO.class);
    }

    @Override
    public Boolean saveBatch(List<PurchaseRequestItemDTO> itemList) {
        // Each DTO is copied into a fresh entity with Spring BeanUtils. Properties are matched by
        // name and compatible type, so DTO fields with no matching entity property are dropped.
        List<PurchaseRequestItem> itemArrayList = new ArrayList<>();
        itemList.forEach(item -> {
            PurchaseRequestItem requestItem = new PurchaseRequestItem();
            BeanUtils.copyProperties(item, requestItem);
            itemArrayList.add(requestItem);
        });
        // The batch is saved through saveBatchOfSample rather than a plain saveBatch, and its
        // Boolean result goes straight back to the caller.
        return this.purchaseRequestItemService.saveBatchOfSample(itemArrayList);
    }

    @Override
    public void updateDeliveryOrderToSample(List<String> itemSourceIdList) {
        QueryWrapper<PurchaseRequestItem> queryWrapper = new QueryWrapper<>();
        // Builds a WHERE id IN (...) condition over the given ids. An id with no matching row
        // simply yields no entity.
        queryWrapper.lambda().in(PurchaseRequestItem::getId, itemSourceIdList);
        List<PurchaseRequestItem> list = this.purchaseRequestItemService.list(queryWrapper);
        List<JSONObject> dtoList = new ArrayList<>();
        for (PurchaseRequestItem item : list) {
            // Each entity is round-tripped through a JSON string so it becomes a JSONObject keyed
            // by its serialized property names, which is the form updateDeliveryToSample accepts.
            dtoList.add(JSONObject.parseObject(JSONObject.toJSONString(item)));
        }
        this.purchaseSampleItemRpcService.updateDeliveryToSample(dtoList);
    }

    @Override
    public boolean updateBatchById(List<PurchaseRequestItemDTO> list) {
        // The DTO list is converted to entities, and updateBatchById then picks each row by the
        // primary key carried in the entity.
        List<PurchaseRequestItem> purchaseRequestItemList = SysUtil.copyProperties(list, PurchaseRequestItem.class);
        return purchaseRequestItemService.updateBatchById(purchaseRequestItemList);
    }
}
