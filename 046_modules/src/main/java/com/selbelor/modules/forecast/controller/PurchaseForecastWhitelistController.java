/*
 * Exposes HTTP endpoints under /forecast/purchaseForecastWhitelist for listing, creating,
 * submitting, deleting, enabling, disabling and fetching whitelist records. Each handler binds
 * request data, is guarded by a Shiro permission string, and forwards to the service inherited
 * from BaseController. The write endpoints return either the bound entity or the base controller's
 * shared success result. No state is held between calls apart from the injected service, and the
 * tenant from TenantContext scopes the single-record lookup.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The service field and commonSuccessResult come from BaseController, and the type parameters tie
 * that service to PurchaseForecastWhitelist.
 */
@Tag(name = "采购需求预测白名单")
@RestController
@RequestMapping("/forecast/purchaseForecastWhitelist")
public class PurchaseForecastWhitelistController extends BaseController<PurchaseForecastWhitelist, PurchaseForecastWhitelistService> {

    /**
     * 分页列表查询
     *
     * @param purchaseForecastWhitelist
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "forecastWhitelist")
    @RequiresPermissions("forecast#purchaseForecastWhitelist:list")
    public Result<?> queryPageList(PurchaseForecastWhitelist purchaseForecastWhitelist,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from both the entity Spring bound from the query parameters and the
        // full raw parameter map, leaving the filtering rules to QueryGenerator.
        QueryWrapper<PurchaseForecastWhitelist> queryWrapper = QueryGenerator.initQueryWrapper(purchaseForecastWhitelist, req.getParameterMap());
        // Page numbers start at 1: with the defaults, pageNo=1 and pageSize=10 request the first
        // ten rows, and pageNo=3 requests rows 21 to 30.
        Page<PurchaseForecastWhitelist> page = new Page<PurchaseForecastWhitelist>(pageNo, pageSize);
        // The page object carries the paging request into the service call, and the returned IPage
        // holds that page's records together with paging metadata.
        IPage<PurchaseForecastWhitelist> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseForecastWhitelist
     * @return
     */
    @AutoLog(value = "采购需求预测白名单-添加")
    @Operation(summary = "添加",description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:add")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseForecastWhitelist purchaseForecastWhitelist) {
        // The service receives the bound instance itself, so any field it sets on that object
        // before returning is echoed back by the next line.
        service.add(purchaseForecastWhitelist);
        return Result.ok(purchaseForecastWhitelist);
    }

    /**
     * 提交
     *
     * @param purchaseForecastWhitelist
     * @return
     */
    @AutoLog(value = "采购需求预测白名单-提交")
    @Operation(summary = "提交",description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:submit")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseForecastWhitelist purchaseForecastWhitelist) {
        // As with add, the response is the same object handed to service.submit, so the caller
        // sees whatever the service changed on it.
        service.submit(purchaseForecastWhitelist);
        return Result.ok(purchaseForecastWhitelist);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购需求预测白名单-通过id删除")
    @Operation(summary = "通过id删除",description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:delete")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> delete(@RequestParam(name="id") String id) {
        // The id parameter is required by the mapping, so Spring rejects a request without it
        // before the service is reached. How an unknown id is handled is decided inside
        // service.delete.
        service.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购需求预测白名单-启用")
    @Operation(summary = "启用",description = "启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:enable")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> enable(@RequestParam(name="id") String id) {
        // enable and disable differ only in the service method they call. Both share the
        // permission-data check and return the same success result as delete.
        service.enable(id);
        return commonSuccessResult(4);
    }

    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购需求预测白名单-禁用")
    @Operation(summary = "禁用",description = "禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:disable")
    @PermissionDataOpt(businessType = "forecastWhitelist", beanClass = PurchaseForecastWhitelistService.class)
    public Result<?> disable(@RequestParam(name="id") String id) {
        service.disable(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询",description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("forecastWhitelist#purchaseForecastWhitelist:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The extra els_account condition limits the match to the current tenant's rows, so an id
        // belonging to another tenant yields no record. MyBatis-Plus getOne returns null when
        // nothing matches and throws when more than one row does.
        PurchaseForecastWhitelist purchaseForecastWhitelist = service.getOne(new QueryWrapper<PurchaseForecastWhitelist>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        return Result.ok(purchaseForecastWhitelist);
    }

}
