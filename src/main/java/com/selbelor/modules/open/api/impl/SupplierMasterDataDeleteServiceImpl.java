/*
 * Handles the supplierMasterData_delete open API by passing the incoming JSON request to
 * SupplierMasterDataService.deleteByOpenApi and returning its JSON reply unchanged.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商主数据删除
 */
@Service("supplierMasterData_delete")
public class SupplierMasterDataDeleteServiceImpl implements SimpleOpenApiRpcService {

    @Autowired
    private SupplierMasterDataService service;

    /**
     * Neither the content of the request nor a null request is checked here.
     */
    @Override
    public JSONObject invoke(JSONObject json) {
           return service.deleteByOpenApi(json);
    }

}
