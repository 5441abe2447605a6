/*
 * Exposes REST endpoints for cross source data used in performance reporting: a paged list, add,
 * edit, delete by one or many ids, fetch by id, Excel export and a no-argument trigger. Add, edit
 * and delete call the service's own purchase-specific methods, while list and fetch-by-id use the
 * inherited page and getById. Export is handed to the base controller along with the export
 * implementation class it should use. The list, add, edit, delete, view and export endpoints each
 * carry a permission string under crossSourceData#purchaseCrossSourceData, and the injected
 * service is the only state.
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
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;
import com.selbelor.modules.report.excel.PurchaseCrossSourceDataExportServiceImpl;
import com.selbelor.modules.report.service.PurchaseCrossSourceDataService;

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
 * @Description: 绩效交量源数据
 */
@Api(tags="绩效交量源数据")
@RestController
@RequestMapping("/crossSourceData/purchaseCrossSourceData")
public class PurchaseCrossSourceDataController extends BaseController<PurchaseCrossSourceData, PurchaseCrossSourceDataService> {
	/**
	 * Injected by Spring; every handler in this controller delegates to this field.
	 */
	@Autowired
	private PurchaseCrossSourceDataService purchaseCrossSourceDataService;

	/**
	 * 分页列表查询
	 * @param purchaseCrossSourceData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:list")
	public Result<?> queryPageList(PurchaseCrossSourceData purchaseCrossSourceData, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
		// The wrapper is built from the bound fields and from every request parameter the
		// generator recognizes, so extra query parameters act as filters too.
		QueryWrapper<PurchaseCrossSourceData> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCrossSourceData, req.getParameterMap());
		// pageNo is 1-based; pageNo=3 with pageSize=10 covers records 21 to 30.
		Page<PurchaseCrossSourceData> page = new Page<PurchaseCrossSourceData>(pageNo, pageSize);
		IPage<PurchaseCrossSourceData> pageList = purchaseCrossSourceDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseCrossSourceData
	 * @return
	 */
	@AutoLog(value = "绩效交量源数据-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:add")
	public Result<?> add(@RequestBody PurchaseCrossSourceData purchaseCrossSourceData) {
		// The controller checks no fields before saving, and it returns the same object it passed
		// in, so anything the save sets on it is visible in the response.
		purchaseCrossSourceDataService.savePurchaseCrossSourceData(purchaseCrossSourceData);
		return Result.ok(purchaseCrossSourceData);
	}

	/**
	 * 编辑
	 * @param purchaseCrossSourceData
	 * @return
	 */
	@AutoLog(value = "绩效交量源数据-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:edit")
	public Result<?> edit(@RequestBody PurchaseCrossSourceData purchaseCrossSourceData) {
		// The raw body goes straight to the service's own update method with no checks at this
		// level.
		purchaseCrossSourceDataService.updatePurchaseCrossSourceData(purchaseCrossSourceData);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效交量源数据-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The id is not checked here; the handler reports success whenever the service returns
		// without throwing.
		purchaseCrossSourceDataService.delPurchaseCrossSourceData(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效交量源数据-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// "x,y" becomes two ids, "x,,y" keeps an empty id between them, and a trailing comma adds
		// nothing because String.split drops trailing empty strings.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseCrossSourceDataService.delBatchPurchaseCrossSourceData(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// getById returns null for an unknown id, and that null is still sent back inside an ok
		// result.
		PurchaseCrossSourceData purchaseCrossSourceData = purchaseCrossSourceDataService.getById(id);
		return Result.ok(purchaseCrossSourceData);
	}

	/**
	* 导出excel
	*
	* @param request
	*/
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "material")
	@RequiresPermissions("crossSourceData#purchaseCrossSourceData:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body map and the export class are handed to the base controller, which
		// receives the class itself rather than an instance; the data view annotation on this
		// method uses the business type "material".
		return super.exportXls(request, object, PurchaseCrossSourceDataExportServiceImpl.class);
	}

	/**
	 * Runs getZYPurchaseCrossSourceData with no input and sends no response body, so the caller
	 * learns only the HTTP status.
	 */
	@PostMapping(value = "/test")
	public void test(){
		purchaseCrossSourceDataService.getZYPurchaseCrossSourceData();
	}

}
