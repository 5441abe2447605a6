package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean name "purchaseMaterialSource_update" is the lookup key. The update goes through the simple
 * invoke path, not the batch template path its create uses, and is handed unchanged to
 * PurchaseMaterialSourceService.
 */
@Service("purchaseMaterialSource_update")
public class PurchaseMaterialSourceUpdateServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialSourceService.updateByOpenApi(param);
    }

}
