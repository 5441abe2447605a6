/*
 * Serves REST endpoints for ConnectorConfigField records: a paged list, a second paged list pinned
 * to the els account "100000", and add, edit, delete, fetch by id and addToEnterprise. Each
 * handler is guarded by a Shiro permission string and hands the work to
 * ConnectorConfigFieldService. Reads and writes keyed by id also require els_account to equal
 * TenantContext.getTenant(), so those paths only reach rows of the caller's own tenant. Replies
 * are wrapped with Result.ok or with commonSuccessResult from BaseController.
 */
package com.selbelor.modules.third.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.third.entity.ConnectorConfigField;
import com.selbelor.modules.third.service.ConnectorConfigFieldService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平台连接器配置参数字段
 * @Description: 平台连接器配置参数字段
 */
@Tag(name = "平台连接器配置参数")
@RestController
@RequestMapping("/base/connectorConfigField")
@Slf4j
public class ConnectorConfigFieldController extends BaseController<ConnectorConfigField, ConnectorConfigFieldService> {

    /**
     * All persistence in this controller goes through this service, which is also the service type
     * BaseController is parameterised with.
     */
    @Autowired
    private ConnectorConfigFieldService connectorConfigFieldService;

    /**
     * 分页列表查询
     *
     * @param connectorConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("connector#connectorConfigField:list")
    public Result<?> queryPageList(ConnectorConfigField connectorConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity fields and the raw request
        // parameters, and the tenant condition is appended after them, so it applies on top of any
        // filters the request sends.
        QueryWrapper<ConnectorConfigField> queryWrapper = QueryGenerator.initQueryWrapper(connectorConfig, req.getParameterMap());
        queryWrapper.lambda().eq(ConnectorConfigField::getElsAccount, TenantContext.getTenant());
        // Page numbers start at 1 and default to page 1 of size 10; for example, pageNo=3 and
        // pageSize=10 asks the service for rows 21 to 30 of the filtered set.
        Page<ConnectorConfigField> page = new Page<>(pageNo, pageSize);
        IPage<ConnectorConfigField> pageList = connectorConfigFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param connectorConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("connector#connectorConfigField:sysList")
    public Result<?> queryPageSysList(ConnectorConfigField connectorConfig,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ConnectorConfigField> queryWrapper = QueryGenerator.initQueryWrapper(connectorConfig, req.getParameterMap());
        // The filters are built as in queryPageList, but the account is pinned to the literal
        // "100000" rather than the current tenant, so every caller with the sysList permission
        // gets the same rows.
        queryWrapper.lambda().eq(ConnectorConfigField::getElsAccount, "100000");
        Page<ConnectorConfigField> page = new Page<>(pageNo, pageSize);
        IPage<ConnectorConfigField> pageList = connectorConfigFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param connectorConfig
     * @return
     */
    @AutoLog(value = "平台连接器拓展参数-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("connector#connectorConfigField:add")
    public Result<?> add(@RequestBody ConnectorConfigField connectorConfig) {
        // The same object is returned after save, so any values set on it while saving reach the
        // caller.
        connectorConfigFieldService.save(connectorConfig);
        return Result.ok(connectorConfig);
    }

    /**
     * 编辑
     *
     * @param connectorConfigField
     * @return
     */
    @AutoLog(value = "平台连接器拓展参数-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("connector#connectorConfigField:edit")
    public Result<?> edit(@RequestBody ConnectorConfigField connectorConfigField) {
        // The update matches on both id and the current tenant's els_account, so an id from
        // another tenant matches no row; the boolean update returns is not inspected, and the
        // reply is the same whether a row changed or not.
        connectorConfigFieldService.update(connectorConfigField, new QueryWrapper<ConnectorConfigField>().eq("id", connectorConfigField.getId()).eq("els_account", TenantContext.getTenant()));
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "平台连接器拓展参数-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("connector#connectorConfigField:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal is scoped to the current tenant in the same way as edit, and the reply does not
        // depend on how many rows were removed.
        connectorConfigFieldService.remove(new QueryWrapper<ConnectorConfigField>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("connector#connectorConfigField:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id plus tenant condition matches at most one row; when none matches, getOne yields
        // null and that null is returned inside an ok result.
        ConnectorConfigField connectorConfigField = connectorConfigFieldService.getOne(new QueryWrapper<ConnectorConfigField>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(connectorConfigField);
    }

    /**
     * 添加到企业级
     * @param id
     * @return
     */
    @Operation(summary="添加到企业级", description="添加到企业级")
    @GetMapping(value = "/addToEnterprise")
    @RequiresPermissions("connector#connectorConfigField:addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam(name = "id") String id) {
        // The only filtering for this id is whatever addToEnterprise applies; the handler itself
        // adds no tenant condition and returns ok whatever the service did.
        connectorConfigFieldService.addToEnterprise(id);
        return Result.ok(2);
    }
}
