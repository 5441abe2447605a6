/*
 * Exposes a POST endpoint that sends a JSON body to an AiInvokeSrmRpcService implementation looked
 * up by the interface code in the path. Before invoking, it resolves a trace id and reads a token
 * cached in Redis under that id. If a token is found, the matching login user is placed in
 * LoginUserContext so the service runs as that user. The service result is wrapped in a success
 * envelope. Any exception is rethrown as ELSBootException with its message, and the user context
 * is cleared in every case.
 */
package com.selbelor.modules.ai.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping(value = "/openApi/ai")
public class SrmAiOpenApiController {


    @Autowired
    private RedisUtil redisUtil;
    /**
     * Keys are this prefix plus the trace id, for example ai:traceIdToken:abc for trace id abc.
     */
    private static final String AI_TRACE_ID_KEY = "ai:traceIdToken:";

    @PostMapping(value = "/invokeSrm/{interfaceCode}")
    public Object invokeSrm(@RequestBody JSONObject param,
                            @PathVariable("interfaceCode") String interfaceCode) {

        AiInvokeSrmRpcService service = null;
        try {
            service = (AiInvokeSrmRpcService) SrmRpcUtil.getExecuteServiceImpl(interfaceCode, AiInvokeSrmRpcService.class);
            // This throw is inside the try, so the catch below rewraps it into a new
            // ELSBootException with the same message.
            if (null == service) {
                throw new ELSBootException(interfaceCode + "服务不存在");
            }
            String traceId = TraceIdHolder.get();
            // When no trace id is held, one is generated so that the Redis key still has a trace
            // id part.
            if (CharSequenceUtil.isEmpty(traceId)) {
                traceId = TraceIdUtil.generateOutTraceId();
            }
            String srmToken = (String) redisUtil.get(AI_TRACE_ID_KEY + traceId);
            if (CharSequenceUtil.isNotEmpty(srmToken)) {
                com.alibaba.fastjson.JSONObject accountObj = JwtUtil.getAccountObj(srmToken);
                LoginUserDTO loginUser = SrmUtil.getLoginUser(accountObj.getString("elsAccount"), accountObj.getString("subAccount"));
                // If the account cannot be resolved, the call goes ahead with no user set instead
                // of failing.
                if (null != loginUser) {
                    LoginUser user = new LoginUser();
                    BeanUtils.copyProperties(loginUser, user);
                    LoginUserContext.setUser(user);
                }
            }

            Object result = service.invoke(param);

            JSONObject resultMap = new JSONObject();
            resultMap.put("success", true);
            resultMap.put("code", 200);
            resultMap.put("result", result);
            resultMap.put("timestamp", System.currentTimeMillis());

            return resultMap;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ELSBootException(e.getMessage());
        } finally {
            // Runs on both success and failure, so a user set for this request does not stay in
            // the context for later work.
            LoginUserContext.clear();
        }

    }

}
