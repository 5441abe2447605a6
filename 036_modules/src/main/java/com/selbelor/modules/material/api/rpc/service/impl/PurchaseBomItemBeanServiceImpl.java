/*
 * Exposes purchase BOM item queries to remote callers. One query takes a single material number
 * and the other takes a list of them, and each also takes a creation time. Both run through
 * PurchaseBomItemService and convert the entities it returns into PurchaseBomItemDTO lists.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseBomItemDTO;
import com.selbelor.modules.material.api.service.PurchaseBomItemRpcService;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.service.PurchaseBomItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseBomItemBeanServiceImpl implements PurchaseBomItemRpcService {

    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public List<PurchaseBomItemDTO> selectPurchaseBomItem(String materialNumber,Date createTime) {
        List<PurchaseBomItem> list = purchaseBomItemService.selectPurchaseBomItem(materialNumber,createTime);
        // The entities stay inside this module, and callers receive PurchaseBomItemDTO objects
        // made by SysUtil.copyProperties.
        return SysUtil.copyProperties(list,PurchaseBomItemDTO.class);
    }

    @Override
    public List<PurchaseBomItemDTO> selectBatchPurchaseBomItem(List<String> materialNumbers,Date createTime) {
        // Conversion works as in the single-number query. Any filtering by the material-number
        // list and the creation time is left to the service.
        List<PurchaseBomItem> purchaseBomItemList = purchaseBomItemService.selectBatchPurchaseBomItem(materialNumbers,createTime);
        return SysUtil.copyProperties(purchaseBomItemList,PurchaseBomItemDTO.class);
    }

}
