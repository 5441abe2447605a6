/*
 * Lets the shared message module fetch a sale feedback head by ID as JSON, through the
 * MsgBusinessDataRpcService contract.
 */
package com.selbelor.modules.feedback.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name tells this MsgBusinessDataRpcService apart from the reply-item one
 * registered as feedBackSaleAppealServiceImpl.
 */
@Service("feedBackAppealServiceImpl")
public class FeedBackAppealServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private SaleFeedbackManagementHeadService saleFeedbackManagementHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return SysUtil.objectToJSON(saleFeedbackManagementHeadService.getById(id));
    }
}
