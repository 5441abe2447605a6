/*
 * Serves supplier information change documents over REST: paged lists, status-tab counts,
 * lifecycle actions (save, submit, delete, invalidate, release, confirm, reject) and detail
 * lookups, each guarded by a Shiro permission. There are two views: the owner view filters by
 * els_account and the supplier view filters by to_els_account. Each list method has a matching
 * count method that applies the same tenant filters, so tab totals agree with the rows the list
 * shows. The current tenant is read from TenantContext on every call. Persistence and state
 * changes are delegated to the services, and the controller only shapes queries and wraps results.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeItemService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeRejectionService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商信息变更头表
 */
@Slf4j
@RestController
@RequestMapping("/supplier/supplierInfoChangeHead")
@Tag(name = "供应商信息变更头表")
public class SupplierInfoChangeHeadController extends BaseController<SupplierInfoChangeHead, SupplierInfoChangeHeadService> {

	/**
	 * Used by most handlers; the two count methods call the inherited service field from
	 * BaseController instead, which has the same service type.
	 */
	@Autowired
	private SupplierInfoChangeHeadService supplierInfoChangeHeadService;

	/**
	 * Used only to load the item rows of one change head.
	 */
	@Autowired
	private SupplierInfoChangeItemService supplierInfoChangeItemService;

	/**
	 * Used only by the paged rejection-opinion query.
	 */
	@Autowired
	private SupplierInfoChangeRejectionService supplierInfoChangeRejectionService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierInfoChangeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:list")
	@PermissionDataView(businessType = "SupplierInfoChange")
	public Result<?> queryPageList(SupplierInfoChangeHead supplierInfoChangeHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Starts from conditions built from the bound entity and the request parameters; the
		// tenant filters below are added to them with AND.
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		// Limits the owner view to documents whose els_account is the current tenant.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// The nested lambda keeps the OR grouped, giving AND (publish_status IS NULL OR
		// publish_status <> '0'); the explicit IS NULL is needed because in SQL a NULL compared
		// with <> '0' matches nothing.
		queryWrapper.and(o-> o.isNull("publish_status").or().ne("publish_status","0"));
		// pageNo and pageSize default to 1 and 10 when absent.
		Page<SupplierInfoChangeHead> page = new Page<>(pageNo, pageSize);
		IPage<SupplierInfoChangeHead> pageList = supplierInfoChangeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param supplierInfoChangeHead
	 * @param req
	 * @return
	 */
	@Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:list")
	@PermissionDataView(businessType = "SupplierInfoChange")
	public Result<?> queryTabsCount(SupplierInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
		// Filled with an "all" entry first, then one entry per dictionary status, in dictionary
		// order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		// Any ordering from the generated wrapper is dropped because this query is grouped; a sort
		// column carried over from the list query may not be selectable here.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// Each returned entity carries only a status and its row count, mapped into
		// participateQuantity through the participate_quantity alias.
		queryWrapper.select("status", "count(0) as participate_quantity");
		// Same owner filter as queryPageList, so the tab counts describe exactly the rows that
		// list can return.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.and(o-> o.isNull("publish_status").or().ne("publish_status","0"));
		// Produces one row per distinct status, which keeps the toMap keys unique.
		queryWrapper.groupBy("status");
		List<SupplierInfoChangeHead> list = this.service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInfoChangeHead::getStatus, SupplierInfoChangeHead::getParticipateQuantity));
		// 所有状态的数量加一起
		Integer all = 0;
		// Sums every group, including statuses the dictionary does not list, so "all" can exceed
		// the sum of the status tabs; groups {"1":3, "2":5} give all = 8.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" entry passes null in the position where each status entry passes its status
		// value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"status",null, all));
		// Tab definitions come from the tenant's supplierInfoChangStatus dictionary, fetched by
		// RPC on every call.
		List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets 0; if the groups are {"1":3} and the
			// dictionary has "1" and "2", the tabs read 3 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated through the dictionary's i18n key, with the dictionary text
			// as the fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}


