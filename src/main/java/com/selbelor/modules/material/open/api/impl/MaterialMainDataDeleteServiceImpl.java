/*
 * Open-API entry for deleting material master data under the @RpcService name
 * materialMainData_delete. The request JSON is passed to
 * PurchaseMaterialHeadService.deleteByOpenApi.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 外部接口，物料主数据删除
 **/
@RpcService("materialMainData_delete")
public class MaterialMainDataDeleteServiceImpl implements SimpleOpenApiRpcService {

    /**
     * Spring injects this field; a directly constructed instance leaves it null, and every invoke
     * call then fails.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Override
    public JSONObject invoke(JSONObject param) {
        // The request is forwarded as received, and the service's reply, whatever it holds, is the
        // result.
        return purchaseMaterialHeadService.deleteByOpenApi(param);
    }


}
