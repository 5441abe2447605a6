/*
 * Serves the supplier information change documents over REST under
 * /supplier/supplierInfoChangeHead, scoping every list and count query to the tenant account from
 * TenantContext. There are two list views. The buyer side matches els_account and hides
 * publish_status "0". The supplier side matches to_els_account and applies an initiator/publish
 * rule. Each list view has a matching tab-count endpoint that merges grouped SQL counts with the
 * "supplierInfoChangStatus" dictionary fetched over RPC. Write and lifecycle endpoints (save,
 * submit, delete, invalidate, release, confirm, reject) only pass the request to the head service
 * and wrap its outcome. Rejection history is paged only after checking that the head belongs to
 * the tenant on either side.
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
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeItemService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeRejectionService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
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
 * The generic BaseController supplies the inherited service field used as this.service in both
 * count endpoints, plus commonSuccessResult; every other endpoint calls the injected
 * supplierInfoChangeHeadService directly.
 */
@Slf4j
@RestController
@RequestMapping("/supplier/supplierInfoChangeHead")
@Api(tags="供应商信息变更头表")
public class SupplierInfoChangeHeadController extends BaseController<SupplierInfoChangeHead, SupplierInfoChangeHeadService> {
	 @Autowired
	 private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
	 /**
	  * Read only by querySupplierInfoChangeItemListByMainId to load the change lines of one head.
	  */
	 @Autowired
	 private SupplierInfoChangeItemService supplierInfoChangeItemService;
	 /**
	  * Used only to page rejection records in queryOptHisList, after the owning head has been
	  * checked.
	  */
	 @Autowired
	 private SupplierInfoChangeRejectionService supplierInfoChangeRejectionService;
	 /**
	  * Remote base service; here it only loads the status dictionary that drives the tab lists in
	  * both count endpoints.
	  */
	 @Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	 /**
	  * Used only by the qualified-supplier check in isHaveNewAndWaitConfirmOrNewData.
	  */
	 @Resource
	 private SupplierMasterDataService supplierMasterDataService;
	/**
	 * 分页列表查询
	 *
	 * @param supplierInfoChangeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询",notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:list")
    @PermissionDataView(businessType = "SupplierInfoChange")
	public Result<?> queryPageList(SupplierInfoChangeHead supplierInfoChangeHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and the raw request parameters into
		// conditions; the tenant condition below is ANDed onto them, so results stay limited to
		// rows whose els_account is the current tenant whatever the request adds.
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Keeps rows whose publish_status is null or any value other than "0". The nested and(...)
		// parenthesises the OR; chained flat, the or() would join at top level and let rows from
		// other accounts through.
		queryWrapper.and(wrapper->wrapper.isNull("publish_status").or().ne("publish_status", "0"));
		// pageNo is 1-based; omitted parameters give page 1 of 10 rows.
		Page<SupplierInfoChangeHead> page = new Page<SupplierInfoChangeHead>(pageNo, pageSize);
		IPage<SupplierInfoChangeHead> pageList = supplierInfoChangeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 状态页签总数
	 *
	 * @param supplierInfoChangeHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询",notes="列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:list")
	@PermissionDataView(businessType = "SupplierInfoChange")
	public Result<?> queryTabsCount(SupplierInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		// Each returned entity is one status group, with the count aliased to participate_quantity
		// so it lands in the entity's participateQuantity field. For example, three rows in status
		// "1" and five in "2" come back as two entities: ("1",3) and ("2",5).
		queryWrapper.select("status", "count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.and(wrapper->wrapper.isNull("publish_status").or().ne("publish_status", "0"));
		// Must match the select above; without the GROUP BY, status would sit beside an aggregate
		// over the whole filtered set.
		queryWrapper.groupBy("status");
		List<SupplierInfoChangeHead> list = this.service.list(queryWrapper);
		// toMap throws on a repeated key; grouping by status means each status occurs once, so the
		// map is a plain status-to-count lookup.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInfoChangeHead::getStatus, SupplierInfoChangeHead::getParticipateQuantity));
		// The total sums every group returned, including statuses that have no dictionary entry,
		// so it can exceed the sum of the dictionary tabs. With the counts above, all is 3 + 5 =
		// 8.
		Integer all = 0;
		for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The leading tab carries a null status value and the overall total, ahead of the
		// per-status tabs.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));
		// The dictionary is fetched on every call for the current tenant, and its item order
		// becomes the tab order.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// Statuses missing from the grouped result get 0, so every dictionary status still
			// gets a tab. With dictionary values "1","2","3" and the counts above, the tabs read
			// 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 供应商信息变更-分页列表查询
	 *
	 * @param supplierInfoChangeHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询-供应商查询",notes="分页列表查询-供应商查询")
	@GetMapping(value = "/supplierList")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:list")
	public Result<?> supplierlist(SupplierInfoChangeHead supplierInfoChangeHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The supplier-side list filters on the receiving account (to_els_account) instead of
		// els_account and carries no @PermissionDataView, unlike queryPageList.
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		Page<SupplierInfoChangeHead> page = new Page<SupplierInfoChangeHead>(pageNo, pageSize);
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		// own changes once published, changes by others only when effective
		queryWrapper.and(wrapper -> wrapper.and(condition -> condition.eq("initiator_els_account", TenantContext.getTenant()).isNotNull("publish_status")).or(condition -> condition.ne("initiator_els_account", TenantContext.getTenant()).eq("status", SupplierInfoChangStatusEnum.EFFECTIVE.getValue())));
		IPage<SupplierInfoChangeHead> pageList = supplierInfoChangeHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 状态页签总数-供应商查询
	 *
	 * @param supplierInfoChangeHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询-供应商查询",notes="列表页页签数量查询-供应商查询")
	@GetMapping(value = "/supplierCount")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:list")
	public Result<?> supplierQueryTabsCount(SupplierInfoChangeHead supplierInfoChangeHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierInfoChangeHead, req.getParameterMap());
		// Same grouped-count technique as queryTabsCount, but over the supplier-side filter below.
		queryWrapper.select("status", "count(0) as participate_quantity");
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		// Must stay identical to the condition in supplierlist, or the tab totals would not match
		// the rows the list shows.
		queryWrapper.and(wrapper -> wrapper.and(condition -> condition.eq("initiator_els_account", TenantContext.getTenant()).isNotNull("publish_status")).or(condition -> condition.ne("initiator_els_account", TenantContext.getTenant()).eq("status", SupplierInfoChangStatusEnum.EFFECTIVE.getValue())));
		queryWrapper.groupBy("status");
		List<SupplierInfoChangeHead> list = this.service.list(queryWrapper);
		// One entry per status group, as in queryTabsCount; statuses absent from the result are
		// filled with 0 further down.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierInfoChangeHead::getStatus, SupplierInfoChangeHead::getParticipateQuantity));
		Integer all = 0;
		for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, all));
		// Uses the same status dictionary as the buyer side, so both views show the same tab set,
		// with counts drawn from different rows.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("supplierInfoChangStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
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
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:add")
	public Result<?> add(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// add and edit both call saveMain and differ only in permission and log text. The request
		// object itself is returned, so the response carries whatever the service set on it while
		// saving.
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
	@ApiOperation(value="修改", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:submit")
	public Result<?> submit(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// Submission is delegated whole to the service; the reply echoes the submitted object.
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
	@AutoLog(busModule = "供应商信息变更", value = "编辑")
	@ApiOperation(value="编辑",notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:edit")
	public Result<?> edit(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// Same call as add; whether a record is created or updated is decided inside saveMain, not
		// by this endpoint.
		supplierInfoChangeHeadService.saveMain(supplierMasterDataPage);
		return Result.ok(supplierMasterDataPage);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商信息变更", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Both deletion endpoints answer with commonSuccessResult(4), while the status actions
		// (invalid, release, confirm, rejected) use 3.
		supplierInfoChangeHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id作废
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商信息变更", value = "通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@GetMapping(value = "/invalid")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:invalid")
	public Result<?> invalid(@RequestParam(name="id") String id) {
		supplierInfoChangeHeadService.invalidById(id);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id发布
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商信息变更", value = "通过id发布")
	@ApiOperation(value="通过id发布", notes="通过id发布")
	@GetMapping(value = "/releaseByIds")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:release")
	public Result<?> releaseByIds(@RequestParam(name="id") String ids) {
		// The parameter is named "id" but the raw string is passed unsplit to the service, unlike
		// deleteBatch, which splits on commas here.
		supplierInfoChangeHeadService.releaseByIds(ids);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id确认
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商信息变更", value = "通过id确认")
	@ApiOperation(value="通过id确认", notes="通过id确认")
	@GetMapping(value = "/confirm")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:confirm")
	public Result<?> confirm(@RequestParam(name="id") String id) {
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
	@AutoLog(busModule = "供应商信息变更", value = "通过id驳回")
	@ApiOperation(value="通过id驳回", notes="通过id驳回")
	@PostMapping(value = "/rejected")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:rejected")
	public Result<?> rejected(@RequestBody SupplierInfoChangeHead supplierInfoChangeHead) {
		// The whole head entity from the body goes to the service, so fields other than the id
		// reach rejectedById; @SrmValidated applies to that body.
		supplierInfoChangeHeadService.rejectedById(supplierInfoChangeHead);
		return commonSuccessResult(3);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商信息变更", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas without trimming, so "a,b" gives ["a","b"], "a, b" keeps the leading
		// space in " b", and an empty string gives [""]. Arrays.asList returns a fixed-size list.
		this.supplierInfoChangeHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询-获取变更的明细
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询-获取变更的明细", notes="通过id查询-获取变更的明细")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view","supplier_info_change#supplierInfoChange:edit","enterpriseList#enterpriseList:view","enterpriseList#enterpriseList:edit","enterpriseChangeList#enterpriseChangeList:view","enterpriseChangeList#enterpriseChangeList:edit"},logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Any one of the six listed permissions is enough (Logical.OR), which opens this read to
		// the enterprise list pages as well.
		return Result.ok(supplierInfoChangeHeadService.getDataById(id));
	}

	/**
	 * 通过id查询-获取变更的明细
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询-获取变更的明细", notes="通过id查询-获取变更的明细")
	@GetMapping(value = "/queryAfterInfoById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view","supplier_info_change#supplierInfoChange:edit","enterpriseList#enterpriseList:view","enterpriseList#enterpriseList:edit","enterpriseChangeList#enterpriseChangeList:view","enterpriseChangeList#enterpriseChangeList:edit"},logical = Logical.OR)
	public Result<?> queryAfterInfoById(@RequestParam(name="id") String id) {
		// Same permission set as queryById but calls getAfterDataById, a separate service read for
		// the same id.
		return Result.ok(supplierInfoChangeHeadService.getAfterDataById(id));
	}

	/**
	 * 通过id查询-获取变更信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询-获取变更信息", notes="通过id查询-获取变更信息")
	@GetMapping(value = "/getInfoChangById")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:view"})
	public Result<?> getInfoChangById(@RequestParam(name="id") String id) {
		// Unlike the two reads above, only the change view permission grants access here.
		return Result.ok(supplierInfoChangeHeadService.getInfoChangById(id));
	}

	/**
	 * 通过供应商信息变更头表id查询供应商信息变更行表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商信息变更头表id查询供应商信息变更行表", notes="通过供应商信息变更头表id查询供应商信息变更行表")
	@GetMapping(value = "/querySupplierInfoChangeItemByMainId")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:view")
	public Result<?> querySupplierInfoChangeItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns the change lines whose main id is the given head id; the id parameter is
		// required.
		List<SupplierInfoChangeItem> supplierInfoChangeItemList = supplierInfoChangeItemService.selectByMainId(id);
		return Result.ok(supplierInfoChangeItemList);
	}

	/**
	 * 通过供应商主数据id查找是否存在新建和待确认的单据
	 *
	 * @param id
	 * @param status
	 * @return
	 */
	@ApiOperation(value="通过供应商主数据id查找是否存在新建和待确认的单据", notes="通过供应商主数据id查找是否存在新建和待确认的单据")
	@GetMapping(value = "/isHaveNewAndWaitConfirm")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:view")
	public Result<?> isHaveNewAndWaitConfirm(@RequestParam(name="id") String id, @RequestParam(name="status") String status){
		// The service's value is wrapped in Result.ok here, while isHaveNewData below returns the
		// service's Result unchanged.
		return Result.ok(supplierInfoChangeHeadService.isHaveNewAndWaitConfirm(id,status));
	}

