/*
 * Serves supplier access management data to the message layer: getBusinessDataById returns,
 * unchanged, the JSON object the access management service builds for the given id.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service("supplierAccessMgmtBusDataServiceImpl")
@RequiredArgsConstructor
public class SupplierAccessMgmtBusDataSingelServiceImpl implements MsgBusinessDataRpcService {

    private final SupplierAccessMgmtService supplierAccessMgmtService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierAccessMgmtService.getAccessMgmtDataById(id);
    }

}
