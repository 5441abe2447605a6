/*
 * Counts finance records for to-do tallies: reconciliations, performance reconciliations,
 * reconciliation confirmations, added and deducted costs, rebate rules and rebate calculation
 * sheets, each on its purchase or sale side. Most counters build a MyBatis-Plus QueryWrapper for
 * one entity, AND together a tenant account match, a status list match and a not-deleted flag, and
 * pass it to the matching service's count. Some counters also narrow rows to a principal or a
 * creator, taken from permission data for the given accountBusinessType. The methods share no
 * mutable fields of their own and can be called in any order.
 */
package com.selbelor.modules.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FinanceTodoListSingleServiceImpl implements FinanceTodoListRpcService {

    /**
     * The counters that query pick one of these injected services by entity type and only call its
     * count method.
     */
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Resource
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Resource
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;

    @Resource
    private PurchaseAddCostService purchaseAddCostService;

    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;

    @Resource
    private SaleReconciliationService saleReconciliationService;

    @Resource
    private SalePerformanceReconciliationService salePerformanceReconciliationService;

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
     * Shared by all counters that query; each one passes its own accountBusinessType to
     * initPermissionData, and some then pass it to getAccountAll or getAccount.
     */
    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    @Override
    public Integer countPurchaseOrderHeadSaleRecAffirmStatusList(String elsAccount, List<String> statusList,String accountBusinessType) {
        // Permission data is set up first, before the wrapper is built and before getAccountAll is
        // read with the same business type; every counter keeps this order.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        // The parameter map is empty, so no request parameters feed conditions into the wrapper;
        // all filters are added explicitly below.
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliation(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        // StringUtils.isEmpty is true for both null and "", so when no principal comes back the
        // count spans all principals of the account.
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        // in with a single value matches that value exactly, and successive wrapper calls are
        // joined with AND, so rows must satisfy every condition here.
        queryWrapper.in("els_account", elsAccount);
        // Only rows whose sale_rec_affirm_status appears in statusList are counted; the caller
        // decides which statuses count as pending.
        queryWrapper.in("sale_rec_affirm_status", statusList);
        // Cancelled rows are left out by the string flag "0", and soft-deleted rows by the numeric
        // flag 0.
        queryWrapper.in("is_cancellation", "0");
        queryWrapper.in("is_deleted", 0);
        long count = purchaseReconciliationService.count(queryWrapper);
        // The long is turned into an Integer through its decimal text, so a count above 2147483647
        // would throw NumberFormatException rather than wrap.
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Same filters as the sale affirm counter above, but status is matched on
     * purchase_invoice_affirm_status of purchase reconciliations.
     */
    @Override
    public Integer countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliation(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("purchase_invoice_affirm_status", statusList);
        queryWrapper.in("is_cancellation", "0");
        queryWrapper.in("is_deleted", 0);
        long count = purchaseReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase performance reconciliations by sale_rec_affirm_status, with the same
     * principal, cancellation and deletion filters as the plain reconciliation counters.
     */
    @Override
    public Integer countPurchasePerformanceReconciliationSaleRecAffirmStatusList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("sale_rec_affirm_status", statusList);
        queryWrapper.in("is_cancellation", "0");
        queryWrapper.in("is_deleted", 0);
        long count = purchasePerformanceReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase performance reconciliations by purchase_invoice_affirm_status, with the
     * principal filter applied only when one is found.
     */
    @Override
    public Integer countPurchasePerformanceReconciliationPurchaseInvoiceAffirmStatusList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("purchase_invoice_affirm_status", statusList);
        queryWrapper.in("is_cancellation", "0");
        queryWrapper.in("is_deleted", 0);
        long count = purchasePerformanceReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    @Override
    public Integer countPurchaseReconciliationStatusList(String elsAccount, List<String> statusList,String accountBusinessType) {
        return 0;
    }

    /**
     * Matches on the general status column rather than an affirm status, and still excludes
     * cancelled and deleted rows.
     */
    @Override
    public Integer countPurchasePerformanceReconciliationStatusList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReconciliation(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_cancellation", "0");
        queryWrapper.in("is_deleted", 0);
        long count = purchasePerformanceReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase reconciliation confirmations; rows are narrowed by creator rather than by
     * principal.
     */
    @Override
    public Integer countPurchaseReconciliationConfirmationList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseReconciliationConfirmation(), new HashMap<>());
        // getAccount supplies the creator to match against create_by; when it is null or empty,
        // rows by any creator are counted.
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        if (!StringUtils.isEmpty(accountNumber)) {
            queryWrapper.eq("create_by", accountNumber);
        }
        queryWrapper.in("prepared_by_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        // Status "5" is excluded even if the caller lists it: for statusList ["1","5"], only rows
        // with prepared_by_status "1" are counted.
        queryWrapper.ne("prepared_by_status", "5");
        queryWrapper.in("is_deleted", 0);
        long count = purchaseReconciliationConfirmationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale reconciliation confirmations by prepared_by_status, excluding "5", with no
     * narrowing by principal or creator.
     */
    @Override
    public Integer countSaleReconciliationConfirmationStatusList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(new SaleReconciliationConfirmation(), new HashMap<>());
        queryWrapper.in("prepared_by_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.ne("prepared_by_status", "5");
        queryWrapper.in("is_deleted", 0);
        long count = saleReconciliationConfirmationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase added costs by confirm_status; there is no principal, creator or
     * cancellation filter, so only the account, status and deletion conditions apply.
     */
    @Override
    public Integer countPurchaseAddCostList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseAddCost> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseAddCost(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("confirm_status", statusList);
        queryWrapper.in("is_deleted", 0);
        long count = purchaseAddCostService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase deducted costs by confirm_status, limited to rows created by the permission
     * account when getAccount returns a non-empty value.
     */
    @Override
    public Integer countPurchaseDeductCostList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseDeductCost(), new HashMap<>());
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        if (!StringUtils.isEmpty(accountNumber)) {
            queryWrapper.eq("create_by", accountNumber);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("confirm_status", statusList);
        queryWrapper.in("is_deleted", 0);
        long count = purchaseDeductCostService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale reconciliations by reconciliation_status within the account, without a
     * cancellation or user filter.
     */
    @Override
    public Integer countSaleReconciliationList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new SaleReconciliation(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("reconciliation_status", statusList);
        queryWrapper.in("is_deleted", 0);
        long count = saleReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    @Override
    public Integer countSaleReconciliationStatusList(String elsAccount, List<String> statusList,String accountBusinessType) {
        return 0;
    }

    /**
     * Counts sale performance reconciliations by status; unlike the purchase side, cancelled rows
     * are not filtered out here.
     */
    @Override
    public Integer countSalePerformanceReconciliationStatusList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SalePerformanceReconciliation> queryWrapper = QueryGenerator.initQueryWrapper(new SalePerformanceReconciliation(), new HashMap<>());
        queryWrapper.in("status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = salePerformanceReconciliationService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale deducted costs by confirm_status within the account, ignoring deleted rows.
     */
    @Override
    public Integer countSaleDeductCostList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleDeductCost> queryWrapper = QueryGenerator.initQueryWrapper(new SaleDeductCost(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("confirm_status", statusList);
        queryWrapper.in("is_deleted", 0);
        long count = saleDeductCostService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale added costs by confirm_status; the order of the conditions does not matter
     * because they are all joined with AND.
     */
    @Override
    public Integer countSaleAddCostList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleAddCost> queryWrapper = QueryGenerator.initQueryWrapper(new SaleAddCost(), new HashMap<>());
        queryWrapper.in("confirm_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = saleAddCostService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase rebate rules by rule_status, narrowed to the principal from getAccountAll
     * when one is present.
     */
    @Override
    public Integer countPurchaseRebateRuleList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseRebateRule(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("rule_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = purchaseRebateRuleService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale rebate rules by rule_status with no principal narrowing.
     */
    @Override
    public Integer countSaleRebateRuleList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleRebateRule> queryWrapper = QueryGenerator.initQueryWrapper(new SaleRebateRule(), new HashMap<>());
        queryWrapper.in("rule_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = saleRebateRuleService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts purchase rebate calculation sheets by rebate_status, narrowed to the principal when
     * getAccountAll returns a non-empty value.
     */
    @Override
    public Integer countPurchaseRebateCalculationSheetList(String elsAccount,List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseRebateCalculationSheet(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            queryWrapper.eq("purchase_principal", accountAll);
        }
        queryWrapper.in("rebate_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = purchaseRebateCalculationSheetService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }

    /**
     * Counts sale rebate calculation sheets by rebate_status within the account, ignoring deleted
     * rows.
     */
    @Override
    public Integer countSaleRebateCalculationSheetList(String elsAccount, List<String> statusList,String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleRebateCalculationSheet> queryWrapper = QueryGenerator.initQueryWrapper(new SaleRebateCalculationSheet(), new HashMap<>());
        queryWrapper.in("rebate_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        long count = saleRebateCalculationSheetService.count(queryWrapper);
        return Integer.valueOf(String.valueOf(count));
    }
}
