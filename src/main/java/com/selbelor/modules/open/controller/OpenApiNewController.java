/*
 * Exposes a single POST endpoint that runs an open API chosen by the code in the path. The
 * interface code picks an OpenApiRpcService implementation, and the body is parsed into JSON and
 * passed to it. An optional enhance service can run before and after the call, and its failures
 * are ignored. The OpenApiResult is then turned into a success or error Result.
 */
package com.selbelor.modules.open.controller;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.open.api.dto.OpenApiResult;
import com.selbelor.modules.base.open.api.service.OpenApiEnhanceRpcService;
import com.selbelor.modules.base.open.api.service.OpenApiRpcService;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@Tag(name = "开放接口")
@RestController
@RequestMapping(value = "/open-apis")
public class OpenApiNewController {

    /**
     * The lookup comes first, so an unknown code fails before any JSON parsing or hook runs.
     */
    @PostMapping(value = "/invoke/{interfaceCode}")
    @AutoLog(busModule = "开放接口", value = "调用")
    public Result<?> invoke(@RequestBody String paramStr, @PathVariable("interfaceCode") String interfaceCode) {
        //step.1 先校验参数有效性
        if(paramStr == null) {
            // Only a missing body is rejected here; an empty string moves on to the lookup and
            // parse steps.
            throw new ELSBootException(I18nUtil.translate("接口入参不能为空！"));
        }
        //step.2 校验接口Code有效性
        OpenApiRpcService openApiRpcService = null;
        // Any exception from the lookup is swallowed, so a failed lookup and an absent
        // implementation both end in the same "does not exist" error below.
        try {
            openApiRpcService = (OpenApiRpcService)SrmRpcUtil.getExecuteServiceImpl(interfaceCode, OpenApiRpcService.class);
        } catch (Exception e) {
            //ignore..
        }
        if(null == openApiRpcService) {
            throw new ELSBootException(I18nUtil.translate("接口编码：" + interfaceCode + " 不存在，请检查！"));
        }
        //step.3 执行业务处理

        // 定义RPC增强接口参数
        OpenApiEnhanceRpcService apiEnhanceRpcService = null;
        // The enhance service is optional; if the lookup fails or returns null, the before and
        // after hooks are simply skipped.
        try {
            apiEnhanceRpcService = (OpenApiEnhanceRpcService) SrmRpcUtil.getExecuteServiceImpl(OpenApiEnhanceRpcService.class);
        }catch (Exception e2){
            //ignore..
        }
        // Parsing happens outside the try block, so malformed JSON is thrown as is rather than
        // wrapped in the "call failed" message.
        JSONObject inputParam = JSONObject.parseObject(paramStr);
        
        OpenApiResult openApiResult = null;
        try {
            //RPC方式调度(默认)
            if (apiEnhanceRpcService != null) {
                //执行RPC请求前事件
                try {
                    // Hook failures are ignored so the hooks can never stop the real invocation.
                    // The same JSONObject goes on to invoke, so any changes the hook makes to it
                    // are seen there.
                    apiEnhanceRpcService.executeBefore(inputParam);
                } catch (Exception e) {
                    //ignore..
                }
            }

            //执行接口
            openApiResult = openApiRpcService.invoke(inputParam);
            //执行RPC请求后事件
            if (apiEnhanceRpcService != null) {
                try {
                    // Runs even when the result is null. Like the before hook, its failures do not
                    // change the response.
                    apiEnhanceRpcService.executeAfter(inputParam, openApiResult);
                } catch (Exception e) {
                    //ignore..
                }
            }

            // A null result is not treated as a failure; it falls through to an empty ok.
            if(openApiResult != null) {
                if(openApiResult.isSuccess()) {
                    return Result.ok(openApiResult.getMessage(), openApiResult.getResult());
                } else {
                    return Result.error(openApiResult.getMessage());
                }
            }
            return Result.ok();
        }catch (Exception e) {
            // Any exception from invoke is logged and rethrown with its message appended to the
            // translated prefix.
            log.error("invoke_failed:", e);
            throw new ELSBootException(I18nUtil.translate("接口调用失败，原因：") + e.getMessage());
        }
    }

    
}
