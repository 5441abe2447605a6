/*
 * Registers under the RPC name "supplierInfoChangeBusDataServiceImpl" and answers the generic
 * by-ID business-data lookup for supplier info-change records. Each call goes to the head service,
 * which builds the JSON for that ID.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;

import lombok.AllArgsConstructor;

/**
 * @desc: 按ID获取业务数据的Dubbo接口实现类
 */
@RpcService("supplierInfoChangeBusDataServiceImpl")
@AllArgsConstructor
public class SupplierInfoChangeHeadDubboServiceImpl implements MsgBusinessDataRpcService {

    /**
     * Set once through the Lombok all-args constructor and never reassigned.
     */
    private final SupplierInfoChangeHeadService supplierInfoChangeHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierInfoChangeHeadService.getChangInfoDataById(id);
    }
}
