/*
 * Supplies business data for messages by id. The id is first looked up as a purchase request item.
 * If no item matches, the lookup falls back to the head service's getRequestDataById.
 */
package com.selbelor.modules.demand.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("requestItemBusDataServiceImpl")
public class RequestBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private PurchaseRequestHeadService purchaseRequestheadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        PurchaseRequestItem byId = (PurchaseRequestItem) purchaseRequestItemService.getById(id);
        // A found item wins, so an id that matches an item never reaches the head lookup. The item
        // entity is turned into JSON with SysUtil.objectToJSON.
        if (byId != null) {
            return SysUtil.objectToJSON(byId);
        }
        // Whatever the head service returns for the id is passed back unchanged.
        JSONObject requestDataById = purchaseRequestheadService.getRequestDataById(id);
        return requestDataById;
    }

}
