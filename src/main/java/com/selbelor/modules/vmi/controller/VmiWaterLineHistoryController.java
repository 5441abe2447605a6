/*
 * Serves read-only HTTP endpoints for water-line history records and limits every query to the
 * current tenant's els_account. The list endpoint builds its conditions from the bound entity and
 * the request parameters, adds the tenant condition and returns one page. The by-id endpoint
 * matches both id and tenant.
 */
package com.selbelor.modules.vmi.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.entity.VmiWaterLineHistory;
import com.selbelor.modules.vmi.service.VmiWaterLineHistoryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: VMI水位线历史
 */
@Tag(name = "VMI水位线历史")
@RestController
@RequestMapping("/vmi/vmiWaterLineHistory")
public class VmiWaterLineHistoryController extends BaseController<VmiWaterLineHistory, VmiWaterLineHistoryService> {
    @Autowired
    private VmiWaterLineHistoryService vmiWaterLineHistoryService;
    /**
     * 分页列表查询
     *
     * @param vmiWaterLineHistory
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("vmiWaterLine#vmiWaterLine:list")
    public Result<?> queryPageList(VmiWaterLineHistory vmiWaterLineHistory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and the raw parameter map into conditions;
        // the tenant condition added next is ANDed with them, so request parameters alone cannot
        // widen the result to another els_account.
        QueryWrapper<VmiWaterLineHistory> queryWrapper = QueryGenerator.initQueryWrapper(vmiWaterLineHistory, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10; for example pageNo=3 with pageSize=10 returns
        // rows 21 to 30 of the filtered, tenant-limited result.
        Page<VmiWaterLineHistory> page = new Page<VmiWaterLineHistory>(pageNo, pageSize);
        IPage<VmiWaterLineHistory> pageList = vmiWaterLineHistoryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("vmiWaterLine#vmiWaterLine:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Because els_account is part of the match, an id that belongs to another tenant finds no
        // row, and Result.ok then carries null instead of an error.
        VmiWaterLineHistory vmiWaterLineHistory = vmiWaterLineHistoryService.getOne(new QueryWrapper<VmiWaterLineHistory>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(vmiWaterLineHistory);
    }
}
