/*
 * Serves the REST endpoints for the purchase forecast whitelist: a paged list, add, submit, delete
 * by id, enable, disable, and a tenant-scoped lookup. Each write endpoint hands the work to
 * PurchaseForecastWhitelistService, and the read endpoints query through it.
 */
package com.selbelor.modules.forecast.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseForecastWhitelist;
import com.selbelor.modules.forecast.service.PurchaseForecastWhitelistService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购预测白名单
 */
@Api(tags = "采购需求预测白名单")
@RestController
@RequestMapping("/forecast/purchaseForecastWhitelist")
public class PurchaseForecastWhitelistController extends BaseController<PurchaseForecastWhitelist, PurchaseForecastWhitelistService> {

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "forecastWhitelist")
    @RequiresPermissions("forecast#purchaseForecastWhitelist:list")
    public Result<?> queryPageList(PurchaseForecastWhitelist purchaseForecastWhitelist,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // The filter is built from the entity fields bound from the request plus the raw parameter
        // map; pageNo and pageSize default to 1 and 10.
        QueryWrapper<PurchaseForecastWhitelist> queryWrapper = QueryGenerator.initQueryWrapper(purchaseForecastWhitelist, req.getParameterMap());
        Page<PurchaseForecastWhitelist> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseForecastWhitelist> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "采购需求预测白名单-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:add")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseForecastWhitelist purchaseForecastWhitelist) {
        // The response returns the same object that was passed in. Any field the service sets on
        // it during add, such as a generated key, therefore shows up in the reply.
        service.add(purchaseForecastWhitelist);
        return Result.ok(purchaseForecastWhitelist);
    }

    @AutoLog(value = "采购需求预测白名单-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping("/submit")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:submit")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseForecastWhitelist purchaseForecastWhitelist) {
        // As with add, the request object itself is echoed back, including any changes the service
        // makes while submitting.
        service.submit(purchaseForecastWhitelist);
        return Result.ok(purchaseForecastWhitelist);
    }

    @AutoLog(value = "采购需求预测白名单-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:delete")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The record is removed by id alone; any tenant or state checks are up to the service.
        service.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "采购需求预测白名单-启用")
    @ApiOperation(value = "启用", notes = "启用")
    @GetMapping("/enable")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:enable")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> enable(@RequestParam(name = "id") String id) {
        // The change is made by id; the reply carries no record, only the shared success result.
        service.enable(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "采购需求预测白名单-禁用")
    @ApiOperation(value = "禁用", notes = "禁用")
    @GetMapping("/disable")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:disable")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> disable(@RequestParam(name = "id") String id) {
        // The mirror of enable: same id-only call and same success result.
        service.disable(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Filters on both id and the current tenant, so an id from another account gives a null
        // result, still wrapped in an ok response.
        PurchaseForecastWhitelist whitelist = service.getOne(new QueryWrapper<PurchaseForecastWhitelist>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(whitelist);
    }
}
