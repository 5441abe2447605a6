/*
 * Serves purchase request heads, items and order-request links to other modules. Most methods
 * convert DTOs to entities, or entities back to DTOs, with SysUtil.copyProperties. They then
 * forward to PurchaseRequestHeadService, PurchaseRequestItemService or
 * PurchaseOrderRequestInformationService. generateRequest holds its own logic: it saves each head
 * with its items, then reloads the saved heads and items from storage. Finally it rebuilds head
 * DTOs with their item DTOs attached.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.selbelor.api.dto.PriceRecordsDTO;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.api.dto.PurchaseOrderRequestInformationDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestHeadRpcService;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购申请
 */
@Service
public class PurchaseRequestHeadRpcSingleServiceImpl implements PurchaseRequestHeadRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;

    @Override
    public void syncRequestToOrderQuantity(List<PurchaseRequestItemDTO> purchaseRequestItemList) {
        // The item DTOs are converted to entities before the head service's quantity sync receives
        // them.
        this.purchaseRequestHeadService.syncRequestToOrderQuantity(SysUtil.copyProperties(purchaseRequestItemList, PurchaseRequestItem.class));
    }

    @Override
    public void syncRequestatus(List<PurchaseRequestItemDTO> requestItemList){
         purchaseRequestHeadService.syncRequestatus(SysUtil.copyProperties(requestItemList,PurchaseRequestItem.class));
    }


    @Override
    public PurchaseRequestItemDTO selectPurchaseRequestItemById(String id) {
        // The (Object) cast makes the call resolve to the copyProperties form that takes a plain
        // object, so one DTO comes back.
        return SysUtil.copyProperties((Object) purchaseRequestItemService.getById(id),PurchaseRequestItemDTO.class);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainId(String mainId) {
        return SysUtil.copyProperties(purchaseRequestItemService.selectByMainId(mainId), PurchaseRequestItemDTO.class);
    }

    @Override
    public List<PurchaseRequestItemDTO> selectPurchaseRequestItemListByMainIds(List<String> mainIds) {
        // Loads the items of all given heads in a single IN query on headId rather than one query
        // per head.
        List<PurchaseRequestItem> list = this.purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, mainIds).list();
        return SysUtil.copyProperties(list,PurchaseRequestItemDTO.class);
    }

    @Override
    public PurchaseRequestHeadDTO selectPurchaseRequestHeadById(String id) {
        return SysUtil.copyProperties((Object) this.purchaseRequestHeadService.getById(id),PurchaseRequestHeadDTO.class);
    }

    @Override
    public List<PurchaseRequestHeadDTO> selectPurchaseRequestHeadByDocmentId(String id) {
        // Heads are matched by documentId with an equality filter, so one document id can return
        // several heads or none.
        List<PurchaseRequestHead> list =  this.purchaseRequestHeadService.lambdaQuery().eq(PurchaseRequestHead::getDocumentId,id).list();
        return SysUtil.copyProperties(list, PurchaseRequestHeadDTO.class);
    }

    @Override
    public void updateItemStatus(List<PurchaseRequestItemDTO> purchaseRequestItemList, String status) {
        List<PurchaseRequestItem> purchaseRequestItems = SysUtil.copyProperties(purchaseRequestItemList, PurchaseRequestItem.class);
        // A single status string is passed along with the whole converted item list.
        this.purchaseRequestItemService.updateStatus(purchaseRequestItems,status);
    }

    @Override
    public void updatePurchaseRequestHeadById(PurchaseRequestHeadDTO id) {
        // The parameter named id is a whole head DTO. MyBatis-Plus updateById picks the row by the
        // primary key inside the converted entity.
        PurchaseRequestHead purchaseRequestHead = SysUtil.copyProperties(id, PurchaseRequestHead.class);
        this.purchaseRequestHeadService.updateById(purchaseRequestHead);
    }

    @Override
    public  List<PurchaseRequestItemDTO> selectPurchaseRequestItemByItemIds( List<String> itemIds) {
       return  this.purchaseRequestHeadService.selectPurchaseRequestItemByItemIds(itemIds);
    }

    @Override
    public List<PurchaseOrderRequestInformationDTO> selectOrderRequstListByOrderItemIds( List<String> orderItemIds) {
        // Result entities are converted to DTOs only after the service has looked them up by order
        // item ids.
        List<PurchaseOrderRequestInformation> orderRequestInformationList = this.purchaseOrderRequestInformationService.selectOrderRequstListByOrderItemIds(orderItemIds);
        return SysUtil.copyProperties(orderRequestInformationList,PurchaseOrderRequestInformationDTO.class);
    }

    @Override
    public void updateOrderRequstListByIds(List<PurchaseOrderRequestInformationDTO> paramOrderRequestList) {
        this.purchaseOrderRequestInformationService.updateBatchById(SysUtil.copyProperties(paramOrderRequestList,PurchaseOrderRequestInformation.class));
    }

    @Override
    public List<PurchaseRequestItemDTO> selectRequestItemByIds(List<String> requestItemIds) {
        // MyBatis-Plus listByIds returns only the rows that exist, so unknown ids shrink the
        // result.
        return SysUtil.copyProperties(purchaseRequestItemService.listByIds(requestItemIds),PurchaseRequestItemDTO.class);
    }

    @Override
    public List<PurchaseRequestHeadDTO> generateRequest(List<PurchaseRequestHeadDTO> purchaseRequestHeadDTOList) {
        // Collects the id of each saved head. The id is read from the VO after saveMain returns,
        // so saveMain must set it on the VO object passed in.
        List<String> list = new ArrayList<>();
        for (PurchaseRequestHeadDTO purchaseRequestHeadDTO : purchaseRequestHeadDTOList) {
            PurchaseRequestHeadVO head = SysUtil.copyProperties(purchaseRequestHeadDTO, PurchaseRequestHeadVO.class);
            // The head's item DTOs are converted to entities and saved with the head in one
            // saveMain call. The last two arguments are passed as null.
            this.purchaseRequestHeadService.saveMain(head,SysUtil.copyProperties(purchaseRequestHeadDTO.getPurchaseRequestItemDTOList(), PurchaseRequestItem.class),null,null);
            list.add(head.getId());
        }
        // Heads and items are read back from the database after saving, so the returned DTOs carry
        // stored values rather than the caller's input.
        List<PurchaseRequestHead> purchaseRequestHeads = purchaseRequestHeadService.listByIds(list);
        List<PurchaseRequestItem> list1 = this.purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, list).list();
        // Groups items by headId. The value function wraps each item in a one-element list, and
        // the merge function appends later lists onto the first. For example, three items with
        // headId H end up as one three-item list under H.
        Map<String, List<PurchaseRequestItem>> collect = list1.stream().collect(Collectors.toMap(PurchaseRequestItem::getHeadId, p -> {
            List<PurchaseRequestItem> objects = new ArrayList<>();
            objects.add(p);
            return objects;
        }, (objects1, objects2) -> {
            objects1.addAll(objects2);
            return objects1;
        }));
        List<PurchaseRequestHeadDTO> purchaseRequestHeadDTOS = new ArrayList<>();
        // Output order follows what listByIds returns, not the order of the input list.
        purchaseRequestHeads.forEach(i -> {
            PurchaseRequestHeadDTO purchaseRequestHeadDTO = SysUtil.copyProperties(i, PurchaseRequestHeadDTO.class);
            // A head with no stored items is added without setting an item list.
            if (collect.containsKey(i.getId())) {
                List<PurchaseRequestItem> purchaseRequestItems = collect.get(i.getId());
                List<PurchaseRequestItemDTO> purchaseRequestItemDTOS = SysUtil.copyProperties(purchaseRequestItems, PurchaseRequestItemDTO.class);
                purchaseRequestHeadDTO.setPurchaseRequestItemDTOList(purchaseRequestItemDTOS);
            }
            purchaseRequestHeadDTOS.add(purchaseRequestHeadDTO);
        });
        return purchaseRequestHeadDTOS;
    }

    @Override
    public void refreshRequestItemToWaitOrder(List<PriceRecordsDTO> dtoList) {
        // The price records go unchanged to the head service, which moves the matching request
        // items back to waiting for an order.
        purchaseRequestHeadService.refreshRequestItemToWaitOrder(dtoList);
    }
}
