/*
 * Exposes one POST endpoint that dispatches on the methodCode path segment to work-order creation,
 * licence lookup or a pass-through Panshi call, and wraps each outcome in a Result. Both RPC
 * services are injected lazily, so their proxies resolve only on first use. An unrecognised code
 * returns an error Result instead of throwing.
 */
package com.selbelor.modules.panshi.controller;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.other.api.service.OtherRpcService;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;
import com.selbelor.modules.workorder.api.service.WorkOrderRpcService;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("/other/chatBi")
public class ChatBiOtherHttpController {

    @Lazy
    @Resource
    private WorkOrderRpcService workOrderRpcService;

    @Lazy
    @Resource
    private OtherRpcService otherRpcService;

    @RequestMapping(value = "/invoke/{methodCode}", method = RequestMethod.POST)
    public Result<?> invoke(@RequestBody JSONObject object,@PathVariable("methodCode") String methodCode) {
        if("createWorkorder".equals(methodCode)){
            // The whole request body is mapped onto WorkOrderHeadDTO. The success Result carries
            // no data, so it tells the caller only that createWorkOrder did not throw.
            WorkOrderHeadDTO headDTO = object.toJavaObject(WorkOrderHeadDTO.class);
            workOrderRpcService.createWorkOrder(headDTO);
            return Result.ok();
        }
        if("getLicenseInfo".equals(methodCode)){
           return Result.ok(otherRpcService.getLicenseInfo());
        }
        if ("callPanshi".equals(methodCode)){
            String interfaceCode = object.getString("interfaceCode");
            // The request arrives as a fastjson2 object, but OtherRpcService takes fastjson 1
            // objects, so the body field is read as text and parsed again. For example,
            // {"interfaceCode":"X","body":"{\"a\":1}"} gives interface code X and body {a:1}.
            com.alibaba.fastjson.JSONObject body = com.alibaba.fastjson.JSONObject.parseObject(object.getString("body"));
            return Result.ok(otherRpcService.callPanshi(interfaceCode,body));
        }
        return Result.error("不存在的接口方法");
    }
}
