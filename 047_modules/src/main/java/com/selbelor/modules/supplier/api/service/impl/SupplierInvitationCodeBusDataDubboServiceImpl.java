/*
 * Registers under the RPC name "supplierInvitationCodeBusDataServiceImpl" and answers the generic
 * by-ID business-data lookup for supplier invitation codes. The ID passes unchanged to the
 * invitation code service, which returns the JSON.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;

import lombok.AllArgsConstructor;

/**
 * @desc: 按ID获取业务数据的Dubbo接口实现类
 */
@RpcService("supplierInvitationCodeBusDataServiceImpl")
@AllArgsConstructor
public class SupplierInvitationCodeBusDataDubboServiceImpl implements MsgBusinessDataRpcService {

    /**
     * Set once through the Lombok all-args constructor; the final modifier keeps it from being
     * replaced later.
     */
    private final SupplierInvitationCodeService supplierInvitationCodeService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierInvitationCodeService.getSupplierInvitationCodeDataById(id);
    }
}
