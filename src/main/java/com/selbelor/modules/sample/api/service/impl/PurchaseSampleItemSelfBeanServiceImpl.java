/*
 * Turns the lines of one purchase sample document into purchase request lines and saves them in
 * one batch call. Each request line takes the head's fields first, then the sample line's fields,
 * then loses its ids and audit fields so the save inserts new rows. Source fields record the
 * sample head and line ids, which the delivery update in the sample line RPC service later groups
 * by.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;
import com.selbelor.modules.inquiry.api.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.sample.api.service.PurchaseSampleItemSelfService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("purchaseSampleItemSelfService")
public class PurchaseSampleItemSelfBeanServiceImpl implements PurchaseSampleItemSelfService {
    /**
     * Bound by bean name, so a bean called purchaseRequestItemRpcService has to exist.
     */
    @Resource(name = "purchaseRequestItemRpcService")
    private PurchaseRequestItemRpcService purchaseRequestItemRpcService;

    /**
     * 转为请购单行
     * @param purchaseSampleHead
     * @param itemList
     * @return
     */
    @Override
    public Boolean transformRequest(PurchaseSampleHeadDTO purchaseSampleHead, List<PurchaseSampleItemDTO> itemList) {
        List<PurchaseRequestItemDTO> itemArrayList = new ArrayList<>();
        itemList.forEach(item ->{
            PurchaseRequestItemDTO requestItem = new PurchaseRequestItemDTO();
            // The head is copied first so that same-named fields of the line overwrite it in the
            // next copy.
            BeanUtils.copyProperties(purchaseSampleHead, requestItem);
            BeanUtils.copyProperties(item, requestItem);
            //清空主键及创建、更新信息
            requestItem.setId(null);
            requestItem.setHeadId(null);
            requestItem.setCreateBy(null);
            requestItem.setCreateById(null);
            requestItem.setCreateTime(null);
            requestItem.setUpdateBy(null);
            requestItem.setUpdateById(null);
            requestItem.setUpdateTime(null);

            // Every request line gets the first sample line's sample number, so all lines of one
            // call share one request number; get(0) runs only when there is at least one line.
            requestItem.setRequestNumber(itemList.get(0).getSampleNumber());
            requestItem.setSourceType("sample");
            requestItem.setMaterialName(item.getMaterialName());
            requestItem.setMaterialId(item.getMaterialId());
            requestItem.setQuantity(item.getRequireQuantity());

            requestItem.setSourceNumber(item.getSampleNumber());
            requestItem.setSourceItemNumber(item.getItemNumber());
            // The sample head id becomes the source id, which the delivery update groups request
            // lines by.
            requestItem.setSourceId(item.getHeadId());
            // The sample line id becomes the source item id, which is passed back when the sample
            // lines are updated.
            requestItem.setSourceItemId(item.getId());
            //供应商账号
            requestItem.setExpectSupplierEls(item.getToElsAccount());
            //待下单
            requestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
            //供应商名称
            requestItem.setExpectSupplierName(item.getSupplierName());
            //交货日期
            requestItem.setDeliveryDate(item.getRequireDate());
            itemArrayList.add(requestItem);
        });
        // An empty line list reaches the batch save as an empty list, and its result is returned
        // as is.
        Boolean isSuccess = purchaseRequestItemRpcService.saveBatch(itemArrayList);
        return isSuccess;
    }
}
