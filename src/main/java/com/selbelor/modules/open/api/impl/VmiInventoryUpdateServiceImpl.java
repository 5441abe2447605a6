/*
 * Handles the vmiInventory_update open API by handing the JSON request to
 * VmiInventoryService.updateByOpenApi and returning its JSON reply as is.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商库存接口更新
 */
@Service("vmiInventory_update")
public class VmiInventoryUpdateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private VmiInventoryService service;

    /**
     * The request reaches the service unchecked, so validation happens there.
     */
    @Override
    public JSONObject invoke(JSONObject json) {
           return service.updateByOpenApi(json);
    }

}
