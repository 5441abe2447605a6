/*
 * Exposes REST endpoints under /system/elsPrintConfig to list, fetch, create, edit, delete, copy
 * and enable or disable print configuration records. Read endpoints start from a QueryWrapper that
 * QueryGenerator builds from the bound entity and the raw request parameters, append account and
 * status conditions, and then page or list through ElsPrintConfigService. Tenant-scoped endpoints
 * filter els_account by TenantContext.getTenant(). The sysList endpoint, and the fallback in
 * getPrintListByType, read rows stored under the fixed account "100000". Status is a string: reads
 * treat "1" as enabled, and disabling writes "0".
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsPrintConfig;
import com.selbelor.modules.system.service.ElsPrintConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 打印配置表
 *
 */
@Tag(name="打印配置表")
@RestController
@RequestMapping("/system/elsPrintConfig")
public class ElsPrintConfigController extends BaseController<ElsPrintConfig, ElsPrintConfigService> {


    /**
     * Every query and write in this controller goes through this instance, whose type matches the
     * service type argument given to BaseController.
     */
    @Autowired
    private ElsPrintConfigService elsPrintConfigService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#elsPrintConfig:list")
    public Result<?> queryPageList(ElsPrintConfig elsPrintConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The request-derived conditions come first and the tenant condition is chained after
        // them, so the two are ANDed and a caller cannot widen the result to another account
        // through request parameters.
        QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10, so a bare /list call returns the first ten
        // matching rows of the current tenant.
        Page<ElsPrintConfig> page = new Page<>(pageNo, pageSize);
        IPage<ElsPrintConfig> pageList = elsPrintConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("system#elsPrintConfig:sysList")
    public Result<?> queryPageSysList(ElsPrintConfig elsPrintConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
        // Unlike /list, this ignores the caller's tenant and returns only enabled ("1") rows owned
        // by account "100000", still narrowed by any request-derived conditions.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, "100000");
        queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
        Page<ElsPrintConfig> page = new Page<>(pageNo, pageSize);
        IPage<ElsPrintConfig> pageList = elsPrintConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 根据业务类型获取打印模板列表
     */
    @Operation(summary = "根据业务类型获取打印模板列表", description = "根据业务类型获取打印模板列表")
    @GetMapping(value = "/getPrintListByType")
    @RequiresPermissions("system#elsPrintConfig:list")
    public Result<?> queryList(ElsPrintConfig elsPrintConfig,
                               HttpServletRequest req) {
        QueryWrapper<ElsPrintConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsPrintConfig, req.getParameterMap());
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
        queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType, elsPrintConfig.getBusinessType());
        // The tenant's own enabled templates take priority. If the tenant has even one enabled
        // template of this business type, none of the "100000" templates are returned.
        List<ElsPrintConfig> list = elsPrintConfigService.list(queryWrapper);
        if (list.isEmpty()) {
            // clear() drops every earlier condition, including the request-derived ones. For
            // example, a request with businessType and a name filter that finds nothing for the
            // tenant falls back to all enabled "100000" templates of that type, and the name
            // filter is ignored.
            queryWrapper.clear();
            queryWrapper.lambda().eq(ParentEntity::getElsAccount, "100000");
            queryWrapper.lambda().eq(ElsPrintConfig::getBusinessType, elsPrintConfig.getBusinessType());
            queryWrapper.lambda().eq(ElsPrintConfig::getStatus, "1");
            list = elsPrintConfigService.list(queryWrapper);
        }
        // If both queries find nothing, an empty list is returned inside an ok result, not an
        // error.
        return Result.ok(list);
    }

    /**
     * 选择100000数据添加至企业级
     */
    @AutoLog(value = "打印配置-选择100000数据添加至企业级", logType = 2, operateType = 2 )
    @Operation(summary = "选择100000数据添加至企业级", description = "选择100000数据添加至企业级")
    @GetMapping(value = "/addBy100000")
    @RequiresPermissions("system#elsPrintConfig:addBy100000")
    public Result<?> addBy100000(
            @RequestParam(name = "id", required = true) String id) {
        // The service does the copy from the given id. The response carries only a generic success
        // result, not the new record.
        elsPrintConfigService.addBy100000(id);
        return commonSuccessResult(3);
    }


    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "打印配置表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#elsPrintConfig:add")
    public Result<?> add(@RequestBody ElsPrintConfig elsPrintConfig) {
        // The same object that was passed to the service is returned, so any fields the service
        // set on it during add show up in the response.
        elsPrintConfigService.add(elsPrintConfig);
        return Result.ok(elsPrintConfig);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(value = "打印配置表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#elsPrintConfig:edit")
    public Result<?> edit(@RequestBody ElsPrintConfig elsPrintConfig) {
        elsPrintConfigService.edit(elsPrintConfig);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "打印配置表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#elsPrintConfig:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsPrintConfigService.delete(id);
        return commonSuccessResult(4);
    }
    /**
     * 批量删除
     */
    @AutoLog(value = "打印配置表-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#elsPrintConfig:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string. "a,,b" gives ["a","","b"], while "a,b," gives ["a","b"]
        // because String.split drops trailing empty strings.
        List<String> idList = Arrays.asList(ids.split(","));
        elsPrintConfigService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 批量禁用 >>  状态置为0
     */
    @AutoLog(value = "打印配置表-批量禁用")
    @Operation(summary = "批量禁用", description = "批量禁用")
    @GetMapping(value = "/disableBatch")
    @RequiresPermissions("system#elsPrintConfig:disableBatch")
    public Result<?> disableBatch(@RequestParam(name = "ids") String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        // A single UPDATE sets status to "0" for every listed id whose els_account is the current
        // tenant. Ids that belong to other accounts are left unchanged without any error.
        elsPrintConfigService.lambdaUpdate().set(ElsPrintConfig::getStatus, "0").in(ParentEntity::getId, idList).eq(ParentEntity::getElsAccount, TenantContext.getTenant()).update();
        return commonSuccessResult(3);
    }
    /**
     * 批量启用 >>  状态(1:启用）
     */
    @AutoLog(value = "打印配置表-批量启用")
    @Operation(summary = "批量启用", description = "批量启用")
    @GetMapping(value = "/enableBatch")
    @RequiresPermissions("system#elsPrintConfig:enableBatch")
    public Result<?> enableBatch(@RequestParam(name = "ids") String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        // This mirrors disableBatch but writes "1", under the same tenant restriction.
        elsPrintConfigService.lambdaUpdate().set(ElsPrintConfig::getStatus, "1").in(ParentEntity::getId, idList).eq(ParentEntity::getElsAccount, TenantContext.getTenant()).update();
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#elsPrintConfig:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The lookup uses raw column names instead of lambda getters. Because of the els_account
        // condition, an id owned by another account yields an ok result whose payload is null.
        ElsPrintConfig elsPrintConfig = elsPrintConfigService.getOne(new QueryWrapper<ElsPrintConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(elsPrintConfig);
    }

}
