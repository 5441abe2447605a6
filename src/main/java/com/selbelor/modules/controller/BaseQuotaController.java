/*
 * Exposes a POST endpoint under /base/quota that asks BaseQuotaService to synchronise quotas with
 * SAP, and answers with an empty success Result.
 */
package com.selbelor.modules.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.base.api.service.BaseQuotaService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 配额管理
 */
@RestController
@RequestMapping("/base/quota")
@Api(tags = "配额控制类")
public class BaseQuotaController {

    private static final Logger log = LoggerFactory.getLogger(BaseQuotaController.class);

    @Autowired
    private BaseQuotaService baseQuotaService;

    @AutoLog("配额-SAP同步")
    @PostMapping(value = "/quotaSynchronizationSAP")
    @ApiOperation(value = "配额", notes = "配额-SAP同步")
    public Result<?> quotaSynchronizationSAP() {
        // The call takes no request input and its outcome is not passed back. Result.ok() is
        // reached only if the service call returns without throwing.
        baseQuotaService.quotaSynchronizationSAP();
        return Result.ok();
    }
}
