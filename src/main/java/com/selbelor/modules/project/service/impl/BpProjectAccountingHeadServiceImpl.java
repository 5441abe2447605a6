/*
 * Rebuilds one project-accounting record per project from its weekly reports. calculate groups
 * every report by project code, and handleProjectAccount takes each group, picks the newest
 * report, then gathers project data, purchase and outsourcing contract totals, approved payment
 * amounts, collections and server fees. From these it derives revenue as progress percent times
 * contract amount, then total cost and a gross-margin percentage, copies project fields onto the
 * record and saves it. The record comes from getBpProjectAccountingHead, which reuses the
 * project's existing row or creates one with a new number and template fields, so rerunning
 * calculate updates rather than duplicates.
 */
package com.selbelor.modules.project.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.BpContractCollectionDto;
import com.selbelor.modules.contract.dto.PurchaseContractDto;
import com.selbelor.modules.contract.service.BpContractCollectionApiService;
import com.selbelor.modules.contract.service.PurchaseContractHeadApiService;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.project.entity.BpProjectAccountingHead;
import com.selbelor.modules.project.entity.BpServerFeesHead;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectWeekReport;
import com.selbelor.modules.project.mapper.BpProjectAccountingHeadMapper;
import com.selbelor.modules.project.service.BpProjectAccountingHeadService;
import com.selbelor.modules.project.service.BpServerFeesHeadService;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectWeekReportService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 项目核算
 */
@Service
public class BpProjectAccountingHeadServiceImpl extends BaseServiceImpl<BpProjectAccountingHeadMapper, BpProjectAccountingHead> implements BpProjectAccountingHeadService {

    /**
     * Records per-project failures from calculate and intermediate totals such as payback amount
     * and server cost.
     */
    private final static Logger log = LogManager.getLogger(BpProjectAccountingHeadServiceImpl.class);


    /**
     * 项目周报
     */
    @Autowired
    private ProjectWeekReportService projectWeekReportService;

    @Autowired
    @Lazy
    private BpContractCollectionApiService bpContractCollectionApiService;

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;

    @Autowired
    private BpServerFeesHeadService bpServerFeesHeadService;

    @Autowired
    @Lazy
    private PurchaseContractHeadApiService purchaseContractHeadApiService;

    /**
     * Supplies the next accounting number and the default template for newly created accounting
     * rows.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    @Lazy
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    /**
     * Payment-apply items are matched to purchase contracts through their source id in
     * getOtherProcurementCosts.
     */
    @Resource
    @Lazy
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;


    /**
     * Loads every weekly report in one query and returns early when there are none. Reports with
     * an empty project code are dropped, and the rest are grouped so each project is handled once
     * with all of its reports.
     */
    @Override
    public void calculate() {

        /**
         * 查询所有项目周报，按项目归类
         */
        List<ProjectWeekReport> reportList = projectWeekReportService.list();
        if (CollectionUtils.isEmpty(reportList)) {
            return;
        }
        Map<String, List<ProjectWeekReport>> reportMap =
                reportList.stream()
                .filter(report -> !StringUtils.isEmpty(report.getProjectCode()))
                .collect(Collectors.groupingBy(ProjectWeekReport::getProjectCode));


        // Each project runs in its own try block: a failure is logged with the project key and
        // message only, and the loop moves on to the remaining projects.
        for (Map.Entry<String, List<ProjectWeekReport>> entry : reportMap.entrySet()) {
            try {
                handleProjectAccount(entry);
            } catch (Exception e) {
                log.error("project id: {} , error : {} ", entry.getKey(), e.getMessage());
            }


        }


    }

