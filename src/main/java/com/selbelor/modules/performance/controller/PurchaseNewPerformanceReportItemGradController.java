/*
 * Serves a permission-checked, paged list of scoring-rule rows for performance report lines,
 * filtered by whatever request parameters `QueryGenerator` maps onto the entity.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemGradService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Besides this list endpoint, the class gets whatever `BaseController` provides for the entity and
 * its service.
 */
@Api(tags="绩效报告行指标评分细则")
@RestController
@RequestMapping("/performance/purchaseNewPerformanceReportItemGrad")
public class PurchaseNewPerformanceReportItemGradController extends BaseController<PurchaseNewPerformanceReportItemGrad, PurchaseNewPerformanceReportItemGradService> {


    @Autowired
    private PurchaseNewPerformanceReportItemGradService purchaseNewPerformanceReportItemGradService;

    /**
	 * 分页列表查询
	 *
	 * @param purchasePerformanceReportItemGrad
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("performance#purchaseNewPerformanceReportItemGrad:list")
    public Result<?> queryPageList(PurchaseNewPerformanceReportItemGrad purchasePerformanceReportItemGrad,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Both the bound entity fields and the raw parameter map feed the filter, so a parameter
        // can narrow results even when it is absent from the method signature.
        QueryWrapper<PurchaseNewPerformanceReportItemGrad> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportItemGrad, req.getParameterMap());
        // Page numbers start at 1 and default to page 1 of 10 rows; for example, pageNo=2 with
        // pageSize=10 asks for the 11th to 20th matching rows.
        Page<PurchaseNewPerformanceReportItemGrad> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNewPerformanceReportItemGrad> pageList = purchaseNewPerformanceReportItemGradService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

}
