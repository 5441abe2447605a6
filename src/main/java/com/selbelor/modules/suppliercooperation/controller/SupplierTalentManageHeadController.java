/*
 * Serves REST endpoints for supplier-side talent cooperation: a paged and single lookup of
 * cooperation heads, status changes on sample, schedule and works rows, adding works rows, and
 * per-status tab counts. Each row endpoint passes the whole request list to its row service with
 * the flag true and a fixed status code, then returns a shared success reply. The list and count
 * endpoints share the data-permission annotation with business type cooperativeExtension. The
 * count endpoint queries grouped totals through the inherited service and labels them with
 * dictionary entries fetched by RPC for the current tenant.
 */
package com.selbelor.modules.suppliercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentManageHead;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentSampleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentScheduleItem;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentManageHeadService;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentSampleItemService;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentScheduleItemService;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentWorksItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人合作管理
 */
@RestController
@RequestMapping("/supplier/talentCooperateManage")
@Api(tags = "供应商合作管理")
public class SupplierTalentManageHeadController extends BaseController<SupplierTalentManageHead, SupplierTalentManageHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SupplierTalentManageHeadController.class);

	/**
	 * Used by the list and id lookups; the tab count goes through the inherited service field
	 * instead.
	 */
	@Autowired
	private SupplierTalentManageHeadService manageHeadService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private SupplierTalentSampleItemService sampleItemService;
	@Autowired
	private SupplierTalentScheduleItemService scheduleItemService;

	@Autowired
	private SupplierTalentWorksItemService worksItemService;



	/*---------------------------------列表头部接口  开始-------------------------------------------*/

	 /**
	  *   查询
	  * @param supplierTalentManageHead
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @ApiOperation(value="供应商合作管理分页列表查询", notes="供应商合作管理分页列表查询")
	 @GetMapping(value = "/list")
	 @PermissionDataView(businessType = "cooperativeExtension")
	public Result<?> queryPageList(SupplierTalentManageHead supplierTalentManageHead,
									  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									  HttpServletRequest req) {
		 // Page numbers start at 1 by default with 10 rows per page; the service fills this page
		 // object and returns the page that is sent back.
		 Page<SupplierTalentManageHead> page = new Page<SupplierTalentManageHead>(pageNo, pageSize);
		 // The filter entity and the raw request are both handed on, so filtering is decided
		 // inside the service.
		 Page<SupplierTalentManageHead> pageList = manageHeadService.queryPageList(supplierTalentManageHead, page, req);
		return Result.ok(pageList);
	}

	/**
	 *   通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "达人合作管理通过id查询", notes = "达人合作管理通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		SupplierTalentManageHead byId = manageHeadService.queryById(id);
		return Result.ok(byId);
	}
	/*---------------------------------列表头部接口  结束-------------------------------------------*/

	/*---------------------------------样品行信息接口  开始-------------------------------------------*/

	 /**
	  *   样品行确认
	  * @param supplierTalentSampleItems
	  * @return
	  */
	 @AutoLog(busModule = "供应商合作之样品行信息管理",value = "样品行确认")
	 @ApiOperation(value="样品行确认", notes="样品行确认")
	 @PostMapping(value = "/affirmTake")
	public Result<?> affirmTakeById(@RequestBody List<SupplierTalentSampleItem> supplierTalentSampleItems) {
		 // The whole list is updated in one service call with status code "3".
		 sampleItemService.affirmTakeById(true,"3",supplierTalentSampleItems);
		return commonSuccessResult(3);
	}

	/*---------------------------------样品行信息接口  结束-------------------------------------------*/


	/*---------------------------------档期信息接口  开始-------------------------------------------*/

	/**
	 *   档期收货确认
	 * @param supplierTalentScheduleItems
	 * @return
	 */
	@AutoLog(busModule = "达人合作之档期行信息管理",value = "收货确认")
	@ApiOperation(value="收货确认", notes="收货确认")
	@RequestMapping(value = "/affirm", method = RequestMethod.POST)
	public Result<?> affirmById(@RequestBody List<SupplierTalentScheduleItem> supplierTalentScheduleItems) {
		// Confirm and refuse share one service method and differ only in the status code, "2" here
		// and "3" in refuseById.
		scheduleItemService.affirmTakeAndRefuseById(true,"2",supplierTalentScheduleItems);
		return commonSuccessResult(3);
	}

	/**
	 *   档期收货拒绝
	 * @param supplierTalentScheduleItems
	 * @return
	 */
	@AutoLog(busModule = "达人合作之档期行信息管理",value = "拒绝")
	@ApiOperation(value="拒绝", notes="拒绝")
	@RequestMapping(value = "/refuse", method = RequestMethod.POST)
	public Result<?> refuseById(@RequestBody List<SupplierTalentScheduleItem> supplierTalentScheduleItems) {
		// Same call as affirmById with status code "3".
		scheduleItemService.affirmTakeAndRefuseById(true,"3",supplierTalentScheduleItems);
		return commonSuccessResult(3);
	}

	/*---------------------------------档期信息接口  结束-------------------------------------------*/


	/*---------------------------------作品行信息接口  开始-------------------------------------------*/

	/**
	 *
	 * 作品发布
	 */
	@AutoLog(busModule = "达人合作之作品行信息管理",value = "作品发布")
	@ApiOperation(value = "作品发布",notes = "作品发布")
	@RequestMapping(value = "/works/release", method = RequestMethod.POST)
	public Result<?> worksItemRelease(@RequestBody List<SupplierTalentWorksItem> supplierTalentWorksItems){
		// Release applies status code "1" to every row passed in.
		worksItemService.worksItemRelease(true,"1",supplierTalentWorksItems);
		return commonSuccessResult(3);
	}
	/**
	 * 作品行添加
	 */
	 @AutoLog(busModule = "达人合作之作品行信息管理",value = "添加")
	 @ApiOperation(value="添加", notes="添加")
	 @PostMapping(value = "/add")
	public Result<?> add(@RequestBody List<SupplierTalentWorksItem> supplierTalentWorksItems) {
		 // Unlike the status endpoints, adding replies with commonSuccessResult(2) rather than 3.
		 worksItemService.insertBatch(true,supplierTalentWorksItems);
		return commonSuccessResult(2);
	}
	/*---------------------------------作品行信息接口  结束-------------------------------------------*/



	@ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "cooperativeExtension")
	public Result<?> queryTabsCount(SupplierTalentManageHead supplierTalentManageHead,
									HttpServletRequest req) {
		List<CountVO> result = new ArrayList<CountVO>();
		// The wrapper takes its conditions from the entity fields and every request parameter, so
		// counts follow whatever filters the request carries.
		QueryWrapper<SupplierTalentManageHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierTalentManageHead, req.getParameterMap());
		// Replacing the selected columns makes each returned entity one status group, with its row
		// count held in quantity.
		queryWrapper.select("cooperate_bill_status", "count(0) as quantity");
		// Counts are limited to the current tenant's account.
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		queryWrapper.groupBy("cooperate_bill_status");
		List<SupplierTalentManageHead> list = service.list(queryWrapper);
		// Grouping by status keeps the keys unique, so toMap's duplicate-key failure does not
		// arise.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierTalentManageHead::getCooperateBillStatus, SupplierTalentManageHead::getQuantity));
		// The total sums every status group, not only the tabs shown; statuses 1→4, 2→3 and 5→2
		// give 9 while the two tabs show 4 and 3.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The "all" tab comes first, with a null status value and the grand total.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "cooperateBillStatus", null, all));
		// The tenant's dictionary for cooperateBillStatus gives tab labels, translation keys and
		// tab order.
		List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("cooperateBillStatus", TenantContext.getTenant());
		for (DictDTO status : srmRectificationAppealStatus) {
			//只统计状态为1和2的页签
			if ("1".equals(status.getValue()) || "2".equals(status.getValue())) {
				// A status in the dictionary with no matching rows gets 0 instead of null.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				// The label is translated by the dictionary's i18n key, with the dictionary text
				// as the fallback.
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "cooperateBillStatus",
						status.getValue(), total));
			}
		}
		return Result.ok(result);
	}

}
