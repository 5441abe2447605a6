/*
 * Serves the REST endpoints for supplier master data, the records that link a purchasing tenant
 * account (els_account) to a supplier account (to_els_account), together with their address, bank,
 * certificate, contact and organisation child rows. Most list endpoints follow the same path.
 * QueryGenerator first turns the bound entity and the raw request parameters into a QueryWrapper.
 * The endpoint then pins the tenant column to TenantContext.getTenant() and adds its own filters
 * before handing the wrapper to a service page or list call. Frozen-supplier exclusions come from
 * SupplierMasterFrozenService, and enterprise, account, voucher and risk data come from the
 * injected RPC and risk services. The only per-request state is the tenant read from
 * TenantContext; the injected services are shared and every method reads the tenant again on each
 * call.
 */
package com.selbelor.modules.supplier.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.board.dto.CountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.excel.SupplierMasterDataExportServiceImpl;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeVoucherRpcService;
import com.selbelor.modules.supplier.service.RiskService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.EnterpriseBaseInfoVO;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.EnterpriseResult;
import com.selbelor.modules.supplier.vo.PagePerformanceSupplierReqVO;
import com.selbelor.modules.supplier.vo.PurchaseYhBranchBankVO;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.RiskVO;
import com.selbelor.modules.supplier.vo.SupplierBankInfoVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierMasterFrozenVO;
import com.selbelor.modules.supplier.vo.SupplierSearchVO;
import com.selbelor.modules.supplier.vo.SupplyExtendVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 供应商主数据
 */
