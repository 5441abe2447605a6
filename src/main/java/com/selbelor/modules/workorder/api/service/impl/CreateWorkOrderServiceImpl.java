/*
 * Turns a raw JSON request into a new work-order head and stores it. The parameter object is
 * serialized and parsed back into WorkOrderHead, so only keys matching its properties are carried
 * over. The send flag is then set to "1" and the head is saved.
 */
package com.selbelor.modules.workorder.api.service.impl;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.service.WorkOrderApiService;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "createWorkOrder")
public class CreateWorkOrderServiceImpl implements WorkOrderApiService {
    @Autowired
    private WorkOrderHeadService workOrderHeadService;

    @Override
    public String invoke(JSONObject param) {
        WorkOrderHead orderHead = JSON.parseObject(JSON.toJSONString(param),WorkOrderHead.class);
        orderHead.setSend("1");
        workOrderHeadService.save(orderHead);
        return "SUCCESS";
    }
}