	/**
	 * 分页列表查询-供应商查询
	 *
	 * @param supplierInfoChangeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询-供应商查询", description = "分页列表查询-供应商查询")
	@GetMapping(value = "/supplierList")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:list")
	public Result<?> supplierlist(SupplierInfoChangeHead supplierInfoChangeHead,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
		// Supplier-side list: the request's filters are kept, and the conditions below choose the
		// documents visible to the receiving tenant.
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		Page<SupplierInfoChangeHead> page = new Page<>(pageNo, pageSize);
		// Only documents addressed to the current tenant.
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		// Resulting rule: (initiator is the current tenant AND publish_status IS NOT NULL) OR
		// (initiator is another tenant AND status is EFFECTIVE). A receiver therefore sees its own
		// documents once publish_status is set, and other tenants' documents only once they are
		// effective.
		queryWrapper.and(i -> i.and(wrapper -> wrapper.eq("initiator_els_account", TenantContext.getTenant()).isNotNull("publish_status")).or(wrapper -> wrapper.ne("initiator_els_account", TenantContext.getTenant()).eq("status", SupplierInfoChangStatusEnum.EFFECTIVE.getValue())));
		// Page record and total both reflect the combined filters above.
		IPage<SupplierInfoChangeHead> pageList = supplierInfoChangeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表页页签数量查询-供应商查询
	 *
	 * @param supplierInfoChangeHead
	 * @param req
	 * @return
	 */
	@Operation(summary = "列表页页签数量查询-供应商查询", description = "列表页页签数量查询-供应商查询")
	@GetMapping(value = "/supplierCount")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:list")
	public Result<?> supplierQueryTabsCount(SupplierInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Mirrors supplierlist so the supplier tabs count the same rows that list shows.
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		// Ordering is removed for the grouped count, as in queryTabsCount.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		queryWrapper.select("status", "count(0) as participate_quantity");
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		// Same visibility rule as supplierlist; if the two drift apart, tab totals stop matching
		// the list.
		queryWrapper.and(i -> i.and(wrapper -> wrapper.eq("initiator_els_account", TenantContext.getTenant()).isNotNull("publish_status")).or(wrapper -> wrapper.ne("initiator_els_account", TenantContext.getTenant()).eq("status", SupplierInfoChangStatusEnum.EFFECTIVE.getValue())));
		queryWrapper.groupBy("status");
		List<SupplierInfoChangeHead> list = this.service.list(queryWrapper);
		// Status to count map; keys are unique because of the GROUP BY on status.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInfoChangeHead::getStatus, SupplierInfoChangeHead::getParticipateQuantity));
		// 所有状态的数量加一起
		Integer all = 0;
		// "all" totals every visible group, including statuses missing from the dictionary.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"status",null, all));
		List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// Statuses without rows in this view report 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param supplierMasterDataPage
	 * @return
	 */
	@FormCommit
	@SrmValidated
	@AutoLog(value = "供应商信息变更-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:add")
	public Result<?> add(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// The request object itself is returned after saveMain, so any fields the service sets on
		// it go back to the caller.
		supplierInfoChangeHeadService.saveMain(supplierMasterDataPage);
		return Result.ok(supplierMasterDataPage);
	}

	/**
	 * 提交
	 *
	 * @param supplierMasterDataPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "供应商信息变更-提交")
	@Operation(summary = "修改", description = "提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:submit")
	public Result<?> submit(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// Submission logic and its state checks live entirely in the service; the controller
		// echoes the submitted object.
		supplierInfoChangeHeadService.submit(supplierMasterDataPage);
		return Result.ok(supplierMasterDataPage);
	}

	/**
	 * 编辑
	 *
	 * @param supplierMasterDataPage
	 * @return
	 */
	@FormCommit
	@SrmValidated
	@AutoLog(value = "编辑", busModule = "供应商信息变更")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:edit")
	public Result<?> edit(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// Edit and add call the same saveMain; any difference between creating and updating is
		// handled inside the service.
		supplierInfoChangeHeadService.saveMain(supplierMasterDataPage);
		return Result.ok(supplierMasterDataPage);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除", busModule = "供应商信息变更")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletes the head through delMain; the result code 4 here matches deleteBatch, while the
		// state actions below pass 3.
		supplierInfoChangeHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id作废", busModule = "供应商信息变更")
	@Operation(summary = "通过id作废", description = "通过id作废")
	@GetMapping(value = "/invalid")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:invalid")
	public Result<?> invalid(@RequestParam(name = "id") String id) {
		// Invalidation is a state change made in the service, not a deletion.
		supplierInfoChangeHeadService.invalidById(id);
		return commonSuccessResult(3);
	}


	/**
	 * 通过id发布
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "通过id发布", busModule = "供应商信息变更")
	@Operation(summary = "通过id发布", description = "通过id发布")
	@GetMapping(value = "/releaseByIds")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:release")
	public Result<?> releaseByIds(@RequestParam(name = "id") String ids) {
		// The request parameter is named "id" but is passed on as one raw string; any splitting
		// into several ids happens in the service.
		supplierInfoChangeHeadService.releaseByIds(ids);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id确认
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id确认", busModule = "供应商信息变更")
	@Operation(summary = "通过id确认", description = "通过id确认")
	@GetMapping(value = "/confirm")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:confirm")
	public Result<?> confirm(@RequestParam(name = "id") String id) {
		// Confirmation of a single document by id; validity checks belong to the service.
		supplierInfoChangeHeadService.confirmById(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id驳回
	 *
	 * @param supplierInfoChangeHead
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "通过id驳回", busModule = "供应商信息变更")
	@Operation(summary = "通过id驳回", description = "通过id驳回")
	@PostMapping(value = "/rejected")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:rejected")
	public Result<?> rejected(@RequestBody SupplierInfoChangeHead supplierInfoChangeHead) {
		// Takes the whole entity body rather than an id, so the service can read the rejection
		// details along with the id.
		supplierInfoChangeHeadService.rejectedById(supplierInfoChangeHead);
		return commonSuccessResult(3);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除", busModule = "供应商信息变更")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions(value = "supplier_info_change#supplierInfoChange:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas, so "a,b" becomes ["a", "b"]; an empty parameter yields one empty id,
		// and Arrays.asList gives a fixed-size list.
		supplierInfoChangeHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询-获取变更的明细
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询-获取变更的明细", description = "通过id查询-获取变更的明细")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view",
								  "supplier_info_change#supplierInfoChange:edit",
								  "enterpriseList#enterpriseList:view",
								  "enterpriseList#enterpriseList:edit",
								  "enterpriseChangeList#enterpriseChangeList:view",
								  "enterpriseChangeList#enterpriseChangeList:edit"}, logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Returns the change detail from getDataById; queryAfterInfoById uses getAfterDataById
		// under the same permissions.
		return Result.ok(supplierInfoChangeHeadService.getDataById(id));
	}

	/**
	 * 通过id查询-获取变更的明细
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询-获取变更的明细", description = "通过id查询-获取变更的明细")
	@GetMapping(value = "/queryAfterInfoById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view",
								  "supplier_info_change#supplierInfoChange:edit",
								  "enterpriseList#enterpriseList:view",
								  "enterpriseList#enterpriseList:edit",
								  "enterpriseChangeList#enterpriseChangeList:view",
								  "enterpriseChangeList#enterpriseChangeList:edit"}, logical = Logical.OR)
	public Result<?> queryAfterInfoById(@RequestParam(name = "id") String id) {
		// Same permission set as queryById; only the service method differs.
		return Result.ok(supplierInfoChangeHeadService.getAfterDataById(id));
	}


	/**
	 * 通过id查询-获取变更信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询-获取变更信息", description = "通过id查询-获取变更信息")
	@GetMapping(value = "/getInfoChangById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> getInfoChangById(@RequestParam(name = "id") String id) {
		// Requires only the view permission, unlike the two detail queries above.
		return Result.ok(supplierInfoChangeHeadService.getInfoChangById(id));
	}

	/**
	 * 通过供应商信息变更头表id查询供应商信息变更行表
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商信息变更头表id查询供应商信息变更行表", description = "通过供应商信息变更头表id查询供应商信息变更行表")
	@GetMapping(value = "/querySupplierInfoChangeItemByMainId")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> querySupplierInfoChangeItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns every item row whose main id is the given head id, unpaged.
		List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemService.selectByMainId(id);
		return Result.ok(supplierInfoChangeItemList);
	}

	/**
	 * 通过供应商主数据id查找是否存在新建和待确认的单据
	 *
	 * @param id,status
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查找是否存在新建和待确认的单据", description = "通过供应商主数据id查找是否存在新建和待确认的单据")
	@GetMapping(value = "/isHaveNewAndWaitConfirm")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> isHaveNewAndWaitConfirm(@RequestParam(name = "id") String id, @RequestParam(name = "status") String status) {
		// Wraps the service answer in Result.ok, whereas isHaveNewData and
		// isHaveNewAndWaitConfirmOrNewData return the service's own Result.
		return Result.ok(supplierInfoChangeHeadService.isHaveNewAndWaitConfirm(id, status));
	}

	/**
	 * 通过供应商主数据id查找“新建”状态的单据
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查找“新建”状态的单据", description = "通过供应商主数据id查找“新建”状态的单据")
	@GetMapping(value = "/isHaveNewData")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> isHaveNewData(@RequestParam(name = "id") String id) {
		// The service builds the Result, so its success flag and message reach the client
		// unchanged.
		return supplierInfoChangeHeadService.isHaveNewData(id);
	}

	/**
	 * 通过供应商主数据ID获取有效的列表信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据ID获取有效的列表信息", description = "通过供应商主数据ID获取有效的列表信息")
	@GetMapping(value = "/getEffectiveListBySupplierId")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> getEffectiveListBySupplierId(@RequestParam(name = "id") String id) {
		// Looks up effective records by supplier master-data id, not by change head id.
		return Result.ok(supplierInfoChangeHeadService.getEffectiveListBySupplierId(id));
	}


	/**
	 * 供应商信息变更-驳回意见查询
	 *
	 * @param rejection
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "供应商信息变更-驳回意见查询", description = "供应商信息变更-驳回意见查询")
	@GetMapping(value = "/queryRejectionList")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:viewRejectInfo",
								  "enterpriseChangeList#enterpriseChangeList:viewRejectInfo"}, logical = Logical.OR)
	public Result<?> queryOptHisList(SupplierInfoChangeRejection rejection,
									 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									 HttpServletRequest req) {

		// The head id comes from the raw request parameter, not from the bound rejection entity.
		String headId = req.getParameter("headId");
		QueryWrapper<SupplierInfoChangeRejection> queryWrapper = new QueryWrapper<>();
		Page<SupplierInfoChangeRejection> page = new Page<>(pageNo, pageSize);
		String tenant = TenantContext.getTenant();
		QueryWrapper<SupplierInfoChangeHead> headWrapper = new QueryWrapper<>();
		// Checks that the head exists and that the current tenant is either its owner or its
		// recipient before any rejection rows are read.
		headWrapper.eq("id", headId);
		headWrapper.and(w -> w.eq("els_account", tenant).or().eq("to_els_account", tenant));
		long headCount = supplierInfoChangeHeadService.count(headWrapper);
		// When the check fails, an empty page is returned instead of an error; a head id belonging
		// to another tenant pair gives a count of 0 and no records.
		if (headCount == 0) {
			return Result.ok(page);
		}
		queryWrapper.eq("head_id", headId);
		// Newest rejection opinions come first.
		queryWrapper.orderByDesc("create_time");
		IPage<SupplierInfoChangeRejection> pageList = supplierInfoChangeRejectionService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过供应商主数据id查找是否存在新建和待确认的单据
	 *
	 * @param id,status
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查找是否存在新建和待确认的单据", description = "通过供应商主数据id查找是否存在新建和待确认的单据")
	@GetMapping(value = "/isHaveNewAndWaitConfirmOrNewData")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> isHaveNewAndWaitConfirmOrNewData(@RequestParam(name = "id") String id, @RequestParam(name = "status") String status) {
		// Returns the service's Result directly, so its own success or failure state is passed
		// through.
		return supplierInfoChangeHeadService.isHaveNewAndWaitConfirmOrNewData(id, status);
	}

}
