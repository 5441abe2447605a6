/*
 * Exposes survey creation over the SurveyRpcService interface by handing the received JSON
 * straight to PurchaseSurveyHeadService.createFromPanshi.
 */
package com.selbelor.modules.survey.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.survey.api.service.SurveyRpcService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Async;

@RpcService
public class SurveyBeanServiceImpl implements SurveyRpcService {
    @Resource
    private PurchaseSurveyHeadService purchaseSurveyHeadService;

    @Override
    @Async
    public void createSurvey(JSONObject param) {
        purchaseSurveyHeadService.createFromPanshi(param);
    }


}
