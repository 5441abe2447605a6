package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean name "purchaseMaterialSource_delete" is the lookup key. The request is passed unchanged to
 * PurchaseMaterialSourceService.deleteByOpenApi, and that service decides the response.
 */
@Service("purchaseMaterialSource_delete")
public class PurchaseMaterialSourceDeleteServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialSourceService.deleteByOpenApi(param);
    }

}
