/*
 * REST endpoints for supplier access records, each a head row with its item lines. The list, count
 * and lookup endpoints build MyBatis-Plus query wrappers and add an `els_account` condition for
 * the tenant taken from `TenantContext`. The add, edit and submit endpoints copy the request VO
 * onto a new head entity, set status fields where needed, and pass the head together with the VO's
 * item list to the head service. Edit returns the stored record by calling `queryById`, and submit
 * also updates the related development demand data once the head is saved.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import com.selbelor.modules.supplier.enumerate.SupplierAccessStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessItemService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.supplier.vo.SupplierAccessHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Extends `BaseController`, which provides the `service` field used in `queryTabsCount` and the
 * `commonSuccessResult` helper used by copy, submit and delete.
 */
@RestController
@RequestMapping("/supplier/supplierAccessHead")
@Api(tags="供应商准入头")
@BusinessModule(module = "supplierAccess")
public class SupplierAccessHeadController extends BaseController<SupplierAccessHead, SupplierAccessHeadService> {
	/**
	 * Head service used for paging, saving, updating, copying and deleting heads together with
	 * their items.
	 */
	@Autowired
	private SupplierAccessHeadService supplierAccessHeadService;
	/**
	 * Item service used only to load items by their head id.
	 */
	@Autowired
	private SupplierAccessItemService supplierAccessItemService;
	/**
	 * Used only by `submit`, after the head update.
	 */
	@Autowired
	private SupplierDevDemandHeadService supplierDevDemandHeadService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierAccessHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "supplierAccess")
	@RequiresPermissions("supplierAccess#supplierAccessHead:list")
	public Result<?> queryPageList(SupplierAccessHead supplierAccessHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// `initQueryWrapper` turns the bound entity fields and request parameters into conditions.
		// The tenant condition is ANDed onto them, so no request parameter can widen the result
		// beyond the current account.
		QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Pages start at 1. The defaults are page 1 with 10 rows.
		Page<SupplierAccessHead> page = new Page<SupplierAccessHead>(pageNo, pageSize);
		IPage<SupplierAccessHead> pageList = supplierAccessHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierAccessHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入头信息",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplierAccess#supplierAccessHead:add")
	@PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
	@FormCommit
	public Result<?> add(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
		// Only properties with matching names are copied onto the head. The item list is read from
		// the VO separately and passed to `saveMain`.
		SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
		BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);
		supplierAccessHeadService.saveMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
		// The response holds the same object that `saveMain` received, so any values the service
		// set on it during saving appear in the result.
		return Result.ok(supplierAccessHead);
	}

	/**
	 * 复制
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="准入管理-复制", notes="准入管理-复制")
	@GetMapping(value = "/copyById")
	@RequiresPermissions("supplierAccess#supplierAccessHead:copy")
	@PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
	public Result<?> copyById(@RequestParam(name="id") String id) {
		// The copy happens entirely in the service. The response carries no data, only
		// `commonSuccessResult(3)`, the same code that `submit` returns.
		supplierAccessHeadService.copyById(id);
		return this.commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param supplierAccessHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入头信息",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplierAccess#supplierAccessHead:edit")
	@PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
	@FormCommit
	public Result<?> edit(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
		SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
		BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);

		// A `requiredAudit` of "1" starts a new audit and "0" marks it as not required. Any other
		// value, including null, keeps the `auditStatus` that was copied from the request.
		if("1".equals(supplierAccessHead.getRequiredAudit())){
			supplierAccessHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else if("0".equals(supplierAccessHead.getRequiredAudit())){
			supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}

		// The head and its item list are updated together in one service call.
		supplierAccessHeadService.updateMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
		String id=supplierAccessHead.getId();
		// The result is reloaded from storage through the tenant-filtered lookup, so the caller
		// sees the saved state rather than an echo of the request body.
		return queryById(id);
	}

	/**
	 * 发布
	 *
	 * @param supplierAccessHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入头信息",value = "发布")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("supplierAccess#supplierAccessHead:submit")
	@PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
	public Result<?> submit(@RequestBody SupplierAccessHeadVO supplierAccessHeadPage) {
		SupplierAccessHead supplierAccessHead = new SupplierAccessHead();
		BeanUtils.copyProperties(supplierAccessHeadPage, supplierAccessHead);
		// Submitting always sets the audit status to not required and the access status to
		// published, whatever `requiredAudit` holds.
		supplierAccessHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		supplierAccessHead.setAccessStatus(SupplierAccessStatusEnum.PUBLISH.getValue());
		supplierAccessHeadService.updateMain(supplierAccessHead, supplierAccessHeadPage.getSupplierAccessItemList());
		// Runs only after the head update, so the dev demand service receives the head with its
		// published status. The second argument is passed as null.
		supplierDevDemandHeadService.updDevDemandItemAccess(supplierAccessHead,null);
		return this.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplierAccess#supplierAccessHead:delete")
	@PermissionDataOpt(businessType = "supplierAccess", beanClass = SupplierAccessHeadService.class)
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Head and items are removed through the service's `delMain`, and the response carries
		// only the code 4.
		supplierAccessHeadService.delMain(id);
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplierAccess#supplierAccessHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// The ids string is split on commas. For example, "a,b" gives [a, b] and "a,b," also gives
		// [a, b] because `split` drops trailing empty strings, but "a,,b" gives [a, "", b].
		this.supplierAccessHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplierAccess#supplierAccessHead:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The lookup is filtered by id and tenant. If no row matches, `getOne` returns null and
		// Spring's `BeanUtils.copyProperties` rejects the null source with an
		// `IllegalArgumentException`.
		SupplierAccessHead supplierAccessHead = supplierAccessHeadService.getOne(new QueryWrapper<SupplierAccessHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		SupplierAccessHeadVO supplierAccessHeadVO=new SupplierAccessHeadVO();
		BeanUtils.copyProperties(supplierAccessHead, supplierAccessHeadVO);
		// Items are loaded by the requested id only after the head lookup above has succeeded.
		List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemService.selectByMainId(id);
		supplierAccessHeadVO.setSupplierAccessItemList(supplierAccessItemList);
		return Result.ok(supplierAccessHeadVO);
	}
	
    /**
	 * 通过供应商准入头id查询供应商准入行
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商准入头id查询供应商准入行", notes="通过供应商准入头id查询供应商准入行")
	@GetMapping(value = "/querySupplierAccessItemByMainId")
	@RequiresPermissions("supplierAccess#supplierAccessHead:view")
	public Result<?> querySupplierAccessItemListByMainId(@RequestParam(name="id",required=true) String id) {
		SupplierAccessHead supplierAccessHead = supplierAccessHeadService.getOne(new QueryWrapper<SupplierAccessHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		// Items are returned only when the head belongs to the current tenant. For an unknown or
		// foreign id the result is an empty list rather than an error.
		if (supplierAccessHead == null) {
			return Result.ok(new ArrayList<SupplierAccessItem>());
		}
		List<SupplierAccessItem> supplierAccessItemList = supplierAccessItemService.selectByMainId(id);
		return Result.ok(supplierAccessItemList);
	}

	/**
	 * 列表页页签数量查询
	 * @param standardHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("supplierAccess#supplierAccessHead:list")
	@PermissionDataView(businessType = "supplierAccess")
	public Result<?> queryTabsCount(SupplierAccessHead standardHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(standardHead, req.getParameterMap());
		// The count is aliased to `participate_quantity` so that each grouped row maps its count
		// into the entity's `participateQuantity` property.
		queryWrapper.select("audit_status","count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("audit_status");
		// Uses the inherited `service` rather than the injected head service field.
		List<SupplierAccessHead> list = service.list(queryWrapper);
		// Grouping by `audit_status` makes the keys unique, so `toMap` does not hit a
		// duplicate-key failure.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessHead::getAuditStatus, SupplierAccessHead::getParticipateQuantity));
		//添加全部页签统计
		Integer all = 0;
		// The "all" total adds up every group, including statuses outside 0–3. For example, with
		// groups {0:2, 1:3, 5:1} the "all" tab shows 6 while the four status tabs show 2, 3, 0 and
		// 0.
		for (Map.Entry<String, Integer> temp : countMap.entrySet()) {
			all += temp.getValue();
		}
		// The "all" tab has a null filter value, so it applies no audit status condition.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "auditStatus", null, all));


		// There is always one tab for each of these four audit status values, in this order. A
		// status with no rows gets 0, and each label comes from `AuditStatusEnum.getByValue`.
		String[] arr = {"0","1","2","3"};
		for (String val : arr) {
			Integer total = countMap.get(val) == null ? 0 : countMap.get(val);
			result.add(new CountVO(AuditStatusEnum.getByValue(val), "auditStatus", val, total));
		}
		return Result.ok(result);
	}




	/**
	 * 分页列表查询-自定义
	 *
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询-自定义", notes="分页列表查询-自定义")
	@GetMapping(value = "/customlist")
	@PermissionDataView(businessType = "supplierAccess")
	@RequiresPermissions("supplierAccess#supplierAccessHead:list")
	public Result<?> selectCustomPage(SupplierAccessHead supplierAccessHead,
									  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									  HttpServletRequest req) {
		// Builds the same tenant-filtered wrapper as `queryPageList`, but pages through the
		// service's `selectCustomPage` instead of the standard `page` call.
		QueryWrapper<SupplierAccessHead> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<SupplierAccessHead> page = new Page<>(pageNo, pageSize);
		IPage<SupplierAccessHead> pageList = supplierAccessHeadService.selectCustomPage(page, queryWrapper);
		return Result.ok(pageList);
	}
}
