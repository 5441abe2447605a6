/*
 * Implements the survey RPC contract by delegating each call to a SurveyRpcService implementation
 * found through SrmRpcUtil.
 */
package com.selbelor.modules.survey.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.survey.api.service.SurveyRpcService;
import com.selbelor.modules.survey.rpc.service.SurveyInvokeMessageRpcService;

import org.springframework.stereotype.Service;

@Service
public class SurveyInvokeMessageDubboServiceImpl implements SurveyInvokeMessageRpcService {
    @Override
    public void createSurvey(com.alibaba.fastjson.JSONObject param) {
        // The implementation is looked up on every call, and the JSON parameter is passed through
        // unchanged.
        SrmRpcUtil.getExecuteServiceImpl(SurveyRpcService.class).createSurvey(param);
    }
}
