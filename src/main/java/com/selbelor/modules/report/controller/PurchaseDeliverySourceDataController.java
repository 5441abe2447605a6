/*
 * Provides REST endpoints for delivery source data used in performance reporting: a paged list,
 * add, edit, delete by one or many ids, fetch by id, Excel export and a no-argument trigger.
 * Writes and deletes go through the service's purchase-delivery-specific methods, while reads use
 * the inherited page and getById. Export delegates to the base controller, passing the export
 * implementation class. The list, add, edit, delete, view and export endpoints each require a
 * permission under deliverySourceData#purchaseDeliverySourceData, and nothing is shared between
 * calls except the injected service.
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
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;
import com.selbelor.modules.report.excel.PurchaseDeliverySourceDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchaseDeliverySourceDataService;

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
 * @Description: 绩效交期源数据
 */
@Api(tags="绩效交期源数据")
@RestController
@RequestMapping("/deliverySourceData/purchaseDeliverySourceData")
public class PurchaseDeliverySourceDataController extends BaseController<PurchaseDeliverySourceData, PurchaseDeliverySourceDataService> {
	/**
	 * Injected by Spring; all handlers below call through this field.
	 */
	@Autowired
	private PurchaseDeliverySourceDataService purchaseDeliverySourceDataService;

	/**
	 * 分页列表查询
	 * @param purchaseDeliverySourceData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:list")
	public Result<?> queryPageList(PurchaseDeliverySourceData purchaseDeliverySourceData, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
		// Filters are taken from the bound entity fields and from the full request parameter map,
		// so any parameter the generator understands, not only entity fields, can narrow the list.
		QueryWrapper<PurchaseDeliverySourceData> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeliverySourceData, req.getParameterMap());
		// pageNo counts from 1; the defaults return the first 10 records, and pageNo=2 with
		// pageSize=10 covers records 11 to 20.
		Page<PurchaseDeliverySourceData> page = new Page<PurchaseDeliverySourceData>(pageNo, pageSize);
		IPage<PurchaseDeliverySourceData> pageList = purchaseDeliverySourceDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseDeliverySourceData
	 * @return
	 */
	@AutoLog(value = "绩效交期源数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:add")
	public Result<?> add(@RequestBody PurchaseDeliverySourceData purchaseDeliverySourceData) {
		// No field is validated at this level; the response returns the same instance that was
		// passed to the service, including anything the save wrote onto it.
		purchaseDeliverySourceDataService.savePurchaseDeliverySourceData(purchaseDeliverySourceData);
		return Result.ok(purchaseDeliverySourceData);
	}

	/**
	 * 编辑
	 * @param purchaseDeliverySourceData
	 * @return
	 */
	@AutoLog(value = "绩效交期源数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:edit")
	public Result<?> edit(@RequestBody PurchaseDeliverySourceData purchaseDeliverySourceData) {
		// The body is passed unchanged to the service's update method, with no checks in the
		// controller.
		purchaseDeliverySourceDataService.updatePurchaseDeliverySourceData(purchaseDeliverySourceData);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效交期源数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The handler does not check whether the id exists; it reports success unless the service
		// throws.
		purchaseDeliverySourceDataService.delPurchaseDeliverySourceData(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效交期源数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splitting on commas: "1,2,3" gives three ids, "1,,2" keeps an empty id in the middle,
		// and "1,2," gives two because String.split drops trailing empty strings; the resulting
		// list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseDeliverySourceDataService.delBatchPurchaseDeliverySourceData(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// For an id with no record this is null, and the null is still returned inside an ok
		// result.
		PurchaseDeliverySourceData purchaseDeliverySourceData = purchaseDeliverySourceDataService.getById(id);
		return Result.ok(purchaseDeliverySourceData);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "material")
	@RequiresPermissions("deliverySourceData#purchaseDeliverySourceData:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The base controller receives the request, the body map and the export class itself; the
		// data view annotation here uses the business type "material".
		return super.exportXls(request, object, PurchaseDeliverySourceDataExportServiceImpl.class);
	}

	/**
	 * Runs getPurchaseDeliverySourceData with no arguments and returns no body, so the caller sees
	 * only the HTTP status of the call.
	 */
	@PostMapping(value = "/test")
	public void test(){
		purchaseDeliverySourceDataService.getPurchaseDeliverySourceData();
	}
}
