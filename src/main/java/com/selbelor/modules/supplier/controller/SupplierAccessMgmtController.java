/*
 * REST endpoints for supplier admission records under /supplier/supplierAccessMgmt. Each handler
 * is guarded by a Shiro permission, and most also carry data-permission, logging or validation
 * annotations. The list and count endpoints filter rows to the current tenant through els_account.
 * Write endpoints copy the request VO into a fresh SupplierAccessMgmt and pass it, together with
 * the VO's child lists (qualification review, inspection, sample check, attachments), to one call
 * on the main service. The three child services are used only to read child rows by the main
 * record id.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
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
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtInspectionService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtSamplecheckService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtVO;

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
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 准入管理-供应商准入
 */
@RestController
@RequestMapping("/supplier/supplierAccessMgmt")
@Tag(name = "准入管理-供应商准入")
@BusinessModule(module = "accessMgmt")
@Slf4j
public class SupplierAccessMgmtController extends BaseController<SupplierAccessMgmt, SupplierAccessMgmtService> {
	/**
	 * The main service does all writes here (save, update, submit, publish, copy, delete, shift)
	 * and serves the main-record lookups.
	 */
	@Autowired
	private SupplierAccessMgmtService supplierAccessMgmtService;
	/**
	 * Only used to list qualification-review child rows of one main record.
	 */
	@Autowired
	private SupplierAccessMgmtQuareviewService supplierAccessMgmtQuareviewService;
	@Autowired
	private SupplierAccessMgmtInspectionService supplierAccessMgmtInspectionService;
	@Autowired
	private SupplierAccessMgmtSamplecheckService supplierAccessMgmtSamplecheckService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierAccessMgmt
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:list")
	@PermissionDataView(businessType = "accessMgmt")
	public Result<?> queryPageList(SupplierAccessMgmt supplierAccessMgmt,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// QueryGenerator turns the entity's filled fields and the raw request parameters into
		// conditions; pageNo is 1-based and defaults to page 1 of 10 rows.
		QueryWrapper<SupplierAccessMgmt> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmt, req.getParameterMap());
		Page<SupplierAccessMgmt> page = new Page<SupplierAccessMgmt>(pageNo, pageSize);
		// The tenant condition is added after the generated ones, so it is ANDed with whatever
		// filters the request supplied.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<SupplierAccessMgmt> pageList = supplierAccessMgmtService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 查询页签数量
	 *
	 * @param supplierAccessMgmt
	 * @param req
	 * @return
	 */
	@Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:list")
	@PermissionDataView(businessType = "accessMgmt")
	public Result<?> queryTabsCount(SupplierAccessMgmt supplierAccessMgmt, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// The same request filters as the list endpoint, so each tab count matches what the list
		// would show for that status.
		QueryWrapper<SupplierAccessMgmt> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmt, req.getParameterMap());
		// Any ORDER BY taken from the request is dropped, because a sort on a column outside the
		// GROUP BY would not fit this grouped aggregate query.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Each result row carries one access_status and its row count, aliased to
		// participate_quantity and read back through getParticipateQuantity.
		queryWrapper.select("access_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("access_status");
		List<SupplierAccessMgmt> list = supplierAccessMgmtService.list(queryWrapper);

		// Grouping yields one row per status, so toMap never sees a duplicate key; for example
		// rows {status 1: 3, status 2: 5} become the map {1=3, 2=5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmt::getAccessStatus, SupplierAccessMgmt::getParticipateQuantity));

		//查询全部页签
		Integer all = 0;
		// The "all" tab is the sum of every group count, so with {1=3, 2=5} it shows 8, including
		// groups whose status has no dictionary entry.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The all tab comes first and has a null filter value, so selecting it applies no
		// accessStatus condition.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "accessStatus", null, all));

		// Tabs after "all" follow the order of the srmAccessStatus dictionary items fetched for
		// this tenant over RPC, one tab per item.
		List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmAccessStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets 0; for example value 3 absent from
			// {1=3, 2=5} yields a tab count of 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The tab label is the translated i18n key, falling back to the dictionary's plain
			// text.
			CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "accessStatus", status.getValue(), total);
			result.add(countVO);
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param supplierAccessMgmtPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入-供应商准入", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:add")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> add(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		// Only properties with matching names and types are copied; the child lists are read from
		// the VO and passed separately.
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		supplierAccessMgmtService.saveMain(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(), supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(), supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(), supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		// The response is the same instance handed to saveMain, so any field the service sets on
		// it during the save is returned.
		return Result.ok(supplierAccessMgmt);
	}

	/**
	 * 复制
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "供应商准入-复制", description = "供应商准入-复制")
	@GetMapping(value = "/copyById")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:copy")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> copyById(@RequestParam(name = "id") String id) {
		// The copy is done entirely by the service from the stored record. The response is a
		// generic success result from the base controller.
		supplierAccessMgmtService.copyById(id);
		return commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param supplierAccessMgmtPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "准入管理-供应商准入", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:edit")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> edit(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		// Same copy-then-delegate pattern as add, but through updateMain, so the id in the body
		// selects the record to update.
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		supplierAccessMgmtService.updateMain(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(), supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(), supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(), supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		String id = supplierAccessMgmt.getId();
		// The response comes from the same lookup as the queryById endpoint, not from the request
		// body, so it reflects what the service stored.
		return queryById(id);
	}

	/**
	 * 提交保存
	 *
	 * @param supplierAccessMgmtPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "准入管理-供应商准入", value = "提交保存")
	@Operation(summary = "提交保存", description = "提交保存")
	@PostMapping(value = "/submitSave")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:submit")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> submitSave(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		// Same inputs as add and edit; the difference between saving and submitting lies wholly in
		// the service's submitSave.
		supplierAccessMgmtService.submitSave(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(), supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(), supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(), supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		return Result.ok(supplierAccessMgmt);
	}

	/**
	 * 发布
	 *
	 * @param supplierAccessMgmtPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "准入管理-供应商准入", value = "发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:submit")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> publish(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		// Only the main entity goes to publishMain; any child lists in the request body are not
		// passed on.
		supplierAccessMgmtService.publishMain(supplierAccessMgmt);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "准入管理-供应商准入", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:delete")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal of the record and any related rows is left to deleteMain.
		supplierAccessMgmtService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "准入管理-供应商准入", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids parameter is a comma-separated list, so "a,b" becomes ["a","b"]; String.split
		// drops trailing empty segments, but an inner ",," yields an empty id.
		supplierAccessMgmtService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Also called by edit to build its response.
		return Result.ok(supplierAccessMgmtService.queryById(id));
	}

	@Operation(summary = "通过准入管理-供应商准入id查询准入管理-供应商准入(资质审查)", description = "通过准入管理-供应商准入id查询准入管理-供应商准入(资质审查)")
	@GetMapping(value = "/querysupplierAccessMgmtQuareviewByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtQuareviewListByMainId(@RequestParam(name = "id") String id) {
		// Child rows of the qualification review tab, looked up by the main record id.
		List<SupplierAccessMgmtQuareview> supplierAccessMgmtQuareviewList = supplierAccessMgmtQuareviewService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtQuareviewList);
	}

	@Operation(summary = "通过准入管理-供应商准入id查询准入管理-供应商准入(现场考察)", description = "通过准入管理-供应商准入id查询准入管理-供应商准入(现场考察)")
	@GetMapping(value = "/querysupplierAccessMgmtInspectionByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtInspectionListByMainId(@RequestParam(name = "id") String id) {
		// Child rows of the on-site inspection tab, looked up by the main record id.
		List<SupplierAccessMgmtInspection> supplierAccessMgmtInspectionList = supplierAccessMgmtInspectionService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtInspectionList);
	}

	@Operation(summary = "通过准入管理-供应商准入id查询准入管理-供应商准入(样品检测)", description = "通过准入管理-供应商准入id查询准入管理-供应商准入(样品检测)")
	@GetMapping(value = "/querysupplierAccessMgmtSamplecheckByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtSamplecheckListByMainId(@RequestParam(name = "id") String id) {
		// Child rows of the sample check tab, looked up by the main record id.
		List<SupplierAccessMgmtSamplecheck> supplierAccessMgmtSamplecheckList = supplierAccessMgmtSamplecheckService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtSamplecheckList);
	}

	/**
	 * Logical.OR means a user needs any one of the edit, view or reCertificationData permissions,
	 * not all three.
	 */
	@SrmValidated
	@Operation(summary = "转入认证资料", description = "转入认证资料")
	@PostMapping(value = "/shiftTo")
	@RequiresPermissions(value = {"supplier_access_mgmt#supplierAccessMgmt:edit", "supplier_access_mgmt#supplierAccessMgmt:view", "supplier_access_mgmt#supplierAccessMgmt:reCertificationData"}, logical = Logical.OR)
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> shiftTo(@RequestBody ShiftCertificationVO shiftCertificationVO) {
		// The response echoes the request VO, so fields the service sets on that object also
		// appear in it.
		supplierAccessMgmtService.shiftTo(shiftCertificationVO);
		return Result.ok(shiftCertificationVO);
	}

}
