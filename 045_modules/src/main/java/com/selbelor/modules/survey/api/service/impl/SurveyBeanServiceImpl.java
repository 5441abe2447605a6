/*
 * Exposes survey creation as an RPC service and passes the JSON parameters unchanged to
 * createFromPanshi.
 */
package com.selbelor.modules.survey.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.survey.api.service.SurveyRpcService;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;

import javax.annotation.Resource;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class SurveyBeanServiceImpl implements SurveyRpcService {

    @Resource
    private PurchaseSurveyHeadService purchaseSurveyHeadService;

    @Async
    public void createSurvey(JSONObject param){
        purchaseSurveyHeadService.createFromPanshi(param);
    }

}
