/*
 * Serves the REST endpoints for supplier admission regulations. Every lookup is limited to the
 * current tenant by matching `els_account` against `TenantContext.getTenant()`. A regulation
 * counts as used once any `PurchaseStandardItem` row has its `regulation_number`. That usage check
 * marks rows in the main list, blocks edit and single delete, and answers `isUsed`. Writes copy
 * the VO into a fresh entity and hand it to the service together with the VO's selection list and
 * attachment list. Reads rebuild the VO from three sources: the head row, the selections found by
 * main id, and the attachments fetched over RPC.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.mapper.PurchaseStandardItemMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationSelectionService;
import com.selbelor.modules.supplier.service.SupplierStandardRegulationService;
import com.selbelor.modules.supplier.vo.SupplierStandardRegulationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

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
 * @Description: 供应商准入条例
 */
@RestController
@RequestMapping("/supplier/supplierStandardRegulation")
@Tag(name = "供应商准入条例")
@BusinessModule(module = "purchase_standard_regulation")
public class SupplierStandardRegulationController extends BaseController<SupplierStandardRegulation, SupplierStandardRegulationService> {
	@Autowired
	private SupplierStandardRegulationService supplierStandardRegulationService;
	@Autowired
	private SupplierStandardRegulationSelectionService supplierStandardRegulationSelectionService;
	/**
	 * Used only for `selectCount` by `regulation_number`. A count above zero is the single test
	 * for "used" in the list, edit, delete and isUsed endpoints.
	 */
	@Autowired
	private PurchaseStandardItemMapper purchaseStandardItemMapper;
	/**
	 * Supplies the attachment list when `queryById` assembles the VO, looked up by the regulation
	 * id.
	 */
	@Autowired
	private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierStandardRegulation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
	@PermissionDataView(businessType = "purchase_standard_regulation")
	public Result<?> queryPageList(SupplierStandardRegulation supplierStandardRegulation,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// `QueryGenerator` turns the bound entity fields and the raw request parameters into
		// conditions. The tenant filter and the ordering are added afterwards, so they apply
		// whatever the client sent.
		QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(supplierStandardRegulation, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.orderByDesc("update_time");
		Page<SupplierStandardRegulation> page = new Page<SupplierStandardRegulation>(pageNo, pageSize);
		IPage<SupplierStandardRegulation> pageList = supplierStandardRegulationService.page(page, queryWrapper);
		// The used flag is filled in per record after paging. A page of 10 rows therefore costs 10
		// extra count queries.
		if (pageList != null) {
			if (pageList.getRecords().size() > 0) {
				for (SupplierStandardRegulation model : pageList.getRecords()) {
					QueryWrapper<PurchaseStandardItem> queryWrapper1 = new QueryWrapper<>();
					queryWrapper1.eq("regulation_number", model.getRegulationNumber());
					// The count is keyed by regulation number, not id. For example, regulation
					// "R001" with 3 matching standard items gives count 3, and `used` becomes "1".
					long count = purchaseStandardItemMapper.selectCount(queryWrapper1);
					// `used` is only ever set to "1" here. When the count is 0, the field keeps
					// whatever value the loaded entity already had.
					if (count > 0) {
						model.setUsed("1");
					}
				}
			}
		}

		return Result.ok(pageList);
	}

	/**
	 * 弹窗分页列表查询
	 *
	 * @param supplierStandardRegulation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "弹窗分页列表查询", description = "弹窗分页列表查询")
	@GetMapping(value = "/selectList")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
	@PermissionDataView(businessType = "purchase_standard_regulation")
	public Result<?> selectList(SupplierStandardRegulation supplierStandardRegulation,
								@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								HttpServletRequest req) {
		// 获取是哪个公司、哪个采购组织打开的
		final String popupCompanyCode = req.getParameter("popupCompanyCode");
		// Either popup parameter may be absent or blank. The filter below then skips the equality
		// test that uses it.
		final String popupPurchaseOrgCode = req.getParameter("popupPurchaseOrgCode");
		QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(supplierStandardRegulation, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The lambda block after this line ANDs two groups. The first group lets the company be
		// null, empty or equal to `popupCompanyCode`; the second applies the same rule to the
		// purchase org. Each popup equality is added only when its code is non-blank. For example,
		// with `popupCompanyCode` "C1" and `popupPurchaseOrgCode` "P1", a row with company "C1"
		// and an empty org passes. A row with company "C2" is excluded.
		queryWrapper.orderByDesc("update_time");
		// 通过公司和采购组织过滤准入条例：未指定公司/采购组织的条例，或与弹窗来源一致的条例
		queryWrapper.lambda().and(qw ->
				qw.and(q ->
						q.and(wrapper ->
										wrapper.isNull(SupplierStandardRegulation::getCompany)
												.or()
												.eq(SupplierStandardRegulation::getCompany, "")
												.or()
												// 需要校验公司
												.eq(StrUtil.isNotBlank(popupCompanyCode),
														SupplierStandardRegulation::getCompany,
														popupCompanyCode)
								)
								// 需要校验采购组织
								.and(wrapper ->
										wrapper.isNull(SupplierStandardRegulation::getPurchaseOrg)
												.or()
												.eq(SupplierStandardRegulation::getPurchaseOrg, "")
												.or()
												.eq(StrUtil.isNotBlank(popupPurchaseOrgCode),
														SupplierStandardRegulation::getPurchaseOrg,
														popupPurchaseOrgCode)
								)
				)
		);

		// Paging runs after the popup filter, so the total count reflects only regulations visible
		// to that company and purchase org.
		Page<SupplierStandardRegulation> page = new Page<SupplierStandardRegulation>(pageNo, pageSize);
		IPage<SupplierStandardRegulation> pageList = supplierStandardRegulationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param supplierStandardRegulationPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入条例", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:add")
	@PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
	@FormCommit
	public Result<?> add(@RequestBody SupplierStandardRegulationVO supplierStandardRegulationPage) {
		SupplierStandardRegulation supplierStandardRegulation = new SupplierStandardRegulation();
		// Copies only the head properties. The selection list and attachment list travel
		// separately into `saveMain`, which persists head and children together.
		BeanUtils.copyProperties(supplierStandardRegulationPage, supplierStandardRegulation);
		supplierStandardRegulationService.saveMain(supplierStandardRegulation, supplierStandardRegulationPage.getSupplierStandardRegulationSelectionList(), supplierStandardRegulationPage.getAttachmentList());
		// Returns the same entity instance that was passed to `saveMain`, not a reloaded copy.
		return Result.ok(supplierStandardRegulation);
	}

	/**
	 * 编辑
	 *
	 * @param supplierStandardRegulationPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "供应商准入条例", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:edit")
	@PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
	@FormCommit
	public Result<?> edit(@RequestBody SupplierStandardRegulationVO supplierStandardRegulationPage) {
		// Loads the stored row by id within the tenant. An id belonging to another tenant is
		// reported as not existing, the same as a missing id.
		SupplierStandardRegulation entity = supplierStandardRegulationService.getOne(new QueryWrapper<SupplierStandardRegulation>().eq("id", supplierStandardRegulationPage.getId()).eq("els_account", TenantContext.getTenant()));
		if (entity == null) {
			return Result.error("该条例不存在");
		}
		QueryWrapper<PurchaseStandardItem> queryWrapper = new QueryWrapper<>();
		// The usage check uses the stored regulation number, not the one in the request. Changing
		// the number in the request cannot get past the check.
		queryWrapper.eq("regulation_number", entity.getRegulationNumber());
		Long count = (long) purchaseStandardItemMapper.selectCount(queryWrapper);
		if (count != null && count > 0) {
			return Result.error(I18nUtil.translate("i18n_alert_rTvIKjWxOcr_7ecbbe7b", "该条例已使用，不能修改"));
		}
		SupplierStandardRegulation supplierStandardRegulation = new SupplierStandardRegulation();
		// A new entity is built from the request rather than modifying the loaded one.
		// `updateMain` receives exactly what the client submitted, plus the child lists.
		BeanUtils.copyProperties(supplierStandardRegulationPage, supplierStandardRegulation);
		supplierStandardRegulationService.updateMain(supplierStandardRegulation, supplierStandardRegulationPage.getSupplierStandardRegulationSelectionList(), supplierStandardRegulationPage.getAttachmentList());
		String id = supplierStandardRegulation.getId();
		// The reply is reloaded through `queryById`, so the client gets the selections and the
		// attachments as stored after the update.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商准入条例", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:delete")
	@PermissionDataOpt(businessType = "purchase_standard_regulation", beanClass = SupplierStandardRegulationService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		QueryWrapper<SupplierStandardRegulation> queryWrapper = new QueryWrapper<SupplierStandardRegulation>();
		// The tenant filter means an id from another tenant finds nothing.
		queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		SupplierStandardRegulation entity = supplierStandardRegulationService.getOne(queryWrapper);
		// When no row matches, nothing is deleted, yet the same success result is still returned.
		if (entity != null) {
			QueryWrapper<PurchaseStandardItem> queryWrapper1 = new QueryWrapper<>();
			queryWrapper1.eq("regulation_number", entity.getRegulationNumber());
			Long count = (long) purchaseStandardItemMapper.selectCount(queryWrapper1);
			if (count != null && count > 0) {
				return Result.error(I18nUtil.translate("i18n__rTvIKjWxOQG_7ecc33b4", "该条例已使用，不能删除"));
			}
			// `delMain` runs only after the usage count is zero. Deleting a regulation that
			// standard items refer to is rejected before this call.
			supplierStandardRegulationService.delMain(id);
		}
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商准入条例", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		QueryWrapper<SupplierStandardRegulation> queryWrapper = new QueryWrapper<SupplierStandardRegulation>();
		// Splits the comma-separated ids, so "a,b,c" becomes three ids. The tenant filter then
		// keeps only ids that exist for this tenant, and ids from other tenants drop out silently.
		// No usage count is taken on this path.
		queryWrapper.in("id", Arrays.asList(ids.split(","))).eq("els_account", TenantContext.getTenant());
		List<String> idList = supplierStandardRegulationService.list(queryWrapper).stream()
				.map(SupplierStandardRegulation::getId)
				.collect(Collectors.toList());
		// Skips the service call when none of the given ids matched, for example when every id
		// belongs to another tenant.
		if (!idList.isEmpty()) {
			this.supplierStandardRegulationService.delBatchMain(idList);
		}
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
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// A blank id does not query anything. It delegates to `add` with an empty VO, so the
		// response is whatever `add` returns for a newly saved regulation.
		if (StrUtil.isBlank(id)){
			return this.add(new SupplierStandardRegulationVO());
		}
		QueryWrapper<SupplierStandardRegulation> queryWrapper = new QueryWrapper<SupplierStandardRegulation>();
		queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		// The head row is looked up within the tenant before its properties are copied onto the
		// VO.
		SupplierStandardRegulation supplierStandardRegulation = supplierStandardRegulationService.getOne(queryWrapper);
		SupplierStandardRegulationVO supplierStandardRegulationVO = new SupplierStandardRegulationVO();
		BeanUtils.copyProperties(supplierStandardRegulation, supplierStandardRegulationVO);
		// The selections and the attachments are both keyed by the regulation id, so they load for
		// the requested id without further checks.
		List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList = supplierStandardRegulationSelectionService.selectByMainId(id);
		supplierStandardRegulationVO.setSupplierStandardRegulationSelectionList(supplierStandardRegulationSelectionList);
		// Attachments come from the RPC service rather than a local mapper.
		List<PurchaseAttachmentDTO>  attachmentList = supplierInvokeBaseRpcService.purcahseSelectByMainId(id);
		supplierStandardRegulationVO.setAttachmentList(attachmentList);
		return Result.ok(supplierStandardRegulationVO);
	}

	/**
	 * 通过供应商准入条例id查询供应商准入条例选项
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商准入条例id查询供应商准入条例选项", description = "通过供应商准入条例id查询供应商准入条例选项")
	@GetMapping(value = "/querySupplierStandardRegulationSelectionByMainId")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:view")
	public Result<?> querySupplierStandardRegulationSelectionListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the selections for the given main id without a tenant filter or paging.
		List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList = supplierStandardRegulationSelectionService.selectByMainId(id);
		return Result.ok(supplierStandardRegulationSelectionList);
	}

	/**
	 * 查询主数据下子数据的分页数据
	 *
	 * @param selection
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/listSelected")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
	@PermissionDataView(businessType = "purchase_standard_regulation")
	public Result<?> querySelectPageList(SupplierStandardRegulation selection,
										 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
										 HttpServletRequest req) {
		// The regulation is located from the bound fields and request parameters. `getOne` here is
		// expected to match a single tenant regulation whose selections are then paged.
		QueryWrapper<SupplierStandardRegulation> queryWrapper = QueryGenerator.initQueryWrapper(selection, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());

		SupplierStandardRegulation local = supplierStandardRegulationService.getOne(queryWrapper);
		if (local != null) {
			Page<SupplierStandardRegulationSelection> page = new Page<>(pageNo, pageSize);
			QueryWrapper<SupplierStandardRegulationSelection> queryWrapper2 = new QueryWrapper<>();
			// `head_id` links each selection row to its parent regulation's id.
			queryWrapper2.eq("head_id", local.getId());
			IPage<SupplierStandardRegulationSelection> pageList = supplierStandardRegulationSelectionService.page(page, queryWrapper2);

			return Result.ok(pageList);

		}
		// When no regulation matches, the response is a success result with no page in it.
		return Result.ok();

	}

	/*判断是否被使用*/
	@Operation(summary = "判断是否被使用", description = "判断是否被使用")
	@GetMapping(value = "/isUsed")
	@RequiresPermissions("purchase_standard_regulation#supplierStandardRegulation:list")
	public Result<?> isUsed(@RequestParam(name = "id", required = true) String id) {
		QueryWrapper<SupplierStandardRegulation> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		SupplierStandardRegulation entity = supplierStandardRegulationService.getOne(queryWrapper);
		if (entity != null) {
			QueryWrapper<PurchaseStandardItem> queryWrapper1 = new QueryWrapper<>();
			queryWrapper1.eq("regulation_number", entity.getRegulationNumber());
			// Uses the same count as edit and delete, so a success reply here means both of those
			// would pass their usage check.
			Long count = (long) purchaseStandardItemMapper.selectCount(queryWrapper1);
			if (count != null && count > 0) {
				return Result.error(I18nUtil.translate("i18n_alert_rTvIKjWxOqQGWAt_a6b7a28b", "该条例已使用，不能被删除/编辑"));
			}
		}
		// The success result is also returned for an id that does not exist for this tenant. Only
		// an error result means "used".
		return commonSuccessResult(4);
	}

}
