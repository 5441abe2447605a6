/*
 * Supplies the message module with business data for a supplier invitation code. It forwards the
 * id to SupplierInvitationCodeService and returns that JSON unchanged. The bean name
 * "supplierInvitationCodeBusDataServiceImpl" separates it from other MsgBusinessDataRpcService
 * beans.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;

import org.springframework.stereotype.Service;

@Service("supplierInvitationCodeBusDataServiceImpl")
public class SupplierInvitationCodeBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    private final SupplierInvitationCodeService supplierInvitationCodeService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return supplierInvitationCodeService.getSupplierInvitationCodeDataById(id);
    }

    public SupplierInvitationCodeBusDataSingleServiceImpl(final SupplierInvitationCodeService supplierInvitationCodeService) {
        this.supplierInvitationCodeService = supplierInvitationCodeService;
    }
}
