package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Bean name "purchaseMaterialSource_query" is the lookup key. PurchaseMaterialSourceService
 * handles the query and shapes the response.
 */
@Service("purchaseMaterialSource_query")
public class PurchaseMaterialSourceQueryServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseMaterialSourceService purchaseMaterialSourceService;

    @Override
    public JSONObject invoke(JSONObject param) {
        return purchaseMaterialSourceService.queryByOpenApi(param);
    }

}
