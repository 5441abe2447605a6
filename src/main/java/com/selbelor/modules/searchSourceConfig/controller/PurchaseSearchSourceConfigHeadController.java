/*
 * Exposes REST endpoints under /inquiry/purchaseSearchSourceConfigHead for sourcing strategy
 * configuration heads: paged listing, lookup by id, save and submit for new and existing records,
 * disable, copy and delete. Every endpoint is guarded by its own Shiro permission string. Each
 * handler only unpacks request data and delegates to PurchaseSearchSourceConfigHeadService, so the
 * rules for state changes sit in that service. All write endpoints carry @AutoLog, and the four
 * save and submit endpoints also carry @SrmValidated.
 */
package com.selbelor.modules.searchSourceConfig.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.service.PurchaseSearchSourceConfigHeadService;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSaveVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSubmitVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 寻源策略配置表头
 **/
@Tag(name = "寻源策略配置表头")
@RestController
@RequestMapping("/inquiry/purchaseSearchSourceConfigHead")
public class PurchaseSearchSourceConfigHeadController extends BaseController<PurchaseSearchSourceConfigHead, PurchaseSearchSourceConfigHeadService> {

    /**
     * Service that every handler in this controller calls through this field.
     */
    @Autowired
    private PurchaseSearchSourceConfigHeadService headService;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:list")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseSearchSourceConfigHead elsInspectionStandardHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Builds the filter from the fields bound onto the entity plus the request's raw parameter
        // map, so conditions come from both sources.
        QueryWrapper<PurchaseSearchSourceConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsInspectionStandardHead, req.getParameterMap());
        // Page numbers start at 1. The defaults pageNo=1 and pageSize=10 give the first ten
        // matching rows, and pageNo=3 with pageSize=10 gives rows 21 to 30.
        Page<PurchaseSearchSourceConfigHead> page = new Page<>(pageNo, pageSize);
        // The service runs the paged query. The page it returns, with its records and total count,
        // goes back inside a success Result.
        IPage<PurchaseSearchSourceConfigHead> pageList = headService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(busModule = "寻源策略配置", value = "新增-保存")
    @Operation(summary = "新增-保存", description = "新增-保存")
    @SrmValidated
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:saveWithNoId")
    @PostMapping(value = "/saveWithNoId")
    public Result<?> saveWithNoId(@RequestBody PurSearSourConHeadSaveVo headSaveVo) {
        // The reply holds the same VO instance that was handed to the service, so any values the
        // service set on it reach the client.
        headService.saveWithNoId(headSaveVo);
        return Result.ok(headSaveVo);
    }

    @AutoLog(busModule = "寻源策略配置", value = "编辑-保存")
    @Operation(summary = "编辑-保存", description = "编辑-保存")
    @SrmValidated
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:saveWithId")
    @PostMapping(value = "/saveWithId")
    public Result<?> saveWithId(@RequestBody PurSearSourConHeadSaveVo headSaveVo) {
        // Follows the same reply pattern as saveWithNoId: the object passed in is echoed back
        // after the service call.
        headService.saveWithId(headSaveVo);
        return Result.ok(headSaveVo);
    }

    @AutoLog(busModule = "寻源策略配置", value = "新增-提交")
    @Operation(summary = "新增-提交", description = "新增-提交")
    @SrmValidated
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:submitWithNoId")
    @PostMapping(value = "/submitWithNoId")
    public Result<?> submitWithNoId(@RequestBody @Validated PurSearSourConHeadSubmitVo submitVO) {
        headService.submitWithNoId(submitVO);
        return Result.ok(submitVO);
    }

    @AutoLog(busModule = "寻源策略配置", value = "更新-提交")
    @Operation(summary = "更新-提交", description = "更新-提交")
    @SrmValidated
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:submitWithId")
    @PostMapping(value = "/submitWithId")
    public Result<?> submitWithId(@RequestBody PurSearSourConHeadSubmitVo submitVO) {
        headService.submitWithId(submitVO);
        return Result.ok(submitVO);
    }

    @AutoLog(busModule = "寻源策略配置", value = "禁用")
    @Operation(summary = "禁用-提交", description = "禁用-提交")
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:disable")
    @PostMapping(value = "/disable/{id}")
    public Result<?> disable(@PathVariable String id) {
        // The service disables the record using only the path id, and the reply carries no data.
        headService.disable(id);
        return Result.ok();
    }

    @AutoLog(busModule = "寻源策略配置", value = "复制")
    @Operation(summary = "复制", description = "复制")
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:copySearSourConfig")
    @PostMapping(value = "/copySearSourConfig/{id}")
    public Result<?> copySearSourConfig(@PathVariable String id) {
        // The service creates the copy, but its result is not returned, so the client gets an
        // empty success Result.
        headService.copySearSourConfig(id);
        return Result.ok();
    }

    @Operation(summary = "寻源策略配置", description = "通过id查询")
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:queryById")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The value returned by getById is passed into the success Result unchanged.
        return Result.ok(headService.getById(id));
    }

    @AutoLog(busModule = "寻源策略配置", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @RequiresPermissions("inquiry#purchaseSearchSourceConfigHead:delConfig")
    @GetMapping(value = "/delConfig")
    public Result<?> delConfig(@RequestParam(name = "id") String id) {
        headService.delConfig(id);
        // Unlike the other handlers, this reply is built with the commonSuccessResult helper
        // inherited from BaseController rather than Result.ok.
        return commonSuccessResult(4);
    }

}
