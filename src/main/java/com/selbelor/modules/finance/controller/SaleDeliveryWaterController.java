/*
 * Serves read-only HTTP endpoints for sale delivery water records: a paged list, a single-record
 * lookup and an Excel export, each guarded by a Shiro permission string. The list builds its
 * filter from the bound entity and the request parameters through QueryGenerator and pages it with
 * MyBatis-Plus. The lookup scopes the row to the current tenant's els_account. The export hands
 * the work to the inherited BaseController export together with the export service class.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.excel.SaleDeliveryWaterExportServiceImpl;
import com.selbelor.modules.finance.service.SaleDeliveryWaterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售交付流水
 */
@Api(tags = "销售交付流水")
@RestController
@RequestMapping("/reconciliation/saleDeliveryWater")
public class SaleDeliveryWaterController extends BaseController<SaleDeliveryWater, SaleDeliveryWaterService> {

	/**
	 * Injected separately from the base class's generic service and used for every query in this
	 * controller.
	 */
	@Autowired
	private SaleDeliveryWaterService saleDeliveryWaterService;

	/**
	 * @param saleDeliveryWater
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 * @功能：分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#saleDeliveryWater:list")
	public Result<?> queryPageList(SaleDeliveryWater saleDeliveryWater,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Conditions come from both the bound entity's fields and the raw request parameter map,
		// so filters sent only as query parameters still reach the wrapper.
		QueryWrapper<SaleDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(saleDeliveryWater, req.getParameterMap());
		// pageNo is 1-based, so with the defaults a request with no paging parameters gets the
		// first 10 rows.
		Page<SaleDeliveryWater> page = new Page<SaleDeliveryWater>(pageNo, pageSize);
		IPage<SaleDeliveryWater> pageList = saleDeliveryWaterService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * @param id
	 * @return
	 * @功能：通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("finance#saleDeliveryWater:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and the tenant from TenantContext means an id belonging to another
		// els_account finds no row.
		SaleDeliveryWater saleDeliveryWater = saleDeliveryWaterService.getOne(new QueryWrapper<SaleDeliveryWater>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		// When no row matches, the result is still ok and carries a null body, not an error.
		return Result.ok(saleDeliveryWater);
	}

	/**
	 * @param request
	 * @param object
	 * @return
	 * @功能：导出
	 */
	@ApiOperation(value = "导出", notes = "导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("finance#saleDeliveryWater:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body map is forwarded unchanged with
		// SaleDeliveryWaterExportServiceImpl.class, which the base export uses to produce the
		// spreadsheet view.
		return super.exportXls(request, object, SaleDeliveryWaterExportServiceImpl.class);
	}

}
