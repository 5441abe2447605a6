/*
 * Keeps project header records and their cost, receivable and enclosure child rows in step, and
 * derives cost figures from confirmed work hours, expenses and contract data. Writes go header
 * first: saveMain inserts the header and hands it to insertData, which stamps each child with the
 * header id and shared system values; updateMain and deleteMain clear children by that id before
 * re-inserting them or deleting the header. refreshData and the two bulk rebuild methods pull
 * figures from sales contract, purchase contract, payment and work-hour services and write them
 * back onto projects or child rows. transport moves a project into the "operation" status that
 * findProjectByType filters on, then sends it to another system through CoreInvokeOtherRpcService.
 * The write methods run in transactions that roll back on any RuntimeException.
 */
package com.selbelor.modules.project.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.dto.SalesContractPlanDto;
import com.selbelor.modules.contract.service.PurchaseContractHeadApiService;
import com.selbelor.modules.contract.service.SalesContractApiService;
import com.selbelor.modules.contract.service.SalesContractPlanApiService;
import com.selbelor.modules.expense.entity.CostExpense;
import com.selbelor.modules.expense.service.CostExpenseService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.payment.api.service.PaymentRpcService;
import com.selbelor.modules.project.dto.ProjectEnclosureDTO;
import com.selbelor.modules.project.dto.ProjectReceivablesDTO;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectCost;
import com.selbelor.modules.project.entity.ProjectEnclosure;
import com.selbelor.modules.project.entity.ProjectReceivables;
import com.selbelor.modules.project.mapper.ProjectBaseInfoMapper;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectCostService;
import com.selbelor.modules.project.service.ProjectEnclosureService;
import com.selbelor.modules.project.service.ProjectReceivablesService;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.enumerate.WorkCategoryEnum;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class ProjectBaseInfoServiceImpl extends BaseServiceImpl<ProjectBaseInfoMapper, ProjectBaseInfo> implements ProjectBaseInfoService {

    @Resource
    private ProjectCostService projectCostService;
    @Resource
    private ProjectReceivablesService projectReceivablesService;
    @Resource
    private ProjectEnclosureService projectEnclosureService;
    @Resource
    @Lazy
    private SalesContractApiService salesContractApiService;
    @Resource
    @Lazy
    private SalesContractPlanApiService salesContractPlanApiService;
    @Autowired
    private BaseRpcService baseRpcService;
    @Autowired
    private CostExpenseService costExpenseService;
    @Autowired
    @Lazy
    private PaymentRpcService paymentRpcService;
    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Autowired
    @Lazy
    private PurchaseContractHeadApiService purchaseContractHeadApiService;
    /**
     * Used only while building the outgoing notification in invokePanshiUpdateProject, to turn the
     * customer success manager id into a sub-account name.
     */
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * Creates a project with its three child lists in one transaction; any RuntimeException,
     * including one thrown by a remote call, rolls back the header and the children together.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(ProjectBaseInfo projectBaseInfo, List<ProjectCost> projectCostList,List<ProjectReceivables> projectReceivablesList,List<ProjectEnclosure> projectEnclosureList) {
        // Every new project starts in the new audit state, whatever status the caller sent.
        projectBaseInfo.setApprovalStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // Resolves the department by the current tenant, the "dept" code and the department id;
        // when nothing is found, the department name the caller sent is kept.
        PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"dept",projectBaseInfo.getAffiliatedDepartmentId());
        if(dept != null){
            projectBaseInfo.setAffiliatedDepartmentName(dept.getOrgName());
        }
        // Insert first so the header has its id before the child rows copy it as their foreign
        // key.
        //默认值初始化到表头字段
        super.setHeadDefaultValue(projectBaseInfo);
        baseMapper.insert(projectBaseInfo);
        //保存项目数据
        this.insertData(projectBaseInfo, projectCostList, projectReceivablesList, projectEnclosureList);
        // Only projects linked to a parent sales contract mark that contract's project approval,
        // passing the department just resolved.
        if(StrUtil.isNotBlank(projectBaseInfo.getParentContractBaseinfoId())) {
            //销售合同中心项目审批
            this.salesContractApiService.projectApproval(projectBaseInfo.getParentContractBaseinfoId(), projectBaseInfo.getAffiliatedDepartmentName(), projectBaseInfo.getAffiliatedDepartmentId());
        }

    }

    /**
     * Rewrites a project: the header is updated first, then each child list is replaced wholesale
     * rather than merged, so rows left out of the lists are gone after the call.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(ProjectBaseInfo projectBaseInfo,List<ProjectCost> projectCostList,List<ProjectReceivables> projectReceivablesList,List<ProjectEnclosure> projectEnclosureList) {
        // Same department lookup as saveMain, done before the update so the resolved name is saved
        // with the header.
        PurchaseOrganizationInfoDTO dept = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"dept",projectBaseInfo.getAffiliatedDepartmentId());
        if(dept != null){
            projectBaseInfo.setAffiliatedDepartmentName(dept.getOrgName());
        }
        //判断数据是否已经更改，若已更改则抛出异常
        int count = baseMapper.updateById(projectBaseInfo);
        // A zero count means no row matched the id (or any version condition the entity carries).
        // Assert throws IllegalArgumentException, a RuntimeException, so the transaction rolls
        // back before any child row is touched.
        Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

        //1.先删除子表数据
        projectCostService.deleteByMainId(projectBaseInfo.getId());
        projectReceivablesService.deleteByMainId(projectBaseInfo.getId());
        projectEnclosureService.deleteByMainId(projectBaseInfo.getId());

        //2.子表数据重新插入
        this.insertData(projectBaseInfo, projectCostList, projectReceivablesList, projectEnclosureList);
    }

    /**
     * Shared by saveMain and updateMain, and the header must already have its id. Each non-empty
     * list gets the header id as its foreign key and the header's common system values copied by
     * SysUtil, then is saved in batches of 2000. Null or empty lists are skipped.
     */
    private void insertData(ProjectBaseInfo projectBaseInfo, List<ProjectCost> projectCostList,List<ProjectReceivables> projectReceivablesList,List<ProjectEnclosure> projectEnclosureList) {
        if(!CollectionUtils.isEmpty(projectCostList)){
            for(ProjectCost entity:projectCostList){
                //外键设置
                entity.setProjectId(projectBaseInfo.getId());
                //通用参数重新初始化值
                SysUtil.setSysParam(entity, projectBaseInfo);
            }
            projectCostService.saveBatch(projectCostList,2000);
        }
        if(!CollectionUtils.isEmpty(projectReceivablesList)){
            for(ProjectReceivables entity:projectReceivablesList){
                //外键设置
                entity.setProjectId(projectBaseInfo.getId());
                //通用参数重新初始化值
                SysUtil.setSysParam(entity, projectBaseInfo);
            }
            projectReceivablesService.saveBatch(projectReceivablesList,2000);
        }
        if(!CollectionUtils.isEmpty(projectEnclosureList)){
            for(ProjectEnclosure entity:projectEnclosureList){
                //外键设置
                entity.setProjectId(projectBaseInfo.getId());
                //通用参数重新初始化值
                SysUtil.setSysParam(entity, projectBaseInfo);
            }
            projectEnclosureService.saveBatch(projectEnclosureList,2000);
        }
    }

    /**
     * Removes a project and its children. The row is read first because its contract link is
     * needed; for an unknown id getById returns null, so the chained call throws before anything
     * is removed.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        String contractId = this.getById(id).getParentContractBaseinfoId();
        // The sales contract's project approval is released before any local row is deleted.
        if(StrUtil.isNotBlank(contractId)) {
            //取消销售合同中心项目审批
            this.salesContractApiService.cancelProjectApproval(contractId);
        }
        // Children go before the header, so no child rows are left pointing at a deleted id.
        projectCostService.deleteByMainId(id);
        projectReceivablesService.deleteByMainId(id);
        projectEnclosureService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    /**
     * Deletes each id's children and then its header, in list order. Unlike deleteMain, it reads
     * no project row and makes no sales contract call, so ids are not checked for existence.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for(Serializable id:idList) {
            projectCostService.deleteByMainId(id.toString());
            projectReceivablesService.deleteByMainId(id.toString());
            projectEnclosureService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Lists the enabled projects of an account as {id, name} pairs for a work category code. Every
     * query excludes projects whose status is "notStarted" or empty; the branches below add the
     * category filters.
     */
    @Override
    public JSONArray findProjectByType(String elsAccount, String projectType) {
        List<String> projectTypeList = new ArrayList<>();
        List<String> projectStatusList = new ArrayList<>();
        projectStatusList.add("operation");
        projectStatusList.add("conclusion");
        projectStatusList.add("subscribe");
        QueryWrapper<ProjectBaseInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount)
                .eq("is_enable", CommonConstant.STATUS_YES)
                .ne("project_status", "notStarted")
                .ne("project_status","");
        // PROJECT selects outer projects not in operation. For example, an "outer_project" that is
        // "underway" is listed, but one in "operation" is not. No type IN filter is added later
        // for this case.
        if (WorkCategoryEnum.PROJECT.getCode().equals(projectType)) {
            queryWrapper.and(i -> i.ne("project_status","operation").eq("project_type","outer_project"));
        } else if(WorkCategoryEnum.OTHER.getCode().equals(projectType)){
            projectTypeList.add("outer_project");
            queryWrapper.eq("project_status", "underway");
        }else if(WorkCategoryEnum.PRODUCT.getCode().equals(projectType)){
            projectTypeList.add("product_develop");
            queryWrapper.eq("project_status", "underway");
        }else if (WorkCategoryEnum.DEVOPS.getCode().equals(projectType)){
            projectTypeList.add("outer_project");
            queryWrapper.and(i -> i.eq("project_status", "operation").or().eq("project_type","operation_project"));
        }


        List<ProjectBaseInfo> projectList = null;
        // PROJECT and DEVOPS carry their type rules inside the wrapper, so only the other codes
        // add project_type IN projectTypeList.
        if(WorkCategoryEnum.DEVOPS.getCode().equals(projectType) || WorkCategoryEnum.PROJECT.getCode().equals(projectType)){
            projectList = this.list(queryWrapper);
        }else{
            projectList = this.list(queryWrapper.in("project_type", projectTypeList));
        }

        // Only id and projectName are returned, in the order the query yields them.
        JSONArray result = new JSONArray();
        for(ProjectBaseInfo info : projectList) {
            JSONObject obj = new JSONObject();
            obj.put("id",info.getId());
            obj.put("name",info.getProjectName());
            result.add(obj);
        }

        return result;
    }

    /**
     * Recomputes a project's cost figures from confirmed records and related contracts and writes
     * them onto the project row. baseInfo must supply elsAccount, id and parentContractBaseinfoId;
     * it is only read, never changed.
     */
    @Override
    public void refreshData(ProjectBaseInfo baseInfo) {
        String elsAccount = baseInfo.getElsAccount();
        // Hours per person-day for the account: 8 unless the company setting says otherwise. Every
        // hours-to-days conversion below divides by it.
        BigDecimal maxWorkHours = BigDecimal.valueOf(this.getMaxWorkHours(elsAccount));
        String id = baseInfo.getId();
        // updateInfo carries only the id and the computed fields. Under MyBatis-Plus's default
        // field strategy, its null properties are left out of the update, so other columns keep
        // their stored values.
        ProjectBaseInfo updateInfo = new ProjectBaseInfo();
        updateInfo.setId(id);

        // 汇总已确认的项目工时，计算实际人天及实际人天成本
        EmployeeWorkHoursService employeeWorkHoursService = SpringContextUtils.getBean(EmployeeWorkHoursService.class);
        // Only hours in AUTH_COMPLETE check status, booked against this project id under the
        // PROJECT category, are counted.
        List<EmployeeWorkHours> hoursList = employeeWorkHoursService.list(new QueryWrapper<EmployeeWorkHours>()
                .eq("els_account",elsAccount)
                .eq("check_status", WorkHoursStatusEnum.AUTH_COMPLETE.getValue())
                .eq("target_key",id)
                .eq("work_category", WorkCategoryEnum.PROJECT.getCode()));
        BigDecimal actualPersonDayCost = BigDecimal.ZERO;
        BigDecimal actualPersonDay = BigDecimal.ZERO;
        if(!CollectionUtils.isEmpty(hoursList)){
            for(EmployeeWorkHours hours : hoursList){
                // 工时成本=确认工时/标准工时*成本
                BigDecimal confirmHours = hours.getConfirmHours();
                BigDecimal costValue = hours.getCostValue() == null?BigDecimal.ZERO:BigDecimal.valueOf(hours.getCostValue());
                // Worked example with 8 hours per day: 12 confirmed hours at cost value 1000 gives
                // 12/8 = 1.5000 days, times 1000 = 1500.00. The day ratio is rounded half-up to 4
                // places and the cost half-up to 2; a null cost value counts as zero.
                BigDecimal cost = confirmHours.divide(maxWorkHours,4,BigDecimal.ROUND_HALF_UP)
                        .multiply(costValue).setScale(2,BigDecimal.ROUND_HALF_UP);
                actualPersonDayCost = actualPersonDayCost.add(cost);
                // Person-days are summed from the same 4-place ratio, so 12 hours adds 1.5000.
                actualPersonDay = actualPersonDay.add(confirmHours.divide(maxWorkHours,4,BigDecimal.ROUND_HALF_UP));
            }
        }
        updateInfo.setActualPersonDay(actualPersonDay);
        updateInfo.setActualPersonDayCost(actualPersonDayCost);
        // 汇总已确认的运维工时，计算运维人天成本
        BigDecimal maintenancePersonDayCost = BigDecimal.ZERO;
        // Same rule as above, applied to DEVOPS-category hours; these feed
        // maintenancePersonDayCost only.
        List<EmployeeWorkHours> devOpsoursList = employeeWorkHoursService.list(new QueryWrapper<EmployeeWorkHours>()
                .eq("els_account",elsAccount)
                .eq("check_status", WorkHoursStatusEnum.AUTH_COMPLETE.getValue())
                .eq("target_key",id)
                .eq("work_category", WorkCategoryEnum.DEVOPS.getCode()));
        if(!CollectionUtils.isEmpty(devOpsoursList)) {
            for (EmployeeWorkHours hours : devOpsoursList) {
                BigDecimal confirmHours = hours.getConfirmHours();
                BigDecimal costValue = hours.getCostValue() == null ? BigDecimal.ZERO : BigDecimal.valueOf(hours.getCostValue());
                BigDecimal cost = confirmHours.divide(maxWorkHours, 4, BigDecimal.ROUND_HALF_UP)
                        .multiply(costValue).setScale(2, BigDecimal.ROUND_HALF_UP);
                maintenancePersonDayCost = maintenancePersonDayCost.add(cost);
            }
        }
        updateInfo.setMaintenancePersonDayCost(maintenancePersonDayCost);

        // 汇总已确认的费用，计算实际差旅成本
        BigDecimal actualTravelCost = BigDecimal.ZERO;
        // Confirmed expenses booked against the project id; a null amount adds nothing.
        List<CostExpense> costExpenseList = costExpenseService.list(new QueryWrapper<CostExpense>()
                .eq("els_account",elsAccount)
                .eq("check_status", WorkHoursStatusEnum.AUTH_COMPLETE.getValue())
                .eq("project_id",id));
        for(CostExpense costExpense : costExpenseList) {
            if(costExpense.getAmount() != null){
                actualTravelCost = actualTravelCost.add(costExpense.getAmount());
            }
        }
        updateInfo.setActualTravelCost(actualTravelCost);

        // 外部采购成本
        BigDecimal externalProcurementCost = paymentRpcService.getExternalProcurementCost(elsAccount,id);
        updateInfo.setExternalProcurementCost(externalProcurementCost);

        // 项目运营汇总成本=实际人天成本+实际差旅成本+外部采购成本
        BigDecimal totalCost = actualPersonDayCost.add(actualTravelCost).add(externalProcurementCost);
        updateInfo.setTotalCost(totalCost);

        // 外购收入费用：关联当前项目的采购合同含税总额
        BigDecimal pcTotalTaxAmount = purchaseContractHeadApiService.selectPCTotalTaxAmountById(baseInfo.getId());
        if(pcTotalTaxAmount != null){
            BigDecimal pcTotalTaxAmountScaled = pcTotalTaxAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
            updateInfo.setFbk6(pcTotalTaxAmountScaled.toString());
        }

        // 首年费用：父销售合同的首年合同金额
        Object salesContractById = salesContractApiService.getById(baseInfo.getParentContractBaseinfoId());
        Object salesContractByIdSet = salesContractById;
        if(salesContractByIdSet != null){
            Object firstYearContractAmount = ((Map) salesContractByIdSet).get("firstYearContractAmount");
            if(firstYearContractAmount != null){
                updateInfo.setFbk7(firstYearContractAmount.toString());
            }
            // 首年软件费：销售合同的软件费用
            if(((Map) salesContractByIdSet).get("softwareFee")!=null){
                Object softwareFee = ((Map) salesContractByIdSet).get("softwareFee");
                // The map must already hold softwareFee as a BigDecimal for this cast to work.
                updateInfo.setSoftwareFee((BigDecimal)softwareFee);
            }

        }
        // 租赁费用：关联当前项目的采购合同租赁费汇总
        BigDecimal tenancyRentTotal = purchaseContractHeadApiService.selectPCHTenancyRentTotal(baseInfo.getId());
        if(tenancyRentTotal != null){
            BigDecimal tenancyRentTotalScaled = tenancyRentTotal.setScale(2, BigDecimal.ROUND_HALF_UP);
            updateInfo.setFbk8(tenancyRentTotalScaled.toString());
        }
        // A single update writes every computed figure at once.
        this.updateById(updateInfo);
    }

    /**
     * Reads the company's "maxWorkHours" setting. A missing setting, a blank value or anything
     * Integer.valueOf rejects (for example "7.5") leaves the default of 8.
     */
    private Integer getMaxWorkHours(String elsAccount){
        Integer maxWorkHours = 8;
        ElsCompanySetDTO companySetDTO = this.baseRpcService.getElsCompanySetByElsAccountAndItemCode(elsAccount, "maxWorkHours");
        if(companySetDTO != null && StrUtil.isNotBlank(companySetDTO.getDefaultValue())){
            try {
                maxWorkHours = Integer.valueOf(companySetDTO.getDefaultValue());
            }catch (Exception ignored){}
        }
        return maxWorkHours;
    }

    /**
     * Rebuilds or refreshes the receivable rows of every listed project from its parent sales
     * contract's collection plans, all in one transaction, and always returns 0.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public int updateCollectionInfo() {
        List<ProjectBaseInfo> projectBaseInfos = this.list();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<ProjectReceivables> projectReceivablesList = new ArrayList<>();
        for (ProjectBaseInfo projectBaseInfo : projectBaseInfos) {
            List<ProjectReceivables> projectReceivables = projectReceivablesService.selectByMainId(projectBaseInfo.getId());
            // fbk1 holds the id of the collection plan a row was built from. A single row without
            // one sends the whole project through the rebuild branch.
            List<ProjectReceivables> collect = projectReceivables.stream().filter(s -> StringUtils.isBlank(s.getFbk1())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(collect)){
                List<SalesContractPlanDto> plansByHeadId = salesContractPlanApiService.getPlansByHeadId(projectBaseInfo.getParentContractBaseinfoId());
                // With no plans, the project's receivables stay untouched even though some of them
                // lack a plan id.
                if (CollectionUtil.isNotEmpty(plansByHeadId)){
                    // All existing rows are deleted, including ones already linked to a plan,
                    // before each plan is turned into a new row.
                    projectReceivablesService.deleteByMainId(projectBaseInfo.getId());
                    // The list is shared across projects; clearing it keeps one project's rows
                    // from being saved again with the next project's.
                    projectReceivablesList.clear();
                    BigDecimal sumAll =BigDecimal.ZERO;
                    for (SalesContractPlanDto salesContractPlanDto : plansByHeadId) {
                        ProjectReceivables projectReceivables1 = new ProjectReceivables();
                        ProjectReceivablesDTO receivables = new ProjectReceivablesDTO();
                        // A percentage such as "30%" becomes 30. The percentage and tax rate
                        // strings must parse as numbers, or NumberFormatException rolls back the
                        // whole run across all projects.
                        receivables.setPayRate(new BigDecimal(salesContractPlanDto.getContractPercentage().replace("%", "")));
                        receivables.setStatus(salesContractPlanDto.getStatus());
                        receivables.setTax(new BigDecimal(salesContractPlanDto.getTaxRate()));

                        receivables.setContractPayTimeHistory(salesContractPlanDto.getStage());
                        receivables.setPayTimeHistory(salesContractPlanDto.getPaymentDesc());
                        receivables.setPlanReceivablesTime(salesContractPlanDto.getPlanCollectionDate());
                        if (salesContractPlanDto.getCollectionAmount() != null) {
                            receivables.setActualReceivablesAmount(salesContractPlanDto.getCollectionAmount());
                        }
                        if (StringUtils.isNotBlank(salesContractPlanDto.getCollectionDate())) {
                            receivables.setActualReceivablesTime(salesContractPlanDto.getCollectionDate());
                        }

                        receivables.setRemark(salesContractPlanDto.getRemarks());
                        receivables.setSortIndex(salesContractPlanDto.getSort());
                        receivables.setPlanReceivablesAmount(salesContractPlanDto.getTaxIncludedAmount());
                        if (salesContractPlanDto.getInvoicingAmount() != null) {
                            receivables.setDrawBillAmount(salesContractPlanDto.getInvoicingAmount());
                        }
                        if (StringUtils.isNotBlank(salesContractPlanDto.getInvoicingDate())) {
                            receivables.setDrawBillTime(salesContractPlanDto.getInvoicingDate());
                        }
                        // Storing the plan id in fbk1 means this project takes the refresh branch
                        // on the next run.
                        receivables.setFbk1(salesContractPlanDto.getId());
                        receivables.setFbk4(salesContractPlanDto.getByStages());
                        receivables.setFbk3(salesContractPlanDto.getInvoicingDate());
                        receivables.setProjectId(projectBaseInfo.getId());
                        // Running total in plan order: collection amounts 100, null and 50 give
                        // accumulated amounts of 100, unset and 150 on the three rows.
                        if (salesContractPlanDto.getCollectionAmount() != null) {
                            sumAll = sumAll.add(salesContractPlanDto.getCollectionAmount());
                            receivables.setAccumulativeReceivablesAmount(sumAll);
                        }
                        // Copies the DTO's same-named, type-compatible properties onto the entity.
                        BeanUtils.copyProperties(receivables,projectReceivables1);
                        projectReceivablesList.add(projectReceivables1);
                    }
                    projectReceivablesService.saveBatch(projectReceivablesList,4000);
                }
            }else {
                // Every row here has a plan id. For each row without an actual amount, the plan's
                // collection amount, when present, becomes its accumulated amount; all rows are
                // then written back.
                List<ProjectReceivables> receivablesList = projectReceivablesService.selectByMainId(projectBaseInfo.getId());
                for (ProjectReceivables receivables : receivablesList) {
                    SalesContractPlanDto plansById = salesContractPlanApiService.getPlansById(receivables.getFbk1());
                    //实际回款金额为空时取计划的回款金额作为累计回款金额
                    if (receivables.getActualReceivablesAmount() == null) {
                        if (plansById.getCollectionAmount() != null) {
                            receivables.setAccumulativeReceivablesAmount(plansById.getCollectionAmount());
                        }
                    }
                }
                projectReceivablesService.updateBatchById(receivablesList);
            }
        }
        return 0;
    }

    /**
     * Rebuilds enclosure rows from the parent sales contract's two attachment lists, for the
     * projects matching the account and creation-time filters below, and returns the new rows.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public List<ProjectEnclosure> updateProjectEnclosure() {
        QueryWrapper<ProjectBaseInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account","1517606");
        queryWrapper.ge("create_time","2018-11-01");
        List<ProjectBaseInfo> projectBaseInfos = this.list(queryWrapper);
        List<ProjectEnclosure> projectEnclosures = new ArrayList<>();
        for (ProjectBaseInfo projectBaseInfo : projectBaseInfos) {
            // Both calls take the parent contract id. Their JSON arrays are turned into
            // PurchaseAttachmentDTO lists by serializing and re-parsing them with fastjson.
            JSONArray  objects = salesContractApiService.updateProjectEnclosures(projectBaseInfo.getParentContractBaseinfoId());
            JSONArray  objects1 =  salesContractApiService.updateProjectEnclosures1(projectBaseInfo.getParentContractBaseinfoId());
            List<PurchaseAttachmentDTO> attachmentDTOS = JSONObject.parseArray(objects.toJSONString() , PurchaseAttachmentDTO.class);
            List<PurchaseAttachmentDTO> elsSealFileItems = JSONObject.parseArray(objects1.toJSONString(),PurchaseAttachmentDTO.class);
            // Existing enclosures are removed only when at least one of the two lists has entries,
            // so a project with neither keeps its old rows.
            if (!CollectionUtils.isEmpty(attachmentDTOS) || !CollectionUtils.isEmpty(elsSealFileItems)) {
                projectEnclosureService.removeByMainId(projectBaseInfo.getId());
            }
            if(!attachmentDTOS.isEmpty()){
                // Each attachment becomes one enclosure: its file name is the enclosure name, its
                // id is the file id, and the attachment field is a JSON array holding just that
                // attachment.
                for(PurchaseAttachmentDTO entity:attachmentDTOS){
                    ProjectEnclosureDTO projectEnclosureDTO = new ProjectEnclosureDTO();
                    ProjectEnclosure projectEnclosure = new ProjectEnclosure();
                    projectEnclosureDTO.setEnclosureName(entity.getFileName());
                    JSONArray array = new JSONArray();
                    array.add(JSONObject.toJSON(entity));
                    projectEnclosureDTO.setAttachment(array.toJSONString());
                    projectEnclosureDTO.setFileId(entity.getId());
                    projectEnclosureDTO.setProjectId(projectBaseInfo.getId());
                    BeanUtils.copyProperties(projectEnclosureDTO,projectEnclosure);
                    projectEnclosures.add(projectEnclosure);
                }
            }
            if(!elsSealFileItems.isEmpty()){
                // Same mapping for the second list.
                for(PurchaseAttachmentDTO entity:elsSealFileItems){
                    ProjectEnclosureDTO projectEnclosureDTO = new ProjectEnclosureDTO();
                    ProjectEnclosure projectEnclosure = new ProjectEnclosure();
                    projectEnclosureDTO.setEnclosureName(entity.getFileName());
                    projectEnclosureDTO.setProjectId(projectBaseInfo.getId());
                    JSONArray array = new JSONArray();
                    array.add(JSONObject.toJSON(entity));
                    projectEnclosureDTO.setAttachment(array.toJSONString());
                    projectEnclosureDTO.setFileId(entity.getId());
                    BeanUtils.copyProperties(projectEnclosureDTO,projectEnclosure);
                    projectEnclosures.add(projectEnclosure);
                }
            }
        }
        // Rows from all projects are saved together after the loop, in batches of 4000.
        projectEnclosureService.saveBatch(projectEnclosures,4000);

        return projectEnclosures;
    }

    /**
     * Moves a project into operation. It merges selected fields from the request into the stored
     * row, forces the "operation" status, appends enclosures and notifies the other system.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void transport(ProjectBaseInfo projectBaseInfo, List<ProjectEnclosure> projectEnclosureList) {
        // The stored row is reloaded so that only the fields merged below change. An unknown id
        // throws ELSBootException before anything is written.
        ProjectBaseInfo baseInfo = baseMapper.selectById(projectBaseInfo.getId());
        if(baseInfo == null){
            throw new ELSBootException("项目信息不存在");
        }else{
            // Dates overwrite the stored values only when non-null, and maintenance fields only
            // when non-empty, so a null or "" in the request leaves the stored value.
            if(projectBaseInfo.getOnlineDate()!=null){
                baseInfo.setOnlineDate(projectBaseInfo.getOnlineDate());
            }
            if(projectBaseInfo.getAcceptanceDate()!=null){
                baseInfo.setAcceptanceDate(projectBaseInfo.getAcceptanceDate());
            }
            if(projectBaseInfo.getTransitDimensionDate()!=null){
                baseInfo.setTransitDimensionDate(projectBaseInfo.getTransitDimensionDate());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceConsultantId())){
                baseInfo.setMaintenanceConsultantId(projectBaseInfo.getMaintenanceConsultantId());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceConsultantName())){
                baseInfo.setMaintenanceConsultantName(projectBaseInfo.getMaintenanceConsultantName());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceDevId())){
                baseInfo.setMaintenanceDevId(projectBaseInfo.getMaintenanceDevId());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceDevName())){
                baseInfo.setMaintenanceDevName(projectBaseInfo.getMaintenanceDevName());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceTeamId())){
                baseInfo.setMaintenanceTeamId(projectBaseInfo.getMaintenanceTeamId());
            }
            if(StringUtils.isNotEmpty(projectBaseInfo.getMaintenanceTeamName())){
                baseInfo.setMaintenanceTeamName(projectBaseInfo.getMaintenanceTeamName());
            }
            // From now on, findProjectByType lists this project under DEVOPS and no longer under
            // PROJECT.
            baseInfo.setProjectStatus("operation");
            int count = baseMapper.updateById(baseInfo);
            // Same zero-count check as in updateMain.
            Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
            // New enclosures are added next to the existing ones, which are not deleted. Each
            // takes the project id and the reloaded row's system values.
            if(CollectionUtil.isNotEmpty(projectEnclosureList)) {
                for (ProjectEnclosure entity : projectEnclosureList) {
                    //外键设置
                    entity.setProjectId(projectBaseInfo.getId());
                    //通用参数重新初始化值
                    SysUtil.setSysParam(entity, baseInfo);
                }
                projectEnclosureService.saveBatch(projectEnclosureList, 2000);
            }
            // Runs inside the transaction, before commit. Exceptions thrown while notifying are
            // logged and swallowed, so they do not undo the status change.
            this.invokePanshiUpdateProject(baseInfo);
        }
    }

    /**
     * Returns whatever the mapper's init query yields, with no filtering here.
     */
    @Override
    public List<BpSystemDeployApply> init() {
        return baseMapper.init();
    }

    /**
     * Sends the project's name, dates, people and customer data to the other system through
     * CoreInvokeOtherRpcService under the "updateProject" action. Any Exception, including one
     * raised while looking up the bean, is logged and not rethrown.
     */
    private void invokePanshiUpdateProject(ProjectBaseInfo baseInfo) {
        try {
            CoreInvokeOtherRpcService rpcService = SpringContextUtils.getBean(CoreInvokeOtherRpcService.class);
            JSONObject body = new JSONObject();
            body.put("projectName",baseInfo.getProjectName());
            if(StringUtils.isNotEmpty(baseInfo.getMaintenanceConsultantId())){
                body.put("projectPrincipal",baseInfo.getMaintenanceConsultantId());
            }
            if(baseInfo.getOnlineDate()!=null){
                // Dates are sent as yyyy-MM-dd strings via DateUtil.formatDate, and only when they
                // are set.
                body.put("onlineDate", DateUtil.formatDate(baseInfo.getOnlineDate()));
            }
            if(baseInfo.getAcceptanceDate()!=null){
                body.put("checkDate",DateUtil.formatDate(baseInfo.getAcceptanceDate()));
            }
            if(baseInfo.getTransitDimensionDate()!=null){
                body.put("toOperationDate",DateUtil.formatDate(baseInfo.getTransitDimensionDate()));
            }
            // The csm entry is the sub-account looked up from the customer success manager id. It
            // is left out when the id is empty or no account is found.
            if(StringUtils.isNotEmpty(baseInfo.getCustomerSuccessManagerId())){
                ElsSubAccountDTO accountDTO = invokeAccountRpcService.getAccountById(baseInfo.getCustomerSuccessManagerId());
                if(accountDTO != null){
                    body.put("csm",accountDTO.getSubAccount());
                }
            }
            if(baseInfo.getMaintenanceTeamName() != null)   body.put("maintenanceTeamName",baseInfo.getMaintenanceTeamName());
            if(baseInfo.getMaintenanceDevId() != null)   body.put("maintenanceDevId",baseInfo.getMaintenanceDevId());
            // These three entries are put even when null, unlike the optional fields above.
            body.put("signatory",baseInfo.getContractBody());
            body.put("businessManager",baseInfo.getCustomerManagerName());
            body.put("clientName",baseInfo.getParentCustomerName());
            rpcService.callPanshi("updateProject",body);
        }catch (Exception e){
            log.error("invokePanshiUpdateProject_failed:",e);
        }
    }
}
