/*
 * Registers under the RPC name "supplierMasterDataBusDataServiceImpl" and answers the generic
 * by-ID business-data lookup for supplier master data. The ID goes unchanged to the master-data
 * business service, whose JSON result is returned as is.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataMsgBusinessService;

import lombok.AllArgsConstructor;

/**
 * @desc: 按ID获取业务数据的Dubbo接口实现类
 */
@RpcService("supplierMasterDataBusDataServiceImpl")
@AllArgsConstructor
public class SupplierMasterDataBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    /**
     * Set once through the Lombok all-args constructor, so the RPC framework wires this dependency
     * at construction.
     */
    private final SupplierMasterDataMsgBusinessService supplierMasterDataMsgBusinessService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierMasterDataMsgBusinessService.getSupplierMasterDataById(id);
    }
}
