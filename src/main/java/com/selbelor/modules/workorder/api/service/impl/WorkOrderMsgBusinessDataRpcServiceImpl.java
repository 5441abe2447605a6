/*
 * Supplies a work-order head as message business data over RPC. The head is loaded by id, passed
 * through DictTranslateService.parseJson, and the resulting JSONObject is returned as is.
 */
package com.selbelor.modules.workorder.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;

import javax.annotation.Resource;

@RpcService("workOrderMsgBusinessDataRpcServiceImpl")
public class WorkOrderMsgBusinessDataRpcServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private WorkOrderHeadService workOrderHeadService;

    public JSONObject getBusinessDataById(String id) {
        WorkOrderHead orderHead = workOrderHeadService.getById(id);
        // The translation service is looked up from the Spring context on every call instead of
        // being injected as a field. A default DictTranslateAspectParam is passed, so no options
        // are set here.
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        return dictTranslateService.parseJson(orderHead, new DictTranslateAspectParam());
    }
}
