/*
 * Relays a logged-in user's request to an external AI service for the current tenant. invokeAi
 * adds a trimmed copy of the login user to the JSON body. It encrypts that body with the tenant's
 * "srmAi" voucher key and secret and the configured public key. It then posts the result to the
 * voucher's service URL plus the interface code, passing along the caller's query parameters.
 * Before the post, the caller's access token is stored in Redis under the trace id that is also
 * sent as x-request-id. getAiAppToken supplies the voucher and rejects one that belongs to another
 * tenant.
 */
package com.selbelor.modules.ai.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.trace.TraceIdUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.ai.util.AiEncryptionUtil;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;

import javax.servlet.http.HttpServletRequest;

import java.net.URLEncoder;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping(value = "/base/ai")
public class SrmToAiApiController {


    @Autowired
    private RedisUtil redisUtil;
    /**
     * Prefix of the Redis key: the trace id is appended to it, and the caller's token is stored as
     * the value.
     */
    private static final String AI_TRACE_ID_KEY = "ai:traceIdToken:";
    @Value("${els.config.ai.encryptPublicKey}")
    private String publicKey;

    @PostMapping(value = "/invokeAi/{interfaceCode}")
    public Object invokeAi(@RequestBody JSONObject param,
                           @PathVariable("interfaceCode") String interfaceCode,
                           HttpServletRequest request) throws Exception {

        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // Only these seven fields are copied, so every other field of the login user stays out of
        // the payload sent to the AI service.
        LoginUserDTO newUser = new LoginUserDTO();
        newUser.setId(loginUser.getId());
        newUser.setElsAccount(loginUser.getElsAccount());
        newUser.setSubAccount(loginUser.getSubAccount());
        newUser.setCompanyName(loginUser.getCompanyName());
        newUser.setCompanyShortName(loginUser.getCompanyShortName());
        newUser.setRealname(loginUser.getRealname());
        newUser.setStatus(loginUser.getStatus());

        // Reuses the current trace id when one is set, otherwise generates one. The same id goes
        // into the encrypted body, the x-request-id header and the Redis key.
        String traceId = TraceIdHolder.get();
        if (CharSequenceUtil.isEmpty(traceId)) {
            traceId = TraceIdUtil.generateOutTraceId();
        }
        String srmToken = request.getHeader("X-Access-Token");
        // This check runs before the voucher lookup and the Redis write, so a request without a
        // token fails without contacting the AI service.
        if (CharSequenceUtil.isEmpty(srmToken)) {
            throw new ELSBootException(I18nUtil.translate("", "Token为空"));
        }

        ExternalVoucherDto authDTO = getAiAppToken(TenantContext.getTenant(), "srmAi");
        // The user snapshot is added before encryption, so it travels inside the encrypted body as
        // a JSON string rather than a nested object.
        param.put("loginUser", JSON.toJSONString(newUser));
        JSONObject encryptedParam = AiEncryptionUtil.buildEncryptObj(param, traceId, authDTO.getVoucherKey(), authDTO.getVoucherSecret(), publicKey);

        Map<String, String[]> parameterMap = request.getParameterMap();
        StringBuilder urlBuilder = new StringBuilder(authDTO.getServiceUrl());
        urlBuilder.append("/").append(interfaceCode);

        // Example: a request carrying a=1, a=2 and b=x yields serviceUrl/code?a=1&a=2&b=x, with
        // every name and value URL-encoded as UTF-8.
        if (parameterMap != null && !parameterMap.isEmpty()) {
            urlBuilder.append("?");
            boolean isFirstParam = true;

            for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
                String paramName = entry.getKey();
                String[] paramValues = entry.getValue();

                if (paramValues != null && paramValues.length > 0) {
                    // 支持同名参数多值传递
                    for (String value : paramValues) {
                        if (!isFirstParam) {
                            urlBuilder.append("&");
                        }
                        try {
                            urlBuilder.append(URLEncoder.encode(paramName, "UTF-8"))
                                    .append("=")
                                    .append(URLEncoder.encode(value, "UTF-8"));
                            isFirstParam = false;
                        } catch (Exception ignored) {
                            // 编码失败时跳过该参数
                        }
                    }
                }
            }
        }
        // The token is written before the call, so the entry already exists while the AI service
        // handles the request. Its lifetime is taken from JwtUtil.expireTime().
        redisUtil.set(AI_TRACE_ID_KEY + traceId, srmToken, JwtUtil.expireTime());
        String body = HttpRequest.post(urlBuilder.toString())
                .header("key", authDTO.getVoucherKey())
                .header("secret", authDTO.getVoucherSecret())
                .header("x-request-id", traceId)
                .body(encryptedParam.toString())
                .execute().body();

        // The response body is parsed as a JSON object and returned to the caller unchanged.
        return JSON.parseObject(body);
    }

    public ExternalVoucherDto getAiAppToken(String elsAccount, String type) {
        ExternalVoucherDto voucherDto = ExternalUtil.getVoucher(elsAccount, type);
        // The voucher is accepted only if its account equals the current tenant. A missing voucher
        // or one from another account ends in the exception below.
        if (null != voucherDto && voucherDto.getElsAccount().equals(TenantContext.getTenant())) {
            return voucherDto;
        }

        throw new ELSBootException(I18nUtil.translate("i18n_UiERxMKVWMLERKsK_7f4dc77b", "凭证配置不存在，请先完成配置再重试"));

    }

}
