/*
 * Provides REST endpoints under /system/elsIpaasConfig to manage iPaaS interface configuration
 * records. List endpoints build a QueryWrapper from the bound entity and request parameters
 * through QueryGenerator, add an els_account condition, and page the result through the service.
 * /list limits rows to the current tenant, and /schemeList reads rows owned by account "100000".
 * Writes go through dedicated service methods. Edit answers by re-reading the record through
 * queryById, which matches on both id and the TenantContext tenant.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsIpaasConfig;
import com.selbelor.modules.system.service.ElsIpaasConfigService;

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
 * ipaas接口配置
 *
 */
@Tag(name="ipaas接口配置")
@RestController
@RequestMapping("/system/elsIpaasConfig")
public class ElsIpaasConfigController extends BaseController<ElsIpaasConfig, ElsIpaasConfigService> {


    /**
     * All persistence here goes through this service, either through its named save, update and
     * delete methods or through the generic page and getOne calls.
     */
    @Autowired
    private ElsIpaasConfigService elsIpaasConfigService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#elsIpaasConfig:list")
    public Result<?> queryPageList(ElsIpaasConfig elsIpaasConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The request-derived conditions are built first. The account condition added below is
        // ANDed onto them.
        QueryWrapper<ElsIpaasConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsIpaasConfig, req.getParameterMap());
        // With the defaults pageNo 1 and pageSize 10, the first ten matching rows are returned.
        Page<ElsIpaasConfig> page = new Page<>(pageNo, pageSize);
        // The tenant comes from BaseController.getTenantId(), whereas queryById reads
        // TenantContext directly.
        queryWrapper.eq("els_account",getTenantId());
        IPage<ElsIpaasConfig> pageList = elsIpaasConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 分页列表查询100000号配置
     */
    @Operation(summary = "分页列表查询100000号配置", description = "分页列表查询100000号配置")
    @GetMapping(value = "/schemeList")
    @RequiresPermissions("system#elsIpaasConfig:schemeList")
    public Result<?> querySchemePageList(ElsIpaasConfig elsIpaasConfig,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        QueryWrapper<ElsIpaasConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsIpaasConfig, req.getParameterMap());
        Page<ElsIpaasConfig> page = new Page<>(pageNo, pageSize);
        // The caller's tenant is ignored here. Any caller holding the schemeList permission sees
        // the "100000" rows, filtered only by the request-derived conditions.
        queryWrapper.eq("els_account","100000");
        IPage<ElsIpaasConfig> pageList = elsIpaasConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "ipaas接口配置-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("system#elsIpaasConfig:add")
    public Result<?> add(@RequestBody ElsIpaasConfig elsIpaasConfig) {
        // The same object that was passed to saveElsIpaasConfig is returned, so any fields the
        // service set on it appear in the response.
        elsIpaasConfigService.saveElsIpaasConfig(elsIpaasConfig);
        return Result.ok(elsIpaasConfig);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(value = "ipaas接口配置-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("system#elsIpaasConfig:edit")
    public Result<?> edit(@RequestBody ElsIpaasConfig elsIpaasConfig) {
        // After the update, the response re-reads the record by id and current tenant, so the
        // client gets the stored state rather than the submitted body. If the id belongs to
        // another account, the payload is null.
        elsIpaasConfigService.updateElsIpaasConfig(elsIpaasConfig);
        // This is a direct call within the same class, so it does not pass through Spring proxies,
        // and queryById's own permission annotation is not checked again here.
        return queryById(elsIpaasConfig.getId());
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "ipaas接口配置-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#elsIpaasConfig:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // All delete logic lives in delElsIpaasConfig. The controller only maps the outcome to a
        // generic success result.
        elsIpaasConfigService.delElsIpaasConfig(id);
        return commonSuccessResult(4);
    }
    /**
     * 批量删除
     */
    @AutoLog(value = "ipaas接口配置-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#elsIpaasConfig:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is comma-separated. "x,y" gives ["x","y"], and trailing commas are dropped by
        // String.split.
        List<String> idList = Arrays.asList(ids.split(","));
        elsIpaasConfigService.delBatchElsIpaasConfig(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("system#elsIpaasConfig:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An id that exists under another account gives an ok result with a null payload rather
        // than an error.
        ElsIpaasConfig elsIpaasConfig = elsIpaasConfigService.getOne(new QueryWrapper<ElsIpaasConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(elsIpaasConfig);
    }

}
