/*
 * Counts pending to-do records for several supplier document types, with one method per type that
 * returns the number of matching rows. Each method first calls initPermissionData with the account
 * business type. It then builds a MyBatis-Plus QueryWrapper through QueryGenerator with an empty
 * parameter map, narrows it by account, the given status values and is_deleted = 0, and passes it
 * to that entity's service count. Some methods add a sub-account or principal condition. The
 * info-change and visit counts read the current user's account from PermissionDataQueryUtil, and
 * some take the tenant from TenantContext instead of a parameter.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.enumerate.ItemizedCheckStatusEnum;
import com.selbelor.modules.supplier.service.PurchaseStandardHeadService;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierTodoListSingleServiceImpl implements SupplierTodoListRpcService {

    /**
     * Each service below counts one document table, so the wrapper's entity type has to match the
     * service it is passed to.
     */
    @Resource
    private PurchaseStandardHeadService purchaseStandardHeadService;
    @Resource
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Resource
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;
    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    /**
     * This field holds the sale-side standard service and is used only by
     * countSaleStandardHeadList.
     */
    @Resource
    private SaleStandardHeadService supplierStandardHeadService;
    @Resource
    private PurchaseVisitHeadService purchaseVisitHeadService;
    @Resource
    private SaleVisitHeadService saleVisitHeadService;

    /**
     * Each method calls initPermissionData on this utility before it reads getAccount or builds
     * its wrapper.
     */
    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;


    /**
     * Counts purchase standard heads for elsAccount in the given statuses; for some first statuses
     * the sub-account must also appear in the respondent or scorer list.
     */
    @Override
    public Integer countPurchaseStandardHeadList(String elsAccount, String subAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseStandardHead(), new HashMap<>());
        // in with a single value selects the same rows as equality on els_account.
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("standard_status", statusList);
        queryWrapper.in("is_deleted", 0);
        //答卷人或者评分人
        String standardStatus = statusList.get(0);
        // Only statusList.get(0) picks the extra filter, so statusList must hold at least one
        // element and later entries never change the choice; any other first status adds no
        // sub-account condition.
        if (ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(standardStatus)) {
            // INSTR looks for a substring of the stored list; for subAccount 1001 the token is
            // purchase_1001_, and the trailing underscore keeps it from matching purchase_10012_;
            // {0} is bound as a parameter.
            queryWrapper.apply("INSTR(respondents_list, {0}) > 0", "purchase_" + subAccount + "_");
        } else if (ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(standardStatus)) {
            // Scorers are matched by subAccount plus an underscore alone, for example 1001_,
            // without the purchase_ prefix used for respondents.
            queryWrapper.apply("INSTR(scorer_list, {0}) > 0", subAccount + "_");
        }
        int count = purchaseStandardHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Counts info-change heads for elsAccount in the given statuses; creator filtering depends on
     * the account the permission utility returns.
     */
    @Override
    public Integer countSupplierInfoChangeHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierInfoChangeHead(), new HashMap<>());
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        // A non-empty account limits the count to rows that user created; an empty or null account
        // leaves all creators in.
        if (!StringUtils.isEmpty(accountNumber)) {
            queryWrapper.eq("create_by", accountNumber);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("status", statusList);
        queryWrapper.in("is_deleted", 0);
        int count = supplierInfoChangeHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Sale-side count that matches the receiving account in to_els_account instead of els_account,
     * with no creator condition on the query.
     */
    @Override
    public Integer countSaleSupplierInfoChangeHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SupplierInfoChangeHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierInfoChangeHead(), new HashMap<>());
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        if (!StringUtils.isEmpty(accountNumber)) {
        }
        queryWrapper.in("to_els_account", elsAccount);
        queryWrapper.in("status", statusList);
        queryWrapper.in("is_deleted", 0);
        return supplierInfoChangeHeadService.count(queryWrapper);
    }

    /**
     * Counts SupplierAccessMgmtQuareviewHead rows owned by elsAccount in the given statuses, with
     * no per-user condition.
     */
    @Override
    public Integer countSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierAccessMgmtQuareviewHead(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("quareview_status", statusList);
        queryWrapper.in("is_deleted", 0);
        int count = supplierAccessMgmtQuareviewHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countPurchasePerformanceReportHeadList(String elsAccount, String subAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchasePerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceReportHead(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("report_status", statusList);
        queryWrapper.in("is_deleted", 0);
        //明细
        queryWrapper.apply("EXISTS (select 1 from purchase_performance_report_item where purchase_performance_report_item.head_id = purchase_performance_report_head.id and els_account = {0} and sub_account like {1} and is_deleted = '0')", elsAccount, subAccount + "_%");
        int count = purchasePerformanceReportHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Matches to_els_account against the current tenant taken from TenantContext, not against a
     * method argument.
     */
    @Override
    public Integer countSaleSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper = QueryGenerator.initQueryWrapper(new SupplierAccessMgmtQuareviewHead(), new HashMap<>());
        queryWrapper.in("quareview_status", statusList);
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        queryWrapper.in("is_deleted", 0);
        int count = supplierAccessMgmtQuareviewHeadService.count(queryWrapper);
        return count;
    }

    @Override
    public Integer countSaleStandardHeadList(String elsAccount, String subAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleStandardHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleStandardHead(), new HashMap<>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("standard_status", statusList);
        queryWrapper.in("is_deleted", 0);
        //答卷人
        queryWrapper.apply("INSTR(respondents_list, {0}) > 0", "sale_" + subAccount + "_");
        int count = supplierStandardHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Counts purchase visits in the given statuses, optionally limited to visits where the current
     * user is a responsible principal.
     */
    @Override
    public Integer countPurchaseVisitHeadList(String elsAccount, List<String> standardStatusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseVisitHead(), new HashMap<>());
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        // With no account, no principal condition is added and every visit in the statuses for
        // elsAccount is counted.
        if (!StringUtils.isEmpty(accountNumber)) {
            //被访方负责人
            if (standardStatusList.contains("1") || standardStatusList.contains("3")) {
                queryWrapper.eq("interviewee_principal", accountNumber);
                queryWrapper.eq("to_els_account", TenantContext.getTenant());
            }
            //到访负责人
            if (standardStatusList.contains("2")) {
                queryWrapper.eq("visit_principal", accountNumber);
                queryWrapper.eq("visit_account", TenantContext.getTenant());
            }
        }
        queryWrapper.in("visit_status", standardStatusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return purchaseVisitHeadService.count(queryWrapper);
    }

    /**
     * Uses the same principal and status rules as countPurchaseVisitHeadList, applied to sale
     * visit heads through saleVisitHeadService.
     */
    @Override
    public Integer countSaleVisitHeadList(String elsAccount, List<String> standardStatusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleVisitHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleVisitHead(), new HashMap<>());
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        if (!StringUtils.isEmpty(accountNumber)) {
            //被访方负责人
            if (standardStatusList.contains("1") || standardStatusList.contains("3")) {
                queryWrapper.eq("interviewee_principal", accountNumber);
                queryWrapper.eq("to_els_account", TenantContext.getTenant());
            }
            //到访负责人
            if (standardStatusList.contains("2")) {
                queryWrapper.eq("visit_principal", accountNumber);
                queryWrapper.eq("visit_account", TenantContext.getTenant());
            }
        }
        queryWrapper.in("visit_status", standardStatusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return saleVisitHeadService.count(queryWrapper);
    }
}
