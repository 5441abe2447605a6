/*
 * Updates purchase sample item and header status in response to calls from other modules, and
 * reads items by sample number. A single item can be marked returned or delivered. Delivering an
 * item can also move its header, and the linked sale header, to delivered once every item is
 * closed or delivered. Delivery and order updates that arrive as batches of request items are
 * grouped by sample header and passed to the header service.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleItemRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.impl.PurchaseSampleHeadServiceImpl;
import com.selbelor.modules.sample.service.impl.SaleSampleHeadServiceImpl;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

@RpcService
public class PurchaseSampleItemRpcDubboServiceImpl implements PurchaseSampleItemRpcService {

    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;

    @Resource
    private PurchaseSampleHeadServiceImpl purchaseSampleHeadService;

    @Override
    public Boolean returnItem(String sampleItemId) {
        // Passing an empty entity means only the column in set() is written; the result is whether
        // the update reported an affected row.
        return purchaseSampleItemService.lambdaUpdate()
                .eq(PurchaseSampleItem::getId, sampleItemId)
                .set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.DEMAND_RETURN.getValue())
                .update(new PurchaseSampleItem());
    }

    @Override
    public Boolean deliverySampleItem(String sampleHeadId, String sampleItemId) {
        // The call is rejected only when both ids are blank.
        if (StrUtil.isBlank(sampleHeadId) && StrUtil.isBlank(sampleItemId)) {
            return false;
        }

        // 更改明细行状态
        purchaseSampleItemService.lambdaUpdate()
                .eq(PurchaseSampleItem::getId, sampleItemId)
                .set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue())
                .update(new PurchaseSampleItem());

        // 校验状态，是否将头状态改为交货
        List<PurchaseSampleItem> purchaseSampleItems1 = purchaseSampleItemService.selectByMainId(sampleHeadId);
        // The header is promoted only when closed plus delivered items account for every item. For
        // example, with three items, one closed and two delivered gives 3 == 1 + 2, so it is
        // promoted; with one still open, 3 != 2, so it is not. An empty item list gives 0 == 0 +
        // 0, so the header update still runs.
        if (purchaseSampleItems1.size() == purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size() +
                purchaseSampleItems1.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList()).size()) {
            // The header row is matched by its id, and only its sample status column is set.
            UpdateWrapper<PurchaseSampleHead> updateHeadWrapper = new UpdateWrapper<PurchaseSampleHead>();
            updateHeadWrapper.lambda().eq(PurchaseSampleHead::getId, sampleHeadId);
            updateHeadWrapper.lambda().set(PurchaseSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            purchaseSampleHeadService.update(updateHeadWrapper);


            // The sale header is matched by its relation id against the purchase header id, so the
            // supplier-side copy gets the same delivered status.
            UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<SaleSampleHead>();
            updateWrapper.lambda().eq(SaleSampleHead::getRelationId, sampleHeadId);
            updateWrapper.lambda().set(SaleSampleHead::getSampleStatus, PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            // The sale header service is fetched from the Spring context by implementation class
            // on each call, not injected as a field.
            SaleSampleHeadService saleSampleheadService = (SaleSampleHeadService) SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
            saleSampleheadService.update(updateWrapper);
        }
        // The result is true whenever the guard passes, whether or not any row changed.
        return true;
    }

    @Override
    public void updateDeliveryToSample(List<JSONObject> dtoList) {
        // Round-trips through a JSON string to turn the loose JSON objects into request item DTOs,
        // matching fields by name.
        List<PurchaseRequestItemDTO> itemDTOList = JSONArray.parseArray(JSONArray.toJSONString(dtoList), PurchaseRequestItemDTO.class);
        // Items are grouped by source id, so each item needs a non-null source id for groupingBy
        // to accept it. For example, items with source ids A, A and B give two groups and two
        // header calls.
        Map<String, List<PurchaseRequestItemDTO>> groupList = itemDTOList.stream().collect(Collectors.groupingBy(PurchaseRequestItemDTO::getSourceId));
        for (Map.Entry<String, List<PurchaseRequestItemDTO>> entry : groupList.entrySet()) {
            List<String> sampleItemList = entry.getValue().parallelStream().map(PurchaseRequestItemDTO::getSourceItemId).collect(Collectors.toList());
            // The group key is passed as the header argument, together with the source item ids of
            // that group.
            purchaseSampleHeadService.deliveryByOrder(sampleItemList, entry.getKey());
        }
    }

    @Override
    public void updateOrderStatusToSample(List<String> sampleItemList) {
        // Delegates unchanged to the header service, which owns the order status logic.
        purchaseSampleHeadService.orderByRequestItem(sampleItemList);
    }

    @Override
    public List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber) {
        QueryWrapper<PurchaseSampleItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseSampleItem::getSampleNumber, sampleNumber);
        List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.list(queryWrapper);
        // Each item is copied into a new DTO by matching property names; no match yields an empty
        // list.
        List<PurchaseSampleItemDTO> itemDTOList = purchaseSampleItemList.stream().map(item -> {
            PurchaseSampleItemDTO sampleItemDTO = new PurchaseSampleItemDTO();
            BeanUtils.copyProperties(item, sampleItemDTO);
            return sampleItemDTO;
        }).collect(Collectors.toList());
        return itemDTOList;
    }

}
