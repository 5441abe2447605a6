/*
 * Relays requests from the logged-in user to an external AI service configured for each tenant.
 * Each call resolves the tenant's "srmAi" voucher, which supplies the service URL plus the key and
 * secret sent as headers, and builds the outgoing body through AiEncryptionUtil with a reduced
 * copy of the user. It also stores the caller's X-Access-Token in Redis under the trace id that
 * travels as x-request-id. invokeAi forwards one request and returns the parsed reply, invokeAiSse
 * streams the reply to the browser as server-sent events, and the two file endpoints forward only
 * to URLs matching the configured service's scheme, host and port.
 */
package com.selbelor.modules.ai.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.ai.AiChatSseSender;
import com.selbelor.modules.ai.ChatSseEmitter;
import com.selbelor.modules.ai.protocol.ChatDomain;
import com.selbelor.modules.ai.protocol.ChatEnvelope;
import com.selbelor.modules.ai.protocol.ChatType;
import com.selbelor.modules.ai.protocol.MessageRole;
import com.selbelor.modules.ai.util.AiEncryptionUtil;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

@Slf4j
@RestController
@RequestMapping("/base/ai")
public class SrmToAiApiController {

    @Autowired
    private RedisUtil redisUtil;
    /**
     * Prefix of the Redis key that maps a trace id to the caller's access token; for trace id abc
     * the full key is ai:traceIdToken:abc.
     */
    private static final String AI_TRACE_ID_KEY = "ai:traceIdToken:";

    @Autowired
    private AccountRpcService accountRpcService;

    @Autowired
    private PermissionDataService permissionDataService;

    @Autowired
    @Qualifier("srmPoolTaskExecutor")
    private ExecutorService srmThreadPool;

    /**
     * Public key handed to AiEncryptionUtil.buildEncryptObj, together with the voucher key and
     * secret, whenever an outgoing body is built.
     */
    @Value("${els.config.ai.encryptPublicKey}")
    private String publicKey;

    /**
     * Reactive client used by invokeAiSse so the streamed reply is consumed line by line as a Flux
     * instead of being read in one blocking call.
     */
    @Resource(name = "sseWebClient")
    private WebClient sseWebClient;

