/*
 * Counts pending to-do records for one els_account and a caller-supplied list of status values,
 * across purchase and sale finance documents: reconciliations, performance reconciliations,
 * reconciliation confirmations, add and deduct cost sheets, rebate rules and rebate calculation
 * sheets. Every method follows the same path. It primes the injected PermissionDataQueryUtil with
 * the account business type, builds a QueryWrapper from QueryGenerator with an empty parameter
 * map, adds filters, asks the matching service for a count and converts the long result to
 * Integer. The permission utility is the one collaborator all methods share, and
 * initPermissionData is always called before getAccountAll or getAccount is read. Some methods
 * also narrow by purchase_principal and two narrow by create_by; the rest filter only on account,
 * status and the deletion flag.
 */
package com.selbelor.modules.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class FinanceTodoListRpcServiceImpl implements FinanceTodoListRpcService {

	private static final Logger log = LoggerFactory.getLogger(FinanceTodoListRpcServiceImpl.class);
	
	@Resource
	private PurchaseReconciliationService purchaseReconciliationService;
	
	@Resource
	private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

	@Resource
	private PurchaseAddCostService purchaseAddCostService;
	
	@Resource
	private PurchaseDeductCostService purchaseDeductCostService;
	
	@Resource
	private SaleReconciliationService saleReconciliationService;
	
	@Resource
	private SalePerformanceReconciliationService salePerformanceReconciliationService;
	
	@Resource
	private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;
	
	@Resource
	private SaleReconciliationConfirmationService saleReconciliationConfirmationService;
	
	@Resource
	private SaleDeductCostService saleDeductCostService;
	
	@Resource
	private SaleAddCostService saleAddCostService;
	
	@Resource
	private PurchaseRebateRuleService purchaseRebateRuleService;
	
	@Resource
	private SaleRebateRuleService saleRebateRuleService;
	
	@Resource
	private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
	
	@Resource
	private SaleRebateCalculationSheetService saleRebateCalculationSheetService;

	/**
	 * Every count calls initPermissionData with the request's accountBusinessType first and only
	 * then reads getAccountAll or getAccount, so any new method that reads a permission value
	 * should keep that order.
	 */
	@Autowired
	private PermissionDataQueryUtil permissionDataQueryUtil;
	/**
	 * 采购订单头待办事项	-- 销售成本对账
	 */
	@Override
	public Integer countPurchaseOrderHeadSaleRecAffirmStatusList(
			String elsAccount, List<String> statusList, String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		// StrUtil.isBlank is true for null, "" and whitespace-only text, so the purchase_principal
		// filter is added only when the lookup returns real text; with a blank result the count
		// spans every principal under the account.
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		// A single String argument resolves to the varargs in(column, Object...), giving
		// els_account IN (elsAccount), which acts as an equality match on that one account.
		queryWrapper.in("els_account",elsAccount);
		// statusList is a Collection, so it expands to one placeholder per element; for example
		// ["1","2"] counts rows whose sale_rec_affirm_status is 1 or 2, and a duplicated entry
		// does not change the result.
		queryWrapper.in("sale_rec_affirm_status",statusList);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		// is_cancellation is compared with the string "0" while is_deleted is compared with the
		// integer 0; all conditions are ANDed, so a row is counted only when both flags match.
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseReconciliationService.count(queryWrapper);
		// The count passes through String only to reach Integer: 42 becomes "42" and then 42,
		// while a count above Integer.MAX_VALUE would make Integer.valueOf throw
		// NumberFormatException instead of returning.
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购订单头待办事项	-- 采购发票对账
	 */
	@Override
	public Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(
			String elsAccount, List<String> statusList, String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		// Same principal rule as the sale-affirm count above; blank permission text leaves every
		// principal in scope.
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		queryWrapper.in("els_account",elsAccount);
		// Differs from the sale-affirm count only in this column, so a record is counted here by
		// its purchase invoice affirm status whatever its sale affirm status is, and the two
		// counts can include the same record.
		queryWrapper.in("purchase_invoice_affirm_status",statusList);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购绩效订单头待办事项	-- 销售绩效对账
	 */
	@Override
	public Integer countPurchasePerformanceReconciliationSaleRecAffirmStatusList(
			String elsAccount, List<String> statusList, String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		// The performance reconciliation counts repeat the purchase reconciliation query shape,
		// but run against the performance table through its own service.
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		queryWrapper.in("els_account",elsAccount);
		// Matches sale_rec_affirm_status against the caller's list on performance reconciliation
		// rows.
		queryWrapper.in("sale_rec_affirm_status",statusList);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchasePerformanceReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购绩效订单头待办事项	-- 采购发票对账
	 */
	@Override
	public Integer countPurchasePerformanceReconciliationPurchaseInvoiceAffirmStatusList(
			String elsAccount, List<String> statusList, String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		queryWrapper.in("els_account",elsAccount);
		// Purchase invoice affirm status on performance reconciliation rows; a row can satisfy
		// both this and the sale-affirm count.
		queryWrapper.in("purchase_invoice_affirm_status",statusList);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchasePerformanceReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购成本对账- 状态和创建者待办
	 */
	@Override
	public Integer countPurchaseReconciliationStatusList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		//条件封装
		queryWrapper.in("status",statusList);
		// Here the general status column is filtered rather than an affirm status; because
		// conditions are ANDed, calling in("status") before in("els_account") does not change the
		// count.
		queryWrapper.in("els_account",elsAccount);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购绩效对账- 状态待办
	 */
	@Override
	public Integer countPurchasePerformanceReconciliationStatusList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		//条件封装
		queryWrapper.in("status",statusList);
		// Same filters as countPurchaseReconciliationStatusList, applied to the performance
		// reconciliation table.
		queryWrapper.in("els_account",elsAccount);
		//是否作废
		queryWrapper.in("is_cancellation","0");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchasePerformanceReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购对账确认单- 状态和创建者待办
	 */
	@Override
	public Integer countPurchaseReconciliationConfirmationList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliationConfirmation(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
		// This method reads getAccount rather than getAccountAll and, when the value is not blank,
		// keeps only records whose create_by equals it; a blank value removes the creator filter.
		if(!StrUtil.isBlank(accountNumber)){
			queryWrapper.eq("create_by",accountNumber);
		}
		//条件封装
		queryWrapper.in("prepared_by_status",statusList);
		queryWrapper.in("els_account",elsAccount);
		//排除状态为5的单据
		queryWrapper.ne("prepared_by_status","5");
		// The status 5 exclusion is ANDed with the IN list, so a statusList of ["1","5"] counts
		// only status 1 records and ["5"] always yields 0; confirmations are filtered on
		// is_deleted but have no is_cancellation condition.
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseReconciliationConfirmationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售对账确认单- 状态待办
	 */
	@Override
	public Integer countSaleReconciliationConfirmationStatusList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(new SaleReconciliationConfirmation(), new HashMap<>());
		//条件封装
		queryWrapper.in("prepared_by_status",statusList);
		// initPermissionData is still called, but no permission value is read, so neither a
		// creator nor a principal filter applies and every matching confirmation under elsAccount
		// is counted; status 5 is excluded as in the purchase confirmation count.
		queryWrapper.in("els_account",elsAccount);
		//排除状态为5的单据
		queryWrapper.ne("prepared_by_status","5");
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleReconciliationConfirmationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购加项费用单- 状态待办
	 */
	@Override
	public Integer countPurchaseAddCostList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseAddCost(), new HashMap<>());
		//条件封装
		queryWrapper.in("els_account",elsAccount);
		// No permission-derived filter is added, so the result is bounded only by account,
		// confirm_status and is_deleted.
		queryWrapper.in("confirm_status",statusList);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseAddCostService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购减项费用单- 状态和创建者待办
	 */
	@Override
	public Integer countPurchaseDeductCostList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseDeductCost(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
		// Unlike the purchase add-cost count, deduct cost records are narrowed to those whose
		// create_by equals the permission account whenever one is returned.
		if(!StrUtil.isBlank(accountNumber)){
			queryWrapper.eq("create_by",accountNumber);
		}
		//条件封装
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("confirm_status",statusList);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseDeductCostService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售成本对账- 状态待办
	 */
	@Override
	public Integer countSaleReconciliationList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new SaleReconciliation(), new HashMap<>());
		//条件封装
		queryWrapper.in("els_account",elsAccount);
		// Filters on reconciliation_status; countSaleReconciliationStatusList below queries the
		// same table by the status column, so the two methods can return different numbers for the
		// same statusList.
		queryWrapper.in("reconciliation_status",statusList);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售成本对账- 状态待办
	 */
	@Override
	public Integer countSaleReconciliationStatusList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new SaleReconciliation(), new HashMap<>());
		//条件封装
		queryWrapper.in("status",statusList);
		// Uses the status column of the sale reconciliation table, with no permission-derived
		// filter.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售绩效对账- 状态待办
	 */
	@Override
	public Integer countSalePerformanceReconciliationStatusList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new SalePerformanceReconciliation(), new HashMap<>());
		//条件封装
		queryWrapper.in("status",statusList);
		// Sale performance reconciliations are matched on status, account and is_deleted only;
		// nothing from the permission utility narrows the result.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = salePerformanceReconciliationService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售减项费用单- 状态待办
	 */
	@Override
	public Integer countSaleDeductCostList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(new SaleDeductCost(), new HashMap<>());
		//条件封装
		queryWrapper.in("els_account",elsAccount);
		// Sale deduct costs use confirm_status and, like the other sale-side counts, no creator or
		// principal filter.
		queryWrapper.in("confirm_status",statusList);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleDeductCostService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售加项费用单- 状态待办
	 */
	@Override
	public Integer countSaleAddCostList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleAddCost> queryWrapper = QueryGenerator.initQueryWrapper(new SaleAddCost(), new HashMap<>());
		//条件封装
		queryWrapper.in("confirm_status",statusList);
		// Same filters as the sale deduct cost count, applied to sale add cost records.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleAddCostService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购返利规则- 状态和采购员待办
	 */
	@Override
	public Integer countPurchaseRebateRuleList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseRebateRule(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		// Rebate rules reuse the principal rule: a non-blank getAccountAll result keeps only rules
		// with that purchase_principal.
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		//条件封装
		queryWrapper.in("rule_status",statusList);
		// rule_status carries the state for rebate rules, so statusList values are matched against
		// that column here.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseRebateRuleService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售返利规则- 状态待办
	 */
	@Override
	public Integer countSaleRebateRuleList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(new SaleRebateRule(), new HashMap<>());
		//条件封装
		queryWrapper.in("rule_status",statusList);
		// The sale rebate rule count has no principal filter, so all rules for the account whose
		// rule_status is in the list are counted.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleRebateRuleService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 采购返利计算单- 状态和采购员待办
	 */
	@Override
	public Integer countPurchaseRebateCalculationSheetList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseRebateCalculationSheet(), new HashMap<>());
		//业务类型为采购方的数据权限
		String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
		// Calculation sheets apply the same principal narrowing as the purchase rebate rules.
		if(!StrUtil.isBlank(accountAll)){
			queryWrapper.eq("purchase_principal",accountAll);
		}
		//条件封装
		queryWrapper.in("rebate_status",statusList);
		// rebate_status is the status column for calculation sheets; an entry in statusList that
		// no sheet carries simply adds nothing to the count.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = purchaseRebateCalculationSheetService.count(queryWrapper);
		return Integer.valueOf( String.valueOf(count));
	}

	/**
	 * 销售返利计算单- 状态待办
	 */
	@Override
	public Integer countSaleRebateCalculationSheetList(String elsAccount, List<String> statusList,
			String accountBusinessType) {
		//采购方数据权限+单据分配
		permissionDataQueryUtil.initPermissionData(accountBusinessType);
		//1.封装查询条件及创建者
		QueryWrapper<SaleRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(new SaleRebateCalculationSheet(), new HashMap<>());
		//条件封装
		queryWrapper.in("rebate_status",statusList);
		// The sale calculation sheet count filters on rebate_status, account and is_deleted only,
		// with no permission-derived condition.
		queryWrapper.in("els_account",elsAccount);
		queryWrapper.in("is_deleted",0);
		//2.查询并返回数据
		long count = saleRebateCalculationSheetService.count(queryWrapper);
		// The same long-to-Integer conversion as the other counts, including the
		// NumberFormatException for values above Integer.MAX_VALUE.
		return Integer.valueOf( String.valueOf(count));
	}
}
