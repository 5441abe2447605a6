/*
 * Registered as esignBusDataServiceImpl, it implements MsgBusinessDataRpcService by returning the
 * JSON object that ElsEsignService.getDataById produces for the given id.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 电子签获取业务数据
 **/
@Service("esignBusDataServiceImpl")
public class EsignBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private ElsEsignService elsEsignService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return elsEsignService.getDataById(id);
    }

}
