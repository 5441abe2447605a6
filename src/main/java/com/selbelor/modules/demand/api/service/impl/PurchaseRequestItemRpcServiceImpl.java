package com.selbelor.modules.demand.api.service.impl;

import cn.hutool.core.bean.BeanUtil;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.api.service.PurchaseRequestItemRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Purchase request lines written by other modules, saved through the demand module's line service.
 */
@Service("purchaseRequestItemRpcService")
public class PurchaseRequestItemRpcServiceImpl implements PurchaseRequestItemRpcService {

    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public Boolean saveBatch(List<PurchaseRequestItemDTO> itemList) {
        // Copies each DTO into a PurchaseRequestItem by matching property names, so a field named
        // differently on the entity stays unset. The batch save's result is returned as it is.
        return purchaseRequestItemService.saveBatch(BeanUtil.copyToList(itemList, PurchaseRequestItem.class));
    }
}
