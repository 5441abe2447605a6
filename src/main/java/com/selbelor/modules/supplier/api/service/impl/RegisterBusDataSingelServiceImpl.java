/*
 * Supplies registration data for a message id, reading a cached copy from Redis first and falling
 * back to the master data message service only when no cache entry exists.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.service.SupplierMasterDataMsgBusinessService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service("registerBusDataServiceImpl")
@RequiredArgsConstructor
public class RegisterBusDataSingelServiceImpl implements MsgBusinessDataRpcService {
    private final SupplierMasterDataMsgBusinessService supplierMasterDataMsgBusinessService;
    private final RedisUtil redisUtil;
    @Override
    public JSONObject getBusinessDataById(String id) {
        // The key is "sys:message:" plus the id, so id "42" is looked up as "sys:message:42"; a
        // hit is converted to JSON by SysUtil and the service is not called.
        if (redisUtil.hasKey("sys:message:" + id)) {
            return SysUtil.objectToJSON(redisUtil.get("sys:message:" + id));
        }
        return supplierMasterDataMsgBusinessService.getRegisterDataById(id);
    }
}
