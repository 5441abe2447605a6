/*
 * Exposes three POST endpoints under /inquiry/searchSource that validate material data for
 * inquiry, e-bidding and bidding. All three follow one flow: the handler stamps a fixed
 * sourcing-type code on the request body, then passes the body to
 * SearSourMaterValidService.validMaterial. That code is the only thing that differs between the
 * three calls to the shared validation. A normal return yields an empty success Result. Each
 * endpoint has its own permission string and audit-log label.
 */
package com.selbelor.modules.searchSourceConfig.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.modules.searchSourceConfig.vo.MaterialDataValidParamVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "寻源策略配置校验")
@RestController
@RequestMapping("/inquiry/searchSource")
public class SearSourMaterValidController {

    @Autowired
    private SearSourMaterValidService validService;

    @AutoLog(busModule = "校验询价物料", value = "校验询价物料")
    @Operation(summary = "校验询价物料", description = "校验询价物料")
    @RequiresPermissions("inquiry#searchSource:materialEnquiry")
    @SrmValidated
    @PostMapping(value = "/materialEnquiry")
    public Result<?> materialEnquiry(@RequestBody MaterialDataValidParamVo validParamVo) {
        // Code 0 marks inquiry. It overwrites any searchSourceType the client sent, so this
        // endpoint always validates as inquiry.
        validParamVo.setSearchSourceType("0");
        validService.validMaterial(validParamVo);
        return Result.ok();
    }

    @AutoLog(busModule = "校验竞价物料", value = "校验竞价物料")
    @Operation(summary = "校验竞价物料", description = "校验竞价物料")
    @RequiresPermissions("inquiry#searchSource:materialEbidding")
    @SrmValidated
    @PostMapping(value = "/materialEbidding")
    public Result<?> materialEbidding(@RequestBody MaterialDataValidParamVo validParamVo) {
        // Code 1 marks e-bidding and replaces any client-supplied value before the shared
        // validation is called.
        validParamVo.setSearchSourceType("1");
        validService.validMaterial(validParamVo);
        return Result.ok();
    }

    @AutoLog(busModule = "校验招标物料", value = "校验招标物料")
    @Operation(summary = "校验招标物料", description = "校验招标物料")
    @RequiresPermissions("inquiry#searchSource:materialBidding")
    @SrmValidated
    @PostMapping(value = "/materialBidding")
    public Result<?> materialBidding(@RequestBody MaterialDataValidParamVo validParamVo) {
        // Code 2 marks bidding. It is set before validMaterial is called, so the body the service
        // receives already carries the bidding code.
        validParamVo.setSearchSourceType("2");
        validService.validMaterial(validParamVo);
        return Result.ok();
    }
}
