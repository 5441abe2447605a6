/*
 * Serves risk-change records: a paged list limited to the current tenant, a lookup by id, and an
 * endpoint that stores a posted batch of changes. The list adds an els_account condition to the
 * generated query. The receiving endpoint converts each element of the posted JSON array into a
 * RiskMonitoringChange and saves the whole batch in one call.
 */
package com.selbelor.modules.supplier.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.RiskMonitoringChange;
import com.selbelor.modules.supplier.service.RiskMonitoringChangeService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 风险变更提示
 */
@Tag(name = "风险变更信息")
@RestController
@RequestMapping("/supplier/riskMonitoringChange")
public class RiskMonitoringChangeController extends BaseController<RiskMonitoringChange, RiskMonitoringChangeService> {
    /**
     * All three endpoints go through this injected service.
     */
    @Autowired
    private RiskMonitoringChangeService riskMonitoringChangeService;

    /**
     * 分页列表查询
     *
     * @param riskMonitoringChange
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(RiskMonitoringChange riskMonitoringChange,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<RiskMonitoringChange> queryWrapper = QueryGenerator.initQueryWrapper(riskMonitoringChange, req.getParameterMap());
        // Adds els_account equal to the current tenant on top of the generated conditions, so only
        // that tenant's changes are listed whatever filter is sent.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<RiskMonitoringChange> page = new Page<>(pageNo, pageSize);
        IPage<RiskMonitoringChange> pageList = riskMonitoringChangeService.page(page, queryWrapper);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null for an unknown id, which is still wrapped in Result.ok.
        RiskMonitoringChange riskMonitoringChange = riskMonitoringChangeService.getById(id);
        return Result.ok(riskMonitoringChange);
    }

    /**
     * 接收风险变更结构
     *
     * @param array
     * @return
     */
    @Operation(summary = "风险变更信息接收", description = "风险变更信息接收")
    @PostMapping(value = "/noToken/receiveChanges")
    public Result<?> receiveChanges(@RequestBody JSONArray array) {
        // A null or empty array saves nothing and still answers ok.
        if (array != null && array.size() > 0) {
            // Each JSON element is mapped onto RiskMonitoringChange by matching property names
            // through SysUtil.copyProperties.
            List<RiskMonitoringChange> changes = SysUtil.copyProperties(array, RiskMonitoringChange.class);
            // The converted list is stored in one saveBatch call, without de-duplication.
            riskMonitoringChangeService.saveBatch(changes);
        }
        return Result.ok();
    }
}
