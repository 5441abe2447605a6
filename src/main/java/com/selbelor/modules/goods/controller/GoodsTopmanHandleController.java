/*
 * POST endpoints under /goods/topmanHandle for acting on a topman from goods analysis: favourite,
 * add to the store, and auto-contact. Each one takes the same GoodsTopmanHandleDTO as a JSON body,
 * delegates to GoodsTopmanHandleService and is audit-logged through @AutoLog. Unlike the other
 * goods controllers, this class does not extend BaseController.
 */
package com.selbelor.modules.goods.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.modules.goods.dto.GoodsTopmanHandleDTO;
import com.selbelor.modules.goods.service.GoodsTopmanHandleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商品数据-达人分析操作
 */
@RestController
@RequestMapping("/goods/topmanHandle")
@Api(tags = "商品数据-达人分析操作")
public class GoodsTopmanHandleController {
    @Autowired
    private GoodsTopmanHandleService handleService;

    @AutoLog(busModule = "商品-达人分析", value = "收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    @PostMapping(value = "/favorite")
    public Result<?> favorite(@RequestBody GoodsTopmanHandleDTO dto) {
        handleService.favorite(dto);
        // Returns an empty success result, so the caller gets no data back.
        return Result.ok();
    }

    @AutoLog(busModule = "商品-达人分析", value = "添加入库")
    @ApiOperation(value = "添加入库", notes = "添加入库")
    @PostMapping(value = "/addData")
    public Result<?> addData(@RequestBody GoodsTopmanHandleDTO dto) {
        // addData is the only operation here whose service call returns a value, a topman id
        // string, which is passed back in the result.
        String topManId = handleService.addData(dto);
        return Result.ok(topManId);
    }

    @AutoLog(busModule = "商品-达人分析", value = "自动建联")
    @ApiOperation(value = "自动建联", notes = "自动建联")
    @PostMapping(value = "/autoMsg")
    public Result<?> autoMsg(@RequestBody GoodsTopmanHandleDTO dto) {
        // The body is passed as-is, with no field checks in this controller.
        handleService.autoMsg(dto);
        return Result.ok();
    }

}
