/*
 * Serves REST endpoints for performance detail report rows: paged filtered listing, add, edit,
 * delete by id, comma-separated batch delete, tenant-scoped lookup by id, agreeing or rejecting
 * appeals, per-status tab counts and Excel export. Each handler turns request input into an entity
 * or a MyBatis-Plus QueryWrapper, hands it to PurchasePerformanceDetailReportService or the
 * inherited service, and wraps the outcome in a Result. Shiro permission strings gate each call.
 * The data-view and data-opt annotations link listing, counting, export and single-row writes to
 * the performanceReportDeliveryRate business type. The appeal endpoints check every selected row
 * before any row reaches the service.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.enumerate.AppealStatusEnum;
import com.selbelor.modules.report.excel.PurchasePerformanceDetailReportExportServiceImpl;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 绩效明细报表
 */
@Api(tags = "绩效明细报表")
@RestController
@RequestMapping("/performanceReport/purchasePerformanceDetailReport")
public class PurchasePerformanceDetailReportController extends BaseController<PurchasePerformanceDetailReport, PurchasePerformanceDetailReportService> {

    /**
     * Used by most handlers here; queryTabsCount instead queries through the service field
     * inherited from BaseController.
     */
    @Autowired
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;

    /**
     * Only queryTabsCount uses this, to read the appeal-status dictionary that decides which
     * per-status tabs are built.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    
    /**
	 * 分页列表查询
	 *
	 * @param purchasePerformanceDetailReport
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:list")
	@PermissionDataView(businessType = "performanceReportDeliveryRate")
	public Result<?> queryPageList(PurchasePerformanceDetailReport purchasePerformanceDetailReport,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity fields plus the raw request
		// parameter map, so filters sent as query parameters narrow the page.
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceDetailReport, req.getParameterMap());
		// pageNo is 1-based; with the defaults a request with no paging parameters gets the first
		// 10 matching rows.
		Page<PurchasePerformanceDetailReport> page = new Page<>(pageNo, pageSize);
		IPage<PurchasePerformanceDetailReport> pageList = purchasePerformanceDetailReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchasePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:add")
	@PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> add(@RequestBody PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		// The same entity object passed to the service is returned as the response body once the
		// save call completes.
		purchasePerformanceDetailReportService.savePurchasePerformanceDetailReport(purchasePerformanceDetailReport);
		return Result.ok(purchasePerformanceDetailReport);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchasePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:edit")
	@PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> edit(@RequestBody PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		// Code 3 in commonSuccessResult is shared by edit and both appeal endpoints; the delete
		// endpoints use 4.
		purchasePerformanceDetailReportService.updatePurchasePerformanceDetailReport(purchasePerformanceDetailReport);
		return commonSuccessResult(3);
	}

	/**
	 * 申诉状态已处于[申诉中]的明细行才能执行该操作
	 * 同意
	 * @param purchasePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表-同意")
	@ApiOperation(value="同意", notes="同意")
	@PostMapping(value = "/agreeAppeal")
	@RequiresPermissions("performanceReportDeliveryRate#performanceDetailReport:agreeAppeal")
	public Result<?> agree(@RequestBody List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {

		// Spring's Assert throws IllegalArgumentException for a null or empty list, so an empty
		// selection stops here with the translated message.
		Assert.notEmpty(purchasePerformanceDetailReportList, I18nUtil.translate("i18n_alert_iFjPzBjRHcxOLVW_fa0ba570","选择的要批复的明细行不能为空!"));

		// Every row is checked before the service call, so one row outside the appealing state
		// aborts the whole batch and no row is passed on; the status checked is the one sent in
		// the request body.
		for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
			Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(purchasePerformanceDetailReport.getAppealStatus()),I18nUtil.translate("i18n_alert_RjUWzEGUWUWsWjRHcnORcrtkW_ee83b9c9","只有申诉状态处于[申诉中]的明细行才能执行该操作!"));
		}
		// Reached only when the list is non-empty and all rows carry the APPEALING value.
		purchasePerformanceDetailReportService.agreeAppeal(purchasePerformanceDetailReportList);
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝
	 * @param purchasePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "绩效明细报表-拒绝")
	@ApiOperation(value="拒绝", notes="拒绝")
	@PostMapping(value = "/rejectAppeal")
	@RequiresPermissions("performanceReportDeliveryRate#performanceDetailReport:rejectAppeal")
	public Result<?> rejectAppeal(@RequestBody List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {

		// Same guards as agree: a non-empty list is required, with the same translated message.
		Assert.notEmpty(purchasePerformanceDetailReportList,I18nUtil.translate("i18n_alert_iFjPzBjRHcxOLVW_fa0ba570","选择的要批复的明细行不能为空!"));

		// Any row not in the appealing state fails the request before rejectAppeal runs, leaving
		// the whole batch untouched by this call.
		for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
			Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(purchasePerformanceDetailReport.getAppealStatus()),I18nUtil.translate("i18n_alert_RjUWzEGUWUWsWjRHcnORcrtkW_ee83b9c9","只有申诉状态处于[申诉中]的明细行才能执行该操作!"));
		}
		purchasePerformanceDetailReportService.rejectAppeal(purchasePerformanceDetailReportList);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "绩效明细报表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:delete")
	@PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		purchasePerformanceDetailReportService.delPurchasePerformanceDetailReport(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "绩效明细报表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// String.split keeps inner empty entries but drops trailing ones, so "a,,b" yields three
		// ids with an empty middle one, while "a,b," yields two.
		List<String> idList = Arrays.asList(ids.split(","));
		purchasePerformanceDetailReportService.delBatchPurchasePerformanceDetailReport(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Matches on both id and els_account equal to the current tenant, so an id owned by
		// another tenant returns null data; getOne throws if more than one row matches.
		PurchasePerformanceDetailReport purchasePerformanceDetailReport = purchasePerformanceDetailReportService.getOne(new QueryWrapper<PurchasePerformanceDetailReport>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchasePerformanceDetailReport);
	}

	/**
	 * 通过列表页页签查询各申诉状态的数量
	 *
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "performanceReportDeliveryRate")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:list")
	public Result<?> queryTabsCount(PurchasePerformanceDetailReport purchasePerformanceDetailReport, HttpServletRequest req) {
		// Filled with an all tab first, then one tab per appeal-status dictionary item in the
		// order the dictionary returns them.
		List<CountVO> result = new ArrayList<>();


		// 查询申诉状态数量
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceDetailReport, req.getParameterMap());
		// The row count is aliased to participateQuantity so each grouped row maps back into an
		// entity whose getParticipateQuantity holds that group's count.
		queryWrapper.select("appeal_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("appeal_status");

		List<PurchasePerformanceDetailReport> list = service.list(queryWrapper);
		// Grouping yields one row per status, so toMap sees no duplicate keys; grouped rows (s1,
		// 3) and (s2, 2) become {s1=3, s2=2}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getAppealStatus, PurchasePerformanceDetailReport::getParticipateQuantity));

		// 查询所有数量
		Integer all = 0;
		// Sums every grouped count, so the all tab equals the number of filtered rows: 3 + 2 = 5
		// in the example above.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The all tab has a null status value, unlike the per-status tabs, which carry their
		// dictionary value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "appealStatus", null, all));

		// Statuses found in the data but missing from this dictionary still add to the all total
		// but get no tab of their own.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmRectificationAppealStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// A dictionary status with no matching rows gets a tab showing 0 instead of null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());

			// Tab labels are translated through each item's i18n key, with the dictionary text
			// passed alongside it.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "appealStatus", status.getValue(), total));
		}

		// 查询绩效扣分数量
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapperScore = QueryGenerator.initQueryWrapper(purchasePerformanceDetailReport, req.getParameterMap());
		// A second grouped count with the same filters, keyed by performance_deduce, with its
		// counts aliased into participateQuantity1.
		queryWrapperScore.select("performance_deduce", "count(0) as participateQuantity1");
		queryWrapperScore.groupBy("performance_deduce");

		List<PurchasePerformanceDetailReport> listScore = service.list(queryWrapperScore);
		// Gives one entry per distinct deduction value, mapped to its row count.
		Map<String, Integer> countMapScore = listScore.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getPerformanceDeduce, PurchasePerformanceDetailReport::getParticipateQuantity1));

		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}

		// The response holds only the tabs added to result: the all tab and the per-status tabs.
		return Result.ok(result);

	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "performanceReportDeliveryRate")
	public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String, Object> object) {
		// Delegates to the inherited exportXls, passing the request body map and the export
		// implementation class for this report.
		return super.exportXls(request,object,PurchasePerformanceDetailReportExportServiceImpl.class);
	}
}
