/*
 * Serves the HTTP endpoints for sales contract collection plans: paged listing, per-status tab
 * counts, lookup by id, drafting an invoicing application from a plan, collection confirmation and
 * Excel export. Listing, counting and id lookup all pin rows to the current tenant and then add
 * the same visibility filter from buildQueryWrapper, so a plan hidden from the list is also hidden
 * from queryById and createById. createById builds an unsaved BpContractApplyInvoicing in steps:
 * it copies the plan, overlays fields from the parent contract and enterprise data, then fills
 * bank details from the plan's newest earlier application. Collection confirmation and export are
 * handed to the service and the base controller.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.enumerate.ApplyInvoicingSource;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.contract.excel.SalesContractCollectionPlanExportServiceImpl;
import com.selbelor.modules.contract.mapper.BpContractApplyInvoicingMapper;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.customers.service.CustomeBankInfoApiService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售合同收款计划
 */
@RestController
@RequestMapping("/contract/salesContractCollectionPlan")
@Api(tags = "销售合同收款计划")
public class SalesContractCollectionPlanController extends BaseController<SalesContractCollectionPlan, SalesContractCollectionPlanService> {

    private static final Logger log = LoggerFactory.getLogger(com.selbelor.modules.contract.controller.SalesContractCollectionPlanController.class);

    @Autowired
    private SalesContractCollectionPlanService salesContractCollectionPlanService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SalesContractService salesContractService;

    @Resource
    private CustomeBankInfoApiService customeBankInfoApiService;

    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * 分页列表查询
     *
     * @param salesContractCollectionPlan
     * @param pageNo
     * @param pageSize
     * @param collectioned
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contract#salesContractCollectionPlan:list")
    public Result<?> queryPageList(SalesContractCollectionPlan salesContractCollectionPlan,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   @RequestParam(name = "collectioned", required = false) String collectioned,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity fields plus the raw request parameters; the tenant
        // condition is added afterwards so request input cannot widen the result past the current
        // tenant.
        QueryWrapper<SalesContractCollectionPlan> queryWrapper = QueryGenerator.initQueryWrapper(salesContractCollectionPlan, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Only the exact value "1" filters to plans with a positive collection_amount; an absent
        // or other value applies no collection filter.
        if ("1".equals(collectioned)){
            queryWrapper.gt("collection_amount", 0);
        }
        // The visibility rules go on last, so they narrow whatever the generated and tenant
        // conditions already selected.
        buildQueryWrapper(queryWrapper, salesContractCollectionPlan);
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<SalesContractCollectionPlan> page = new Page<SalesContractCollectionPlan>(pageNo, pageSize);
        IPage<SalesContractCollectionPlan> pageList = salesContractCollectionPlanService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Adds row-level visibility. Users with admin flag "1" or the invoiceApplicationAuditor role
     * get no extra condition and see every row of the tenant. Everyone else sees only rows where
     * they, or an account they lead, are the business manager, or where they created the row or
     * are its customer success manager. The collectionPlan argument does not affect the
     * conditions.
     */
    private void buildQueryWrapper(QueryWrapper<SalesContractCollectionPlan> queryWrapper, SalesContractCollectionPlan collectionPlan) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Calls on loginUser require a logged-in user; roles are looked up for the current tenant
        // and the user's sub-account.
        Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        if (!"1".equals(AdminFlagUtil.getAdminFlag()) && !roleSet.contains("invoiceApplicationAuditor")) {
            // Returns the accounts led by the current user; their ids widen the
            // business_manager_id match below.
            List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
            String currentUserId = SysUtil.getLoginUser().getId();
            // The and(...) wrapper puts the OR chain in one parenthesised group, so a match on any
            // branch cannot bypass the tenant and query conditions added before it.
            queryWrapper.and(
                q-> q.in(!accountIdList.isEmpty(), "business_manager_id", accountIdList)
                .or().eq("business_manager", loginUser.getRealname())
                .or().eq("create_by_id", currentUserId)
                .or().eq("customer_success_manager_id", loginUser.getId())
                .or().eq("customer_success_manager", loginUser.getRealname())
            );
        }
    }

    /**
     * 列表页页签数量查询
     *
     * @param salesContractCollectionPlan
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(SalesContractCollectionPlan salesContractCollectionPlan,HttpServletRequest req) {
        // Builds the list page tabs: an "All" tab followed by one tab per dictionary status, each
        // holding a row count under the same filters the list uses.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SalesContractCollectionPlan> queryWrapper = QueryGenerator.initQueryWrapper(salesContractCollectionPlan, req.getParameterMap());
        // The count is aliased participate_quantity so each grouped row maps onto the entity's
        // participateQuantity property.
        queryWrapper.select("apply_invoice_status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, salesContractCollectionPlan);
        // Grouping by status yields one row per status, so the toMap below never sees a duplicate
        // key.
        queryWrapper.groupBy("apply_invoice_status");
        List<SalesContractCollectionPlan> list = service.list(queryWrapper);
        // Map from status value to row count, e.g. {"0"=3, "2"=2}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalesContractCollectionPlan::getApplyInvoiceStatus, SalesContractCollectionPlan::getParticipateQuantity));
        // The "All" total adds up every group, including statuses that have no dictionary entry;
        // for the map above it is 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "All" tab carries a null status value, so it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "applyInvoiceStatus", null, all));
        // The applyInvoiceStatus dictionary of the tenant sets tab order and labels; a status with
        // no rows gets 0, e.g. "1" in the map above.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("applyInvoiceStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "applyInvoiceStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "根据id查询", notes = "根据id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contract#salesContractCollectionPlan:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // If the id does not exist or is outside the user's visibility, getOne finds nothing and
        // the response is a success with empty data.
        return Result.ok(getPermittedById(id));
    }

    /**
     * Looks a plan up by id under the tenant and visibility rules, so callers get null for a plan
     * the user could not see in the list.
     */
    private SalesContractCollectionPlan getPermittedById(String id) {
        QueryWrapper<SalesContractCollectionPlan> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, null);
        return salesContractCollectionPlanService.getOne(queryWrapper);
    }

