/*
 * Line-level status changes on purchase sample documents, exposed for other modules, with the head
 * status following its lines. A delivery updates one line, reloads all lines of its head, and when
 * every line is closed or delivered marks the purchase head and the sale heads linked to it as
 * delivered. Request-line results come back as JSON, are grouped by source head id and handed to
 * the head service per group. Lookups by sample number return DTO copies of the stored lines.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusEnum;
import com.selbelor.modules.sample.enumerate.PurchaseSampleStatusItemEnum;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleItemRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.sample.service.impl.SaleSampleHeadServiceImpl;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购样品单据表子表rpc调用实现类
 */
@Service("purchaseSampleItemRpcService")
public class PurchaseSampleItemRpcBeanServiceImpl implements PurchaseSampleItemRpcService {

    /**
     * Writes line rows and loads a head's lines for the status roll-up.
     */
    @Resource
    private PurchaseSampleItemService purchaseSampleItemService;
    /**
     * Updates head rows and carries out the per-head delivery and order roll-ups.
     */
    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;

    /**
     * Sets only the status column of the line with this id to the demand-return value; the empty
     * entity keeps every other column out of the SET clause, and the result tells whether the
     * update succeeded.
     */
    @Override
    public Boolean returnItem(String sampleItemId) {
            //单行退回
            return purchaseSampleItemService.lambdaUpdate()
                    .eq(BaseEntity::getId,sampleItemId)
                    .set(PurchaseSampleItem::getItemStatus, PurchaseSampleStatusItemEnum.DEMAND_RETURN.getValue())
                    .update(new PurchaseSampleItem());
    }

    /**
     * Delivers one line, then rolls the status up to the heads only when no line of that head is
     * left in another state.
     */
    @Override
    public Boolean deliverySampleItem(String sampleHeadId, String sampleItemId) {
        //表头和行id都为空则返回
        if(StringUtils.isBlank(sampleHeadId)&&StringUtils.isBlank(sampleItemId)){
            // Returns false only when both ids are blank; if just one is blank the updates still
            // run with that value.
            return false;
        }
        //单行发货
        purchaseSampleItemService.lambdaUpdate()
                .eq(BaseEntity::getId,sampleItemId)
                .set(PurchaseSampleItem::getItemStatus,PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue())
                .update(new PurchaseSampleItem());
        //子行全部已关闭或已发货时,更新样品头单为已发货
        List<PurchaseSampleItem> sampleItems = purchaseSampleItemService.selectByMainId(sampleHeadId);
        // 已关闭的行
        List<PurchaseSampleItem> closeCollect = sampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.CLOSE.getValue().equals(vo.getItemStatus())).collect(Collectors.toList());
        // 已发货的行
        List<PurchaseSampleItem> deliveryCollect = sampleItems.parallelStream().filter(vo -> PurchaseSampleStatusItemEnum.SAMPLE_DELIVERY.getValue().equals(vo.getItemStatus())).collect(Collectors.toList());
        // Example: 3 lines, 1 closed and 2 delivered, gives 3 == 1 + 2, so the heads are updated;
        // with 1 line still open, 3 != 2 and they stay unchanged. A head with no lines also
        // passes, since 0 == 0 + 0.
        if (sampleItems.size() == closeCollect.size()+deliveryCollect.size()) {
            //样品头单
            UpdateWrapper<PurchaseSampleHead> updateHeadWrapper = new UpdateWrapper<>();
            updateHeadWrapper.lambda().eq(BaseEntity::getId, sampleHeadId);
            updateHeadWrapper.lambda().set(PurchaseSampleHead::getSampleStatus,PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            purchaseSampleHeadService.update(updateHeadWrapper);
            //同步更新关联的销售样品头单状态
            UpdateWrapper<SaleSampleHead> updateWrapper = new UpdateWrapper<>();
            updateWrapper.lambda().eq(SaleSampleHead::getRelationId,sampleHeadId);
            // The sale head receives the purchase status enum's delivered value, so both enums
            // have to share that value.
            updateWrapper.lambda().set(SaleSampleHead::getSampleStatus,PurchaseSampleStatusEnum.SAMPLE_DELIVERY.getValue());
            // The sale head service is looked up from the Spring context by its implementation
            // class instead of being injected as a field.
            SaleSampleHeadService saleSampleheadService = SpringContextUtils.getBean(SaleSampleHeadServiceImpl.class);
            saleSampleheadService.update(updateWrapper);
        }
        // Returns true whenever the guard passes, whether or not the heads were changed.
        return true;
    }

    /**
     *   根据请购行按样品单分组更新样品单的发货状态
     * @param dtoList
     */
    @Override
    public void updateDeliveryToSample(List<JSONObject> dtoList) {
        // Converting to a JSON string and parsing it again turns the untyped JSON objects into
        // request-line DTOs by field name.
        List<PurchaseRequestItemDTO> itemDTOList = JSONArray.parseArray(JSONArray.toJSONString(dtoList), PurchaseRequestItemDTO.class);
        // Source id holds the sample head id, so each group gathers the request lines of one
        // sample document; groupingBy throws on a null source id.
        Map<String, List<PurchaseRequestItemDTO>> groupList = itemDTOList.stream().collect(Collectors.groupingBy(PurchaseRequestItemDTO::getSourceId));
        for (Map.Entry<String, List<PurchaseRequestItemDTO>> entry : groupList.entrySet()) {
            // Source item ids are the sample line ids that this head's delivery update acts on.
            List<String> sampleItemList = entry.getValue().parallelStream().map(PurchaseRequestItemDTO::getSourceItemId).collect(Collectors.toList());
            purchaseSampleHeadService.deliveryByOrder(sampleItemList,entry.getKey());
        }
    }


    /**
     *   根据样品行更新样品单的下单状态
     * @param sampleItemList
     */
    @Override
    public void updateOrderStatusToSample(List<String> sampleItemList){
        // All of the order-status logic lives in the head service; this method only passes the
        // sample line ids to it.
        purchaseSampleHeadService.orderByRequestItem(sampleItemList);
    }

    /**
     *   根据样品单号获取样品单行数据
     * @param sampleNumber
     * @return
     */
    @Override
    public List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber) {
        // An empty list comes back when no line carries this sample number.
        QueryWrapper<PurchaseSampleItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseSampleItem::getSampleNumber, sampleNumber);
        List<PurchaseSampleItem> purchaseSampleItemList = purchaseSampleItemService.list(queryWrapper);
        List<PurchaseSampleItemDTO> itemDTOList  =purchaseSampleItemList.stream().map(item -> {
            PurchaseSampleItemDTO sampleItemDTO = new PurchaseSampleItemDTO();
            BeanUtils.copyProperties(item,sampleItemDTO);
            return sampleItemDTO;
        }).collect(Collectors.toList());
        return itemDTOList;
    }

}