	/**
	 * 通过供应商主数据id查找“新建”状态的单据
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商主数据id查找“新建”状态的单据", notes="通过供应商主数据id查找“新建”状态的单据")
	@GetMapping(value = "/isHaveNewData")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:view")
	public Result<?> isHaveNewData(@RequestParam(name="id") String id){
		// The service builds the Result itself, so its code and message reach the caller without
		// further wrapping.
		return supplierInfoChangeHeadService.isHaveNewData(id);
	}

	/**
	 * 通过供应商主数据ID获取有效的列表信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商主数据ID获取有效的列表信息", notes="通过供应商主数据ID获取有效的列表信息")
	@GetMapping(value = "/getEffectiveListBySupplierId")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:view")
	public Result<?> getEffectiveListBySupplierId(@RequestParam(name="id") String id){
		return Result.ok(supplierInfoChangeHeadService.getEffectiveListBySupplierId(id));
	}

	/**
	 * 变更驳回意见查询
	 *
	 * @param rejection
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="供应商信息变更-驳回意见查询",notes="供应商信息变更-驳回意见查询")
	@GetMapping(value = "/queryRejectionList")
	@RequiresPermissions(value = {"supplier_info_change#supplierInfoChange:viewRejectInfo","enterpriseChangeList#enterpriseChangeList:viewRejectInfo"},logical = Logical.OR)
	public Result<?> queryOptHisList(SupplierInfoChangeRejection rejection,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<SupplierInfoChangeRejection> queryWrapper = new QueryWrapper<>();
		Page<SupplierInfoChangeRejection> page = new Page<>(pageNo, pageSize);
		// The head id comes from the raw request parameter headId, not from the bound rejection
		// object.
		String headId = req.getParameter("headId");
		QueryWrapper<SupplierInfoChangeHead> headWrapper = new QueryWrapper<>();
		headWrapper.eq("id", headId);
		// The head must belong to the current tenant as either sender (els_account) or receiver
		// (to_els_account); the nested and keeps that OR grouped with the id match.
		headWrapper.and(wrapper -> wrapper.eq("els_account", TenantContext.getTenant()).or().eq("to_els_account", TenantContext.getTenant()));
		// getOne with false returns the first match instead of throwing when several rows match.
		// With no accessible head, an empty page with the requested pageNo and pageSize comes back
		// rather than an error.
		if (supplierInfoChangeHeadService.getOne(headWrapper, false) == null) {
			return Result.ok(page);
		}
		queryWrapper.eq("head_id", headId);
		// Newest rejection first.
		queryWrapper.orderByDesc("create_time");
		IPage<SupplierInfoChangeRejection> pageList = supplierInfoChangeRejectionService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "通过供应商主数据id查找是否存在新建和待确认的单据", notes = "通过供应商主数据id查找是否存在新建和待确认的单据")
	@GetMapping(value = "/isHaveNewAndWaitConfirmOrNewData")
	@RequiresPermissions("supplier_info_change#supplierInfoChange:view")
	public Result<?> isHaveNewAndWaitConfirmOrNewData(@RequestParam(name = "id") String id, @RequestParam(name = "status") String status) {
		// Loads the supplier master record to check its status before any existence check runs.
		SupplierMasterData data = supplierMasterDataService.getById(id);
		// only qualified suppliers (status "2") may be changed
		if(!"2".equals(data.getSupplierStatus())){
			// The exception aborts the request with this message, so the service check below runs
			// only for qualified suppliers.
			throw new ELSBootException("非合格供应商，不可变更!");
		}
		// The service's Result is returned as built; unlike isHaveNewAndWaitConfirm it is not
		// wrapped again.
		return supplierInfoChangeHeadService.isHaveNewAndWaitConfirmOrNewData(id, status);
	}

}
