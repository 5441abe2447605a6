/*
 * Supplies the message module with business data for a supplier information-change record. It
 * forwards the id to SupplierInfoChangeHeadService.getChangInfoDataById and returns that JSON
 * unchanged. The bean name "supplierInfoChangeBusDataServiceImpl" separates it from other
 * MsgBusinessDataRpcService beans.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;

import org.springframework.stereotype.Service;

@Service("supplierInfoChangeBusDataServiceImpl")
public class SupplierInfoChangeHeadSingelServiceImpl implements MsgBusinessDataRpcService {

    private final SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierInfoChangeHeadService.getChangInfoDataById(id);
    }

    public SupplierInfoChangeHeadSingelServiceImpl(final SupplierInfoChangeHeadService supplierInfoChangeHeadService) {
        this.supplierInfoChangeHeadService = supplierInfoChangeHeadService;
    }
}
