/*
 * Exposes supplier performance report heads through a paged, filterable list and a detail lookup
 * that adds the report's line items. The detail lookup first fetches the head restricted to the
 * current tenant from TenantContext. Only when that succeeds does it copy the head into a
 * SaleNewPerformanceReportHeadVO and attach the items found by the head id. Each endpoint is
 * guarded by its own Shiro permission and logged through AutoLog.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.SaleNewPerformanceReportItem;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SaleNewPerformanceReportItemService;
import com.selbelor.modules.performance.vo.SaleNewPerformanceReportHeadVO;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商绩效管理报告
 */
@Slf4j
@RestController
@RequestMapping("/performance/saleNewPerformanceReportHead")
public class SaleNewPerformanceReportHeadController extends BaseController<SaleNewPerformanceReportHead, SaleNewPerformanceReportHeadService> {
	@Autowired
	private SaleNewPerformanceReportHeadService saleNewPerformanceReportHeadService;

	/**
	 * Loads the line items that belong to a head; used only by queryById.
	 */
	@Autowired
	private SaleNewPerformanceReportItemService saleNewPerformanceReportItemService;

	@Autowired
	private SaleNewPerformanceReportItemGradService saleNewPerformanceReportItemGradService;

	@AutoLog(value = "供应商绩效管理报告-分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performance#saleNewPerformanceReportHead:list")
	public Result<?> queryPageList(SaleNewPerformanceReportHead saleNewPerformanceReportHead,
											 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
											 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
											 HttpServletRequest req) {
		// No explicit els_account condition is added on this path, unlike queryById; the wrapper
		// holds only what QueryGenerator derives from the entity and the parameters.
		QueryWrapper<SaleNewPerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(saleNewPerformanceReportHead, req.getParameterMap());
		Page<SaleNewPerformanceReportHead> page = new Page<SaleNewPerformanceReportHead>(pageNo, pageSize);
		IPage<SaleNewPerformanceReportHead> pageList = saleNewPerformanceReportHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 *
	 * @return
	 */
	@AutoLog(value = "供应商绩效管理报告-查询记录详情")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performance#saleNewPerformanceReportHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matching on both id and els_account makes a head from another tenant invisible, because
		// such an id yields null here; getOne with a single wrapper argument raises an error if
		// more than one row matches.
		SaleNewPerformanceReportHead saleNewPerformanceReportHead = saleNewPerformanceReportHeadService.getOne(new QueryWrapper<SaleNewPerformanceReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (saleNewPerformanceReportHead == null) {
			// A missing or other-tenant head produces an error result rather than an empty VO, and
			// no item query runs.
			return Result.error("未找到对应数据");
		}
		SaleNewPerformanceReportHeadVO saleNewPerformanceReportHeadVO = new SaleNewPerformanceReportHeadVO();
		// Properties are copied by matching names, so the head's fields appear at the top level of
		// the response beside the item list.
		BeanUtils.copyProperties(saleNewPerformanceReportHead, saleNewPerformanceReportHeadVO);
		// Items are fetched by the requested id, which at this point is known to belong to a head
		// in the current tenant.
		List<SaleNewPerformanceReportItem> saleNewPerformanceReportItemList = saleNewPerformanceReportItemService.selectByMainId(id);

		saleNewPerformanceReportHeadVO.setSaleNewPerformanceReportItemList(saleNewPerformanceReportItemList);
		return Result.ok(saleNewPerformanceReportHeadVO);
	}

}
