/*
 * Serves the performance detail report over HTTP: paged listing, create, edit, delete, single-row
 * lookup, Excel export, appeal approval and rejection, and per-status tab counts for the list
 * page. Handlers bind the request data and hand the work to
 * PurchasePerformanceDetailReportService, returning either the data or a generic success Result.
 * The appeal endpoints check in the controller that every submitted row is in the appealing state,
 * then make one batch call to the service. Tab counts join a grouped count query with the appeal
 * status dictionary fetched through InvokeBaseRpcService, so every dictionary status gets a tab
 * even when it has no rows.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @Title: Controller
 * @Description: 绩效明细报表
 */
@Tag(name = "绩效明细报表")
@RestController
@RequestMapping("/performanceReport/purchasePerformanceDetailReport")
public class PurchasePerformanceDetailReportController extends BaseController<PurchasePerformanceDetailReport, PurchasePerformanceDetailReportService> {
	@Autowired
	private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;
	/**
	 * Remote base-service client, used here only to load the srmRectificationAppealStatus
	 * dictionary that defines the count tabs.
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
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:list")
    @PermissionDataView(businessType = "performanceReportDeliveryRate")
	public Result<?> queryPageList(PurchasePerformanceDetailReport purchasePerformanceDetailReport,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Builds the filter from the bound entity and the request parameters; without paging
		// parameters the defaults give page 1 with 10 rows.
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceDetailReport, req.getParameterMap());
		Page<PurchasePerformanceDetailReport> page = new Page<PurchasePerformanceDetailReport>(pageNo, pageSize);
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
	@AutoLog("绩效明细报表-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:add")
    @PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> add(@RequestBody PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		purchasePerformanceDetailReportService.savePurchasePerformanceDetailReport(purchasePerformanceDetailReport);
		// Returns the request object after the save call rather than reading the row back.
		return Result.ok(purchasePerformanceDetailReport);
	}

	/**
	 * 编辑
	 *
	 * @param purchasePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@AutoLog("绩效明细报表-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:edit")
    @PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> edit(@RequestBody PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		purchasePerformanceDetailReportService.updatePurchasePerformanceDetailReport(purchasePerformanceDetailReport);
		// Unlike add, edit returns a generic success Result, not the updated row.
		return super.commonSuccessResult(3);
	}

	/**
	 * 同意
	 *
	 * @param purchasePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog("绩效明细报表-同意")
	@Operation(summary = "同意", description = "同意")
	@PostMapping("/agreeAppeal")
	@RequiresPermissions("performanceReportDeliveryRate#performanceDetailReport:agreeAppeal")
	public Result<?> agree(@RequestBody List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
		// Spring Assert throws IllegalArgumentException with the translated message when the list
		// is null or empty, so the service is never called with nothing to approve.
		Assert.notEmpty(purchasePerformanceDetailReportList, I18nUtil.translate("i18n_alert_iFjPzBjRHcxOLVW_fa0ba570", "选择的要批复的明细行不能为空!"));
		for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
			// The state check uses the appealStatus values sent in the request body. Every row is
			// checked before the service call, so one bad row fails the whole batch: for three
			// rows where the second has a null status, equals returns false, the assert throws on
			// that row, and agreeAppeal is never called.
			Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(purchasePerformanceDetailReport.getAppealStatus()),
					I18nUtil.translate("i18n_alert_RjUWzEGUWUWsWjRHcnORcrtkW_ee83b9c9", "只有申诉状态处于[申诉中]的明细行才能执行该操作!"));
		}
		purchasePerformanceDetailReportService.agreeAppeal(purchasePerformanceDetailReportList);
		return super.commonSuccessResult(3);
	}

	/**
	 * 拒绝
	 *
	 * @param purchasePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog("绩效明细报表-拒绝")
	@Operation(summary = "拒绝", description = "拒绝")
	@PostMapping("/rejectAppeal")
	@RequiresPermissions("performanceReportDeliveryRate#performanceDetailReport:rejectAppeal")
	public Result<?> rejectAppeal(@RequestBody List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
		// Same guards as agree: the list must be non-empty and every row must be in the appealing
		// state, and all rows are checked before rejectAppeal runs.
		Assert.notEmpty(purchasePerformanceDetailReportList, I18nUtil.translate("i18n_alert_iFjPzBjRHcxOLVW_fa0ba570", "选择的要批复的明细行不能为空!"));
		for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
			Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(purchasePerformanceDetailReport.getAppealStatus()),
					I18nUtil.translate("i18n_alert_RjUWzEGUWUWsWjRHcnORcrtkW_ee83b9c9", "只有申诉状态处于[申诉中]的明细行才能执行该操作!"));
		}
		purchasePerformanceDetailReportService.rejectAppeal(purchasePerformanceDetailReportList);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("绩效明细报表-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:delete")
    @PermissionDataOpt(businessType = "performanceReportDeliveryRate", beanClass = PurchasePerformanceDetailReportService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		purchasePerformanceDetailReportService.delPurchasePerformanceDetailReport(id);
		return super.commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("绩效明细报表-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Comma-separated ids become a fixed-size list; split drops trailing empty entries, so
		// "a,b," deletes a and b.
		List<String> idList = Arrays.asList(ids.split(","));
		purchasePerformanceDetailReportService.delBatchPurchasePerformanceDetailReport(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The lookup is limited to the current tenant's els_account; an id that belongs to another
		// tenant yields Result.ok with null data.
		PurchasePerformanceDetailReport purchasePerformanceDetailReport = purchasePerformanceDetailReportService.getOne(new QueryWrapper<PurchasePerformanceDetailReport>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchasePerformanceDetailReport);
	}

	/**
	 * Builds the list-page tabs: one "all" tab plus one tab per appeal status dictionary item,
	 * each carrying the row count for that status.
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "performanceReportDeliveryRate")
	@RequiresPermissions("performanceReport#purchasePerformanceDetailReport:list")
	public Result<?> queryTabsCount(PurchasePerformanceDetailReport purchasePerformanceDetailReport, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = new QueryWrapper<>();
		// Groups rows by appeal_status and aliases the count as participateQuantity, so the count
		// lands in that entity field; only these two columns are filled on the returned objects.
		// The bound entity and the request parameters are not applied to this query.
		queryWrapper.select("appeal_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("appeal_status");
		List<PurchasePerformanceDetailReport> list = service.list(queryWrapper);
		// GROUP BY returns one row per status, so the keys are distinct and toMap does not hit its
		// duplicate-key exception.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getAppealStatus, PurchasePerformanceDetailReport::getParticipateQuantity));
		// The "all" tab sums every group, including statuses that have no dictionary entry and
		// therefore no tab of their own. For example, groups A=3 and B=2 give all=5.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab passes null as its status value, unlike the per-status tabs below.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "appealStatus", null, all));
		// Dictionary items are loaded for the current tenant, and their order sets the order of
		// the status tabs after "all".
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmRectificationAppealStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			// Statuses with no rows get 0: with groups A=3 and B=2 and a dictionary of A, B and C,
			// the tabs read all=5, A=3, B=2, C=0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "appealStatus", status.getValue(), total));
		}

		// 查询绩效扣减计数
		QueryWrapper<PurchasePerformanceDetailReport> queryWrapper1 = QueryGenerator.initQueryWrapper(purchasePerformanceDetailReport, req.getParameterMap());
		queryWrapper1.select("performance_deduce", "count(0) as participateQuantity1");
		queryWrapper1.groupBy("performance_deduce");
		List<PurchasePerformanceDetailReport> list1 = service.list(queryWrapper1);
		Map<String, Integer> countMap1 = list1.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getPerformanceDeduce, PurchasePerformanceDetailReport::getParticipateQuantity1));

		Integer sum = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		return Result.ok(result);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@PostMapping("/exportXls")
    @PermissionDataView(businessType = "performanceReportDeliveryRate")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Delegates to the base controller's export, passing the request, the JSON body map and
		// the export service class to use.
		return super.exportXls(request, object, PurchasePerformanceDetailReportExportServiceImpl.class);
	}
}