    private void handleProjectAccount(Map.Entry<String, List<ProjectWeekReport>> entry) {

        // The map key is the reports' project code, used below directly as the project's id for
        // getById and for every related query.
        String projectId = entry.getKey();
        List<ProjectWeekReport> reports = entry.getValue();

        // The newest report by publish time; null when no report in the group has a publish time.
        ProjectWeekReport report = getReport(reports);

        // 如果项目进度为空,不核算项目
        if (report != null) {
            BigDecimal projectProgress = report.getProjectProgress();
            // A report with null or zero progress stops accounting for this project entirely. When
            // report is null this check is skipped, so the project is still accounted, with
            // revenue and outsourcing cost left at zero.
            if (projectProgress == null || BigDecimal.ZERO.compareTo(projectProgress) == 0) {
                return;
            }
        }


        // 查询项目信息
        ProjectBaseInfo project = projectBaseInfoService.getById(projectId);
        // No accounting row is created or changed for a project code that matches no project.
        if (project == null) {
            return;
        }

        // 查询核算表
        BpProjectAccountingHead projectAccounting = getBpProjectAccountingHead(projectId);

        /**
         * 查询累计回款金额
         */
        String contractId = project.getParentContractBaseinfoId();
        /**
         * 综合采购金额：项目关联的采购合同的含税金额总和
         */
        BigDecimal comprehensivePurchaseAmount = BigDecimal.ZERO;

        // Other procurement cost stays zero when the project has no purchase contracts.
        BigDecimal otherProcurementCosts = BigDecimal.ZERO;
        List<PurchaseContractDto> purchaseContractHeadList =
                purchaseContractHeadApiService.selectByProjectId(projectId);
        if (!CollectionUtils.isEmpty(purchaseContractHeadList)) {
            // Sums tax-inclusive amounts, skipping nulls; e.g. contracts of 30000, null and 20000
            // give 50000.
            comprehensivePurchaseAmount = purchaseContractHeadList.parallelStream()
                    .filter(item -> item.getTotalTaxAmount() != null)
                    .map(PurchaseContractDto::getTotalTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);

            // 其他采购成本: 采购合同最终付款金额(付款台账的已付款金额)
            otherProcurementCosts = getOtherProcurementCosts(purchaseContractHeadList);

        }

        /**
         * 查询外包合同金额
         */
        BigDecimal outsourcingContractAmount = null;
        // The outsourcing amount stays null, not zero, when there are no outsourcing contracts; it
        // is saved that way and also disables the outsourcing-cost calculation below.
        List<PurchaseContractDto> projectOutsourcingContractList =
                purchaseContractHeadApiService.selectProjectOutsourcingContractByProjectId(projectId);

        if (!CollectionUtils.isEmpty(projectOutsourcingContractList)) {
            outsourcingContractAmount = projectOutsourcingContractList.parallelStream()
                    .filter(item -> item.getTotalTaxAmount() != null)
                    .map(PurchaseContractDto::getTotalTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }


        /**
         * 累计回款金额
         */
        BigDecimal collectionAmount = BigDecimal.ZERO;
        // Without a parent contract id, the cumulative payback is saved as zero.
        if (!StringUtils.isEmpty(contractId)) {
            List<BpContractCollectionDto> contractCollectionList = bpContractCollectionApiService.selectBpContractById(contractId);
            if (!CollectionUtils.isEmpty(contractCollectionList)) {
                collectionAmount = contractCollectionList.parallelStream()
                        .filter(item -> item.getCollectionAmount() != null)
                        .map(BpContractCollectionDto::getCollectionAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                log.info("projectId: {} , 累计回款金额: {}", projectId, collectionAmount);
            }

        }

        // 服务器成本
        BigDecimal serverFees = BigDecimal.ZERO;
        LambdaQueryWrapper<BpServerFeesHead> feesQueryWrapper =
                new LambdaQueryWrapper<>();
        feesQueryWrapper.eq(BpServerFeesHead::getProjectId, projectId);
        // Server fees are read from every fee header of this project and summed, skipping null
        // fees.
        List<BpServerFeesHead> feesList = bpServerFeesHeadService.list(feesQueryWrapper);
        if (!CollectionUtils.isEmpty(feesList)) {
            serverFees = feesList.parallelStream()
                    .filter(item -> item.getServerFees() != null)
                    .map(BpServerFeesHead::getServerFees)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            log.info("projectId: {} , 服务器成本: {}", projectId, serverFees);
        }

        // This contract amount drives revenue below; null or zero leaves revenue at zero.
        BigDecimal totalContractAmount = project.getTotalContractAmount();
        project.getFbk7();

        /**
         * 项目周报
         * 项目阶段
         * 项目进度
         * 外包进度
         * 周报周期
         */
        /**
         * 项目毛利润 = 项目收入 - 总成本
         */
        /**
         * 项目收入 = 项目进度 * 合同金额
         */

        /**
         * 总成本 = 直接人工成本 + 差旅费用 + 其他采购成本 + 外包成本 + 服务器成本
         */
        BigDecimal actualPersonDayCost = project.getActualPersonDayCost();
        BigDecimal actualTravelCost = project.getActualTravelCost();



        /**
         * 外包成本 = 外包进度 * 外包合同金额
         */
        BigDecimal outsourcingCosts = BigDecimal.ZERO;
        BigDecimal projectRevenue = BigDecimal.ZERO;

        if (report != null) {
            String cycle = report.getCycle();
            log.info("projectId: {} , 报告周期: {}", projectId, cycle);
            BigDecimal outsourcingProgress = report.getOutsourcingProgress();
            // Outsourcing cost needs a non-zero outsourcing progress and a non-zero outsourcing
            // contract amount; otherwise it stays zero.
            boolean flag = outsourcingProgress != null
                    && BigDecimal.ZERO.compareTo(outsourcingProgress) != 0
                    && outsourcingContractAmount != null
                    && BigDecimal.ZERO.compareTo(outsourcingContractAmount) != 0;
            if (flag) {
                // Progress is a percentage, hence the 0.01 factor: progress 40 with an outsourcing
                // amount of 50000 gives 0.01 × 40 × 50000 = 20000.
                BigDecimal rate = new BigDecimal("0.01");
                outsourcingCosts = rate.multiply(outsourcingProgress)
                        .multiply(outsourcingContractAmount);
            }
            // projectProgress is non-null and non-zero here, because the earlier check returned
            // for null or zero progress.
            BigDecimal projectProgress = report.getProjectProgress();
            boolean flag2 = totalContractAmount != null
                    && BigDecimal.ZERO.compareTo(totalContractAmount) != 0;
            if (flag2) {
                BigDecimal rate = new BigDecimal("0.01");
                // Revenue is progress percent times contract amount; e.g. 0.01 × 50 × 200000 =
                // 100000.
                projectRevenue = rate.multiply(projectProgress)
                        .multiply(totalContractAmount);
            }
            /**
             * 保存核算信息
             */
            projectAccounting.setProjectStage(report.getProjectStage());
            // Stage, progress, outsourcing progress and weekly cycle are copied only when a report
            // exists, so otherwise an existing row keeps its earlier values.
            projectAccounting.setProjectProgress(report.getProjectProgress());
            projectAccounting.setOutsourcingProgress(report.getOutsourcingProgress());

            projectAccounting.setWeeklyCycle(report.getWeeklyCycle());
        }

        // 初始化数据
        actualPersonDayCost = initData(actualPersonDayCost);
        actualTravelCost = initData(actualTravelCost);
        otherProcurementCosts = initData(otherProcurementCosts);
        outsourcingCosts = initData(outsourcingCosts);
        serverFees = initData(serverFees);

        // With sample figures: 30000 labour + 5000 travel + 10000 other procurement + 20000
        // outsourcing + 15000 server = 80000 total cost.
        BigDecimal totalCost = actualPersonDayCost
                .add(actualTravelCost)
                .add(otherProcurementCosts)
                .add(outsourcingCosts)
                .add(serverFees);

        // 初始化数据
        projectRevenue = initData(projectRevenue);


        /**
         * 项目毛利润 = 项目收入 - 总成本
         */
        BigDecimal profitAmount = projectRevenue.subtract(totalCost);
        /**
         * 项目毛利率 = (毛利润 / 项目收入) 单位(%)
         */
        BigDecimal projectGrossMargin = BigDecimal.ZERO;
        // Margin is profit × 100 / revenue, kept to one decimal place with rounding mode 4
        // (half-up). Revenue 100000 and cost 80000 give profit 20000 and margin 20.0. Zero revenue
        // is excluded to avoid division by zero, zero profit leaves the margin at zero, and a loss
        // gives a negative margin.
        if (BigDecimal.ZERO.compareTo(profitAmount) != 0
                && BigDecimal.ZERO.compareTo(projectRevenue) != 0) {
            projectGrossMargin = profitAmount.multiply(new BigDecimal("100"))
                    .divide(projectRevenue, 1, 4);
        }

        // The organization service is fetched from the Spring context on every project instead of
        // being held in a field.
        PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService =
                SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        // The project's affiliated department name is passed as the lookup id; a found
        // organization with a non-empty name replaces it, otherwise the original value is kept.
        String affiliatedDepartmentName = project.getAffiliatedDepartmentName();

        // 处理部门名称
        affiliatedDepartmentName = handleDepartmentInfo(purchaseOrganizationInfoRpcService, affiliatedDepartmentName);
        projectAccounting.setProjectId(projectId);
        projectAccounting.setProjectNumber(project.getProjectNumber());
        projectAccounting.setProjectName(project.getProjectName());
        projectAccounting.setProjectType(project.getProjectType());
        projectAccounting.setStartDate(project.getStartDate());
        projectAccounting.setProjectManagerId(project.getProjectManagerId());
        projectAccounting.setProjectManagerName(project.getProjectManagerName());
        projectAccounting.setProjectChiefInspectorId(project.getProjectChiefInspectorId());
        projectAccounting.setProjectChiefInspectorName(project.getProjectChiefInspectorName());
        // affiliatedDepartmentName 转成组织名称
        projectAccounting.setAffiliatedDepartmentId(project.getAffiliatedDepartmentId());
        projectAccounting.setAffiliatedDepartmentName(affiliatedDepartmentName);
        projectAccounting.setCustomerSuccessManager(project.getCustomerSuccessManager());
        projectAccounting.setCustomerSuccessManagerId(project.getCustomerSuccessManagerId());

        projectAccounting.setDeployMode(project.getDeployMode());
        projectAccounting.setDeploymentSystem(project.getDeploymentSystem());
        projectAccounting.setTotalContractAmount(project.getTotalContractAmount());
        // The first-year contract amount is read from the project's fbk7 field.
        projectAccounting.setFirstYearContractAmount(project.getFbk7());
        projectAccounting.setParentContractBaseinfoId(project.getParentContractBaseinfoId());
        projectAccounting.setParentContractName(project.getParentContractName());
        // Labour and travel are stored as read from the project, so a null there stays null on the
        // row even though totalCost counted it as zero.
        projectAccounting.setDirectManDayCost(project.getActualPersonDayCost());
        projectAccounting.setTravelExpenses(project.getActualTravelCost());

        projectAccounting.setCumulativePaybackAmount(collectionAmount);



        projectAccounting.setOutsourcingContractAmount(outsourcingContractAmount);
        projectAccounting.setComprehensivePurchaseAmount(comprehensivePurchaseAmount);
        projectAccounting.setOutsourcingCosts(outsourcingCosts);
        projectAccounting.setServerCosts(serverFees);
        projectAccounting.setOtherProcurementCosts(otherProcurementCosts);
        projectAccounting.setProjectRevenue(projectRevenue);
        projectAccounting.setProjectGrossMargin(projectGrossMargin);
        projectAccounting.setTotalCost(totalCost);

        // saveOrUpdate inserts a newly built row, which has no id yet, and updates a found one, so
        // each run refreshes the same row per project.
        this.saveOrUpdate(projectAccounting);

    }

    /**
     * Only the first organization returned is used; Optional.get is reached only after the list is
     * checked to be non-empty.
     */
    private String handleDepartmentInfo(PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService, String affiliatedDepartmentName) {
        List<String> departmentId = new ArrayList<>();
        departmentId.add(affiliatedDepartmentName);
        List<PurchaseOrganizationInfoDTO> organizationInfoDTOList = purchaseOrganizationInfoRpcService.listByIds(departmentId);
        if (!CollectionUtils.isEmpty(organizationInfoDTOList)) {
            Optional<PurchaseOrganizationInfoDTO> optional = organizationInfoDTOList.stream().findFirst();
            PurchaseOrganizationInfoDTO organizationInfo = optional.get();
            if (!StringUtils.isEmpty(organizationInfo.getOrgName())) {
                affiliatedDepartmentName = organizationInfo.getOrgName();
            }
        }
        return affiliatedDepartmentName;
    }

    /**
     * 初始化数据
     * @param actualPersonDayCost
     * @return
     */
    private BigDecimal initData(BigDecimal actualPersonDayCost) {
        // Null becomes zero; any other value, including a negative one, passes through unchanged.
        if (actualPersonDayCost == null) {
            actualPersonDayCost = BigDecimal.ZERO;
        }
        return actualPersonDayCost;
    }


    /**
     * 其他采购成本: 采购合同付款台账的已付款金额
     * @param purchaseContractHeadList
     * @return
     */
    private BigDecimal getOtherProcurementCosts(List<PurchaseContractDto> purchaseContractHeadList) {
        // Follows purchase contracts to payment-apply items by source id, then to their heads;
        // only items whose head has audit status "2" are summed by apply amount. Each step that
        // finds nothing returns zero.
        BigDecimal otherProcurementCosts = BigDecimal.ZERO;
        // 采购合同ID
        List<String> contractIds = purchaseContractHeadList.stream()
                .filter(contract -> !StringUtils.isEmpty(contract.getId()))
                .map(PurchaseContractDto::getId)
                .collect(Collectors.toList());
        LambdaQueryWrapper<PurchasePaymentApplyItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(PurchasePaymentApplyItem::getSourceId, contractIds);
        List<PurchasePaymentApplyItem> list = purchasePaymentApplyItemService.list(lambdaQueryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return otherProcurementCosts;
        }

        // Head ids are collected into a set so each head is fetched once even when several items
        // share it.
        Set<String> headIds = list.stream()
                .map(PurchasePaymentApplyItem::getHeadId)
                .collect(Collectors.toSet());

        List<PurchasePaymentApplyHead> purchasePaymentApplyHeadList = purchasePaymentApplyHeadService.listByIds(headIds);
        if (CollectionUtils.isEmpty(purchasePaymentApplyHeadList)) {
            return otherProcurementCosts;
        }

        List<String> ids = purchasePaymentApplyHeadList.stream()
                .filter(applyHead -> "2".equals(applyHead.getAuditStatus()))
                .map(BaseEntity::getId)
                .collect(Collectors.toList());

        // Items are narrowed to the qualifying heads; e.g. items under head A with status "2" and
        // head B with another status keep only A's.
        list = list.stream()
                .filter(paymentItem -> ids.contains(paymentItem.getHeadId()))
                .collect(Collectors.toList());

        if (CollectionUtils.isEmpty(list)) {
            return otherProcurementCosts;
        }

        // Apply amounts are summed with nulls skipped; e.g. 8000, null and 2000 give 10000.
        otherProcurementCosts = list.parallelStream()
                .filter(item -> item.getApplyAmount() != null)
                .map(PurchasePaymentApplyItem::getApplyAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);


        return otherProcurementCosts;

    }

    /**
     * 获取核算信息, 不存在则新增，并生成核算编号
     * @param projectId
     * @return
     */
    private BpProjectAccountingHead getBpProjectAccountingHead(String projectId) {
        /**
         *  查询核算表
         */
        LambdaQueryWrapper<BpProjectAccountingHead> projectAccountingQueryWrapper =
                new LambdaQueryWrapper<>();
        // Finds this project's accounting rows; if several exist, the first returned is used and
        // the rest are left untouched.
        projectAccountingQueryWrapper.eq(BpProjectAccountingHead::getProjectId, projectId);

        BpProjectAccountingHead projectAccounting = null;

        List<BpProjectAccountingHead> projectAccountingList = list(projectAccountingQueryWrapper);
        if (!CollectionUtils.isEmpty(projectAccountingList)) {
            Optional<BpProjectAccountingHead> projectAccountingHeadOptional =
                    projectAccountingList.stream().findFirst();
            projectAccounting = projectAccountingHeadOptional.get();
        } else {
            // A new row gets its accounting number from getNextCode with key "accountingNumber"
            // and its template fields from buildTemplate; an existing row keeps the number it
            // already has.
            projectAccounting = new BpProjectAccountingHead();
            String accountingNumber =
                    invokeBaseRpcService.getNextCode("accountingNumber", projectAccounting);
            projectAccounting.setAccountingNumber(accountingNumber);
            this.buildTemplate(projectAccounting);
        }
        return projectAccounting;
    }

    /**
     * 构造财务核算的公共字段
     * @param projectAccounting
     */
    private void buildTemplate(BpProjectAccountingHead projectAccounting) {
        // Uses the first default template of type "projectAccounting"; when none is returned, the
        // template fields stay unset and the row is still saved.
        List<TemplateHeadDTO> templateHeadDTOList =
                invokeBaseRpcService.getDefaultTemplateByType("projectAccounting");
        if (CollectionUtils.isEmpty(templateHeadDTOList)) {
            return;
        }
        Optional<TemplateHeadDTO> templateHeadOptional = templateHeadDTOList.stream().findFirst();
        TemplateHeadDTO templateHead = templateHeadOptional.get();

        projectAccounting.setTemplateAccount(templateHead.getElsAccount());
        projectAccounting.setTemplateName(templateHead.getTemplateName());
        projectAccounting.setTemplateNumber(templateHead.getTemplateNumber());
        projectAccounting.setTemplateVersion(templateHead.getTemplateVersion());
    }

    /**
     * 获取发布时间最新的周报
     * @param reports
     * @return
     */
    private ProjectWeekReport getReport(List<ProjectWeekReport> reports) {
        // Reports without a publish time are ignored; the rest are sorted newest first and the
        // head is taken. Null is returned for an empty list or when no report has a publish time.
        if (CollectionUtils.isEmpty(reports)) {
            return null;
        }
        List<ProjectWeekReport> collect = reports.stream()
                .filter(report -> report.getPublishTime() != null)
                .sorted(Comparator.comparing(ProjectWeekReport::getPublishTime).reversed())
                .collect(Collectors.toList());
        Optional<ProjectWeekReport> optional = collect.stream().findFirst();
        if (!optional.isPresent()) {
            return null;
        }
        return optional.get();
    }
}
