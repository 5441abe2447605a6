/*
 * Provides CRUD endpoints for tender process nodes: paged listing, add, edit, single and batch
 * delete, and lookup by id. Writes are delegated to the node service's own add, edit and delete
 * methods, not to generic save calls. Edit answers by re-reading through the lookup, so its
 * response follows the lookup's account rule.
 */
package com.selbelor.modules.tender.process.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.process.entity.TenderProcessNode;
import com.selbelor.modules.tender.process.service.TenderProcessNodeService;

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
 * @Description: 招标流程节点
 */
@Tag(name = "招标流程节点")
@RestController
@RequestMapping("/tender/tenderProcessNode")
public class TenderProcessNodeController extends BaseController<TenderProcessNode, TenderProcessNodeService> {

    /**
     * This is the only collaborator; each handler makes one call on it.
     */
    @Autowired
    private TenderProcessNodeService tenderProcessNodeService;

    /**
     * 分页列表查询
     *
     * @param tenderProcessNode
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProcessNode:list")
    public Result<?> queryPageList(TenderProcessNode tenderProcessNode,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Only request-derived conditions apply; unlike the lookup below, no tenant or platform
        // account condition is added in this handler.
        QueryWrapper<TenderProcessNode> queryWrapper = QueryGenerator.initQueryWrapper(tenderProcessNode, req.getParameterMap());
        // Pages start at 1 with 10 rows by default.
        Page<TenderProcessNode> page = new Page<TenderProcessNode>(pageNo, pageSize);
        IPage<TenderProcessNode> pageList = tenderProcessNodeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param tenderProcessNode
     * @return
     */
    @AutoLog(value = "招标流程节点-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProcessNode:add")
    public Result<?> add(@RequestBody TenderProcessNode tenderProcessNode) {
        tenderProcessNodeService.add(tenderProcessNode);
        // This returns the same instance given to the service, so values it set during add appear
        // in the response.
        return Result.ok(tenderProcessNode);
    }

    /**
     * 编辑
     *
     * @param tenderProcessNode
     * @return
     */
    @AutoLog(value = "招标流程节点-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProcessNode:edit")
    public Result<?> edit(@RequestBody TenderProcessNode tenderProcessNode) {
        tenderProcessNodeService.edit(tenderProcessNode);
        String id = tenderProcessNode.getId();
        // Because queryById accepts only the current tenant or platform account, a node stored
        // under another account comes back as a null body after the edit.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "招标流程节点-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("tender#tenderProcessNode:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        tenderProcessNodeService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "招标流程节点-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("tender#tenderProcessNode:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas: "x,y" gives [x, y]. String.split drops trailing commas, but
        // "x,,y" keeps an empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        tenderProcessNodeService.deleteBatch(idList);
        // This answers with the same generic success code as single delete.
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
    @RequiresPermissions("tender#tenderProcessNode:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // 本租户或平台账号下的节点
        TenderProcessNode tenderProcessNode = tenderProcessNodeService.getOne(
                new QueryWrapper<TenderProcessNode>().eq("id", id).in("els_account", TenantContext.getTenant(), "100000")
        );
        // getOne returns null when nothing matches, so an unknown id yields a success with a null
        // body; more than one matching row makes MyBatis-Plus throw instead.
        return Result.ok(tenderProcessNode);
    }

}
