/*
 * Serves the supplier admission records over REST: lists and status-tab counts scoped to the
 * current tenant, create, edit, submit, publish, copy and delete of a main record, and per-record
 * queries for its three child lists. Each write endpoint copies the posted VO's matching
 * properties onto a new SupplierAccessMgmt entity. It then hands that entity, plus the VO's
 * quareview, inspection, samplecheck and attachment lists, to SupplierAccessMgmtService, which
 * does the actual persistence. Edit ends by re-reading the record through queryById, so its
 * response reflects what the service stored rather than what was posted.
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
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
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

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商准入
 */
@RestController
@RequestMapping("/supplier/supplierAccessMgmt")
@Api(tags="准入管理-供应商准入")
@BusinessModule(module = "accessMgmt")
public class SupplierAccessMgmtController extends BaseController<SupplierAccessMgmt, SupplierAccessMgmtService> {
	
	private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtController.class);

	 @Autowired
	 private SupplierAccessMgmtService supplierAccessMgmtService;
	 /**
	  * The three child-table services are used only by the matching
	  * querysupplierAccessMgmt…ByMainId endpoints below; saving and deleting children goes through
	  * the main service.
	  */
	 @Autowired
	 private SupplierAccessMgmtQuareviewService supplierAccessMgmtQuareviewService;
	 @Autowired
	 private SupplierAccessMgmtInspectionService supplierAccessMgmtInspectionService;
	 @Autowired
	 private SupplierAccessMgmtSamplecheckService supplierAccessMgmtSamplecheckService;
	 /**
	  * Used only by queryTabsCount, to fetch the srmAccessStatus dictionary items that define the
	  * status tabs.
	  */
	 @Resource
	 private InvokeBaseRpcService invokeBaseRpcService;

	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:list")
	@PermissionDataView(businessType = "accessMgmt")
	public Result<?> queryPageList(SupplierAccessMgmt supplierAccessMgmt,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds filter conditions from the bound entity fields and the raw request parameters;
		// the tenant condition below is appended with AND after this, so request parameters cannot
		// widen the result beyond the current tenant.
		QueryWrapper<SupplierAccessMgmt> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmt, req.getParameterMap());
		// pageNo is 1-based; with the defaults, pageNo=1 and pageSize=10 return the first ten
		// rows.
		Page<SupplierAccessMgmt> page = new Page<SupplierAccessMgmt>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<SupplierAccessMgmt> pageList = supplierAccessMgmtService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 @ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
	 @GetMapping(value = "/count")
	 @RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:list")
	 @PermissionDataView(businessType = "accessMgmt")
	 public Result<?> queryTabsCount(SupplierAccessMgmt supplierAccessMgmt,
									HttpServletRequest req) {
		List<CountVO> result  = new ArrayList<>();
		QueryWrapper<SupplierAccessMgmt> queryWrapper = QueryGenerator.initQueryWrapper(supplierAccessMgmt, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Selecting only the status and an aliased count makes each returned entity represent one
		// group, with accessStatus holding the status and participateQuantity holding that group's
		// row count.
		queryWrapper.select("access_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("access_status");
		List<SupplierAccessMgmt> list = this.supplierAccessMgmtService.list(queryWrapper);
		// Collectors.toMap throws on duplicate keys, so this relies on the groupBy above yielding
		// exactly one row per access_status.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SupplierAccessMgmt::getAccessStatus, SupplierAccessMgmt::getParticipateQuantity));
		// The "All" total sums every group, including statuses that have no dictionary entry. For
		// example, counts {"1":3, "2":5} give all = 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "All" tab goes first and carries a null status value, so selecting it applies no
		// accessStatus filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "accessStatus", null, all));
		// Tab order and labels come from the tenant's srmAccessStatus dictionary, not from the
		// data; a status present in the data but absent from the dictionary gets no tab of its
		// own.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAccessStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// Dictionary statuses with no records still get a tab, with count 0. With dictionary
			// values 1, 2, 3 and the counts above, the tabs read 3, 5 and 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "accessStatus", status.getValue(), total));
		}
		return Result.ok(result);
	 }

	@AutoLog(busModule = "供应商准入-供应商准入", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@SrmValidated
	@PostMapping(value = "/add")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:add")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> add(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		// Only properties whose names and types match are copied; the child lists are not entity
		// fields and are passed to saveMain separately.
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		supplierAccessMgmtService.saveMain(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(),supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(),supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(),supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		// Returns the same entity instance that was passed to saveMain, so any fields the service
		// set on it during saving appear in the response.
		return Result.ok(supplierAccessMgmt);
	}

	@ApiOperation(value = "供应商准入-复制", notes = "供应商准入-复制")
	@GetMapping(value = "/copyById")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:copy")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> copyById(@RequestParam(name = "id") String id) {
		supplierAccessMgmtService.copyById(id);
		// Returns the base controller's common success result with argument 3, the same one
		// publish uses; the delete endpoints use 4.
		return this.commonSuccessResult(3);
	}

	@AutoLog(busModule = "准入管理-供应商准入", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@SrmValidated
	@PostMapping(value = "/edit")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:edit")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> edit(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		// updateMain receives the header and all four child lists together, so the service decides
		// how existing children are replaced.
		supplierAccessMgmtService.updateMain(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(), supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(), supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(), supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		String id = supplierAccessMgmt.getId();
		// queryById is called as a plain method on this instance, so under Spring's proxy-based
		// interception its own @RequiresPermissions check does not run again here. The response is
		// the stored record, not the posted VO.
		return queryById(id);
	}

	 @AutoLog(busModule = "准入管理-供应商准入", value = "提交保存")
	 @ApiOperation(value = "提交保存", notes = "提交保存")
	 @SrmValidated
	 @PostMapping(value = "/submitSave")
	 @RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:submit")
	 @PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	 public Result<?> submitSave(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		 SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		 BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		 // Takes the same header-plus-four-lists shape as edit; the difference from edit lies in
		 // SupplierAccessMgmtService.submitSave.
		 supplierAccessMgmtService.submitSave(supplierAccessMgmt, supplierAccessMgmtPage.getSupplierAccessMgmtQuareviewList(), supplierAccessMgmtPage.getSupplierAccessMgmtInspectionList(), supplierAccessMgmtPage.getSupplierAccessMgmtSamplecheckList(), supplierAccessMgmtPage.getSupplierAccessMgmtAttachmentList());
		 // As in add, the response is the entity instance handed to the service, not a fresh read.
		 return Result.ok(supplierAccessMgmt);
	 }

	 @ApiOperation(value = "发布", notes = "发布")
	 @SrmValidated
	 @PostMapping(value = "/publish")
	 @RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:submit")
	 @PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	 @AutoLog(busModule = "准入管理-供应商准入", value = "发布")
	 public Result<?> publish(@RequestBody SupplierAccessMgmtVO supplierAccessMgmtPage) {
		 SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
		 BeanUtils.copyProperties(supplierAccessMgmtPage, supplierAccessMgmt);
		 // Only the header entity is passed; any child lists in the posted VO are ignored by this
		 // endpoint.
		 supplierAccessMgmtService.publishMain(supplierAccessMgmt);
		 return this.commonSuccessResult(3);
	 }

	 @AutoLog(busModule = "准入管理-供应商准入", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:delete")
	@PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	public Result<?> delete(@RequestParam(name="id") String id) {
		supplierAccessMgmtService.deleteMain(id);
		return this.commonSuccessResult(4);
	}

	 @AutoLog(busModule = "准入管理-供应商准入", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are split on commas with no trimming. For example, "a,b" becomes ["a","b"], but
		// "a, b" yields " b" with a leading space, and an empty string yields a one-element list
		// holding "".
		this.supplierAccessMgmtService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}
	
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns whatever the service's queryById assembles for this id; edit reuses this method
		// to build its response.
		return Result.ok(supplierAccessMgmtService.queryById(id));
	}
	@ApiOperation(value="通过准入管理-供应商准入id查询准入管理-供应商准入(资质审查)", notes="通过准入管理-供应商准入id查询准入管理-供应商准入(资质审查)")
	@GetMapping(value = "/querysupplierAccessMgmtQuareviewByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtQuareviewListByMainId(@RequestParam(name="id") String id) {
		// Returns the qualification-review child rows linked to the given main record id.
		List<SupplierAccessMgmtQuareview> supplierAccessMgmtQuareviewList = supplierAccessMgmtQuareviewService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtQuareviewList);
	}

	@ApiOperation(value="通过准入管理-供应商准入id查询准入管理-供应商准入(现场考察)", notes="通过准入管理-供应商准入id查询准入管理-供应商准入(现场考察)")
	@GetMapping(value = "/querysupplierAccessMgmtInspectionByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtInspectionListByMainId(@RequestParam(name="id") String id) {
		// Returns the on-site inspection child rows linked to the given main record id.
		List<SupplierAccessMgmtInspection> supplierAccessMgmtInspectionList = supplierAccessMgmtInspectionService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtInspectionList);
	}

	@ApiOperation(value="通过准入管理-供应商准入id查询准入管理-供应商准入(样品检测)", notes="通过准入管理-供应商准入id查询准入管理-供应商准入(样品检测)")
	@GetMapping(value = "/querysupplierAccessMgmtSamplecheckByMainId")
	@RequiresPermissions("supplier_access_mgmt#supplierAccessMgmt:view")
	public Result<?> querysupplierAccessMgmtSamplecheckListByMainId(@RequestParam(name="id") String id) {
		// Returns the sample-check child rows linked to the given main record id.
		List<SupplierAccessMgmtSamplecheck> supplierAccessMgmtSamplecheckList = supplierAccessMgmtSamplecheckService.selectByMainId(id);
		return Result.ok(supplierAccessMgmtSamplecheckList);
	}

	 @ApiOperation(value = "转入认证资料", notes = "转入认证资料")
	 @SrmValidated
	 @PostMapping(value = "/shiftTo")
	 @RequiresPermissions(value = {"supplier_access_mgmt#supplierAccessMgmt:edit", "supplier_access_mgmt#supplierAccessMgmt:view", "supplier_access_mgmt#supplierAccessMgmt:reCertificationData"}, logical = Logical.OR)
	 @PermissionDataOpt(businessType = "accessMgmt", beanClass = SupplierAccessMgmtService.class)
	 public Result<?> shiftTo(@RequestBody ShiftCertificationVO shiftCertificationVO) {
		 // Access needs any one of the edit, view or reCertificationData permissions (Logical.OR).
		 // The response echoes the request VO, including any fields shiftTo set on it.
		 supplierAccessMgmtService.shiftTo(shiftCertificationVO);
		 return Result.ok(shiftCertificationVO);
	 }

}
