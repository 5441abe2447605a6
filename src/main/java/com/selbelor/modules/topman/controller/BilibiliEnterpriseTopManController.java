/*
 * Exposes three HTTP endpoints under /bili/topMan that pass request data straight to the injected
 * BilibiliTopManService and wrap the outcome in Result.ok. The options endpoint returns whatever
 * the service builds from the type and clearCache strings. The collect and addMark endpoints take
 * a BilibiliTopManCollectDTO JSON body, run a service call for its side effect and answer with an
 * empty success result.
 */
package com.selbelor.modules.topman.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.topman.dto.BilibiliTopManCollectDTO;
import com.selbelor.modules.topman.entity.BilibiliTopManEntity;
import com.selbelor.modules.topman.service.BilibiliTopManService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * B站达人信息库-企业资源
 **/
@RestController
@RequestMapping("/bili/topMan")
@Api(tags = "B站达人信息库-企业资源")
public class BilibiliEnterpriseTopManController extends BaseController<BilibiliTopManEntity, BilibiliTopManService> {


    /**
     * Injected on its own, apart from the service type argument given to BaseController; every
     * endpoint in this class calls through this field.
     */
    @Autowired
    private BilibiliTopManService topManInformationService;


    /**
     * 筛选项（企业资源）
     */
    @ApiOperation(value = "筛选项（企业资源）", notes = "筛选项（企业资源）")
    @GetMapping(value = "/enterprise/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // Both parameters arrive as strings that default to "0" when omitted and are forwarded
        // unchanged to getEnterpriseOptions.
        return Result.ok(topManInformationService.getEnterpriseOptions(type, clearCache));
    }


    /**
     * 收藏达人
     */
    @PostMapping(value = "/collect")
    @AutoLog(busModule = "B站达人信息库", value = "B站收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    public Result<?> collect(@RequestBody BilibiliTopManCollectDTO dto) {
        topManInformationService.collect(dto);
        // No data is returned; if the collect call above throws, the exception propagates and this
        // success result is never built.
        return Result.ok();
    }

    /**
     * B站添加达人信息库
     */
    @PostMapping(value = "/addMark")
    @AutoLog(busModule = "B站添加达人信息库", value = "B站添加达人信息库")
    @ApiOperation(value = "B站添加达人信息库", notes = "B站添加达人信息库")
    public Result<?> addMarkToSpider(@RequestBody BilibiliTopManCollectDTO dto) {
        // Takes the same DTO type as collect but runs a different service operation, so one
        // request body shape serves both endpoints.
        topManInformationService.addMarkToSpider(dto);
        // As with collect, success is reported only when the service call returns normally.
        return Result.ok();
    }
}
