/*
 * Exposes two endpoints for a QR code configuration: one reads a config by a compound code, and
 * the other hands a posted config straight to the service's saveConfig. The read path checks and
 * splits the code before any service call, so a malformed code ends in an assertion failure and no
 * lookup is made.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.touch.entity.PdQrcodeConfig;
import com.selbelor.modules.touch.service.PdQrcodeConfigService;

import io.swagger.annotations.Api;

import org.apache.shiro.util.Assert;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 私域获客二维码配置
 */
@Api(tags="私域获客二维码配置")
@RestController
@RequestMapping("/pd/pdQrcodeConfig")
public class PdQrcodeConfigController extends BaseController<PdQrcodeConfig, PdQrcodeConfigService> {

    @Autowired
    private PdQrcodeConfigService pdQrcodeConfigService;

    @GetMapping("/noToken/getByCode")
    public Result<?> getByCode(@RequestParam("code") String code) {
        // Shiro's Assert.isTrue throws IllegalArgumentException with the given message when its
        // condition is false, so each check here stops the request.
        Assert.isTrue(StrUtil.isNotBlank(code), "地址错误");
        // code 格式: elsAccount_platform
        String[] codes = code.split("_");
        // split drops trailing empty strings, so "1001_" yields one element and fails here, while
        // "1001_wx_x" passes and its third part is ignored.
        Assert.isTrue(codes.length > 1, "地址错误");
        String elsAccount = codes[0];
        String platform = codes[1];
        // A leading underscore such as "_wx" splits into "" and "wx", which passes the length
        // check but is stopped here.
        Assert.isTrue(StrUtil.isNotBlank(elsAccount), "地址错误");
        Assert.isTrue(StrUtil.isNotBlank(platform), "地址错误");
        PdQrcodeConfig config = pdQrcodeConfigService.getByCode(elsAccount, platform);
        return Result.ok(config);
    }

    @PostMapping("/save")
    public Result<?> save(@RequestBody PdQrcodeConfig config) {
        pdQrcodeConfigService.saveConfig(config);
        return Result.ok();
    }
}
