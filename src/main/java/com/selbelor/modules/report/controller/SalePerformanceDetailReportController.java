/*
 * Serves supplier performance detail report rows: paged listing, per-status tab counts, add, edit,
 * delete, single lookup, and starting an appeal on chosen rows. Each handler checks a Shiro
 * permission and delegates to the report service, with no state kept between requests. The count
 * endpoint merges a grouped database count with the appeal-status dictionary fetched over RPC for
 * the current tenant. The appeal endpoint reloads every submitted row under the current tenant and
 * checks its status before the service is called.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import com.selbelor.modules.report.enumerate.AppealStatusEnum;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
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

@Tag(name = "供应商绩效明细报表")
@RestController
@RequestMapping("/performanceReport/salePerformanceDetailReport")
public class SalePerformanceDetailReportController extends BaseController<SalePerformanceDetailReport, SalePerformanceDetailReportService> {
	/**
	 * Handles the type-specific save, update, delete and appeal calls; the tab count instead lists
	 * through the base controller's service field.
	 */
	@Autowired
	private SalePerformanceDetailReportService salePerformanceDetailReportService;

	/**
	 * Only the tab count uses this, to fetch the appeal-status dictionary items for the current
	 * tenant.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param salePerformanceDetailReport
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:list")
	public Result<?> queryPageList(SalePerformanceDetailReport salePerformanceDetailReport,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity plus the full request parameter map, and paging
		// starts at pageNo 1.
		QueryWrapper<SalePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceDetailReport, req.getParameterMap());
		Page<SalePerformanceDetailReport> page = new Page<SalePerformanceDetailReport>(pageNo, pageSize);
		IPage<SalePerformanceDetailReport> pageList = salePerformanceDetailReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param salePerformanceDetailReport
	 * @return
	 */
	@Operation(summary="列表页页签数量查询", description="列表页页签数量查询")
	@GetMapping(value = "/count")
	@PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:list")
	public Result<?> queryTabsCount(SalePerformanceDetailReport salePerformanceDetailReport, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();

		QueryWrapper<SalePerformanceDetailReport> queryWrapper = new QueryWrapper<>();
		// count(0) is aliased to participate_quantity so that each group's count lands in that
		// entity field, and each returned entity then stands for one appeal status.
		queryWrapper.select("appeal_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("appeal_status");
		List<SalePerformanceDetailReport> list = service.list(queryWrapper);
		// Grouping by appeal_status keeps the keys distinct, so toMap never meets the duplicate
		// key that would make it throw IllegalStateException.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalePerformanceDetailReport::getAppealStatus, SalePerformanceDetailReport::getParticipateQuantity));
		// 各状态数量汇总为全部
		Integer all = 0;
		// The total sums every group, including statuses that get no tab of their own. For
		// example, counts {"0":5, "1":2, "4":1} give 8, while only the 0 and 1 tabs show 5 and 2.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The all tab passes null as its status value and always comes first in the list.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "appealStatus", null, all));

		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmRectificationAppealStatus", TenantContext.getTenant());
		// Only dictionary values 0 to 3 become tabs, in the order the dictionary returns them.
		String[] tabs = new String[]{"0", "1", "2", "3"};
		List<String> tabsList = Arrays.asList(tabs);
		for (DictDTO dict : srmContractStatus) {
			if (tabsList.contains(dict.getValue())) {
				// A status with no rows is absent from the grouped result, so its tab shows 0
				// rather than null.
				Integer count = countMap.get(dict.getValue()) == null ? 0 : countMap.get(dict.getValue());
				result.add(new CountVO(I18nUtil.translate(dict.getTextI18nKey(), dict.getText()), "appealStatus", dict.getValue(), count));
			}
		}
		return Result.ok(result);
	}


	/**
	 * 添加
	 *
	 * @param salePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:add")
    public Result<?> add(@RequestBody SalePerformanceDetailReport salePerformanceDetailReport) {
		// The request object is echoed back after saving, so any field the save call sets on it
		// reaches the client.
		salePerformanceDetailReportService.saveSalePerformanceDetailReport(salePerformanceDetailReport);
		return Result.ok(salePerformanceDetailReport);
	}
	
	/**
	 * 编辑
	 *
	 * @param salePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:edit")
    public Result<?> edit(@RequestBody SalePerformanceDetailReport salePerformanceDetailReport) {
		salePerformanceDetailReportService.updateSalePerformanceDetailReport(salePerformanceDetailReport);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商绩效明细报表-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		salePerformanceDetailReportService.delSalePerformanceDetailReport(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商绩效明细报表-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// A trailing comma adds no id because String.split drops trailing empty strings; the
		// resulting list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		salePerformanceDetailReportService.delBatchSalePerformanceDetailReport(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 发起申诉
	 *
	 * @param salePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "供应商绩效明细报表-发起申诉")
	@Operation(summary="发起申诉", description="发起申诉")
	@PostMapping(value = "/startAppeal")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:startAppeal")
	public Result<?> startAppeal(@RequestBody List<SalePerformanceDetailReport> salePerformanceDetailReportList) {
		// Spring's Assert throws IllegalArgumentException with the translated message for a null
		// or empty list, before any row is looked up.
		Assert.notEmpty(salePerformanceDetailReportList, I18nUtil.translate("i18n_alert_hAUWjcxOLVW_34272806", "发起申诉的行不能为空!"));
		for (SalePerformanceDetailReport item : salePerformanceDetailReportList) {
			// Each row is reloaded by id and current tenant account, so the check below uses the
			// stored status rather than the one sent in the body.
			SalePerformanceDetailReport stored = salePerformanceDetailReportService.getOne(new QueryWrapper<SalePerformanceDetailReport>().eq("id", item.getId()).eq("els_account", TenantContext.getTenant()));
			// A row that is missing for this tenant, or whose stored status is not NEW, stops the
			// whole request before the service runs. A batch of three with one such row therefore
			// reaches no appeal call.
			Assert.isTrue(stored != null && AppealStatusEnum.NEW.getValue().equals(stored.getAppealStatus()), I18nUtil.translate("i18n_alert_RjUWzEKWLUWWjRHcnOhAUWW_46672255", "只有申诉状态是[未申诉]的明细行才能发起申诉!"));
		}
		// The submitted objects, not the reloaded ones, go to the service and are then returned in
		// the response.
		salePerformanceDetailReportService.startAppeal(salePerformanceDetailReportList);
		return Result.ok(salePerformanceDetailReportList);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("performanceReport#salePerformanceDetailReport:query")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Both id and the current tenant's els_account must match; with no match the response data
		// is null.
		SalePerformanceDetailReport salePerformanceDetailReport = salePerformanceDetailReportService.getOne(new QueryWrapper<SalePerformanceDetailReport>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(salePerformanceDetailReport);
	}
}
