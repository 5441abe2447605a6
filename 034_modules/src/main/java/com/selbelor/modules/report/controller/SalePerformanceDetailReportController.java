/*
 * Serves supplier performance detail report rows over HTTP: paged listing, per-appeal-status tab
 * counts, add, edit, single and batch delete, starting appeals, and lookup by id, each behind a
 * Shiro permission under performanceReport#salePerformanceDetailReport. The count endpoint
 * combines a grouped database count with the srmRectificationAppealStatus dictionary fetched over
 * RPC for the current tenant, so tab labels and order come from the dictionary while totals come
 * from the query. Starting an appeal checks every submitted row in the controller before the
 * service is called, so a batch is accepted only as a whole.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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

/**
 * @Description: 供应商绩效明细报表
 */
@Api(tags="供应商绩效明细报表")
@RestController
@RequestMapping("/performanceReport/salePerformanceDetailReport")
public class SalePerformanceDetailReportController extends BaseController<SalePerformanceDetailReport, SalePerformanceDetailReportService> {
	/**
	 * Used by most endpoints; the count endpoint instead goes through the base controller's
	 * inherited service reference.
	 */
	@Autowired
	private SalePerformanceDetailReportService salePerformanceDetailReportService;
	/**
	 * RPC client used only to read the dictionary items that label the tabs in queryTabsCount.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 * @param salePerformanceDetailReport
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:list")
	public Result<?> queryPageList(SalePerformanceDetailReport salePerformanceDetailReport,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Entity fields and the raw parameter map together drive the filters; pages are 1-based,
		// with defaults of page 1 and 10 rows.
		QueryWrapper<SalePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceDetailReport, req.getParameterMap());
		Page<SalePerformanceDetailReport> page = new Page<>(pageNo, pageSize);
		IPage<SalePerformanceDetailReport> pageList=salePerformanceDetailReportService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询
	 * @param salePerformanceDetailReport
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/count")
	@PermissionDataView(businessType = "enquiry")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:list")
	public Result<?> queryTabsCount(SalePerformanceDetailReport salePerformanceDetailReport,
									HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// The same filter building as the list is used, so the counts follow whatever filters the
		// request carries.
		QueryWrapper<SalePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(salePerformanceDetailReport, req.getParameterMap());
		// Only the status and a row count are selected, with the count aliased to
		// participate_quantity so it maps onto an entity field and can be read back through
		// getParticipateQuantity.
		queryWrapper.select(new String[]{"appeal_status", "count(0) as participate_quantity"});
		queryWrapper.groupBy("appeal_status");
		List<SalePerformanceDetailReport> list = service.list(queryWrapper);
		// Grouping by appeal_status gives one row per status, so toMap sees each key once; for
		// example rows ("0",3) and ("2",5) give the map {0=3, 2=5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalePerformanceDetailReport::getAppealStatus, SalePerformanceDetailReport::getParticipateQuantity));
		// The All tab total sums every grouped count, including statuses outside 0 to 3 that get
		// no tab of their own; with the map above it is 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The All tab is added first and carries a null status value, so it sits ahead of the
		// dictionary tabs.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "appealStatus", null, all));
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmRectificationAppealStatus", TenantContext.getTenant());
		// Only dictionary items whose value is one of these four codes become tabs; other
		// dictionary entries are skipped, and the tabs keep the dictionary's order.
		String[] statuses = {"0","1","2","3"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmContractStatus) {
			if( statusList.contains(status.getValue())) {
				// Statuses with no matching rows get 0 instead of null, so with the map above the
				// tabs read 3, 0, 5 and 0 for codes 0 to 3 when all four are in the dictionary.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "appealStatus", status.getValue(), total));
			}

		}
		return Result.ok(result);
	}
	
	/**
	 * 添加
	 * @param salePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:add")
	public Result<?> add(@RequestBody SalePerformanceDetailReport salePerformanceDetailReport) {
		salePerformanceDetailReportService.saveSalePerformanceDetailReport(salePerformanceDetailReport);
		return Result.ok(salePerformanceDetailReport);
	}
	
	/**
	 * 编辑
	 * @param salePerformanceDetailReport
	 * @return
	 */
	@SrmValidated
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:edit")
	public Result<?> edit(@RequestBody SalePerformanceDetailReport salePerformanceDetailReport) {
		salePerformanceDetailReportService.updateSalePerformanceDetailReport(salePerformanceDetailReport);
		return super.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "供应商绩效明细报表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:delete")
	public Result<?> delete(@RequestParam(name="id", required=true) String id) {
		salePerformanceDetailReportService.delSalePerformanceDetailReport(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商绩效明细报表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
		// The comma-separated ids string is split as written: "a,b" gives two ids, and an empty
		// string gives one empty id.
		List<String> idList=Arrays.asList(ids.split(","));
		salePerformanceDetailReportService.delBatchSalePerformanceDetailReport(idList);
		return super.commonSuccessResult(4);
	}

	/**
	 * 发起申诉
	 * @param salePerformanceDetailReportList
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "供应商绩效明细报表-发起申诉")
	@ApiOperation(value="发起申诉", notes="发起申诉")
	@PostMapping(value = "/startAppeal")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:startAppeal")
	public Result<?> startAppeal(@RequestBody List<SalePerformanceDetailReport> salePerformanceDetailReportList) {
		// Spring's Assert throws IllegalArgumentException with the translated message on a null or
		// empty list, before any row is checked.
		Assert.notEmpty(salePerformanceDetailReportList, I18nUtil.translate("i18n_alert_hAUWjcxOLVW_34272806","发起申诉的行不能为空!"));
		for (SalePerformanceDetailReport item : salePerformanceDetailReportList) {
			// Each row must carry the NEW status value; a null status also fails because equals is
			// called on the enum's value. One failing row rejects the whole list, since all checks
			// finish before startAppeal runs.
			Assert.isTrue(AppealStatusEnum.NEW.getValue().equals(item.getAppealStatus()), I18nUtil.translate("i18n_alert_RjUWzEKWLUWWjRHcnOhAUWW_46672255","只有申诉状态是[未申诉]的明细行才能发起申诉!"));
		}
		salePerformanceDetailReportService.startAppeal(salePerformanceDetailReportList);
		// The list is returned as sent, including any changes the service made to the objects in
		// it.
		return Result.ok(salePerformanceDetailReportList);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("performanceReport#salePerformanceDetailReport:query")
	public Result<?> queryById(@RequestParam(name="id", required = true) String id) {
		// Matching on both id and the current tenant's els_account means an id from another tenant
		// returns a null payload.
		SalePerformanceDetailReport salePerformanceDetailReport = this.salePerformanceDetailReportService.getOne(new QueryWrapper<SalePerformanceDetailReport>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(salePerformanceDetailReport);
	}
	

}