@RestController
@RequestMapping("/supplier/supplierMaster")
@Tag(name = "供应商主数据")
@BusinessModule(module = "supplierMasterData")
public class SupplierMasterDataController extends BaseController<SupplierMasterData, SupplierMasterDataService> {
	/**
	 * Main service behind paging, saving, deleting, registration, ERP exchange and most other
	 * operations these endpoints delegate to.
	 */
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private SupplierAddressInfoService supplierAddressInfoService;
	@Autowired
	private SupplierBankInfoService supplierBankInfoService;
	@Autowired
	private SupplierCertificatedInfoService supplierCertificatedInfoService;
	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;
	@Autowired
	private SupplierOrgInfoService supplierOrgInfoService;
	/**
	 * Remote access to enterprise records, enterprise relations, and enterprise-held bank and
	 * organisation rows; callers check for null results before building their responses.
	 */
	@Resource
	private SupplierInvokeEnterpriseRpcService supplierInvokeEnterpriseRpcService;
	/**
	 * Supplies the ids of master records frozen for a function and an organisation, which the list
	 * endpoints exclude, and answers the frozen-state checks.
	 */
	@Autowired
	private SupplierMasterFrozenService supplierMasterFrozenService;
	/**
	 * Remote access to sub-accounts, used by getSubAccounts and as the fallback source in
	 * getContract.
	 */
	@Resource
	private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
	/**
	 * Read only by register, to fetch the SMS code stored under the key sys:sms:captcha: followed
	 * by the phone number.
	 */
	@Autowired
	private RedisUtil redisUtil;
	/**
	 * Backs queryRisk, refreshAllRisk and queryBehindRelationship.
	 */
	@Autowired
	private RiskService riskService;
	/**
	 * Supplies the supplier accounts that have vouchers in a reporting window, which limits
	 * pagePerformanceSupplier.
	 */
	@Resource
	private SupplierInvokeVoucherRpcService invokeVoucherRpcService;
	@Autowired
	private SupplierBankInfoService SupplierBankInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param supplierMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@RequestMapping(value = "/list", method = {RequestMethod.GET, RequestMethod.POST})
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	@PermissionDataView(businessType = "supplierMasterData")
	public Result<?> queryPageList(SupplierMasterData supplierMasterData,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The bound entity and every request parameter feed the generated conditions; the filters
		// below are added on top of them with AND.
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		// A role of "sale" makes the caller the supplier side, so the tenant is matched against
		// to_els_account; any other value, or none, matches it against els_account as the
		// purchaser.
		String role = req.getParameter("role");
		if ("sale".equals(role)) {
			queryWrapper.eq("to_els_account", TenantContext.getTenant());
		} else {
			queryWrapper.eq("els_account", TenantContext.getTenant());
		}

		// Only the first value of each recognised extra parameter is kept. A parameter that is
		// absent stays null, and every filter that depends on it is then skipped.
		Map<String, String[]> parameters = req.getParameterMap();
		Set<String> keys = parameters.keySet();
		String frozenFunctionValue = null;
		String purchaseOrg = null;
		String companyOrg = null;
		String purchaseOrgItemList = null;
		String accessCategoryFilter = null;
		String purchaseOrganization = null;
		String accessCategoryList = null;
		String pageFlag = null;
		List<String> ignoreSupplierStatusList = null;
		for (String string : keys) {
			if ("frozenFunctionValue".equals(string) && parameters.get(string) != null) {
				frozenFunctionValue = parameters.get(string)[0];
			}
			if ("purchaseOrg".equals(string) && parameters.get(string) != null) {
				purchaseOrg = parameters.get(string)[0];
			}
			if ("companyOrg".equals(string) && parameters.get(string) != null) {
				companyOrg = parameters.get(string)[0];
			}
			if ("purchaseOrgItemList".equals(string) && parameters.get(string) != null) {
				purchaseOrgItemList = parameters.get(string)[0];
			}
			if ("accessCategoryFilter".equals(string) && parameters.get(string) != null) {
				accessCategoryFilter = parameters.get(string)[0];
			}
			if ("purchaseOrganization".equals(string) && parameters.get(string) != null) {
				purchaseOrganization = parameters.get(string)[0];
			}
			if ("accessCategoryList".equals(string) && parameters.get(string) != null) {
				accessCategoryList = parameters.get(string)[0];
			}
			if ("pageFlag".equals(string) && parameters.get(string) != null) {
				pageFlag = parameters.get(string)[0];
			}
			if ("ignoreSupplierStatusList".equals(string) && parameters.get(string) != null) {
				// The status list arrives as one comma-separated value; for example "3,4" becomes
				// ["3","4"] and then a NOT IN on supplier_status.
				ignoreSupplierStatusList = Lists.newArrayList(parameters.get(string)[0].split(","));
			}
		}
		if (CollUtil.isNotEmpty(ignoreSupplierStatusList)) {
			queryWrapper.lambda().notIn(SupplierMasterData::getSupplierStatus, ignoreSupplierStatusList);
		}
		// Status exclusions apply only when a frozen function is given. A requested status of "3"
		// or "4" adds NOT IN over every SupplierStatusEnum value. A blank status excludes the
		// weed-out and black statuses. Any other explicit status adds nothing here.
		if (StrUtil.isNotBlank(frozenFunctionValue)) {
			if (StrUtil.isNotBlank(supplierMasterData.getSupplierStatus()) && (supplierMasterData.getSupplierStatus().equals("3") || supplierMasterData.getSupplierStatus().equals("4"))) {
				queryWrapper.notIn("supplier_status", SupplierStatusEnum.getAllValue());
			} else if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
				queryWrapper.notIn("supplier_status", SupplierStatusEnum.getWeedoutAndBlack());
			}
		}
		// Excludes masters frozen for this function at purchase-organisation level (org type "0");
		// it is skipped when either value is blank or when no ids come back.
		if (StrUtil.isNotBlank(purchaseOrg) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdList(frozenFunctionValue, "0", purchaseOrg);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		// Same exclusion at company level, which passes org type "1" to the frozen service.
		if (StrUtil.isNotBlank(companyOrg) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdList(frozenFunctionValue, "1", companyOrg);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		// The source-specific variant takes the item list alone, but it still runs only when a
		// frozen function value is present.
		if (StrUtil.isNotBlank(purchaseOrgItemList) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdListToSource(purchaseOrgItemList);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		// With accessCategoryFilter set to "1", both the purchase organisation and the category
		// list are required. If either is missing, the method returns an empty page instead of
		// widening to an unfiltered list.
		if ("1".equals(accessCategoryFilter)) {
			if (StrUtil.isBlank(purchaseOrganization) || StrUtil.isBlank(accessCategoryList)) {
				return Result.ok(new Page<>());
			}
			//排除在该采购组织下被冻结的供应商
			queryWrapper.apply(
					"not exists (select 1 from supplier_master_frozen where is_deleted = '0' and head_id = supplier_master_data.id " +
							"and frozen_status = '1' and is_invalid = '0' and org_type = '0' and frozen_function = {0} " +
							"and (is_select_all = '1' or find_in_set({1},org_code))) ",
					frozenFunctionValue, purchaseOrganization
			);
			// The entry "all" in the category list lifts the category restriction, so only the
			// frozen subquery above then applies.
			List<String> categoryList = new ArrayList<>(Arrays.asList(accessCategoryList.split(",")));
			if (!categoryList.contains("all")) {
				// Looks up the master ids whose organisation rows for this tenant and organisation
				// carry one of the categories. No match returns an empty page, because an empty IN
				// list cannot be built.
				List<String> idList = supplierOrgInfoService.getMasterDateIdListFromOrgInfo(TenantContext.getTenant(), purchaseOrganization, categoryList);
				if (idList.isEmpty()) {
					return Result.ok(new Page<>());
				}
				queryWrapper.in("id", idList);
				// Unless pageFlag is "1", every matching row is returned as one page with current
				// 1 and size and total both equal to the row count; for example, 37 rows give page
				// 1 of size 37 with total 37, and pageNo and pageSize are ignored.
				if (!"1".equals(pageFlag)) {
					List<SupplierMasterData> masterDataList = supplierMasterDataService.list(queryWrapper);
					IPage<SupplierMasterData> iPage = new Page<>(1L, Long.valueOf(masterDataList.size()), Long.valueOf(masterDataList.size()), true);
					iPage.setRecords(masterDataList);
					return Result.ok(iPage);
				}
			}
		}
		// The normal path pages with the requested pageNo and pageSize; refreshAllRisk reaches it
		// with pageSize Integer.MAX_VALUE to fetch every row.
		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 绩效管理-供应商查询
	 *
	 * @param reqVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "绩效管理-供应商查询", description = "绩效管理-供应商查询")
	@GetMapping("/pagePerformanceSupplier")
	@PermissionDataView(businessType = "supplierMasterData")
	public Result<?> pagePerformanceSupplier(PagePerformanceSupplierReqVO reqVO,
	                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                         HttpServletRequest req) {
		// The wrapper is typed to the request VO and is passed to a dedicated service query, which
		// returns SupplierMasterDataResVO rows.
		QueryWrapper<PagePerformanceSupplierReqVO> queryWrapper =
				QueryGenerator.initQueryWrapper(reqVO, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Comma-separated statuses to leave out; for example "5,6" gives NOT IN ("5","6").
		if (StrUtil.isNotBlank(reqVO.getIgnoreSupplierStatusList())) {
			queryWrapper.notIn("supplier_status", Lists.newArrayList(reqVO.getIgnoreSupplierStatusList().split(",")));
		}
		// Only suppliers that have vouchers between the report start and end times are eligible.
		List<String> supplierAccounts = invokeVoucherRpcService.selectVoucherElsAccount(reqVO.getReportStartTime(), reqVO.getReportEndTime());
		// With no such accounts the method returns Result.ok() with no page at all, not an empty
		// page, so clients must handle a missing result.
		if (!CollectionUtils.isEmpty(supplierAccounts)) {
			// The accounts are split into IN lists of at most 1000. For example, 2500 accounts
			// give chunks of 1000, 1000 and 500, which become (in A) OR (in B) OR (in C). The
			// outer and(...) keeps those ORs grouped so that they cannot bypass the tenant and
			// status conditions.
			List<List<String>> accountList = Lists.partition(supplierAccounts, 1000);
			queryWrapper.and(qw -> {
				for (int i = 0; i < accountList.size(); i++) {
					List<String> accounts = accountList.get(i);
					// The first chunk opens the group and later chunks are OR-ed onto it, so a
					// single chunk gives a plain IN.
					if(i == 0) {
						qw.nested(w -> w.in("to_els_account", accounts));
					} else {
						qw.or(w -> w.in("to_els_account", accounts));
					}
				}

			});
			Page<SupplierMasterDataResVO> page = new Page<>(pageNo, pageSize);
			IPage<SupplierMasterDataResVO> pageList = supplierMasterDataService.pagePerformanceSupplier(page, queryWrapper);
			return Result.ok(pageList);
		}
		return Result.ok();
	}

	/**
	 * 分页列表查询(职能联系人)
	 *
	 * @param supplierMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询(职能联系人)", description = "分页列表查询(职能联系人)")
	@GetMapping(value = "/contactList")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	@PermissionDataView(businessType = "supplierMasterData")
	public Result<?> queryFunctionalContactPageList(SupplierMasterData supplierMasterData,
													@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
													@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
													HttpServletRequest req) {
		// functionName is read here and left out of the map given to QueryGenerator, so it reaches
		// only convertToSupplierMasterDataVO; when it is absent it becomes "".
		Map<String, String[]> parameterMap = req.getParameterMap();
		String functionName = parameterMap.get("functionName") == null ? "" : String.valueOf(parameterMap.get("functionName")[0]);
		// A LinkedHashMap keeps the parameters in request order after functionName is removed.
		Map<String, String[]> params = new LinkedHashMap<>();
		for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
			if ("functionName".equals(entry.getKey())) {
				continue;
			}
			params.put(entry.getKey(), entry.getValue());
		}
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, params);
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		// Unlike queryPageList there is no role switch here: the tenant is always matched as the
		// purchaser.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Set<String> keys = params.keySet();
		String frozenFunctionValue = null;
		String purchaseOrg = null;
		String companyOrg = null;
		String purchaseOrgItemList = null;
		String accessCategoryFilter = null;
		String purchaseOrganization = null;
		String accessCategoryList = null;
		List<String> ignoreSupplierStatusList = null;
		// Reads the same extra parameters as queryPageList, except pageFlag, from the map with
		// functionName removed.
		for (String string : keys) {
			if ("frozenFunctionValue".equals(string) && params.get(string) != null) {
				frozenFunctionValue = params.get(string)[0];
			}
			if ("purchaseOrg".equals(string) && params.get(string) != null) {
				purchaseOrg = params.get(string)[0];
			}
			if ("companyOrg".equals(string) && params.get(string) != null) {
				companyOrg = params.get(string)[0];
			}
			if ("purchaseOrgItemList".equals(string) && params.get(string) != null) {
				purchaseOrgItemList = params.get(string)[0];
			}
			if ("accessCategoryFilter".equals(string) && params.get(string) != null) {
				accessCategoryFilter = params.get(string)[0];
			}
			if ("purchaseOrganization".equals(string) && params.get(string) != null) {
				purchaseOrganization = params.get(string)[0];
			}
			if ("accessCategoryList".equals(string) && params.get(string) != null) {
				accessCategoryList = params.get(string)[0];
			}
			if ("ignoreSupplierStatusList".equals(string) && params.get(string) != null) {
				ignoreSupplierStatusList = Lists.newArrayList(params.get(string)[0].split(","));
			}
		}
		// The status exclusions and frozen-id exclusions below behave the same way as in
		// queryPageList.
		if (CollUtil.isNotEmpty(ignoreSupplierStatusList)) {
			queryWrapper.lambda().notIn(SupplierMasterData::getSupplierStatus, ignoreSupplierStatusList);
		}
		if (StrUtil.isNotBlank(frozenFunctionValue)) {
			if (StrUtil.isNotBlank(supplierMasterData.getSupplierStatus()) && (supplierMasterData.getSupplierStatus().equals("3") || supplierMasterData.getSupplierStatus().equals("4"))) {
				queryWrapper.notIn("supplier_status", SupplierStatusEnum.getAllValue());
			} else if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
				queryWrapper.notIn("supplier_status", SupplierStatusEnum.getWeedoutAndBlack());
			}
		}
		if (StrUtil.isNotBlank(purchaseOrg) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdList(frozenFunctionValue, "0", purchaseOrg);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		if (StrUtil.isNotBlank(companyOrg) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdList(frozenFunctionValue, "1", companyOrg);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		if (StrUtil.isNotBlank(purchaseOrgItemList) && StrUtil.isNotBlank(frozenFunctionValue)) {
			List<String> idList = supplierMasterFrozenService.getFrozenMasterDadaIdListToSource(purchaseOrgItemList);
			if (!idList.isEmpty() && idList.size() > 0) {
				queryWrapper.notIn("id", idList);
			}
		}
		// This category filter has no frozen-organisation subquery, and it always pages normally,
		// because there is no pageFlag branch.
		if ("1".equals(accessCategoryFilter)) {
			if (StrUtil.isBlank(purchaseOrganization) || StrUtil.isBlank(accessCategoryList)) {
				return Result.ok(new Page<>());
			}
			List<String> categoryList = new ArrayList<>(Arrays.asList(accessCategoryList.split(",")));
			if (!categoryList.contains("all")) {
				// An empty id list returns an empty page before any query runs.
				List<String> idList = supplierOrgInfoService.getMasterDateIdListFromOrgInfo(TenantContext.getTenant(), purchaseOrganization, categoryList);
				if (idList.isEmpty()) {
					return Result.ok(new Page<>());
				}
				queryWrapper.in("id", idList);
			}
		}
		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
		// Each master row of the page is converted to SupplierMasterDataVO using the function name
		// taken from the request.
		IPage<SupplierMasterDataVO> result = supplierMasterDataService.convertToSupplierMasterDataVO(pageList, functionName);
		return Result.ok(result);

	}

	/**
	 * 计算单查询供应商分页列表
	 *
	 * @param supplierMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "计算单查询供应商分页列表", description = "计算单查询供应商分页列表")
	@GetMapping(value = "/queryPageListByCalculation")
	public Result<?> queryPageListByCalculation(SupplierMasterData supplierMasterData,
	                                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                            HttpServletRequest req) {
		// The "ids" parameter is read as one comma-separated value and also remains in the map
		// given to QueryGenerator below.
		String[] filterPurchaseTypes = req.getParameterMap().get("ids");
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Only qualified, potential and unfamiliar suppliers can be picked for a calculation
		// sheet.
		queryWrapper.in("supplier_status", SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue(), SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue(), SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
		// A non-blank first "ids" value limits the rows to those ids; for example "a,b" gives id
		// IN ("a","b").
		if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0 && !StrUtil.isBlank(filterPurchaseTypes[0])) {
			List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
			queryWrapper.in("id", filterPurchaseType);
			pageSize = Integer.MAX_VALUE;
		}
		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param supplierMasterData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/queryMasterDataList")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> queryMasterDataList(SupplierMasterData supplierMasterData,
	                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                     HttpServletRequest req) {
		// Only the generated conditions and the purchaser-side tenant column filter the rows;
		// there is no role switch and no frozen or category filtering.
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		//租户隔离降级
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * @param cateCode
	 * @return
	 * @功能：通过物料分类查询询价单供应商
	 */
	@Operation(summary = "询价通过物料分类查询供应商", description = "询价通过物料分类查询供应商")
	@GetMapping("/inquiryQueryList")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> inquiryQueryList(@RequestParam(name = "cateCode", required = false) String cateCode) {
		// A blank category code returns an empty list without querying.
		if (StrUtil.isBlank(cateCode)) {
			return Result.ok(new ArrayList<>());
		}
		// A set removes duplicate codes and blank pieces; for example "A,,A, B" keeps "A" and "
		// B".
		Set<String> codeSet = new HashSet<>();
		for (String code : cateCode.split(",")) {
			if (!StrUtil.isBlank(code)) {
				codeSet.add(code);
			}
		}
		// Input made only of separators, such as ",,", also ends here with an empty list.
		if (codeSet.isEmpty()) {
			return Result.ok(new ArrayList<>());
		}
		// Restricts the rows to the tenant and to rows whose access category is present, so the
		// split below always has a string to work on.
		LambdaQueryWrapper<SupplierMasterData> wrapper = new LambdaQueryWrapper<>();
		//租户隔离降级、准入品类不为空
		wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
				.and(e -> e.isNotNull(SupplierMasterData::getAccessCategory).or()
						.ne(SupplierMasterData::getAccessCategory, ""));
		// Loads every candidate row for the tenant and filters in memory, because the match runs
		// on parts of a delimited column.
		List<SupplierMasterData> allList = supplierMasterDataService.list(wrapper);
		List<SupplierMasterData> returnList = allList.stream().filter(data -> {
			String dbAccessCategoryArray = data.getAccessCategory();
			// The access category holds ';'-separated entries and is matched on the text before
			// the first '_'. For example, "A01_x;B02_y" matches the code "B02" through its second
			// entry.
			for (String dbAccessCategory : dbAccessCategoryArray.split(";")) {
				if (codeSet.contains(dbAccessCategory.split("_")[0])) {
					return true;
				}
			}
			return false;
		}).collect(Collectors.toList());
		return Result.ok(returnList);
	}


	/**
	 * 添加
	 *
	 * @param supplierMasterDataPage
	 * @return
	 */
	@AutoLog(value = "供应商主数据-添加")
	@SrmValidated
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("supplier_master_data#supplierMasterData:add")
	public Result<?> add(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// Copies the matching VO properties onto a new entity. saveMain receives both objects, so
		// the child lists stay on the VO and the response is the same entity object the service
		// worked on.
		SupplierMasterData supplierMasterData = new SupplierMasterData();
		BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
		supplierMasterDataService.saveMain(supplierMasterData, supplierMasterDataPage);
		return Result.ok(supplierMasterData);
	}

	/**
	 * 编辑
	 *
	 * @param supplierMasterDataPage
	 * @return
	 */
	@AutoLog(value = "供应商主数据-编辑")
	@SrmValidated
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("supplier_master_data#supplierMasterData:edit")
	public Result<?> edit(@RequestBody SupplierMasterDataVO supplierMasterDataPage) {
		// The response is re-read through queryById after the update, so it shows the stored state
		// rather than the submitted VO.
		supplierMasterDataService.updateMain(supplierMasterDataPage);
		String id = supplierMasterDataPage.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("supplier_master_data#supplierMasterData:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// delMain is given the master id alone; commonSuccessResult builds the reply from the base
		// controller.
		supplierMasterDataService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "供应商主数据-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("supplier_master_data#supplierMasterData:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids arrive as one comma-separated string and are split before the batch delete; for
		// example "a,b" deletes two masters.
		supplierMasterDataService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:view", "supplier_master_data#supplierMasterData:edit", "tender#purchaseTenderAgencyLibraryHead:queryById", "enterpriseList#enterpriseList:view", "enterpriseList#enterpriseList:edit", "supplier_info_change#supplierInfoChange:add", "supplier_info_change#supplierInfoChange:edit"}, logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Any one of the listed permissions is enough (Logical.OR), so this endpoint also serves
		// the tender, enterprise-list and info-change screens.
		return Result.ok(supplierMasterDataService.getDataById(id));
	}


	/**
	 * 通过供应商主数据id查询供应商地址信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查询供应商地址信息", description = "通过供应商主数据id查询供应商地址信息")
	@GetMapping("/querySupplierAddressInfoByMainId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierAddressInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the address rows whose head is the given master id.
		List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.selectByMainId(id);
		return Result.ok(supplierAddressInfoList);
	}

	/**
	 * 通过供应商主数据id查询供应商银行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查询供应商银行信息", description = "通过供应商主数据id查询供应商银行信息")
	@GetMapping("/querySupplierBankInfoByMainId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierBankInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the bank rows whose head is the given master id.
		List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.selectByMainId(id);
		return Result.ok(supplierBankInfoList);
	}

	/**
	 * 通过供应商主数据id查询供应商认证资料信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查询供应商认证资料信息", description = "通过供应商主数据id查询供应商认证资料信息")
	@GetMapping("/querySupplierCertificatedInfoByMainId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierCertificatedInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the certificate rows whose head is the given master id.
		List<SupplierCertificatedInfo> supplierCertificatedInfoList = supplierCertificatedInfoService.selectByMainId(id);
		return Result.ok(supplierCertificatedInfoList);
	}

	/**
	 * 通过供应商主数据id查询供应商联系人信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查询供应商联系人信息", description = "通过供应商主数据id查询供应商联系人信息")
	@GetMapping("/querySupplierContactsInfoByMainId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierContactsInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the contact rows whose head is the given master id.
		List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.selectByMainId(id);
		return Result.ok(supplierContactsInfoList);
	}

	/**
	 * 通过供应商主数据id查询供应商组织信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过供应商主数据id查询供应商组织信息", description = "通过供应商主数据id查询供应商组织信息")
	@GetMapping("/querySupplierOrgInfoByMainId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierOrgInfoListByMainId(@RequestParam(name = "id") String id) {
		// Returns the organisation rows whose head is the given master id.
		List<SupplierOrgInfo> supplierOrgInfoList = supplierOrgInfoService.selectByMainId(id);
		return Result.ok(supplierOrgInfoList);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@Operation(summary = "导出", description = "导出")
	@PostMapping("/exportXls")
	@RequiresPermissions("supplier_master_data#supplierMasterData:supplierDataExport")
	@PermissionDataView(businessType = "supplierMasterData")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
		// The export runs through the base controller with the supplier export service, under the
		// same data-view permission as the list.
		return super.exportXls(request, object, SupplierMasterDataExportServiceImpl.class);
	}

	/**
	 * 通过授权账号查询供应商信息
	 *
	 * @param elsAccount
	 * @return
	 */
	public SupplierMasterDataVO queryByElsAccount(String elsAccount) {
		// Has no request mapping; queryByEnterpriseId is the caller shown here. A blank elsAccount
		// falls back to the current tenant.
		String currentAccount = TenantContext.getTenant();
		if (StrUtil.isBlank(elsAccount)) {
			elsAccount = currentAccount;
		}
		SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
		// The master row is loaded only when the tenant is not 100000 and is looking at another
		// account; otherwise the VO carries only child lists.
		if (!currentAccount.equals("100000") && !currentAccount.equals(elsAccount)) {
			SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(currentAccount, elsAccount);
			if (supplierMasterData != null) {
				BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);
			}
		}
		String toELsAccount = null;
		// The child lookups are scoped to this tenant under the same condition, and otherwise
		// receive null. For example, tenant T viewing S reads the children for (S, T), while T
		// viewing itself reads them for (T, null).
		if (!currentAccount.equals(elsAccount) && !currentAccount.equals("100000")) {
			toELsAccount = currentAccount;
		}
		List<SupplierContactsInfo> contactsInfo = supplierContactsInfoService.getByAccount(elsAccount, toELsAccount);
		supplierMasterDataVO.setSupplierContactsInfoList(contactsInfo);

		List<SupplierAddressInfo> addressInfo = supplierAddressInfoService.getByAccount(elsAccount, toELsAccount);
		supplierMasterDataVO.setSupplierAddressInfoList(addressInfo);

		List<SupplierBankInfo> bankInfo = supplierBankInfoService.getByAccount(elsAccount, toELsAccount);
		supplierMasterDataVO.setSupplierBankInfoList(bankInfo);

		List<SupplierOrgInfo> orgInfo = supplierOrgInfoService.getByAccount(elsAccount, toELsAccount);
		supplierMasterDataVO.setSupplierOrgInfoList(orgInfo);
		return supplierMasterDataVO;
	}

	/**
	 * 通过id查询企业信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询企业信息", description = "通过id查询企业信息")
	@GetMapping("/queryByEnterpriseId")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> queryByEnterpriseId(@RequestParam(name = "id") String id) {
		// A missing enterprise returns an error instead of an empty VO.
		ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierInvokeEnterpriseRpcService.getById(id);
		if (elsEnterpriseInfo == null) {
			return Result.error(I18nUtil.translate("i18n__mhGNWVKHRvjW_638fd67c", "查询出错，请联系管理员！"));
		}
		EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
		BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoVo);
		String elsAccount = elsEnterpriseInfo.getElsAccount();
		// queryByElsAccount always returns an object, so the four child lists are always copied,
		// possibly as empty lists or null.
		SupplierMasterDataVO supplierMasterDataVO = queryByElsAccount(elsAccount);
		if (supplierMasterDataVO != null) {
			enterpriseInfoVo.setSupplierAddressInfoList(supplierMasterDataVO.getSupplierAddressInfoList());
			enterpriseInfoVo.setSupplierBankInfoList(supplierMasterDataVO.getSupplierBankInfoList());
			enterpriseInfoVo.setSupplierOrgInfoList(supplierMasterDataVO.getSupplierOrgInfoList());
			enterpriseInfoVo.setSupplierContactsInfoList(supplierMasterDataVO.getSupplierContactsInfoList());
		}
		return Result.ok(enterpriseInfoVo);
	}

	/**
	 * 代注册
	 *
	 * @return
	 */
	@AutoLog(value = "供应商主数据-代注册")
	@SrmValidated
	@Operation(summary = "代注册", description = "代注册")
	@PostMapping("/replaceRegister")
	@RequiresPermissions("supplier_master_data#supplierMaster:replaceRegister")
	public Result<?> replaceRegister(@RequestBody RegisterVO registerVO) {
		// The company name is required. A blank contact name defaults to the company name, and a
		// blank password is passed on as null, so "" reaches the service as null.
		if (StrUtil.isBlank(registerVO.getCompanyName())) {
			return Result.error(I18nUtil.translate("i18n_title_enterpriseNameCannotBeEmpty", "企业名称不能为空！"));
		}
		if (StrUtil.isBlank(registerVO.getContactsName())) {
			registerVO.setContactsName(registerVO.getCompanyName());
		}
		if (StrUtil.isBlank(registerVO.getPassword())) {
			registerVO.setPassword(null);
		}
		return supplierMasterDataService.register(registerVO);

	}

	/**
	 * 通过当前账号获取企业信息
	 *
	 * @return
	 */
	@Operation(summary = "通过当前账号获取企业信息", description = "通过当前账号获取当前企业信息")
	@GetMapping("/queryCurrentEnterprise")
	@RequiresPermissions("supplier_master_data#supplierMasterData:queryCurrentEnterprise")
	public Result<?> queryCurrentEnterprise() {
		// Gathers the tenant's own enterprise record plus the child rows held only under its
		// account, including certificates but not organisation rows.
		String currentAccount = TenantContext.getTenant();
		ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierInvokeEnterpriseRpcService.getByElsAccount(currentAccount);
		if (elsEnterpriseInfo == null) {
			return Result.error(I18nUtil.translate("i18n_alert_mhGNWVKHRvj_55cacd25", "查询出错，请联系管理员！"));
		}
		EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
		BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoVo);
		List<SupplierContactsInfo> contactsInfo = supplierContactsInfoService.getDataOnlyAccount(currentAccount);
		enterpriseInfoVo.setSupplierContactsInfoList(contactsInfo);
		List<SupplierAddressInfo> addressInfo = supplierAddressInfoService.getDataOnlyAccount(currentAccount);
		enterpriseInfoVo.setSupplierAddressInfoList(addressInfo);
		List<SupplierCertificatedInfo> certificatedInfo = supplierCertificatedInfoService.getDataOnlyAccount(currentAccount);
		enterpriseInfoVo.setSupplierCertificatedInfoList(certificatedInfo);
		List<SupplierBankInfo> bankInfo = supplierBankInfoService.getDataOnlyAccount(currentAccount);
		enterpriseInfoVo.setSupplierBankInfoList(bankInfo);
		return Result.ok(enterpriseInfoVo);
	}

	@Operation(summary = "供应商查询", description = "供应商查询")
	@GetMapping(value = "/supplierlist")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> supplierlist(SupplierMasterData supplierMasterData,
	                              @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                              HttpServletRequest req) {
		// Supplier-side view: it returns the masters in which the tenant is the supplier
		// (to_els_account).
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		Page<SupplierMasterData> page = new Page<SupplierMasterData>(pageNo, pageSize);
		//租户隔离降级
		queryWrapper.eq("to_els_account", TenantContext.getTenant());
		IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@Operation(summary = "查询供方企业对应采购方信息", description = "查询供方企业对应采购方信息")
	@GetMapping(value = "/querySupplierData")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> querySupplierData(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		// Pages the masters in which the tenant is the supplier; an empty page returns at once
		// without the enterprise lookup.
		IPage<SupplierMasterData> pageList = supplierMasterDataService.pageSupplierDataByToElsAccount(pageNo, pageSize, TenantContext.getTenant());
		List<SupplierMasterData> records = pageList.getRecords();
		if (CollUtil.isEmpty(records)) {
			return Result.ok(pageList);
		}
		// Collects the purchaser accounts of the page and fetches their enterprise names in one
		// remote call.
		List<String> account = records.stream().map(ParentEntity::getElsAccount).collect(Collectors.toList());
		List<ElsEnterpriseInfoDTO> dtos = supplierInvokeEnterpriseRpcService.queryByElsAccountList(account);
		if (CollUtil.isNotEmpty(dtos)) {
			// On duplicate accounts the later name wins. A record whose account has no enterprise
			// gets a null name, because map.get returns null.
			Map<String, String> map = dtos.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, ElsEnterpriseInfoDTO::getName, (v1, v2) -> v2));
			for (SupplierMasterData data : pageList.getRecords()) {
				data.setName(map.get(data.getElsAccount()));
			}
		}
		return Result.ok(pageList);
	}

	/**
	 * 注册
	 *
	 * @return
	 */
	@AutoLog(value = "供应商主数据-注册")
	@SrmValidated
	@Operation(summary = "注册", description = "注册")
	@PostMapping("/register")
	public Result<?> register(@RequestBody RegisterVO registerVO) {
		// Company name, phone number and SMS code are all required, and the checks run in that
		// order.
		if (StrUtil.isBlank(registerVO.getCompanyName())) {
			return Result.error(I18nUtil.translate("i18n_alert_RCRLxOLV_3f6f291f", "公司名称不能为空！"));
		}
		if (StrUtil.isBlank(registerVO.getPhoneNumber())) {
			return Result.error(I18nUtil.translate("i18n_title_mobilePhoneNumberCannotEmpty", "手机号不能为空！"));
		}
		if (StrUtil.isBlank(registerVO.getNoteCode())) {
			return Result.error(I18nUtil.translate("i18n_alert_ltJOoxOLV_980e86b7", "手机校验码不能为空！"));
		}
		// The stored code is looked up by phone number; a missing entry is reported as expired.
		Object code = redisUtil.get("sys:sms:captcha:" + registerVO.getPhoneNumber());
		if (code == null) {
			return Result.error(I18nUtil.translate("i18n_alert_ltOioIKX_e2b7cf4c", "手机验证码已失效！"));
		}
		// The submitted code must equal the stored value exactly; only then does registration
		// reach the service.
		if (!registerVO.getNoteCode().equals(code)) {
			return Result.error(I18nUtil.translate("i18n_alert_ltOioNSW_e38d976e", "手机验证码错误！"));
		}
		return supplierMasterDataService.register(registerVO);
	}

	/**
	 * 供应商发现
	 *
	 * @return
	 */
	@Operation(summary = "供应商发现", description = "供应商发现")
	@GetMapping(value = "/searchSupplier")
	@RequiresPermissions("supplier_master_data#supplierMasterData:searchSupplier")
	public Result<?> searchSupplier(SupplierSearchVO searchVO,
	                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		// Wraps the service's search result with the success flag and no message.
		Result<EnterpriseResult> result = new Result<>();
		result.setResult(supplierMasterDataService.searchSupplier(searchVO, pageNo, pageSize));
		result.setSuccess(true);
		return result;
	}

	/**
	 * 供应商发现--查询条件
	 *
	 * @return
	 */
	@Operation(summary = "供应商发现--查询条件", description = "供应商发现--查询条件")
	@GetMapping(value = "/search")
	@RequiresPermissions("supplier_master_data#supplierMasterData:searchSupplier")
	public Result<?> search(SupplierSearchVO searchVO) {
		Result<JSONObject> result = new Result<>();
		result.setResult(supplierMasterDataService.search(searchVO));
		result.setSuccess(true);
		return result;
	}

	/**
	 * 供应商发现-企业基本信息
	 *
	 * @param elsAccount
	 * @return
	 */
	@Operation(summary = "供应商发现-企业基本信息", description = "供应商发现-企业基本信息")
	@GetMapping(value = "/queryEnterprise")
	@RequiresPermissions("supplier_master_data#supplierMasterData:searchSupplier")
	public Result<?> queryEnterprise(@RequestParam(name = "elsAccount") String elsAccount,
	                                 @RequestParam(name = "name") String name) {
		// Both elsAccount and name are required and are passed straight to the service.
		return supplierMasterDataService.queryEnterpriseNew(elsAccount, name);
	}

	/**
	 * 转潜
	 *
	 * @return
	 */
	@AutoLog(value = "供应商发现-转潜")
	@SrmValidated
	@Operation(summary = "转潜", description = "转潜")
	@PostMapping("/unfamiliarToPotential")
	@RequiresPermissions("supplier_master_data#supplierMaster:unfamiliarToPotential")
	public Result<?> unfamiliarToPotential(@RequestBody RegisterVO registerVO) {
		// Sets the source type to platform search and the initial password "123456" before the
		// service converts the supplier.
		registerVO.setSourceType(SourceTypeEnum.PLATFIRM_SEARCH.getValue());
		//设置初始化密码
		registerVO.setPassword("123456");
		return supplierMasterDataService.unfamiliarToPotential(registerVO);
	}

	/**
	 * 转陌生
	 *
	 * @return
	 */
	@AutoLog(value = "供应商发现-转陌生")
	@SrmValidated
	@Operation(summary = "转陌生", description = "转陌生")
	@PostMapping("/discoverToUnfamiliar")
	@RequiresPermissions("supplier_master_data#supplierMaster:discoverToUnfamiliar")
	public Result<?> discoverToUnfamiliar(@RequestBody RegisterVO registerVO) {
		// Prepares the same source type and initial password as unfamiliarToPotential before
		// delegating to the discover-to-unfamiliar conversion.
		registerVO.setSourceType(SourceTypeEnum.PLATFIRM_SEARCH.getValue());
		//设置初始化密码
		registerVO.setPassword("123456");
		return supplierMasterDataService.discoverToUnfamiliar(registerVO);
	}

	@GetMapping(value = "/getSubAccounts")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getSubAccounts(@RequestParam(value = "elsAccount") String elsAccount) {
		List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(elsAccount);
		// Keeps only the sub-accounts whose sub-account value is "1001"; an account without one
		// gives an empty list.
		return Result.ok(subAccounts.stream().filter(o -> "1001".equals(o.getSubAccount())).collect(Collectors.toList()));
	}

	/**
	 * 供应商画像-认证资料
	 *
	 * @param toElsAccount
	 * @return
	 */
	@Operation(summary = "供应商画像-认证资料", description = "供应商画像-认证资料")
	@GetMapping(value = "/certificatedInfo")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:list", "supplier_master_data#supplierMasterData:picImage", "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
	public Result<?> certificatedInfo(@RequestParam(name = "toElsAccount") String toElsAccount) {
		// Finds the master row for the pair (tenant, toElsAccount). When there is none, the reply
		// is Result.ok() with no result instead of an empty list.
		String elsAccount = TenantContext.getTenant();
		SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toElsAccount);
		if (masterData != null) {
			Result<List<SupplierCertificatedInfo>> result = new Result<>();
			result.setResult(supplierCertificatedInfoService.selectByMainId(masterData.getId()));
			result.setSuccess(true);
			return result;
		}
		return Result.ok();
	}

