/*
 * Receives callbacks from an external work-order system and routes each one to a service chosen by
 * the request itself. The request is checked before any dispatch: interfaceCode must be present,
 * and sign must be a valid MD5withRSA signature over the serialized body, verified with the
 * configured public key. The interfaceCode then names the WorkOrderApiService bean that receives
 * the body. That bean's string reply is returned as a JSON object when it parses, otherwise as the
 * raw string, and both cases report success.
 */
package com.selbelor.modules.workorder.controller;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.Sign;
import cn.hutool.crypto.asymmetric.SignAlgorithm;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.workorder.service.WorkOrderApiService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 工单系统回调接口
 */
@RestController
@RequestMapping("/other/workOrder")
@Tag(name = "工单系统回调")
public class WorkOrderCallBackController {
    /**
     * Base64 public key used only to verify incoming signatures, so no private key is held here.
     */
    @Value("${els.config.panshi.publicKey}")
    private String publicKey;
    /**
     * 提供给工单系统调用的接口
     *
     * @param param
     * @return
     */
    @AutoLog(value = "工单系统回调-工单系统调用SRM")
    @Operation(summary = "工单系统调用SRM", description = "工单系统调用SRM")
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody JSONObject param) {
        // Runs before the bean lookup, so a request with a bad signature or no interfaceCode never
        // reaches a service.
        checkParam(param);
        String interfaceCode = param.getString("interfaceCode");
        // The bean name comes straight from the request. Each supported interface code must
        // therefore be the Spring bean name of a WorkOrderApiService implementation.
        WorkOrderApiService service = SpringContextUtils.getBean(interfaceCode, WorkOrderApiService.class);
        if (service == null) {
            throw new ELSBootException("接口编码：" + interfaceCode + " 不存在！");
        }
        // The service receives the same body object whose serialized form was signature-checked.
        String resultStr = service.invoke(param.getJSONObject("body"));
        try {
            JSONObject resultObj = JSONObject.parse(resultStr, new JSONReader.Feature[0]);
            return Result.ok(resultObj);
        } catch (Exception e) {
            Result<Object> r = new Result<>();
            r.setSuccess(true);
            r.setCode(CommonConstant.SC_OK_200);
            r.setResult(resultStr);
            return r;
        }
    }

    private void checkParam(JSONObject param) {
        String interfaceCode = param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }
        String signStr = param.getString("sign");
        // The signature is checked against the body as fastjson2 re-serializes it, not against the
        // raw request text. The sender's signed text must therefore match that serialization byte
        // for byte.
        String body = param.getJSONObject("body").toJSONString(new JSONWriter.Feature[0]);
        boolean success = checkSign(body, signStr, publicKey);
        if (!success) {
            throw new ELSBootException("非法参数！");
        }
    }

    private boolean checkSign(String data, String signStr, String publicKey) {
        // A blank body or signature is rejected without attempting verification.
        if (StrUtil.isBlank(data) || StrUtil.isBlank(signStr)) {
            return false;
        }
        // String.getBytes() with no argument uses the platform default charset.
        byte[] b = data.getBytes();
        byte[] b1 = Base64.decode(signStr);
        // Only the public key is supplied, so this Sign instance is used purely to verify.
        Sign sign = SecureUtil.sign(SignAlgorithm.MD5withRSA, null, publicKey);
        boolean isOk = sign.verify(b, b1);
        return isOk;
    }
}
