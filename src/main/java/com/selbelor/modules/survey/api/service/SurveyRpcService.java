/*
 * Remote contract that creates a survey from an untyped JSON object.
 */
package com.selbelor.modules.survey.api.service;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: SurveyRpcService
 */
public interface SurveyRpcService {
	void createSurvey(JSONObject obj);
}