    /**
     * 根据id申请
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "根据id申请", notes = "根据id申请")
    @GetMapping(value = "/createById")
    @RequiresPermissions("contract#salesContractCollectionPlan:create")
    public Result<?> createById(@RequestParam(name = "id") String id) {
        // A plan outside the user's visibility comes back null, and the property copy below then
        // fails instead of producing a draft.
        SalesContractCollectionPlan salesContractCollectionPlan = getPermittedById(id);
        BpContractApplyInvoicing bpContractInvoicing = new BpContractApplyInvoicing();
        // Same-named properties are copied from the plan. The id is then cleared so the draft is a
        // new record, and the plan's id is kept in collectionPlanId.
        BeanUtils.copyProperties(salesContractCollectionPlan, bpContractInvoicing);
        bpContractInvoicing.setId(null);
        bpContractInvoicing.setType(ApplyInvoicingSource.MANUAL_APPLICATION.getValue());
        bpContractInvoicing.setCollectionPlanId(salesContractCollectionPlan.getId());
        LoginUser loginUser = SysUtil.getLoginUser();
        bpContractInvoicing.setApplyPerson(loginUser.getRealname());
        bpContractInvoicing.setApplyPersonAccount(loginUser.getSubAccount());
        // Applicant and date come from the current user and the current time; the draft always
        // needs audit and starts in the new audit status.
        bpContractInvoicing.setApplyDate(new Date());
        bpContractInvoicing.setNeedAudit("1");
        bpContractInvoicing.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bpContractInvoicing.setInvoiceTaxRate(salesContractCollectionPlan.getTaxRate());
        // 部分申请
        if (SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue().equals(salesContractCollectionPlan.getApplyInvoiceStatus())) {
            bpContractInvoicing.setApplyTaxIncludedAmount(salesContractCollectionPlan.getUninvoicedAmount());
            bpContractInvoicing.setInvoicingType("0");
            bpContractInvoicing.setIsApply("3");
        } else {
            bpContractInvoicing.setIsApply("1");
            bpContractInvoicing.setInvoicingType("1");
            bpContractInvoicing.setApplyTaxIncludedAmount(salesContractCollectionPlan.getTaxIncludedAmount());
        }
        // The not-yet-invoiced amount falls back to the full tax-included amount when uninvoiced
        // is null, e.g. null and 1000 gives 1000.
        BigDecimal notInvoicingAmount = salesContractCollectionPlan.getUninvoicedAmount() == null ? salesContractCollectionPlan.getTaxIncludedAmount() : salesContractCollectionPlan.getUninvoicedAmount();
        bpContractInvoicing.setNotInvoicingAmount(notInvoicingAmount);
        // The parent contract is found through headId; its values overwrite any same-named fields
        // copied from the plan.
        SalesContract salesContract = salesContractService.getById(salesContractCollectionPlan.getHeadId());
        bpContractInvoicing.setBusinessManagerId(salesContract.getBusinessManagerId());
        bpContractInvoicing.setBusinessManager(salesContract.getBusinessManager());
        bpContractInvoicing.setContractName(salesContract.getContractName());
        bpContractInvoicing.setCustomerName(salesContract.getPartyA());
        bpContractInvoicing.setPartyA(salesContract.getPartyA());
        bpContractInvoicing.setContractType(salesContract.getContractType());
        bpContractInvoicing.setContractDate(salesContract.getContractDate());
        bpContractInvoicing.setContractStatus(salesContract.getContractStatus());
        bpContractInvoicing.setDeploymentMethod(salesContract.getDeploymentMethod());
        bpContractInvoicing.setSignUpPeriod(salesContract.getSignUpPeriod());
        bpContractInvoicing.setSignUpType(salesContract.getSignUpType());

        // The issuing company is the "partB" dictionary text for the contract's party B, looked up
        // in the contract's own tenant; the invoice is made out to party A.
        bpContractInvoicing.setBillingIssuingCompany(invokeBaseRpcService.queryDictTextByKey("partB", salesContract.getPartyB(), salesContract.getElsAccount()));
        bpContractInvoicing.setNameInvoicingCompany(salesContract.getPartyA());
        // The taxpayer number is the credit code of the enterprise registered under the contract's
        // toElsAccount.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = elsEnterpriseInfoRpcService.getByElsAccount(salesContract.getToElsAccount());
        bpContractInvoicing.setTaxpayerNumber(elsEnterpriseInfoDTO.getCreditCode());
        // Bank details are filled after the contract fields are set. The draft is returned without
        // being saved here.
        fillInInvoicing(bpContractInvoicing, salesContractCollectionPlan);
        bpContractInvoicing.setSource("sales");
        return Result.ok(bpContractInvoicing);
    }

    /**
     * Only when all four bank fields (bank, account, address, phone) are blank does it copy them
     * from the newest existing application for the same collection plan, ordered by create_time
     * descending. If any one of them is already set, nothing is changed.
     */
    public BpContractApplyInvoicing fillInInvoicing(BpContractApplyInvoicing bpContractApplyInvoicing, SalesContractCollectionPlan salesContractCollectionPlan) {
        if (StringUtils.isBlank(bpContractApplyInvoicing.getBank()) &&
                StringUtils.isBlank(bpContractApplyInvoicing.getBankAccount()) &&
                StringUtils.isBlank(bpContractApplyInvoicing.getAccountAddress()) &&
                StringUtils.isBlank(bpContractApplyInvoicing.getRegisterPhone())) {
            // The mapper is fetched from the Spring context at call time instead of being an
            // injected field.
            BpContractApplyInvoicingMapper bpContractApplyInvoicingMapper = SpringContextUtils.getBean(BpContractApplyInvoicingMapper.class);
            QueryWrapper<BpContractApplyInvoicing> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("collection_plan_id", salesContractCollectionPlan.getId());
            queryWrapper.orderByDesc("create_time");
            List<BpContractApplyInvoicing> bpContractApplyInvoicings = bpContractApplyInvoicingMapper.selectList(queryWrapper);
            // With no earlier application for the plan, the four fields stay blank.
            if(!CollectionUtils.isEmpty(bpContractApplyInvoicings)){
                bpContractApplyInvoicing.setBank(bpContractApplyInvoicings.get(0).getBank());
                bpContractApplyInvoicing.setAccountAddress(bpContractApplyInvoicings.get(0).getAccountAddress());
                bpContractApplyInvoicing.setBankAccount(bpContractApplyInvoicings.get(0).getBankAccount());
                bpContractApplyInvoicing.setRegisterPhone(bpContractApplyInvoicings.get(0).getRegisterPhone());
            }
        }

        return bpContractApplyInvoicing;
    }

    /**
     * 销售收款确认
     *
     * @param salesContractCollectionPlan
     * @return
     */
    @AutoLog(busModule = "销售合同收款计划", value = "收款确认")
    @ApiOperation(value = "收款确认", notes = "收款确认")
    @PostMapping(value = "/collectionConfirm")
    @RequiresPermissions("contract#salesContractCollectionPlan:collectionConfirm")
    @FormCommit
    public Result<?> collectionConfirm(@RequestBody SalesContractCollectionPlan salesContractCollectionPlan
    ) {
        // Validation and state changes for the confirmation happen in the service; success is
        // returned with no data once it completes without throwing.
        salesContractCollectionPlanService.collectionConfirm(salesContractCollectionPlan);
        return Result.ok();
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("contract#salesContractCollectionPlan:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the base controller, which is given the export service class that
        // writes the workbook.
        return super.exportXls(request, object, SalesContractCollectionPlanExportServiceImpl.class);
    }

}
