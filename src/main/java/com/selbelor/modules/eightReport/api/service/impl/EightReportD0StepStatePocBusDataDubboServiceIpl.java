/*
 * Serves business-data lookups by id as a remote service registered under the annotation's name,
 * handing each call to the EightReportD0StepStatePoc that the generated constructor receives.
 */
package com.selbelor.modules.eightReport.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.eightReportPoc.context.EightReportD0StepStatePoc;

import lombok.AllArgsConstructor;

@RpcService("eightReportD0StepStatePocBusDataServiceIpl")
@AllArgsConstructor
public class EightReportD0StepStatePocBusDataDubboServiceIpl implements MsgBusinessDataRpcService {

    private final EightReportD0StepStatePoc eightReportD0StepStatePoc;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // The id and the returned JSONObject pass through unchanged.
        return eightReportD0StepStatePoc.getBusinessDataById(id);
    }
}
