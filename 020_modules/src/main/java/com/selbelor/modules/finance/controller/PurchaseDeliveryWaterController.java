/*
 * Read-only REST endpoints under /reconciliation/purchaseDeliveryWater for buyer-side delivery
 * interaction records: a filtered paged list, a single-record view scoped to the caller's tenant,
 * and an Excel export. Listing and lookup go through PurchaseDeliveryWaterService. The export is
 * delegated to the base controller, with PurchaseDeliveryWaterExportServiceImpl passed as the
 * export implementation to use.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;
import com.selbelor.modules.finance.excel.PurchaseDeliveryWaterExportServiceImpl;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;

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
 * @Description: 采购交互流水
 */
@Tag(name = "采购交互流水")
@RestController
@RequestMapping("/reconciliation/purchaseDeliveryWater")
public class PurchaseDeliveryWaterController extends BaseController<PurchaseDeliveryWater, PurchaseDeliveryWaterService> {
	/**
	 * Used for the list and the lookup; the base controller is typed with the same service class.
	 */
	@Autowired
	private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseDeliveryWater
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("reconciliation#purchaseDeliveryWater:list")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> queryPageList(PurchaseDeliveryWater purchaseDeliveryWater,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built from the bound entity and the raw request parameters; pageNo and
		// pageSize default to 1 and 10.
		QueryWrapper<PurchaseDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeliveryWater, req.getParameterMap());
		Page<PurchaseDeliveryWater> page = new Page<PurchaseDeliveryWater>(pageNo, pageSize);
		IPage<PurchaseDeliveryWater> pageList = purchaseDeliveryWaterService.page(page, queryWrapper);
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
	@RequiresPermissions("reconciliation#purchaseDeliveryWater:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The els_account condition limits the lookup to the caller's tenant. When nothing
		// matches, the null record is passed to Result.ok unchanged rather than raising an error.
		PurchaseDeliveryWater purchaseDeliveryWater = purchaseDeliveryWaterService.getOne(new QueryWrapper<PurchaseDeliveryWater>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseDeliveryWater);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("reconciliation#purchaseDeliveryWater:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The posted map is passed through unchanged to the base controller's export, together
		// with the export service class.
		return super.exportXls(request, object, PurchaseDeliveryWaterExportServiceImpl.class);
	}
}
