/*
 * Exposes read and export endpoints for sale delivery water records under
 * /reconciliation/saleDeliveryWater, with no write operations. The list is paged and filtered by
 * request parameters. A single record is fetched by id within the current tenant. Excel export is
 * delegated to BaseController together with a dedicated export service class.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;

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
@Tag(name="销售交付流水")
@RestController
@RequestMapping("/reconciliation/saleDeliveryWater")
public class SaleDeliveryWaterController extends BaseController<SaleDeliveryWater, SaleDeliveryWaterService> {

	@Autowired
	private SaleDeliveryWaterService saleDeliveryWaterService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("finance#saleDeliveryWater:list")
	public Result<?> queryPageList(SaleDeliveryWater saleDeliveryWater,
								   @RequestParam(name = "pageNo",defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize",defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Filters are built from both the bound entity fields and the raw request parameters.
		QueryWrapper<SaleDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(saleDeliveryWater, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when absent.
		Page<SaleDeliveryWater> page = new Page<>(pageNo, pageSize);
		IPage<SaleDeliveryWater> pageList = saleDeliveryWaterService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("finance#saleDeliveryWater:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching both id and els_account restricts the lookup to the current tenant's records.
		SaleDeliveryWater saleDeliveryWater = saleDeliveryWaterService.getOne(new QueryWrapper<SaleDeliveryWater>()
				.eq("id",id)
				.eq("els_account", TenantContext.getTenant()));

		// If no record matches, the result carries no record instead of failing.
		return Result.ok(saleDeliveryWater);
	}

	/**
	 * 导出excel
	 */
	@Operation(summary = "导出", description = "导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("finance#saleDeliveryWater:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The export request body and the SaleDeliveryWaterExportServiceImpl class are passed to
		// the inherited exportXls, which builds the returned view.
		return super.exportXls(request, object, SaleDeliveryWaterExportServiceImpl.class);
	}
}
