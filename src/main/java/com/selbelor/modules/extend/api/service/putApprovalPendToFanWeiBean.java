/*
 * Builds the outgoing approval to-do push request for a custom-extension RPC hook. before() casts
 * param to the approval value object and fills the caller's JSONObject with a JSON content-type
 * header map and a body copied field by field from that object, plus the configured syscode and a
 * fixed viewtype of "0"; after() hands back its first argument untouched.
 */
package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.extend.api.dto.ApprovalPendToFanWeiVo;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("putApprovalPendToFanWeiBean")
public class putApprovalPendToFanWeiBean implements InterfaceCustomExtendRpcService {

    @Value("${oa.syscode}")
    private String syscode;

    private JSONObject getReqHeaderParam() {
        JSONObject HeaderParam = new JSONObject();
        HeaderParam.put("Content-Type", "application/json");
        return HeaderParam;
    }

    @Override
    public JSONObject before(JSONObject jsonObject, Object param) {
        // The cast throws ClassCastException unless param is an ApprovalPendToFanWeiVo; a null
        // param passes the cast but fails inside getReqBodyParam on the first getter.
        ApprovalPendToFanWeiVo approvalPendToFanWeiVo = (ApprovalPendToFanWeiVo)param;
        // Writes into the caller's own object and returns it, replacing any existing header_param
        // and body entries.
        jsonObject.put("header_param",getReqHeaderParam());
        jsonObject.put("body", getReqBodyParam(approvalPendToFanWeiVo));
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject jsonObject1, Object param) {
        // Passes the first argument through; the second JSONObject and param are not used.
        return jsonObject;
    }

    private JSONObject getReqBodyParam(ApprovalPendToFanWeiVo approvalPendToFanWeiVo) {
        JSONObject body = new JSONObject();

        body.put("syscode", syscode);
        body.put("flowid",approvalPendToFanWeiVo.getFlowid());
        body.put("requestname",approvalPendToFanWeiVo.getRequestname());
        body.put("workflowname",approvalPendToFanWeiVo.getWorkflowname());
        body.put("nodename",approvalPendToFanWeiVo.getNodename());
        body.put("pcurl",approvalPendToFanWeiVo.getPcurl());
        body.put("appurl",approvalPendToFanWeiVo.getAppurl());
        body.put("creator",approvalPendToFanWeiVo.getCreator());
        body.put("createdatetime",approvalPendToFanWeiVo.getCreatedatetime());
        body.put("receiver",approvalPendToFanWeiVo.getReceiver());
        body.put("isremark",approvalPendToFanWeiVo.getIsremark());
        body.put("receivedatetime",approvalPendToFanWeiVo.getReceivedatetime());
        body.put("viewtype", "0");
        body.put("receivets",approvalPendToFanWeiVo.getReceivets());
        return body;
    }

}
