/*
 * Provides two POST endpoints that read a raw JSON string, check its keys and pass its "data"
 * object to a service bean from the Spring context. invokeSrm picks the bean whose name equals
 * interfaceCode and casts it to OpenApiService. iPaaSInvoke first sets the tenant from busAccount,
 * then always calls the single SimpleOpenApiRpcService bean. A failed check throws
 * ELSBootException with a translated message, and a service result is wrapped in Result.ok.
 */
package com.selbelor.modules.integration.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开放接口统一入口
 *
 */
@Api(tags = "开放接口")
@RestController
@RequestMapping("/openApi")
public class OpenApiController {

    private static final Logger log = LoggerFactory.getLogger(OpenApiController.class);

    @AutoLog(value = "开放接口-外部系统调用SRM")
    @ApiOperation(value = "外部系统调用SRM", notes = "外部系统调用SRM")
    @PostMapping(value = "/invokeSrm")
    public Result<?> invokeSrm(@RequestBody String paramStr) {
        if (null == paramStr) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }

        JSONObject param = JSONObject.parseObject(paramStr);

        String interfaceCode = param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }

        // Checking the bean name first turns an unknown code into a translated message instead of
        // a Spring lookup exception; any bean name passes this check.
        boolean flag = SpringContextUtils.getApplicationContext().containsBean(interfaceCode);
        if (!flag) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
        }

        // The bean named by interfaceCode must implement OpenApiService for this cast to succeed.
        OpenApiService service = (OpenApiService) SpringContextUtils.getBean(interfaceCode);

        // Passed on unchanged, so the service receives null when the request has no "data" key.
        JSONObject data = param.getJSONObject("data");

        return Result.ok(service.invoke(data));
    }

    @AutoLog(value = "开放接口-IPaaS调用SRM")
    @ApiOperation(value = "IPaaS调用SRM", notes = "IPaaS调用SRM")
    @PostMapping(value = "/iPaaSInvoke")
    public Result<?> iPaaSInvoke(@RequestBody String paramStr) {
        // Logs before the null check, and toJSONString writes the body as a quoted JSON string.
        log.info("OpenApiController->iPaaSInvoke input param：{}", JSON.toJSONString(paramStr));
        if (null == paramStr) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }

        JSONObject param = JSONObject.parseObject(paramStr);

        String busAccount = param.getString("busAccount");

        if (StrUtil.isBlank(busAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ESCeyWWWWWWWWWWWWxOLV_1093fc86", "业务方账号 busAccount 不能为空！"));
        }

        // The tenant is recorded before interfaceCode is checked, so the RPC call runs under
        // busAccount.
        TenantContext.setTenant(busAccount);
        String interfaceCode = param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }

        JSONObject data = param.getJSONObject("data");

        // interfaceCode takes no part in choosing this bean. It is only required non-blank and
        // used in the error message below.
        SimpleOpenApiRpcService simpleOpenApiRpcService = SpringContextUtils.getBean(SimpleOpenApiRpcService.class);
        if (simpleOpenApiRpcService == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
        }

        return Result.ok(simpleOpenApiRpcService.invoke(data));
    }


}
