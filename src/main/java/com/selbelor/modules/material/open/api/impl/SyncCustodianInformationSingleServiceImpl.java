/*
 * Accepts custodian information through the open-API entry registered as
 * custodianInformation_create. invoke passes the JSON payload to syncCustodianInformationToSrm and
 * returns that service's JSON result as its own reply.
 */
package com.selbelor.modules.material.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.thirddata.service.CustodianInformationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 保管人信息同步接口
 */
@Service("custodianInformation_create")
public class SyncCustodianInformationSingleServiceImpl implements SimpleOpenApiRpcService {


    @Autowired
    private CustodianInformationService service;

    @Override
    public JSONObject invoke(JSONObject param) {
        return this.service.syncCustodianInformationToSrm(param);
    }
}
