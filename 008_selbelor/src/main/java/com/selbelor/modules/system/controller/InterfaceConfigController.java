/*
 * Exposes REST endpoints under /base/interfaceConfig to list, add, edit, delete and fetch
 * interface configuration records. Listing builds a MyBatis-Plus query from the request, limits it
 * to the current tenant and pages it. The other endpoints pass the body or id to
 * InterfaceConfigService and wrap the outcome in a Result.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.InterfaceConfig;
import com.selbelor.modules.system.service.InterfaceConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 系统接口配置
 */
@Api(tags = "系统接口配置")
@RestController
@RequestMapping("/base/interfaceConfig")
public class InterfaceConfigController extends BaseController<InterfaceConfig, InterfaceConfigService> {
    /**
     * Every handler in this controller reaches the data through this injected service.
     */
    @Autowired
    private InterfaceConfigService interfaceConfigService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(InterfaceConfig interfaceConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the bound entity and the full request parameter map, so the
        // filtering rules live in QueryGenerator, not here.
        QueryWrapper<InterfaceConfig> queryWrapper = QueryGenerator.initQueryWrapper(interfaceConfig, req.getParameterMap());
        // Page numbers are 1-based, so pageNo=2 with pageSize=10 asks for rows 11 to 20 of the
        // filtered set.
        Page<InterfaceConfig> page = new Page<InterfaceConfig>(pageNo, pageSize);
        // This condition is added on top of the generated ones, so results only include rows whose
        // els_account equals the tenant from TenantContext.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<InterfaceConfig> pageList = interfaceConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog("系统接口配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody InterfaceConfig interfaceConfig) {
        // The same instance is returned after saving, so any fields the service set on it appear
        // in the response.
        interfaceConfigService.saveInterfaceConfig(interfaceConfig);
        return Result.ok(interfaceConfig);
    }

    /**
     * 编辑
     */
    @AutoLog("系统接口配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody InterfaceConfig interfaceConfig) {
        interfaceConfigService.updateInterfaceConfig(interfaceConfig);
        // The numeric argument picks the helper's success result, and delete passes a different
        // value.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog("系统接口配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // The id is required, so Spring rejects a request without it before this call runs.
        interfaceConfigService.delInterfaceConfig(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // When no row matches, getById returns null and the response carries no data rather than
        // an error.
        InterfaceConfig interfaceConfig = interfaceConfigService.getById(id);
        return Result.ok(interfaceConfig);
    }
}