	/**
	 * 供应商画像-基本信息
	 *
	 * @param toElsAccount
	 * @return
	 */
	@Operation(summary = "供应商画像-基本信息", description = "供应商画像-基本信息")
	@GetMapping(value = "/baseInfo")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:list", "supplier_master_data#supplierMasterData:picImage", "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
	public Result<?> baseInfo(@RequestParam(name = "toElsAccount") String toElsAccount) {
		// A tenant-specific enterprise relation takes precedence, and its toElsAccount is blanked
		// to "" before it is returned. Otherwise the plain enterprise record is returned, which
		// may be null.
		ElsEnterpriseInfoRelationDTO relationDTO = supplierInvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(TenantContext.getTenant(), toElsAccount);
		if (relationDTO != null) {
			relationDTO.setToElsAccount("");
			return Result.ok(relationDTO);
		}
		ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierInvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
		return Result.ok(elsEnterpriseInfo);
	}

	/**
	 * 供应商画像-供应范围
	 *
	 * @param toElsAccount
	 * @return
	 */
	@Operation(summary = "供应商画像-供应范围", description = "供应商画像-供应范围")
	@GetMapping(value = "/supplyExtend")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:list", "supplier_master_data#supplierMasterData:picImage", "supplier_master_data#supplierMasterData:supplierPicImage"}, logical = Logical.OR)
	public Result<?> supplyExtend(@RequestParam(name = "toElsAccount") String toElsAccount) {
		// Without a master row for (tenant, toElsAccount) the reply has no result.
		String elsAccount = TenantContext.getTenant();
		SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toElsAccount);
		if (masterData != null) {
			Result<SupplyExtendVO> result = new Result<>();
			SupplyExtendVO extendVO = new SupplyExtendVO();
			List<SupplierOrgInfo> orgInfoList = supplierOrgInfoService.selectByMainId(masterData.getId());
			if (CollUtil.isNotEmpty(orgInfoList) && orgInfoList.size() > 0) {
				for (SupplierOrgInfo orgInfo : orgInfoList) {
					// Each organisation row is wrapped in a Result so that
					// DictTranslateService.parseJson can add dictionary text. The cast below
					// relies on parseJson leaving a JSONObject as the result.
					Result<?> resultDict = new Result<>();
					resultDict = Result.ok(orgInfo);
					SpringContextUtils.getBean(DictTranslateService.class).parseJson(resultDict, new DictTranslateAspectParam());
					JSONObject parseVo = (JSONObject) resultDict.getResult();
					// orgCode is overwritten with its display text from orgCode_dictText; when no
					// translation exists, getString returns null and orgCode becomes null.
					orgInfo.setOrgCode(parseVo.getString("orgCode_dictText"));
				}
			}

			extendVO.setOrgInfos(orgInfoList);
			if (StrUtil.isNotBlank(masterData.getAccessCategory())) {
				// Access categories stored ';'-separated become an array; a blank value leaves the
				// field unset.
				extendVO.setAccessCategroy(masterData.getAccessCategory().split(";"));
			}
			result.setResult(extendVO);
			result.setSuccess(true);
			return result;
		}
		return Result.ok();
	}

	/**
	 * 获取联系人信息
	 *
	 * @param elsAccount   当前部署
	 * @param toElsAccount 选择关联的企业执行
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary = "获取联系人信息", description = "获取联系人信息")
	@GetMapping("/getContractInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getContractInfo(@RequestParam(name = "elsAccount") String elsAccount,
	                                 @RequestParam(name = "toElsAccount") String toElsAccount,
	                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		Page<SupplierContactsInfo> page = new Page<SupplierContactsInfo>(pageNo, pageSize);
		QueryWrapper<SupplierContactsInfo> queryWrapper = new QueryWrapper<>();
		// Contacts are matched with elsAccount as owner and toElsAccount as counterpart, the
		// opposite direction of getAddressInfo and getBankInfo.
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("to_els_account", toElsAccount);
		IPage<SupplierContactsInfo> pageList = supplierContactsInfoService.selectListPage(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords()) && pageList.getRecords().size() > 0) {
			List<SupplierContactsInfo> records = pageList.getRecords();
			records.forEach(o -> {
				// Rows with no head id have toElsAccount cleared in the response; rows with a head
				// id keep it.
				if (StrUtil.isBlank(o.getHeadId())) {
					o.setToElsAccount(null);
				}
			});
			pageList.setRecords(records);
		}
		return Result.ok(pageList);

	}


	/**
	 * 获取联系人信息
	 *
	 * @param elsAccount   当前部署
	 * @param toElsAccount 选择关联的企业执行
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary = "获取联系人信息", description = "获取联系人信息")
	@GetMapping("/getContract")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getContract(@RequestParam(name = "elsAccount") String elsAccount,
	                             @RequestParam(name = "toElsAccount") String toElsAccount,
	                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                             HttpServletRequest req) {
		Page<SupplierContactsInfo> page = new Page<SupplierContactsInfo>(pageNo, pageSize);
		QueryWrapper<SupplierContactsInfo> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		queryWrapper.eq("to_els_account", toElsAccount);
		IPage<SupplierContactsInfo> pageList = supplierContactsInfoService.selectListPage(page, queryWrapper);
		List<ElsSubAccountDTO> elsSubAccountDTOList = null;
		IPage<ElsSubAccountDTO> pageList2 = new Page<>();
		List<SupplierContactsInfo> records = new ArrayList<>();
		// With no contact rows, the method falls back to every sub-account of elsAccount from the
		// account service, unpaged, so the records can outnumber pageSize.
		if (pageList.getRecords().size() == 0) {
			elsSubAccountDTOList = supplierInvokeAccountRpcService.getAllByAccount(elsAccount);

		} else {
			records = pageList.getRecords();
			records.forEach(o -> {
				if (StrUtil.isBlank(o.getHeadId())) {
					o.setToElsAccount(null);
				}
			});
			pageList.setRecords(records);
			elsSubAccountDTOList = new ArrayList<>();
			// Otherwise the contacts are mapped into the sub-account shape: position to post, name
			// to realname, telphone to phone, and email as is.
			for (SupplierContactsInfo supplierContactsInfo : pageList.getRecords()) {
				ElsSubAccountDTO elsSubAccountDTO = new ElsSubAccountDTO();
				elsSubAccountDTO.setPost(supplierContactsInfo.getPosition());
				elsSubAccountDTO.setEmail(supplierContactsInfo.getEmail());
				elsSubAccountDTO.setRealname(supplierContactsInfo.getName());
				elsSubAccountDTO.setPhone(supplierContactsInfo.getTelphone());
				elsSubAccountDTOList.add(elsSubAccountDTO);
			}
		}
		// Paging metadata comes from the contact page; in the fallback case it describes an empty
		// page even though records are set.
		BeanUtils.copyProperties(pageList, pageList2);
		pageList2.setRecords(elsSubAccountDTOList);
		return Result.ok(pageList2);

	}

	/**
	 * 获取地址信息
	 *
	 * @param elsAccount   当前部署
	 * @param toElsAccount 选择关联的企业执行
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary = "获取地址信息", description = "获取地址信息")
	@GetMapping("/getAddressInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getAddressInfo(@RequestParam(name = "elsAccount") String elsAccount,
	                                @RequestParam(name = "toElsAccount") String toElsAccount,
	                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		Page<SupplierAddressInfo> page = new Page<SupplierAddressInfo>(pageNo, pageSize);
		QueryWrapper<SupplierAddressInfo> queryWrapper = new QueryWrapper<>();
		// Addresses are matched with toElsAccount as owner and elsAccount as counterpart, the
		// reverse of the contact lookups.
		queryWrapper.eq("els_account", toElsAccount);
		queryWrapper.eq("to_els_account", elsAccount);
		IPage<SupplierAddressInfo> pageList = supplierAddressInfoService.selectListPage(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords()) && pageList.getRecords().size() > 0) {
			List<SupplierAddressInfo> records = pageList.getRecords();
			records.forEach(o -> {
				// Rows with no head id have toElsAccount cleared before the page is returned.
				if (StrUtil.isBlank(o.getHeadId())) {
					o.setToElsAccount(null);
				}
			});
			pageList.setRecords(records);
		}
		return Result.ok(pageList);

	}

	/**
	 * 获取银行信息
	 *
	 * @param elsAccount   当前部署
	 * @param toElsAccount 选择关联的企业执行
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary = "获取银行信息", description = "获取银行信息")
	@GetMapping("/getBankInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getBankInfo(@RequestParam(name = "elsAccount") String elsAccount,
	                             @RequestParam(name = "toElsAccount") String toElsAccount,
	                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		Page<SupplierBankInfo> page = new Page<SupplierBankInfo>(pageNo, pageSize);
		QueryWrapper<SupplierBankInfo> queryWrapper = new QueryWrapper<>();
		// Same reversed direction as the address lookup: the selected enterprise owns the bank
		// rows.
		queryWrapper.eq("els_account", toElsAccount);
		queryWrapper.eq("to_els_account", elsAccount);
		IPage<SupplierBankInfo> pageList = supplierBankInfoService.selectListPage(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords()) && pageList.getRecords().size() > 0) {
			List<SupplierBankInfo> records = pageList.getRecords();
			records.forEach(o -> {
				if (StrUtil.isBlank(o.getHeadId())) {
					o.setToElsAccount(null);
				}
			});
			pageList.setRecords(records);
		}
		return Result.ok(pageList);

	}

	@Operation(summary = "风险查询", description = "风险查询")
	@PostMapping(value = "/queryRisk")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:risk", "supplier_master_data#supplierMasterData:supplierRisk"}, logical = Logical.OR)
	public Result<?> queryRisk(@RequestBody RiskVO riskVO) {
		// The risk service builds the whole Result, including any error.
		return riskService.queryRisk(riskVO);
	}

	@Operation(summary = "风险查询", description = "风险查询")
	@PostMapping(value = "/refreshAllRisk")
	@RequiresPermissions(value = {"supplier_master_data#supplierMasterData:risk", "supplier_master_data#supplierMasterData:supplierRisk"}, logical = Logical.OR)
	public Result<?> refreshAllRisk(String list) {
		List<String> collect = new ArrayList<>();
		// Without an account list, the method reuses queryPageList with the current request and
		// pageSize Integer.MAX_VALUE to collect every distinct supplier account. The current
		// request's filter parameters therefore still apply.
		if (StrUtil.isBlank(list)) {
			HttpServletRequest httpServletRequest = SpringContextUtils.getHttpServletRequest();
			Result<?> result = queryPageList(new SupplierMasterData(), 1, Integer.MAX_VALUE, httpServletRequest);
			IPage<SupplierMasterData> result1 = (IPage<SupplierMasterData>) result.getResult();
			collect = result1.getRecords().stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList());
		} else {
			// Otherwise the comma-separated accounts are used in their given order; for example
			// "a,b" refreshes a and b.
			String[] split = list.split(",");
			collect = new ArrayList<>(split.length);
			Collections.addAll(collect, split);
		}
		List<String> strings = riskService.refreshAllRisk(collect);
		// The strings returned by the risk service are joined with commas into one message.
		return Result.ok(StrUtil.join(",", strings));
	}

	/**
	 * 更新基础信息
	 *
	 * @return
	 */
	@AutoLog(value = "供应商主数据-更新基础信息")
	@SrmValidated
	@Operation(summary = "更新基础信息", description = "更新基础信息")
	@PostMapping("/updateBaseInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:updateBaseInfo")
	public Result<?> updateBaseInfo(@RequestBody SupplierMasterData supplierMasterData) {
		// The service builds the Result for the submitted master data.
		return supplierMasterDataService.updateBaseInfo(supplierMasterData);
	}

	/**
	 * 更新基础信息【确认】
	 */
	@AutoLog(value = "供应商主数据-更新基础信息【确认】")
	@SrmValidated
	@Operation(summary = "更新基础信息【确认】", description = "更新基础信息【确认】")
	@PostMapping("/confirmUpdateBaseInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:updateBaseInfo")
	public Result<?> confirmUpdateBaseInfo(@RequestBody EnterpriseBaseInfoVO baseInfoVO) {
		// Confirms the enterprise base-info update, then returns a fixed translated success
		// message.
		supplierMasterDataService.confirmUpdateBaseInfo(baseInfoVO);
		return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param supplierMasterData
	 * @param req
	 * @return
	 */
	@Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	@PermissionDataView(businessType = "supplierMasterData")
	public Result<?> queryTabsCount(SupplierMasterData supplierMasterData,
	                                HttpServletRequest req) {
		List<CountDTO> result = new ArrayList<>();
		// Uses the same generated conditions as the list, so the tab counts follow the active
		// filters.
		QueryWrapper<SupplierMasterData> queryWrapper = QueryGenerator.initQueryWrapper(supplierMasterData, req.getParameterMap());
		// The generated ordering is cleared because the query is reduced to grouped status counts.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased onto participate_quantity so that it maps into the entity's
		// participateQuantity field.
		queryWrapper.select("supplier_status", "count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("supplier_status");
		List<SupplierMasterData> list = service.list(queryWrapper);
		// One row per status after grouping, so each status key appears once.
		Map<String, Integer> countMap = list.stream()
				.collect(Collectors.toMap(SupplierMasterData::getSupplierStatus, SupplierMasterData::getParticipateQuantity));
		// The "all" tab is the sum of every status group; for example {"1":5, "2":3} gives 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		String path = "/srm/supplier/purchase/supplierMaster/list";
		result.add(new CountDTO(I18nUtil.translate("i18n_title_all", "全部"), "supplierStatus", null, all, "", path));

		// One tab per dictionary item of srmSupplierStatus, in dictionary order. A status with no
		// rows shows 0, and statuses missing from the dictionary appear only in the total.
		List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmSupplierStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountDTO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),
					"supplierStatus", status.getValue(), total, "", path));
		}
		return Result.ok(result);
	}

	/**
	 * 判断供应商是否被冻结
	 *
	 * @return
	 */
	@Operation(summary = "判断供应商是否被冻结", description = "判断供应商是否被冻结")
	@PostMapping("/isExistFrozenStateData")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> isExistFrozenStateData(@RequestBody SupplierMasterFrozen frozen) {
		// The single account is wrapped in a list because the service checks a list of accounts.
		List<String> toElsAccountList = new ArrayList<>();
		toElsAccountList.add(frozen.getToElsAccount());
		SupplierMasterFrozen data = supplierMasterFrozenService.isExistFrozenStateData(toElsAccountList, frozen.getFrozenFunction(), frozen.getOrgType(), frozen.getOrgCode());
		// A record with an id means the function is frozen. The message fills in the supplier
		// account, the organisation text and the function text, in that order.
		if (data != null && StrUtil.isNotBlank(data.getId())) {
			String toElsAcount = data.getToElsAccount();
			String orgCodeText = data.getCurrentOrgCodeText();
			String frozenFunctionText = data.getFrozenFunctionText();
			return Result.error(I18nUtil.translate("i18n_alert_WWWWWWKWWWWWWjWWWWWWROIqOy_1d833591", "[${0}]在 [${1}]的[${2}]功能已被冻结", new String[]{toElsAcount, orgCodeText, frozenFunctionText}));
		}
		return Result.ok();
	}

	@Operation(summary = "判断供应商是否被冻结-寻源", description = "判断供应商是否被冻结-寻源")
	@PostMapping("/isExistFrozenSource")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> isExistFrozenSource(@RequestBody SupplierMasterFrozenVO frozen) {
		// Same check and message as isExistFrozenStateData, with the criteria taken from the
		// sourcing VO.
		SupplierMasterFrozen data = supplierMasterFrozenService.isExistFrozenSource(frozen);
		if (data != null && StrUtil.isNotBlank(data.getId())) {
			String toElsAcount = data.getToElsAccount();
			String orgCodeText = data.getCurrentOrgCodeText();
			String frozenFunctionText = data.getFrozenFunctionText();
			return Result.error(I18nUtil.translate("i18n_alert_WWWWWWKWWWWWWjWWWWWWROIqOy_1d833591", "[${0}]在 [${1}]的[${2}]功能已被冻结", new String[]{toElsAcount, orgCodeText, frozenFunctionText}));
		}
		return Result.ok();
	}

	/**
	 * 通过elsAccount查询企业信息
	 */
	@Operation(summary = "通过elsAccount查询企业信息", description = "通过elsAccount查询企业信息")
	@GetMapping("/queryEnterpriseByElsAccount")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> queryEnterpriseByElsAccount(@RequestParam(name = "elsAccount") String elsAccount) {
		// A missing enterprise returns a translated error instead of a null result.
		ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierInvokeEnterpriseRpcService.getByElsAccount(elsAccount);
		if (elsEnterpriseInfo == null) {
			return Result.error(I18nUtil.translate("i18n_alert_mhGNWVKHRvj_55cacd25", "查询出错，请联系管理员！"));
		}
		return Result.ok(elsEnterpriseInfo);
	}

	/**
	 * 通过elsAccount获取供应商画像页面信息
	 */
	@Operation(summary = "通过elsAccount获取供应商画像页面信息", description = "通过elsAccount获取供应商画像页面信息")
	@GetMapping("/getSupplierPortraitInfo")
	@RequiresPermissions("supplier_master_data#supplierMasterData:list")
	public Result<?> getSupplierPortraitInfo(@RequestParam(name = "elsAccount") String elsAccount) {
		// The service assembles the portrait data for the given account.
		return Result.ok(supplierMasterDataService.getSupplierPortraitInfo(elsAccount));
	}

	@AutoLog(value = "供应商主数据-从ERP获取数据")
	@Operation(summary = "从ERP获取数据", description = "从ERP获取数据")
	@GetMapping("/getDataByErp")
	@RequiresPermissions("supplier_master_data#supplierMasterData:getDataByErp")
	public Result<?> getDataByErp() {
		// Starts the service's ERP pull and returns success once it completes without exception.
		supplierMasterDataService.getDataByErp();
		return Result.ok();
	}

	@AutoLog(value = "供应商主数据-SRM推送消息到ERP")
	@Operation(summary = "SRM推送消息到ERP", description = "SRM推送消息到ERP")
	@GetMapping("/pushDataToErp")
	@RequiresPermissions("supplier_master_data#supplierMasterData:pushDataToErp")
	@PermissionDataOpt(businessType = "supplierMasterData", beanClass = SupplierMasterDataService.class)
	public Result<?> pushDataToErp(@RequestParam(value = "ids") String ids) {
		// Blank ids are rejected with a message; @PermissionDataOpt applies to the ids before the
		// push.
		if (StrUtil.isBlank(ids)) {
			return Result.error(I18nUtil.translate("i18n_alert_ViFYdjWF_6327d1b2", "请选择推送的数据"));
		}
		supplierMasterDataService.pushDataToErp(ids);
		return Result.ok();
	}

	@AutoLog(value = "供应商主数据多页签导出")
	@Operation(summary = "供应商主数据多页签导出", description = "供应商主数据多页签导出")
	@PostMapping("/exportDetailData")
	@RequiresPermissions("supplier_master_data#supplierMasterData:supplierInfoExport")
	public void exportDetailData(HttpServletRequest request, HttpServletResponse response, @RequestBody Map<String, Object> param) {
		// headIds is required: Assert.hasText throws IllegalArgumentException when it is null or
		// blank. tabs may be null and is passed through, and the service writes the file to the
		// response.
		String headIds = (String) param.get("headIds");
		Assert.hasText(headIds, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
		String tabs = (String) param.get("tabs");
		supplierMasterDataService.exportDetailData(headIds, tabs, response);
	}

	@Operation(summary = "天眼查-幕后关系发现（异步）测试", description = "天眼查-幕后关系发现（异步）测试")
	@GetMapping(value = "/queryBehindRelationship")
	public JSONObject queryBehindRelationship() {
		// Sends a fixed list of three sample names to the risk service and returns its JSON
		// unchanged.
		List<String> supplierNameList = new ArrayList<>();
		supplierNameList.add("示例甲集团");
		supplierNameList.add("示例乙集团");
		supplierNameList.add("示例丙集团");
		return riskService.queryBehindRelationship(supplierNameList);
	}

	@AutoLog(value = "补偿旧数据-用完以后会删除")
	@Operation(summary = "补偿旧数据", description = "补偿旧数据")
	@GetMapping("/noToken/compensateForOldData")
	public Result<?> compensateForOldData(HttpServletRequest request, HttpServletResponse response) {
		// Runs the service's compensation routine over existing data and returns a fixed message.
		supplierMasterDataService.compensateForOldData();
		return Result.ok("!执行结束！");
	}

	@AutoLog(value = "根据供应商账号查询默认银行账号信息")
	@Operation(summary = "根据供应商账号查询默认银行账号信息", description = "根据供应商账号查询默认银行账号信息")
	@GetMapping(value = "/getBankByElsAccount")
	public Result<?> getBankByElsAccount(@RequestParam(name = "elsAccount") String elsAccount,
	                                     @RequestParam(name = "companyCode") String companyCode,
	                                     @RequestParam(name = "orgCode") String orgCode,
	                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                     HttpServletRequest req) {
		// For an account unrelated to the tenant, the reply is an empty VO rather than an error.
		SupplierBankInfoVO supplierBankInfoVO = new SupplierBankInfoVO();
		if (!isRelatedSupplier(elsAccount)) {
			return Result.ok(supplierBankInfoVO);
		}
		// A bank row whose company matches companyCode comes first. Only when none matches is the
		// first row with defaultAccount "1" used. For example, rows for companies C1 and C2 with
		// companyCode C2 return the C2 row even if C1 is the default account.
		List<SupplierBankInfo> supplierBankInfoList = supplierInvokeEnterpriseRpcService.getBankByElsAccount(elsAccount);
		if (CollectionUtil.isNotEmpty(supplierBankInfoList)) {
			// 匹配公司代码查询
			List<SupplierBankInfo> supplierBankInfos = supplierBankInfoList.stream()
					.filter(bankInfo -> companyCode.equals(bankInfo.getCompany()))
					.collect(Collectors.toList());
			if (CollectionUtil.isNotEmpty(supplierBankInfos)) {
				SupplierBankInfo supplierBankInfo1 = supplierBankInfos.get(0);
				BeanUtils.copyProperties(supplierBankInfo1, supplierBankInfoVO);
			}
			// 默认银行账号查询
			if (CollectionUtil.isEmpty(supplierBankInfos)) {
				List<SupplierBankInfo> supplierBankInfo2 = supplierBankInfoList.stream()
						.filter(bankInfo -> "1".equals(bankInfo.getDefaultAccount())).collect(Collectors.toList());
				if (CollectionUtil.isNotEmpty(supplierBankInfo2)) {
					SupplierBankInfo supplierBankInfo1 = supplierBankInfo2.get(0);
					BeanUtils.copyProperties(supplierBankInfo1, supplierBankInfoVO);
				}
			}
		}
		// 根据组织代码查询付款方式、付款条件代码
		List<SupplierOrgInfo> SupplierOrgInfoList = supplierInvokeEnterpriseRpcService.getSupplierOrgInfoByElsAccount(elsAccount);
		if (StrUtil.isNotBlank(orgCode) && CollectionUtil.isNotEmpty(SupplierOrgInfoList)) {
			List<SupplierOrgInfo> payInfoList = SupplierOrgInfoList.stream()
					.filter(orgInfo -> orgCode.equals(orgInfo.getOrgCode()))
					.collect(Collectors.toList());
			if (CollectionUtil.isNotEmpty(payInfoList)) {
				SupplierOrgInfo supplierOrgInfo = payInfoList.get(0);
				supplierBankInfoVO.setPayConditionCode(supplierOrgInfo.getPayConditionCode());
				supplierBankInfoVO.setPaymentMethod(supplierOrgInfo.getPaymentMethod());
			}
		}
		return Result.ok(supplierBankInfoVO);
	}

	/**
	 * True when the account is the tenant itself or the tenant holds a master record for it; the
	 * bank endpoints use it to limit lookups to related suppliers.
	 */
	private boolean isRelatedSupplier(String elsAccount) {
		String tenant = TenantContext.getTenant();
		return tenant.equals(elsAccount) || supplierMasterDataService.getByAccount(tenant, elsAccount) != null;
	}

	@AutoLog(value = "根据供应商账号查询银行账号信息")
	@Operation(summary = "根据供应商账号查询银行账号信息", description = "根据供应商账号查询银行账号信息")
	@GetMapping(value = "/getBankListByElsAccount")
	public Result<?> getBankListByElsAccount(@RequestParam(name = "elsAccount") String elsAccount,
	                                         @RequestParam(name = "companyCode") String companyCode,//公司代码
	                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                         HttpServletRequest req) {
		// The empty page built here is also the reply for an unrelated account.
		Page<SupplierBankInfo> page = new Page<SupplierBankInfo>(pageNo, pageSize);
		if (!isRelatedSupplier(elsAccount)) {
			return Result.ok(page);
		}
		QueryWrapper<SupplierBankInfo> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", elsAccount);
		// The company condition is added only for a non-blank companyCode, so a blank code lists
		// every bank row of the account.
		queryWrapper.eq(StrUtil.isNotBlank(companyCode), "company", companyCode);
		IPage<SupplierBankInfo> pageList = supplierBankInfoService.selectListPage(page, queryWrapper);
		if (CollUtil.isNotEmpty(pageList.getRecords()) && pageList.getRecords().size() > 0) {
			List<SupplierBankInfo> records = pageList.getRecords();
			records.forEach(o -> {
				if (StrUtil.isBlank(o.getHeadId())) {
					o.setToElsAccount(null);
				}
			});
			pageList.setRecords(records);
		}
		return Result.ok(pageList);
	}


	/**
	 * 分页列表查询
	 *
	 * @param purchaseMaterialHeadVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/seleBanksPage")
	@RequiresPermissions("supplier_master_data#supplierMasterData:view")
	public Result<?> seleBanksPage(PurchaseYhBranchBankVO purchaseMaterialHeadVO,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
								   HttpServletRequest req) {
		// Pages branch-bank rows with generated conditions; the default page size here is 200.
		QueryWrapper<PurchaseYhBranchBankVO> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialHeadVO, req.getParameterMap());
		Page<PurchaseYhBranchBankVO> page = new Page<PurchaseYhBranchBankVO>(pageNo, pageSize);
		IPage<PurchaseYhBranchBankVO> pageList = supplierMasterDataService.seleBanksPage(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 查询新供应商数
	 *
	 * @param supplierMasterData
	 * @param req
	 * @return
	 */
	@Operation(summary = "查询新供应商数", description = "查询新供应商数")
	@GetMapping(value = "/queryNewSupplierCount")
	public Result<?> queryNewSupplierCount(SupplierMasterData supplierMasterData, HttpServletRequest req) {
		JSONArray resultArr = new JSONArray();
		// Counts the tenant's masters created in the current calendar month, then those created in
		// the previous month.
		long count = supplierMasterDataService.lambdaQuery().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant()).apply("TO_CHAR(create_time,'YYYY-MM') = TO_CHAR(CURRENT_TIMESTAMP, 'YYYY-MM')").count();
		long compareLastMonth = supplierMasterDataService.lambdaQuery().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant()).apply("TO_CHAR(create_time,'YYYY-MM') = TO_CHAR(date_add(CURRENT_TIMESTAMP, INTERVAL -1 MONTH), 'YYYY-MM')").count();
		JSONObject compareMonthObj = new JSONObject();
		compareMonthObj.put("title", I18nUtil.translate("i18n_field_lXZ_19ea112", "比上月"));
		// The total is the absolute difference and the icon records the direction; for example 10
		// this month against 7 last month gives 3.
		compareMonthObj.put("total", Math.abs(count - compareLastMonth));
		compareMonthObj.put("icon", count > compareLastMonth ? "caret-down" : "caret-up");
		resultArr.add(compareMonthObj);
		// Counts every row created in the whole previous calendar year and compares it with this
		// month's count; for example 10 against 40 gives 30.
		long compareLastYear = supplierMasterDataService.lambdaQuery().eq(SupplierMasterData::getElsAccount, TenantContext.getTenant()).apply("TO_CHAR(create_time,'YYYY') = TO_CHAR( date_add(CURRENT_TIMESTAMP, INTERVAL - 1 YEAR), 'YYYY')").count();
		JSONObject compareYearObj = new JSONObject();
		compareYearObj.put("title", I18nUtil.translate("i18n_field_lMM_19f48ed", "比去年"));
		compareYearObj.put("total", Math.abs(count - compareLastYear));
		compareYearObj.put("icon", count > compareLastYear ? "caret-down" : "caret-up");
		resultArr.add(compareYearObj);
		JSONObject resultObj = new JSONObject();
		resultObj.put("total", count);
		resultObj.put("comparisons", resultArr);
		return Result.ok(resultObj);
	}

	@Operation(summary = "查询供应商异常信息", description = "查询供应商异常信息")
	@GetMapping(value = "/abnormalCount")
	public Result<?> querySupplierAbnormalCount(SupplierMasterData supplierMasterData, HttpServletRequest req) {
		List<CountDTO> result = new ArrayList<>();
		// Counts certificate rows whose expiry date lies before the current time; the shown query
		// adds no tenant condition.
		long count = supplierCertificatedInfoService.lambdaQuery().lt(SupplierCertificatedInfo::getExpiryDate, new Date()).count();
		result.add(new CountDTO(I18nUtil.translate("i18n_alert_JRIH_4254feda", "资质异常"), "supplierAbnormal", "certificatedInfo",
				(int) count, "", "/srm/supplier/purchase/access/SupplierAccessMgmtQualificationReviewList"));
		Integer abnormalCount = 12;
		result.add(new CountDTO(I18nUtil.translate("i18n_alert_XNLLIH_5c943df6", "商品承认异常"), "supplierAbnormal", "sampleCheck",
				abnormalCount, "", "/srm/sample/sampleHead/list"));
		Integer eightCount = 23;
		result.add(new CountDTO(I18nUtil.translate("i18n_alert_8DrH_2745ce", "8D改进"), "supplierAbnormal", "eightReport",
				eightCount, "", "/srm/quality/eightReport/list"));
		return Result.ok(result);
	}

}
