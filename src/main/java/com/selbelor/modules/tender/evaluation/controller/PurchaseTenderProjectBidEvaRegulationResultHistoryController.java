/*
 * Provides read-only endpoints over regulation result history records: a paged list filtered by
 * request parameters, and a lookup of one record by id that is limited to the current tenant. Both
 * build a MyBatis-Plus QueryWrapper, query through the history service and wrap the outcome in
 * Result.ok.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResultHistory;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultHistoryService;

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
 * @Description: 采购评标条例结果历史表
 */
@Tag(name = "采购评标条例结果历史表")
@RestController
@RequestMapping("/tender/evaluation/purchaseTenderProjectBidEvaRegulationResultHistory")
public class PurchaseTenderProjectBidEvaRegulationResultHistoryController extends BaseController<PurchaseTenderProjectBidEvaRegulationResultHistory, PurchaseTenderProjectBidEvaRegulationResultHistoryService> {
    @Autowired
    private PurchaseTenderProjectBidEvaRegulationResultHistoryService evaRegulationResultHistoryService;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The conditions come from the fields bound onto the entity from the query string,
        // together with the raw request parameter map.
        QueryWrapper<PurchaseTenderProjectBidEvaRegulationResultHistory> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidEvaRegulationResultHistory, req.getParameterMap());
        // Page numbers start at 1, and with the defaults the first 10 rows are returned. For
        // example, pageNo=3 with pageSize=10 asks for rows 21 to 30.
        Page<PurchaseTenderProjectBidEvaRegulationResultHistory> page = new Page<PurchaseTenderProjectBidEvaRegulationResultHistory>(pageNo, pageSize);
        IPage<PurchaseTenderProjectBidEvaRegulationResultHistory> pageList = evaRegulationResultHistoryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and els_account must match, and els_account is compared with the current tenant,
        // so an id that belongs to another tenant returns null instead of the row. getOne with
        // only a wrapper throws if more than one row matches.
        PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory = evaRegulationResultHistoryService
                .getOne(new QueryWrapper<PurchaseTenderProjectBidEvaRegulationResultHistory>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // A missing record still comes back as a successful Result whose data is null.
        return Result.ok(purchaseTenderProjectBidEvaRegulationResultHistory);
    }

}
