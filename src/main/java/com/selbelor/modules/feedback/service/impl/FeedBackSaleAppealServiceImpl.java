/*
 * Lets the shared message module fetch a sale feedback reply row by ID as JSON, through the
 * MsgBusinessDataRpcService contract.
 */
package com.selbelor.modules.feedback.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.feedback.service.SaleFeedbackManagementReplyItemService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name tells this MsgBusinessDataRpcService apart from the head one registered
 * as feedBackAppealServiceImpl.
 */
@Service("feedBackSaleAppealServiceImpl")
public class FeedBackSaleAppealServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private SaleFeedbackManagementReplyItemService saleFeedbackManagementReplyItemService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        // The row is read by primary key and handed to SysUtil.objectToJSON unchanged.
        return SysUtil.objectToJSON(saleFeedbackManagementReplyItemService.getById(id));
    }
}
