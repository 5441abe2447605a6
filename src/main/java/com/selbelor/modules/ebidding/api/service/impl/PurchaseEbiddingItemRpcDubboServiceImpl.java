/*
 * Answers remote lookups of a bidding line item and of a line-item history record by id: each
 * method loads the entity through its service and copies its properties into a newly created DTO.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.bidding.api.service.PurchaseEbiddingItemRpcService;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingItemHisDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

@RpcService
public class PurchaseEbiddingItemRpcDubboServiceImpl implements PurchaseEbiddingItemRpcService {

    @Resource
    PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Resource
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    public PurchaseEbiddingItemDTO getEiddingItemById(String id) {
        PurchaseEbiddingItemDTO result = new PurchaseEbiddingItemDTO();
        // A null id skips the database lookup and returns the new DTO with no properties set; an
        // empty string still goes on to getById.
        if(id == null){
            return result;
        }

        PurchaseEbiddingItem PurchaseEbiddingItemDB = purchaseEbiddingItemService.getById(id);
        // Spring's BeanUtils copies properties that share a name and a compatible type; DTO
        // properties with no match keep their default values.
        BeanUtils.copyProperties(PurchaseEbiddingItemDB,result);
        return result;
    }

    public PurchaseEbiddingItemHisDTO getEbiddingItemHisById(String id) {
        PurchaseEbiddingItemHisDTO result = new PurchaseEbiddingItemHisDTO();
        if(id == null){
            return result;
        }

        // Same null-id rule and copy step as the item lookup above, applied to the history entity.
        PurchaseEbiddingItemHis PurchaseEbiddingItemHisDB = purchaseEbiddingItemHisService.getById(id);
        BeanUtils.copyProperties(PurchaseEbiddingItemHisDB,result);
        return result;
    }

}
