/*
 * Serves the purchase-request extension API by delegating to the demand module's services. A
 * lookup finds one request line by its request number and line number and returns it as an
 * extension DTO, while the relation call passes order and request line data straight to the head
 * service. The class keeps no state beyond its two injected services.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseRequestItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseRequestExtendApiService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 采购需求 扩展接口实现类
 */
@Service
public class PurchaseRequestHeadExtendApiServiceImpl implements PurchaseRequestExtendApiService {
    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Override
    public PurchaseRequestItemExtDTO queryRequestItemInfo(String sourceNumber, String sourceItemNumber) {
        LambdaQueryWrapper<PurchaseRequestItem> queryChainWrapper = new LambdaQueryWrapper<>();
        queryChainWrapper.eq(PurchaseRequestItem::getRequestNumber, sourceNumber);
        queryChainWrapper.eq(PurchaseRequestItem::getItemNumber, sourceItemNumber);
        // Both conditions are combined with AND. Under MyBatis-Plus defaults, no match yields null
        // and more than one match raises an exception.
        PurchaseRequestItem one = purchaseRequestItemService.getOne(queryChainWrapper);
        return SysUtil.copyProperties(one, PurchaseRequestItemExtDTO.class);
    }

    @Override
    public void doRelationDataToApi(PurchaseOrderItemExtDTO orderItemDTO, PurchaseRequestItemDTO requestItem) {
        // The linking logic lives entirely in the head service, so changes to it belong there.
        purchaseRequestHeadService.doRelationDataToApi(orderItemDTO, requestItem);
    }
}
