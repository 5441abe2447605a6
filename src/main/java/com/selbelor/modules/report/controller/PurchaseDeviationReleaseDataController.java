/*
 * Exposes REST endpoints under /deviationRelease/purchaseDeviationReleaseData to list, add, edit,
 * delete, batch-delete, fetch and export PurchaseDeviationReleaseData records. Every handler is
 * guarded by a Shiro permission of the form deviationRelease#purchaseDeviationReleaseData:action,
 * and both delete endpoints share the delete permission. Writes go through the entity-specific
 * service methods, while reads use the service's page and getById. Export is handed to
 * BaseController together with PurchaseDeviationReleaseDataExportServiceImpl. The only state the
 * handlers share is the injected service, so they need no particular call order.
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
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;
import com.selbelor.modules.report.excel.PurchaseDeviationReleaseDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchaseDeviationReleaseDataService;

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
 * @Description: 绩效偏差放行源数据
 */
@Api(tags = "绩效偏差放行源数据")
@RestController
@RequestMapping("/deviationRelease/purchaseDeviationReleaseData")
public class PurchaseDeviationReleaseDataController
		extends BaseController<PurchaseDeviationReleaseData, PurchaseDeviationReleaseDataService> {
	/**
	 * Every handler except exportXls calls this service directly. It has the same type that
	 * BaseController is parameterized with.
	 */
	@Autowired
	private PurchaseDeviationReleaseDataService purchaseDeviationReleaseDataService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseDeviationReleaseData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:list")
	public Result<?> queryPageList(PurchaseDeviationReleaseData purchaseDeviationReleaseData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the fields Spring bound into the entity and from the raw
		// parameter map. That map also holds pageNo and pageSize, because they are ordinary
		// request parameters.
		QueryWrapper<PurchaseDeviationReleaseData> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeviationReleaseData, req.getParameterMap());
		// Pages are 1-based. With the defaults, pageNo=1 and pageSize=10 cover rows 1 to 10, and
		// pageNo=3 with pageSize=20 covers rows 41 to 60.
		Page<PurchaseDeviationReleaseData> page = new Page<PurchaseDeviationReleaseData>(pageNo, pageSize);
		IPage<PurchaseDeviationReleaseData> pageList = purchaseDeviationReleaseDataService.page(page, queryWrapper);
		// The whole IPage is returned, so the caller gets total and paging figures along with the
		// records.
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseDeviationReleaseData
	 * @return
	 */
	@AutoLog(value = "绩效偏差放行源数据-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:add")
	public Result<?> add(@RequestBody PurchaseDeviationReleaseData purchaseDeviationReleaseData) {
		// The entity-specific save method is used here rather than a generic insert.
		purchaseDeviationReleaseDataService.savePurchaseDeviationReleaseData(purchaseDeviationReleaseData);
		// The response echoes the same instance that was passed to the service, so any field the
		// service set on it shows up in the reply.
		return Result.ok(purchaseDeviationReleaseData);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseDeviationReleaseData
	 * @return
	 */
	@AutoLog(value = "绩效偏差放行源数据-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:edit")
	public Result<?> edit(@RequestBody PurchaseDeviationReleaseData purchaseDeviationReleaseData) {
		purchaseDeviationReleaseDataService.updatePurchaseDeviationReleaseData(purchaseDeviationReleaseData);
		// Unlike add, this answers with a base-class success result built from a numeric code, not
		// with the edited entity.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效偏差放行源数据-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The id parameter is required, so Spring rejects a request without it before this method
		// runs.
		purchaseDeviationReleaseDataService.delPurchaseDeviationReleaseData(id);
		// Uses the same result code as deleteBatch, so single and batch deletes answer the same
		// way.
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效偏差放行源数据-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split drops trailing empty parts but keeps inner ones. "a,b," gives [a, b],
		// "a,,b" gives [a, "", b], and an empty string gives [""].
		List<String> idList = Arrays.asList(ids.split(","));
		// Arrays.asList returns a fixed-size list backed by the split array, so adding to it or
		// removing from it throws UnsupportedOperationException.
		purchaseDeviationReleaseDataService.delBatchPurchaseDeviationReleaseData(idList);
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
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// There is no not-found check here. Whatever getById returns, null included, is wrapped in
		// Result.ok.
		PurchaseDeviationReleaseData purchaseDeviationReleaseData = purchaseDeviationReleaseDataService.getById(id);
		return Result.ok(purchaseDeviationReleaseData);
	}

	/**
	 * Export reads a JSON body instead of query parameters. It carries no AutoLog, unlike the
	 * write handlers, and it is the only handler here with PermissionDataView.
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "material")
	@RequiresPermissions("deviationRelease#purchaseDeviationReleaseData:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The export itself is left to BaseController. This method only chooses the export service
		// class and passes the request and body map through unchanged.
		return super.exportXls(request, object, PurchaseDeviationReleaseDataExportServiceImpl.class);
	}
}
