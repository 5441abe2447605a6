/*
 * Turns sample lines into purchase request lines and saves them in one batch through the request
 * line RPC service, returning that call's result. The other three methods pass straight through to
 * the sample module's own line service, which is looked up on every call.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;
import com.selbelor.modules.inquiry.api.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @desc : 采购样品行rpc服务，将样品行转为采购需求行
 */
@Service(value = "purchaseSampleItemRpcService")
public class PurchaseSampleItemRpcSingleServiceImpl implements PurchaseSampleItemRpcService {

    @Resource(name = "purchaseRequestItemRpcService")
    private PurchaseRequestItemRpcService purchaseRequestItemRpcService;


    @Override
    public Boolean transformRequest(PurchaseSampleHeadDTO purchaseSampleHead,List<PurchaseSampleItemDTO> itemList) {
        List<PurchaseRequestItemDTO> itemArrayList = new ArrayList<>();
        itemList.forEach(item -> {
            PurchaseRequestItemDTO requestItem = new PurchaseRequestItemDTO();
            //行数据 与 头数据 特殊字段赋值
            BeanUtils.copyProperties(purchaseSampleHead, requestItem);
            // The item is copied after the head, so where both have a property of the same name
            // the item's value wins.
            BeanUtils.copyProperties(item, requestItem);
            // Id and head id are cleared after both copies, so the request line keeps neither from
            // the sample; the sample ids go to sourceId and sourceItemId below.
            requestItem.setId(null);
            requestItem.setHeadId(null);
            // Every line gets the first item's sample number as its request number. With an empty
            // list the loop body never runs, so get(0) is never reached and an empty list goes to
            // saveBatch.
            requestItem.setRequestNumber(itemList.get(0).getSampleNumber());
            requestItem.setSourceType("sample");
            requestItem.setQuantity(item.getRequireQuantity());
            requestItem.setSourceNumber(item.getSampleNumber());
            requestItem.setSourceItemNumber(item.getItemNumber());
            requestItem.setSourceId(item.getHeadId());
            requestItem.setSourceItemId(item.getId());
            requestItem.setExpectSupplierEls(item.getToElsAccount());
            requestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
            requestItem.setExpectSupplierName(item.getSupplierName());
            itemArrayList.add(requestItem);
        });
       Boolean isSuccess = purchaseRequestItemRpcService.saveBatch(itemArrayList);
       return isSuccess;
    }


    /**
     * The line updates and lookups are those of the sample line service (the RPC form of the
     * sample module).
     */
    private com.selbelor.modules.sample.rpc.service.PurchaseSampleItemRpcService sampleItems() {
        // Resolved through SrmRpcUtil each time rather than held in a field.
        return com.selbelor.common.util.SrmRpcUtil.getExecuteServiceImpl(com.selbelor.modules.sample.rpc.service.PurchaseSampleItemRpcService.class);
    }

    /**
     * Each remaining method hands its argument to the looked-up service and returns its result
     * unchanged.
     */
    @Override
    public void updateOrderStatusToSample(List<String> sampleItemList) {
        sampleItems().updateOrderStatusToSample(sampleItemList);
    }

    @Override
    public Boolean returnItem(String sampleItemId) {
        return sampleItems().returnItem(sampleItemId);
    }

    @Override
    public List<PurchaseSampleItemDTO> getItemListBySampleNumber(String sampleNumber) {
        return sampleItems().getItemListBySampleNumber(sampleNumber);
    }
}
