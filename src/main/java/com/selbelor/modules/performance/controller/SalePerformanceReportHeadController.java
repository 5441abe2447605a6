/*
 * Serves sales performance reports through a paged list of heads, a paged list of line scoring
 * details, a full detail view and a head-guarded item lookup. The detail and item endpoints first
 * load the head by id within the current tenant from TenantContext. Only a found head leads to
 * child queries, and those all key on the head id. The detail view builds a
 * SalePerformanceReportHeadVO from the copied head, its items and its norm weights, and also from
 * its grading rows when a performance template id is set.
 */
package com.selbelor.modules.performance.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.entity.SalePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;
import com.selbelor.modules.performance.service.SalePerformanceReportGradService;
import com.selbelor.modules.performance.service.SalePerformanceReportHeadService;
import com.selbelor.modules.performance.service.SalePerformanceReportItemGradService;
import com.selbelor.modules.performance.service.SalePerformanceReportItemService;
import com.selbelor.modules.performance.service.SalePerformanceReportNormWeightService;
import com.selbelor.modules.performance.vo.SalePerformanceReportHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Collections;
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
 * @Description: 销售绩效报表头表
 */
@Slf4j
@RestController
@RequestMapping("/performance/salePerformanceReportHead")
@Tag(name="销售绩效报表头表")
public class SalePerformanceReportHeadController extends BaseController<SalePerformanceReportHead, SalePerformanceReportHeadService> {
	@Autowired
	private SalePerformanceReportHeadService salePerformanceReportHeadService;

	/**
	 * Loads report items by head id; both queryById and querySalePerformanceReportItemListByMainId
	 * use it.
	 */
	@Autowired
	private SalePerformanceReportItemService salePerformanceReportItemService;

	/**
	 * Loads grading rows by head id, but only for heads that carry a performance template id.
	 */
	@Autowired
	private SalePerformanceReportGradService salePerformanceReportGradService;

	/**
	 * Backs the /listGrad paged query of scoring details.
	 */
	@Autowired
	private SalePerformanceReportItemGradService salePerformanceReportItemGradService;

	/**
	 * Loads norm weights by head id for the detail view.
	 */
	@Autowired
	private SalePerformanceReportNormWeightService salePerformanceReportNormWeightService;

	/**
	 * 分页列表查询
	 * 
	 * @param salePerformanceReportHead
	 * 
	 * @return
	 */
	@AutoLog(busModule = "销售绩效报表头表" , value = "分页列表查询")
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceReport#SalePerformanceReportHead:list")
	public Result<?> queryPageList(SalePerformanceReportHead salePerformanceReportHead,
											 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
											 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
											 HttpServletRequest req) {
		// The two queryPageList methods differ only in the bound entity type; Spring separates
		// them by path, /list versus /listGrad, and each builds its own wrapper and page.
		QueryWrapper<SalePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReportHead, req.getParameterMap());
		Page<SalePerformanceReportHead> page = new Page<SalePerformanceReportHead>(pageNo, pageSize);
		IPage<SalePerformanceReportHead> pageList = salePerformanceReportHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param salePerformanceReportItemGrad
	 *
	 * @return
	 */
	@Operation(summary="分页列表查询绩效报表指标明细", description="分页列表查询绩效报表指标明细")
	@GetMapping(value = "/listGrad")
	@RequiresPermissions("performanceReport#SalePerformanceReportHead:list")
	public Result<?> queryPageList(SalePerformanceReportItemGrad salePerformanceReportItemGrad,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// This endpoint shares the list permission with /list, so a caller allowed to list heads
		// may also page through scoring details.
		QueryWrapper<SalePerformanceReportItemGrad> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceReportItemGrad, req.getParameterMap());
		Page<SalePerformanceReportItemGrad> page = new Page<SalePerformanceReportItemGrad>(pageNo, pageSize);

		IPage<SalePerformanceReportItemGrad> pageList = salePerformanceReportItemGradService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 *
	 * @return
	 */
	@AutoLog(busModule = "销售绩效报表头表-通过id查询" , value = "通过id查询")
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performanceReport#SalePerformanceReportHead:view")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// The els_account condition limits the lookup to the current tenant, so an id belonging to
		// another tenant gives null.
		SalePerformanceReportHead salePerformanceReportHead = salePerformanceReportHeadService.getOne(new QueryWrapper<SalePerformanceReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SalePerformanceReportHeadVO salePerformanceReportHeadVO = new SalePerformanceReportHeadVO();
		if (salePerformanceReportHead == null) {
			// A missing head returns a success result carrying an empty VO rather than an error,
			// and no child data is queried.
			return Result.ok(salePerformanceReportHeadVO);
		}
		// The copy has to happen before the checks below, because getPerformanceTemplateId and
		// getId are read from the VO, not from the entity.
		BeanUtils.copyProperties(salePerformanceReportHead, salePerformanceReportHeadVO);
		List<SalePerformanceReportItem> salePerformanceReportItemList = salePerformanceReportItemService.selectByMainId(id);
		salePerformanceReportHeadVO.setPurchasePerformanceReportItemList(salePerformanceReportItemList);
		// Heads whose template id is null or blank skip the grading query, so the grading list is
		// never set on the VO for them.
		if(CharSequenceUtil.isNotBlank(salePerformanceReportHeadVO.getPerformanceTemplateId())) {
			// getId here equals the requested id, since the head matched on it; the other child
			// queries pass id directly.
			List<SalePerformanceReportGrad> pageList = salePerformanceReportGradService.selectByMainId(salePerformanceReportHeadVO.getId());
			salePerformanceReportHeadVO.setPurchasePerformanceNormGradList(pageList);
		}
		// Norm weights are loaded for every found head, whether or not it has a template id.
		List<SalePerformanceReportNormWeight> normWeightList = salePerformanceReportNormWeightService.selectByMainId(id);
		salePerformanceReportHeadVO.setPurchasePerformanceReportNormWeightList(normWeightList);
		return Result.ok(salePerformanceReportHeadVO);
	}
	
	/**
	 * 通过销售绩效报表头表id查询销售绩效报表行表
	 *
	 * @param id
	 *
	 * @return
	 */
	@Operation(summary="通过销售绩效报表头表id查询销售绩效报表行表", description="通过销售绩效报表头表id查询销售绩效报表行表")
	@GetMapping(value = "/querySalePerformanceReportItemByMainId")
	@RequiresPermissions("performanceReport#SalePerformanceReportHead:list")
	public Result<?> querySalePerformanceReportItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Runs the same tenant-scoped head check first, so items are returned only for a head
		// owned by the current tenant.
		SalePerformanceReportHead salePerformanceReportHead = salePerformanceReportHeadService.getOne(new QueryWrapper<SalePerformanceReportHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (salePerformanceReportHead == null) {
			// A missing head yields a success result with an empty list, the same shape the caller
			// sees for a head that has no items.
			return Result.ok(Collections.emptyList());
		}
		List<SalePerformanceReportItem> salePerformanceReportItemList = salePerformanceReportItemService.selectByMainId(id);
		return Result.ok(salePerformanceReportItemList);
	}


}
