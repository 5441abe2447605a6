/*
 * Provides paging, single lookup, add, edit, delete, batch delete and Excel export endpoints for
 * PurchasePassRateData under /passRate/purchasePassRateData. Each endpoint checks a Shiro
 * permission named passRate#purchasePassRateData:action, and both delete paths share one delete
 * permission. Changes are routed through dedicated service methods, while reads use the service's
 * generic page and getById. Export is handled by BaseController using
 * PurchasePassRateDataExportServiceImpl.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.report.entity.PurchasePassRateData;
import com.selbelor.modules.report.excel.PurchasePassRateDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchasePassRateDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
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
 * @Description: 绩效合格率源数据
 */
@Api(tags = "绩效合格率源数据")
@RestController
@RequestMapping("/passRate/purchasePassRateData")
public class PurchasePassRateDataController extends BaseController<PurchasePassRateData, PurchasePassRateDataService> {
	/**
	 * Service called by every handler except the export, which relies on the base class.
	 */
	@Autowired
	private PurchasePassRateDataService purchasePassRateDataService;

	/**
	 * 分页列表查询
	 *
	 * @param purchasePassRateData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("passRate#purchasePassRateData:list")
	public Result<?> queryPageList(PurchasePassRateData purchasePassRateData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The query wrapper receives both the bound entity and the raw parameter map, which still
		// contains pageNo and pageSize.
		QueryWrapper<PurchasePassRateData> queryWrapper = QueryGenerator.initQueryWrapper(purchasePassRateData, req.getParameterMap());
		// This is a 1-based page. pageNo=4 with pageSize=25 covers rows 76 to 100.
		Page<PurchasePassRateData> page = new Page<PurchasePassRateData>(pageNo, pageSize);
		IPage<PurchasePassRateData> pageList = purchasePassRateDataService.page(page, queryWrapper);
		// The caller receives the whole page, with totals alongside the rows.
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchasePassRateData
	 * @return
	 */
	@AutoLog(value = "绩效合格率源数据-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("passRate#purchasePassRateData:add")
	public Result<?> add(@RequestBody PurchasePassRateData purchasePassRateData) {
		purchasePassRateDataService.savePurchasePassRateData(purchasePassRateData);
		// The response carries the instance after the save call, including any field the service
		// set on it.
		return Result.ok(purchasePassRateData);
	}

	/**
	 *  编辑
	 *
	 * @param purchasePassRateData
	 * @return
	 */
	@AutoLog(value = "绩效合格率源数据-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("passRate#purchasePassRateData:edit")
	public Result<?> edit(@RequestBody PurchasePassRateData purchasePassRateData) {
		// Update is routed through the dedicated service method.
		purchasePassRateDataService.updatePurchasePassRateData(purchasePassRateData);
		// Only a base-class result from a numeric code is returned, not the edited record.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效合格率源数据-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("passRate#purchasePassRateData:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The required id parameter makes Spring reject calls that omit it before this runs.
		purchasePassRateDataService.delPurchasePassRateData(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效合格率源数据-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("passRate#purchasePassRateData:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting on commas keeps inner empty parts but drops trailing ones. "x,y," gives [x,
		// y], and "" gives one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		// The fixed-size list from Arrays.asList throws UnsupportedOperationException if the
		// service tries to add or remove entries.
		purchasePassRateDataService.delBatchPurchasePassRateData(idList);
		// Batch and single deletes return the same code.
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("passRate#purchasePassRateData:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// No missing-record branch exists here. Whatever getById returns, null included, is
		// returned inside Result.ok.
		PurchasePassRateData purchasePassRateData = purchasePassRateDataService.getById(id);
		return Result.ok(purchasePassRateData);
	}

	/**
	 * The export endpoint takes a JSON body and is the only one here carrying PermissionDataView.
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "material")
	@RequiresPermissions("passRate#purchasePassRateData:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// All export work happens in BaseController. This line only selects the export service
		// class.
		return super.exportXls(request, object, PurchasePassRateDataExportServiceImpl.class);
	}
}