    /**
     * Forwards the JSON body to <serviceUrl>/<interfaceCode> with the caller's query string and
     * returns the service's reply parsed as a JSON object.
     */
    @PostMapping("/invokeAi/{interfaceCode}")
    public Object invokeAi(@RequestBody JSONObject param, @PathVariable("interfaceCode") String interfaceCode, HttpServletRequest request) throws Exception {
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // Only these seven fields are copied, so the rest of the session user, such as the company
        // settings read in buildPermissionList, is not put into the outgoing body.
        LoginUserDTO newUser = new LoginUserDTO();
        newUser.setId(loginUser.getId());
        newUser.setElsAccount(loginUser.getElsAccount());
        newUser.setSubAccount(loginUser.getSubAccount());
        newUser.setCompanyName(loginUser.getCompanyName());
        newUser.setCompanyShortName(loginUser.getCompanyShortName());
        newUser.setRealname(loginUser.getRealname());
        newUser.setStatus(loginUser.getStatus());

        // Reuses the current request's trace id when one is set, otherwise generates one; the same
        // value becomes x-request-id, the Redis key suffix and an input to the encryption.
        String traceId = TraceIdHolder.get();
        if (CharSequenceUtil.isEmpty(traceId)){
            traceId = TraceIdUtil.generateOutTraceId();
        }
        // The token is required because it is what gets stored in Redis under the trace id before
        // the call goes out.
        String srmToken = request.getHeader("X-Access-Token");
        if (CharSequenceUtil.isEmpty(srmToken)){
            throw new ELSBootException(I18nUtil.translate("", "Token为空"));
        }
        //租户下srmAi配置的密钥
        ExternalVoucherDto authDTO = this.getAiAppToken(TenantContext.getTenant(), "srmAi");
        com.alibaba.fastjson2.JSONObject jsonObject = JSON.parseObject(param.toJSONString());
        // The user is added as a JSON string rather than a nested object, so the service receives
        // it as text inside the parameters.
        jsonObject.put("loginUser", JSON.toJSONString(newUser));
        com.alibaba.fastjson2.JSONObject encryptedParam = AiEncryptionUtil.buildEncryptObj(jsonObject, traceId, authDTO.getVoucherKey(), authDTO.getVoucherSecret(), publicKey);
        // 获取请求中的所有参数
        Map<String, String[]> parameterMap = request.getParameterMap();
        // 构建带参数的URL
        StringBuilder urlBuilder = new StringBuilder(authDTO.getServiceUrl());
        //追加接口code
        urlBuilder.append("/").append(interfaceCode);
        // 如果有参数，则添加到URL中
        if (parameterMap != null && !parameterMap.isEmpty()) {
            urlBuilder.append("?");
            boolean isFirstParam = true;
            for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
                String paramName = entry.getKey();
                String[] paramValues = entry.getValue();
                if (paramValues != null && paramValues.length > 0) {
                    for (String value : paramValues) {
                        if (!isFirstParam) {
                            urlBuilder.append("&");
                        }
                        try {
                            urlBuilder.append(URLEncoder.encode(paramName, "UTF-8"))
                                    .append("=")
                                    .append(URLEncoder.encode(value, "UTF-8"));
                            isFirstParam = false;
                        } catch (Exception e) {
                            // 参数编码异常时跳过该参数
                        }
                    }
                }
            }
        }
        // Here the token entry is not deleted afterwards; it lapses after JwtUtil.expireTime(),
        // which is the expiry passed to the Redis write.
        redisUtil.set(AI_TRACE_ID_KEY+traceId, srmToken, JwtUtil.expireTime());
        // The voucher key and secret travel as headers next to the encrypted body, and the reply
        // body is parsed as JSON and returned as is.
        String body = HttpRequest.post(urlBuilder.toString())
                .header("key", authDTO.getVoucherKey())
                .header("secret", authDTO.getVoucherSecret())
                .header("x-request-id", traceId)
                .body(encryptedParam.toString())
                .execute()
                .body();
        return JSON.parseObject(body);
    }

    /**
     * 调用SSE流式接口
     *
     * @param map 包含业务参数
     * @return SseEmitter 用于流式推送数据
     */
    @PostMapping(value = "/sse/chat", produces = MediaType.TEXT_EVENT_STREAM_VALUE)
    public SseEmitter invokeAiSse(@RequestBody Map<String, Object> map,HttpServletRequest request) {
        // Round-trips the map through fastjson2 so the parameters become a mutable JSONObject that
        // can take the loginUser entry added below.
        com.alibaba.fastjson2.JSONObject param = com.alibaba.fastjson2.JSON.parseObject(com.alibaba.fastjson2.JSON.toJSONString(map));
        String srmToken = request.getHeader("X-Access-Token");
        if (CharSequenceUtil.isEmpty(srmToken)){
            throw new ELSBootException(I18nUtil.translate("", "Token 为空"));
        }
        com.alibaba.fastjson2.JSONObject entityParam = param.getJSONObject("entityParam");
        String conversationId = entityParam.getString("conversationId");
        String agentCode = entityParam.getString("agentCode");
        String prompt = entityParam.getString("prompt");
        // All three fields are mandatory; an empty string counts as missing and the call fails
        // before any voucher lookup or Redis write.
        if (CharSequenceUtil.isEmpty(conversationId)||CharSequenceUtil.isEmpty(agentCode)||CharSequenceUtil.isEmpty(prompt)) {
            throw new ELSBootException("缺少必填参数(conversationId，agentCode，prompt)，请联系管理员获取");
        }
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        com.alibaba.fastjson2.JSONObject userJson = new com.alibaba.fastjson2.JSONObject();
        userJson.put("id", loginUser.getId());
        userJson.put("elsAccount", loginUser.getElsAccount());
        userJson.put("subAccount", loginUser.getSubAccount());
        userJson.put("realname", loginUser.getRealname());
        userJson.put("status", loginUser.getStatus());
        // Unlike invokeAi, the user is sent here as a nested object that also carries the
        // permission list and the admin flag.
        userJson.put("sensitiveFieldList", buildSensitiveList());
        userJson.put("userDataPermissionList", buildPermissionList());
        //获取用户是否是管理员
        String adminFlag = AdminFlagUtil.getAdminFlag();
        userJson.put("adminFlag", adminFlag);
        param.put("loginUser", userJson);
        String traceId = TraceIdHolder.get();
        if (CharSequenceUtil.isEmpty(traceId)){
            traceId = TraceIdUtil.generateOutTraceId();
        }
        final String finalTraceId = traceId;
        // Created before the try block so the same emitter is passed to the first step, the stream
        // callbacks and the timeout and error handlers.
        ChatSseEmitter emitter = new ChatSseEmitter();
        try {
            ExternalVoucherDto authDTO = this.getAiAppToken(TenantContext.getTenant(), "srmAi");
            // Rejects a voucher whose key, secret or service URL is blank, because all three go
            // into the request below.
            if (authDTO == null || CharSequenceUtil.hasBlank(authDTO.getVoucherKey(), authDTO.getVoucherSecret(), authDTO.getServiceUrl())) {
                throw new ELSBootException("AI平台认证信息配置错误");
            }

            com.alibaba.fastjson2.JSONObject encryptedParam = AiEncryptionUtil.buildEncryptObj(param, traceId, authDTO.getVoucherKey(), authDTO.getVoucherSecret(), publicKey);
            String url = authDTO.getServiceUrl() + "/sse/invoke_sseCommonAgentChatSse";
            redisUtil.set(AI_TRACE_ID_KEY+traceId, srmToken, JwtUtil.expireTime());
            // The thinking step is sent before the upstream call starts, so the browser receives a
            // first event even when the service is slow to answer.
            AiChatSseSender.sendStep(emitter, conversationId, conversationId, ChatDomain.LLM, MessageRole.ASSISTANT.name(), ChatType.THINKING, "思考中，请稍等...");

            // subscribe does not block: the method returns the emitter right away while the
            // upstream lines keep arriving and are forwarded one by one.
            sseWebClient.post()
                    .uri(url)
                    .header("key", authDTO.getVoucherKey())
                    .header("secret", authDTO.getVoucherSecret())
                    .header("x-request-id", finalTraceId)
                    .bodyValue(encryptedParam.toString())
                    .retrieve()
                    .bodyToFlux(String.class)
                    .subscribe(
                            line -> {
                                // Empty lines are skipped; every other line is parsed as a
                                // ChatEnvelope and sent through the emitter unchanged.
                                if (CharSequenceUtil.isEmpty(line)) return;
                                log.info("traceId={},===============:{}", finalTraceId, line);
                                ChatEnvelope envelope = com.alibaba.fastjson2.JSON.parseObject(line, ChatEnvelope.class);
                                emitter.send(envelope);
                            },
                            error -> {
                                log.error("AI流异常断开：traceId={},error:{}", finalTraceId, error.getMessage());
                                AiChatSseSender.sendStep(emitter,conversationId,finalTraceId, ChatDomain.SYSTEM, MessageRole.ASSISTANT.name(), ChatType.MESSAGE, error.getMessage());
                                AiChatSseSender.sendDoneStep(emitter,conversationId);
                                redisUtil.del(AI_TRACE_ID_KEY+finalTraceId);
                            },
                            () -> {
                                AiChatSseSender.sendDoneStep(emitter,conversationId);
                                log.info("SSE中转完成：traceId={}", finalTraceId);
                                redisUtil.del(AI_TRACE_ID_KEY+finalTraceId);
                                TraceIdHolder.remove();
                            }
                    );

            // 超时处理
            emitter.getEmitter().onTimeout(() -> {
                log.warn("SSE超时关闭：traceId={}", finalTraceId);
                AiChatSseSender.sendSystemError(conversationId,"SSE超时关闭", "");
                redisUtil.del(AI_TRACE_ID_KEY+finalTraceId);
            });

            // 异常处理
            emitter.getEmitter().onError(ex -> {
                log.error("SSE异常：traceId={}", finalTraceId, ex);
                AiChatSseSender.sendSystemError(conversationId,"SSE异常", "");
                redisUtil.del(AI_TRACE_ID_KEY+finalTraceId);
            });

            return emitter.getEmitter();
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * Builds the data-permission entries sent with the user as businessType, fieldCode and
     * fieldValue objects, drawn from operation permission codes and, when enabled,
     * per-business-type data rules.
     */
    private List<com.alibaba.fastjson2.JSONObject> buildPermissionList() {
        // 判断是否开启权限控制
        boolean optFlag = false;
        LoginUserDTO user = SysUtil.getLoginUser();
        String permissionScope = null;
        if (user != null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                String flag = companySet.getString("dataPermissionShow");
                permissionScope = companySet.getString("permissionScope");
                // Control counts as enabled when either dataPermissionShow or permissionOpt in the
                // company settings is "1"; permissionScope is kept for the business-type step
                // below.
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }
        // 检查是否开启操作权限控制
        if (user != null) {
            JSONObject companySet = user.getCompanySet();
            if (companySet != null) {
                String flag = companySet.getString("permissionOpt");
                if ("1".equals(flag)) {
                    optFlag = true;
                }
            }
        }
        // 获取用户的业务功能列表code
        String flag = AdminFlagUtil.getAdminFlag();
        Set<String> permissionSet;
        // The user's own permission set is fetched only when control is enabled and the admin flag
        // is not "1"; admins and users without control get every operation permission.
        if (optFlag && !"1".equals(flag)) {
            permissionSet = accountRpcService.getUserPermissionsSet(user.getElsAccount(), user.getSubAccount());
        } else {
            permissionSet = accountRpcService.getAllOptPermission();
        }

        List<com.alibaba.fastjson2.JSONObject> permissionList1 = new ArrayList<>();
        // Each permission code p becomes an entry with businessType and fieldCode both
        // "permissionCode" and fieldValue p.
        if (CollUtil.isNotEmpty(permissionSet)) {
            for (String p : permissionSet) {
                com.alibaba.fastjson2.JSONObject json = new com.alibaba.fastjson2.JSONObject();
                json.put("businessType", "permissionCode");
                json.put("fieldCode", "permissionCode");
                json.put("fieldValue", p);
                permissionList1.add(json);
            }
        }

        // 业务功能权限数据，未配置的业务类型默认按下属账号的创建人过滤
        if (optFlag && !StrUtil.isBlank(permissionScope)) {
            List<String> businessTypeList = StrUtil.split(permissionScope, ",");
            List<PermissionData> permissionDataList = permissionDataService.getPermissionDataList(user.getElsAccount(), user.getSubAccount());
            Set<String> existBusinessTypeSet = permissionDataList.stream().map(PermissionData::getBusinessType).collect(Collectors.toSet());
            List<String> accountList = accountRpcService.getAccountListByLeader(user.getElsAccount(), user.getSubAccount());
            List<PermissionData> insertList = new ArrayList<>();
            for (String businessType : businessTypeList) {
                if (!existBusinessTypeSet.contains(businessType)) {
                    PermissionData data = new PermissionData();
                    data.setBusinessType(businessType);
                    data.setPermissionField("createBy");
                    data.setPermissionValue(StrUtil.join(",", accountList));
                    insertList.add(data);
                }
            }
            // Synthesized rules are appended to the in-memory list only, so configured and default
            // rules are emitted together by the loop below.
            if(CollUtil.isNotEmpty(insertList)){
                permissionDataList.addAll(insertList);
            }
            for (PermissionData data : permissionDataList) {
                com.alibaba.fastjson2.JSONObject pJSON = new com.alibaba.fastjson2.JSONObject();
                pJSON.put("businessType", data.getBusinessType());
                pJSON.put("fieldCode", data.getPermissionField());
                pJSON.put("fieldValue", data.getPermissionValue());
                permissionList1.add(pJSON);
            }
        }
        return permissionList1;
    }

    private List<com.alibaba.fastjson2.JSONObject> buildSensitiveList() {
        return new ArrayList<>();
    }


    /**
     * Returns the voucher of the given type for elsAccount, and throws the "voucher not
     * configured" error unless one exists and its account equals the current tenant.
     */
    public ExternalVoucherDto getAiAppToken(String elsAccount, String type) {
        ExternalVoucherDto voucherDto = ExternalUtil.getVoucher(elsAccount, type);
        if (null != voucherDto  && voucherDto.getElsAccount().equals(TenantContext.getTenant())) {
            return voucherDto;
        }
        throw new ELSBootException(I18nUtil.translate("i18n_UiERxMKVWMLERKsK_7f4dc77b", "凭证配置不存在，请先完成配置再重试"));
    }

    private void checkAiTargetUrl(String targetUrl) {
        ExternalVoucherDto authDTO = this.getAiAppToken(TenantContext.getTenant(), "srmAi");
        URI target = URI.create(targetUrl);
        URI service = URI.create(authDTO.getServiceUrl());
        if (!CharSequenceUtil.equalsIgnoreCase(target.getScheme(), service.getScheme())
                || CharSequenceUtil.isEmpty(target.getHost())
                || !CharSequenceUtil.equalsIgnoreCase(target.getHost(), service.getHost())
                || target.getPort() != service.getPort()) {
            throw new ELSBootException(I18nUtil.translate("", "目标地址不合法"));
        }
    }

    /**
     * 上传文件
     */
    @PostMapping("/file/upload")
    public Result<?> fileUpload(HttpServletRequest request) {
        // Forwards the multipart "file" part to targetUrl as a form post, after checking that
        // targetUrl points at the configured AI service.
        String targetUrl = request.getParameter("targetUrl");
        String conversationId = request.getParameter("conversationId");
        String botCode = request.getParameter("botCode");
        // The cast requires a multipart request; any other request fails here, outside the try
        // block.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        MultipartFile file = multipartRequest.getFile("file");
        try {
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            checkAiTargetUrl(targetUrl);
            // The account field joins both account parts with an underscore, for example
            // 100001_1001, and the timeout of 300000 ms allows five minutes for the upload.
            HttpResponse response = HttpRequest.post(targetUrl)
                    .form("conversationId", conversationId)
                    .form("botCode", botCode)
                    .form("account", loginUser.getElsAccount() + "_" + loginUser.getSubAccount())
                    .form("file", file.getBytes(), file.getOriginalFilename())
                    .timeout(300000)
                    .execute();
            return JSON.parseObject(response.body(), Result.class);
        } catch (Exception e) {
            // The exception message is tried as a Result JSON; for {"success":false,"message":"x"}
            // the error thrown is "x", otherwise the raw exception message is used.
            Result t = null;
            try {
                t = JSON.parseObject(e.getMessage(), Result.class);
            } catch (Exception ignored) {
            }
            if (null != t && CharSequenceUtil.isNotEmpty(t.getMessage())) {
                throw new ELSBootException(t.getMessage());
            }
            throw new ELSBootException(e.getMessage());
        }
    }

    /**
     * 取消分析
     */
    @PostMapping("/file/cancel")
    public Result<?> fileCancel(HttpServletRequest request, @RequestBody Map<String, String> json) {
        // Asks the AI service at targetUrl to cancel an analysis by id, with the same target
        // check, account format, timeout and error unwrapping as fileUpload.
        String targetUrl = json.get("targetUrl");
        String id = json.get("id");
        String botCode = json.get("botCode");
        try {
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            checkAiTargetUrl(targetUrl);
            // The parameters are sent as form values of a GET call to the checked URL, and the
            // body of the reply is parsed as a Result.
            HttpResponse response = HttpRequest.get(targetUrl)
                    .form("id", id)
                    .form("botCode", botCode)
                    .form("account", loginUser.getElsAccount() + "_" + loginUser.getSubAccount())
                    .timeout(300000)
                    .execute();
            return JSON.parseObject(response.body(), Result.class);
        } catch (Exception e) {
            Result t = null;
            try {
                t = JSON.parseObject(e.getMessage(), Result.class);
            } catch (Exception ignored) {
            }
            if (null != t && CharSequenceUtil.isNotEmpty(t.getMessage())) {
                throw new ELSBootException(t.getMessage());
            }
            throw new ELSBootException(e.getMessage());
        }
    }

}
