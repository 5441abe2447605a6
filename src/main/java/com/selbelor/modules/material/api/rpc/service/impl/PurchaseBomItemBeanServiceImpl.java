/*
 * Exposes purchase BOM item lookups as an RPC service. Each method asks PurchaseBomItemService for
 * entities and returns them copied into PurchaseBomItemDTO lists, so callers never receive entity
 * objects.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseBomItemDTO;
import com.selbelor.modules.material.api.service.PurchaseBomItemRpcService;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.service.PurchaseBomItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PurchaseBomItemBeanServiceImpl implements PurchaseBomItemRpcService {

    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public List<PurchaseBomItemDTO> selectPurchaseBomItem(String materialNumber , Date createTime) {

        // Filtering by material number and creation time happens entirely inside the service call;
        // this method only converts the result.
        List<PurchaseBomItem> list = purchaseBomItemService.selectPurchaseBomItem(materialNumber , createTime);
        return SysUtil.copyProperties(list , PurchaseBomItemDTO.class);
    }


    @Override
    public List<PurchaseBomItemDTO> selectBatchPurchaseBomItem(List<String> materialNumbers, Date createTime) {
        // Batch form of the lookup above, taking many material numbers in one call with the same
        // creation time argument.
        List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectBatchPurchaseBomItem(materialNumbers, createTime);
        return SysUtil.copyProperties(purchaseBomItemList , PurchaseBomItemDTO.class);
    }
}
