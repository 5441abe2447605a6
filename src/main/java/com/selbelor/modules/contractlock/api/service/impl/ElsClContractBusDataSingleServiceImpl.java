/*
 * Registered as elsClContractBusDataServiceImpl, it implements MsgBusinessDataRpcService by
 * returning the JSON object that ElsClContractService.getDataById produces for the given id.
 */
package com.selbelor.modules.contractlock.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.electronsign.contractlock.service.ElsClContractService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.context.annotation.Lazy;

/**
 * @Description: 合同锁合同获取业务数据
 **/
@Service("elsClContractBusDataServiceImpl")
public class ElsClContractBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Lazy

    @Resource
    private ElsClContractService elsClContractService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // The id and the result pass through unchanged; handling of a null id or a missing record
        // is left to the service.
        return elsClContractService.getDataById(id);
    }

}
