/*
 * Provides HTTP endpoints over the source data for performance arrival-nonconformance counts:
 * paged listing, add, edit, single and batch delete, lookup by id and Excel export, each behind a
 * Shiro permission under unnumberedSource#purchaseUnnumberedSourceData. Writes and deletes go to
 * the service's dedicated methods, reads use its generic page and getById calls, and export is
 * handed to the base controller together with the export service class.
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
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;
import com.selbelor.modules.report.excel.PurchaseUnnumberedSourceDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchaseUnnumberedSourceDataService;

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
 * @Description: 绩效到货不合格次数源数据
 */
@Api(tags="绩效到货不合格次数源数据")
@RestController
@RequestMapping("/unnumberedSource/purchaseUnnumberedSourceData")
public class PurchaseUnnumberedSourceDataController extends BaseController<PurchaseUnnumberedSourceData, PurchaseUnnumberedSourceDataService> {
	/**
	 * Service behind every endpoint except the export, which the base controller runs.
	 */
	@Autowired
	private PurchaseUnnumberedSourceDataService purchaseUnnumberedSourceDataService;
	
	/**
	 * 分页列表查询
	 * @param purchaseUnnumberedSourceData
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:list")
	public Result<?> queryPageList(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Filters come from the bound entity fields plus the full parameter map; pageNo is
		// 1-based, so pageNo 2 with pageSize 10 asks for rows 11 to 20.
		QueryWrapper<PurchaseUnnumberedSourceData> queryWrapper = QueryGenerator.initQueryWrapper(purchaseUnnumberedSourceData, req.getParameterMap());
		Page<PurchaseUnnumberedSourceData> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseUnnumberedSourceData> pageList=purchaseUnnumberedSourceDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param purchaseUnnumberedSourceData
	 * @return
	 */
	@AutoLog(value = "绩效到货不合格次数源数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:add")
	public Result<?> add(@RequestBody PurchaseUnnumberedSourceData purchaseUnnumberedSourceData) {
		purchaseUnnumberedSourceDataService.savePurchaseUnnumberedSourceData(purchaseUnnumberedSourceData);
		// Returns the request object after the save, so values the service set on it reach the
		// caller.
		return Result.ok(purchaseUnnumberedSourceData);
	}
	
	/**
	 * 编辑
	 * @param purchaseUnnumberedSourceData
	 * @return
	 */
	@AutoLog(value = "绩效到货不合格次数源数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:edit")
	public Result<?> edit(@RequestBody PurchaseUnnumberedSourceData purchaseUnnumberedSourceData) {
		purchaseUnnumberedSourceDataService.updatePurchaseUnnumberedSourceData(purchaseUnnumberedSourceData);
		// Edit and both deletes return the base controller's shared success result instead of
		// data.
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效到货不合格次数源数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// A missing id never reaches here: @RequestParam is required by default, so Spring rejects
		// the request first.
		purchaseUnnumberedSourceDataService.delPurchaseUnnumberedSourceData(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效到货不合格次数源数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are split on commas as given; "x,y,z" yields three ids, and a trailing comma adds
		// nothing since split drops trailing empty strings.
		List<String> idList=Arrays.asList(ids.split(","));
		purchaseUnnumberedSourceDataService.delBatchPurchaseUnnumberedSourceData(idList);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Lookup goes by primary key alone through getById; an id with no row yields a null
		// payload in the result.
		PurchaseUnnumberedSourceData purchaseUnnumberedSourceData = purchaseUnnumberedSourceDataService.getById(id);
		return Result.ok(purchaseUnnumberedSourceData);
	}
	
	/**
	 * Export is a POST whose JSON body arrives as a generic map and is passed, with the request,
	 * to the base controller's exportXls along with the export service class that produces the
	 * sheet; the response is a ModelAndView rather than a Result.
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "material")
	@RequiresPermissions("unnumberedSource#purchaseUnnumberedSourceData:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		return super.exportXls(request, object, PurchaseUnnumberedSourceDataExportServiceImpl.class);
	}
	
}
