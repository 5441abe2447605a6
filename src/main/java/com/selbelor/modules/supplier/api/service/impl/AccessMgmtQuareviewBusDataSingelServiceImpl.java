/*
 * Serves the business data of a quality review record to the message layer: getBusinessDataById
 * passes the id straight to the quality review head service and returns that service's JSON object
 * unchanged.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service("accessMgmtQuareviewBusDataServiceImpl")
@RequiredArgsConstructor
public class AccessMgmtQuareviewBusDataSingelServiceImpl implements MsgBusinessDataRpcService {

    private final SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;
    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierAccessMgmtQuareviewHeadService.getAccessMgmtQuareviewById(id);

    }
}
