/*
 * Serves as the single entry point for calls from external systems: the POST body is parsed as
 * JSON, and its interfaceCode picks a constant of InterfaceTypeEnum. The bean named by that
 * constant is fetched from the Spring context, its invoke receives the body's data object, and the
 * answer is wrapped in a successful Result. Any failing check is thrown as ELSBootException rather
 * than returned.
 */
package com.selbelor.modules.integration.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.integration.enumerate.InterfaceTypeEnum;
import com.selbelor.modules.integration.service.OpenApiService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 对外开放接口
 */
@Api(tags = "开放接口")
@RestController
@RequestMapping("/openApi")
public class OpenApiController {

    @AutoLog(value = "开放接口-外部系统调用SRM")
    @ApiOperation(value = "外部系统调用SRM", notes = "外部系统调用SRM")
    @PostMapping(value = "/invokeSrm")
    public Result<?> invokeSrm(@RequestBody String paramStr) {
        if (paramStr == null) {
            throw new ELSBootException("接口入参不能为空！");
        }
        JSONObject param = JSONObject.parseObject(paramStr);
        // 1.根据入参参数中interfaceCode确定哪个接口
        String interfaceCode = param.getString("interfaceCode");
        // A missing or blank code gets its own message here; the lookup below would otherwise
        // report it as a code that does not exist.
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException("接口编码 interfaceCode 不能为空！");
        }
        InterfaceTypeEnum typeEnum = InterfaceTypeEnum.getByType(interfaceCode);
        if (typeEnum == null) {
            throw new ELSBootException("接口编码  " + interfaceCode + " 不存在！");
        }
        // The bean name comes from the enum, so the bean registered under it must implement
        // OpenApiService or the cast fails.
        OpenApiService service = (OpenApiService) SpringContextUtils.getBean(typeEnum.getImplBeanName());
        JSONObject data = param.getJSONObject("data");
        return Result.ok(service.invoke(data));
    }
}
