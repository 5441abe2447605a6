/*
 * Counts open to-do documents of many kinds for home-page cards, one method per document table,
 * each returning how many rows match a company account and a list of status codes. Each method
 * first calls initPermissionData for the business type, then builds a QueryWrapper from an empty
 * parameter map, adds the company, status and not-deleted conditions, and returns the matching
 * service's count. Some methods narrow the count to one user: by applicant, person in charge or
 * principal taken from getAccountAll; by review-team membership and applicant name for purchase
 * rectification reports; or by an exists subquery on the score group for purchase inspections. The
 * only state the calls share is the injected services and the permission helper, and no method
 * relies on another having run first.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.service.PurchaseMassProdHeadService;
import com.selbelor.modules.massProduction.service.SaleMassProdHeadService;
import com.selbelor.modules.mould.entity.PurchaseMouldMaintain;
import com.selbelor.modules.mould.entity.PurchaseMouldScrapped;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.service.PurchaseMouldMaintainService;
import com.selbelor.modules.mould.service.PurchaseMouldScrappedService;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.SaleSampleHead;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.service.SaleSampleHeadService;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 供应商门户-首页小卡片 类型・代办列表总数
 */
@Service
public class OtherTodoListSingleServiceImpl implements OtherTodoListRpcService {

    @Resource
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
    /**
     * Read only by the purchase rectification count, and only when status "4" is requested, to
     * find the reports the current account sits on a review team for.
     */
    @Resource
    private PurchaseRetificationReviewTeamService purchaseRetificationReviewTeamService;
    @Resource
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Resource
    private PurchaseMassProdHeadService purchaseMassProdHeadService;
    @Resource
    private PurchaseSpcnService purchaseSpcnService;
    /**
     * Despite its generic name, this is the purchase inspection head service, and only
     * countPurchaseInspectionHeadList uses it.
     */
    @Resource
    private PurchaseInspectionHeadService headService;
    @Resource
    private PurchaseMouldMaintainService purchaseMouldMaintainService;
    @Resource
    private PurchaseMouldScrappedService purchaseMouldScrappedService;
    @Resource
    private PurchasePerformanceDetailReportService purchasePerformanceDetailReportService;
    @Resource
    private SaleSupplierRectificationReportHeadService saleSupplierRectificationReportHeadService;
    @Resource
    private SaleSampleHeadService saleSampleHeadService;
    @Resource
    private SaleMassProdHeadService saleMassProdHeadService;
    @Resource
    private SaleInspectionHeadService saleInspectionHeadService;
    @Resource
    private SaleMouldTransferHeadService saleMouldTransferHeadService;
    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;
    @Resource
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;
    @Resource
    private PurchaseTrialProductionHeadService purchaseTrialProductionHeadService;
    @Resource
    private SaleTrialProductionHeadService saleTrialProductionHeadService;
    @Resource
    private SaleEcnService saleEcnService;
    /**
     * Shared by every count method, each of which calls initPermissionData with its own business
     * type before reading any account or name from it.
     */
    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    /**
     * Builds one count query from the status list plus up to two per-user filters, chosen by which
     * status codes the list holds. For example, statusList ["4"] with team rows for the account on
     * heads A and B yields id in (A, B) and so counts at most two reports.
     */
    @Override
    public Integer countPurchaseSupplierRectificationReportHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Permission data must be loaded for this business type before getAccount and getName
        // below read it, so keep this call first.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        // The empty parameter map means no request filters are applied; only the conditions added
        // below narrow the count.
        QueryWrapper<PurchaseSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseSupplierRectificationReportHead(), new HashMap<String, String[]>());
        // A single-value in() matches exactly this company account, the same as an equality test.
        queryWrapper.in("els_account", elsAccount);
        // A row matches when its rectification status equals any entry in the list. The contains
        // checks below test the same string codes, so "4" must appear exactly as the column stores
        // it.
        queryWrapper.in("rectification_status", statusList);
        // Soft-deleted rows (is_deleted other than 0) are left out of every count in this class.
        queryWrapper.in("is_deleted", 0);

        //其它待办 整改回复
        String accountNumber = permissionDataQueryUtil.getAccount(accountBusinessType);
        // Status "4" counts only reports whose review team includes the current sub-account. If
        // that account has no review-team rows, no report is counted.
        if (statusList.contains("4")) {
            // 评审团队
            QueryWrapper<PurchaseRetificationReviewTeam> itemQueryWrapper = QueryGenerator.initQueryWrapper(new PurchaseRetificationReviewTeam(), new HashMap<String, String[]>());
            // The account comes from getAccount, not from getAccountAll as in the sample and
            // mass-production counts, and it is matched against the team's sub_account column.
            itemQueryWrapper.eq("sub_account",accountNumber);
            // The team rows are loaded into memory only to collect their head ids. The report
            // count itself still runs in the database.
            List<PurchaseRetificationReviewTeam> list = purchaseRetificationReviewTeamService.list(itemQueryWrapper);
            // 过滤获取评审团队数据
            if (!CollectionUtils.isEmpty(list)) {
                // The set removes duplicate head ids when one account sits on several team rows of
                // the same report.
                Set<String> ids = list.stream().map(PurchaseRetificationReviewTeam::getHeadId).collect(Collectors.toSet());
                if (!CollectionUtils.isEmpty(ids)) {
                    // Conditions are ANDed, so with statuses ["4","6"] and ids {A, B}, reports in
                    // status 6 are also limited to A and B.
                    queryWrapper.in("id", ids);
                }
            } else {
                // "1 = 0" is a predicate no row can satisfy. The count therefore returns 0 rather
                // than falling back to the whole company when the account reviews nothing.
                queryWrapper.apply("1 = 0");
            }
        }

        //其它待办 再次整改回复 已暂缓
        String name = permissionDataQueryUtil.getName(accountBusinessType);
        // Status "3" always adds the applicant filter. Status "5" adds it only when a name is
        // available. The filter is ANDed with the status list, so a list holding "3" or "5"
        // narrows the counts of the other statuses in it too.
        if (statusList.contains("3") || (statusList.contains("5") && !StringUtils.isEmpty(name))) {
            // The applicant column is compared with the name from getName, not with an account id.
            // For status "3" the condition is added even when that name is empty.
            queryWrapper.eq("applicant",name);
        }

        // The int result is boxed to the Integer the interface declares.
        int count = purchaseSupplierRectificationReportHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Only the permission call has to come first. The remaining conditions are all ANDed, so the
     * order in which they are added does not change the count.
     */
    @Override
    public Integer countPurchaseSampleHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseSampleHead(), new HashMap<String, String[]>());
        // An empty accountAll means no per-user restriction, so the count then covers the whole
        // company account.
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            // This is an exact equality match: only sample heads whose applicant equals accountAll
            // are counted. For example, accountAll "u1" leaves out rows whose applicant is "u2".
            queryWrapper.eq("applicant", accountAll);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("sample_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseSampleHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Same shape as the sample count, except that the per-user column is person_in_charge and the
     * status column is documents_status.
     */
    @Override
    public Integer countPurchaseMassProdHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseMassProdHead(), new HashMap<String, String[]>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            // Mass-production heads are counted only for the person in charge named by the
            // permission data. An empty value falls back to the whole company.
            queryWrapper.eq("person_in_charge", accountAll);
        }
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("documents_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseMassProdHeadService.count(queryWrapper);
        return count;
    }

    /**
     * No per-user filter applies here. Every non-deleted Spcn of the company whose confirm status
     * is listed is counted, whatever the permission data holds.
     */
    @Override
    public Integer countPurchaseSpcnList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseSpcn> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseSpcn(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("purchase_confirm_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseSpcnService.count(queryWrapper);
        return count;
    }

    /**
     * Unlike the other counts, the user restriction comes from the subAccount argument rather than
     * the permission helper, which is initialised here but not read.
     */
    @Override
    public Integer countPurchaseInspectionHeadList(String elsAccount, String subAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseInspectionHead(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("documents_status", statusList);
        queryWrapper.in("is_deleted", 0);

        // account values are bound as parameters, not concatenated into the SQL
        queryWrapper.apply("exists (select 1 from purchase_inspection_score_group where purchase_inspection_score_group.head_id = purchase_inspection_head.id "
                + "and els_account = {0} and els_sub_account = {1} and is_deleted = '0')", elsAccount, subAccount);

        // A head is counted only if at least one non-deleted score-group row links to it for the
        // given company and sub-account. Heads with no score group for this user are left out even
        // when their status matches.
        int count = headService.count(queryWrapper);
        return count;
    }

    /**
     * Counts mould maintenance records by maintain_status alone, with no per-user narrowing.
     */
    @Override
    public Integer countPurchaseMouldMaintainList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseMouldMaintain> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseMouldMaintain(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("maintain_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseMouldMaintainService.count(queryWrapper);
        return count;
    }

    /**
     * Mould scrap records are filtered by scrapped_status, the company and the deletion flag only.
     */
    @Override
    public Integer countPurchaseMouldScrappedList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseMouldScrapped> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseMouldScrapped(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("scrapped_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = purchaseMouldScrappedService.count(queryWrapper);
        return count;
    }

    /**
     * Counts performance report rows by appeal_status. The permission data does not restrict which
     * rows are included.
     */
    @Override
    public Integer countPurchasePerformanceDetailReportList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchasePerformanceDetailReport> queryWrapper = QueryGenerator.initQueryWrapper(new PurchasePerformanceDetailReport(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("appeal_status", statusList);
        queryWrapper.in("is_deleted", 0);
        int count = purchasePerformanceDetailReportService.count(queryWrapper);
        return count;
    }

    /**
     * The supplier-side rectification count has none of the review-team or applicant logic of the
     * purchase-side method. It filters only by company, status and deletion flag.
     */
    @Override
    public Integer countSaleSupplierRectificationReportHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleSupplierRectificationReportHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleSupplierRectificationReportHead(), new HashMap<String, String[]>());
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("rectification_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = saleSupplierRectificationReportHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Supplier-side sample heads are counted for the whole company, with no applicant filter.
     */
    @Override
    public Integer countSaleSampleHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {

        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleSampleHead(), new HashMap<String, String[]>());

        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("sample_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = saleSampleHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Unlike the purchase mass-production count, no person_in_charge filter is applied here.
     */
    @Override
    public Integer countSaleMassProdHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {

        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleMassProdHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleMassProdHead(), new HashMap<String, String[]>());

        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("documents_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = saleMassProdHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Unlike the purchase inspection count, this adds no score-group subquery and takes no
     * sub-account argument.
     */
    @Override
    public Integer countSaleInspectionHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {

        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleInspectionHead(), new HashMap<String, String[]>());

        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("documents_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = saleInspectionHeadService.count(queryWrapper);
        return count;
    }

    /**
     * Counts mould transfers by transfer_status for the company, ignoring deleted rows.
     */
    @Override
    public Integer countSaleMouldTransferHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleMouldTransferHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleMouldTransferHead(), new HashMap<String, String[]>());

        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("transfer_status", statusList);
        queryWrapper.in("is_deleted", 0);

        int count = saleMouldTransferHeadService.count(queryWrapper);
        return count;
    }

    /**
     * 首页待办任务 小卡片 供应商审核
     */
    @Override
    public Integer countPurchaseQualityCheckHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // The permission data is loaded here but not read by this method, so every matching check
        // in the company is counted.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseQualityCheckHead(), new HashMap<>());
        // The status filter is added before the company filter here, unlike the earlier methods.
        // The conditions are ANDed, so the order does not change the result.
        queryWrapper.in("check_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return purchaseQualityCheckHeadService.count(queryWrapper);
    }

    /**
     * 首页待办任务 小卡片 样件检验单
     */
    @Override
    public Integer countPurchaseSampleCheckHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // The count is narrowed to the principal only when an account is resolved for this
        // business type.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseSampleCheckHead(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            // Sample check heads are narrowed by the principal column, where sample heads use
            // applicant and mass-production heads use person_in_charge.
            queryWrapper.eq("principal", accountAll);
        }
        queryWrapper.in("check_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return purchaseSampleCheckHeadService.count(queryWrapper);
    }

    /**
     * 首页待办任务 小卡片 采购试制
     */
    @Override
    public Integer countPurchaseTrialProductionHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // An empty accountAll drops the principal filter, so the count widens to the whole
        // company.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseTrialProductionHead(), new HashMap<>());
        String accountAll = permissionDataQueryUtil.getAccountAll(accountBusinessType);
        if (!StringUtils.isEmpty(accountAll)) {
            // For example, accountAll "u1" counts only trial productions whose principal is "u1",
            // while an empty accountAll counts those of every principal.
            queryWrapper.eq("principal", accountAll);
        }
        queryWrapper.in("trial_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return purchaseTrialProductionHeadService.count(queryWrapper);
    }

    /**
     * 首页待办任务 小卡片 销售试制
     */
    @Override
    public Integer countSaleTrialProductionHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Supplier-side trial production is counted without any per-user filter.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleTrialProductionHead> queryWrapper = QueryGenerator.initQueryWrapper(new SaleTrialProductionHead(), new HashMap<>());
        // trial_status is the same status column name used by the purchase trial count, but the
        // rows come from the supplier-side table.
        queryWrapper.in("trial_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        return saleTrialProductionHeadService.count(queryWrapper);
    }

    @Override
    public Integer countSaleEcnList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Engineering change notices are counted by view_status, company and deletion flag. The
        // permission data loaded here adds no further condition.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<SaleEcn> queryWrapper = QueryGenerator.initQueryWrapper(new SaleEcn(), new HashMap<>());
        queryWrapper.in("view_status", statusList);
        queryWrapper.in("els_account", elsAccount);
        queryWrapper.in("is_deleted", 0);
        // Returns the service count directly, boxed to Integer. Zero means no matching non-deleted
        // notice exists.
        return saleEcnService.count(queryWrapper);
    }
}
