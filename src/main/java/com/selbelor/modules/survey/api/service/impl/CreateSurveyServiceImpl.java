/*
 * Handles the work order API call registered as createSurvey: it reads the Base64-encoded head
 * field from the request JSON, decodes it and forwards it to the survey RPC service, then returns
 * SUCCESS.
 */
package com.selbelor.modules.survey.api.service.impl;

import cn.hutool.core.codec.Base64;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.survey.rpc.service.SurveyInvokeMessageRpcService;
import com.selbelor.modules.workorder.service.WorkOrderApiService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("createSurvey")
public class CreateSurveyServiceImpl implements WorkOrderApiService {

    @Resource
    @Lazy
    private SurveyInvokeMessageRpcService surveyInvokeMessageRpcService;

    @Override
    public String invoke(JSONObject param) {
        String encodeHeadStr = param.getString("head");
        // Bridges two fastjson versions: the request arrives as a fastjson2 object, but the RPC
        // interface takes the com.alibaba.fastjson type, so the decoded text is parsed again with
        // that library.
        surveyInvokeMessageRpcService.createSurvey(com.alibaba.fastjson.JSONObject.parseObject(Base64.decodeStr(encodeHeadStr)));
        return "SUCCESS";
    }
}
