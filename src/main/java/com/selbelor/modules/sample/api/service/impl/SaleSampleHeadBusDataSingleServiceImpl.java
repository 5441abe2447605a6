/*
 * Provides sale sample head business data as JSON for message handling by looking up the sale head
 * service with the record id.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * @Description: 获取销售样品单据业务数据
 */
@RequiredArgsConstructor
@Service("saleSampleHeadBusDataServiceImpl")
public class SaleSampleHeadBusDataSingleServiceImpl implements MsgBusinessDataRpcService {
    /**
     * Final, so Lombok's generated constructor is used to inject it.
     */
    private final SaleSampleHeadService saleSampleHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return saleSampleHeadService.getSaleSampleHeadDataById(id);
    }
}
