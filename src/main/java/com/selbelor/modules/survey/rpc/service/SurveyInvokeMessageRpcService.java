/*
 * Contract for forwarding a survey-creation request, given as a fastjson JSONObject, to the survey
 * service.
 */
package com.selbelor.modules.survey.rpc.service;

import com.alibaba.fastjson.JSONObject;

public interface SurveyInvokeMessageRpcService {
    void createSurvey(com.alibaba.fastjson.JSONObject param);
}
