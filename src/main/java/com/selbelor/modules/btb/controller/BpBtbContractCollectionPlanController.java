/*
 * Serves the sales-contract collection-plan endpoints, each scoped to the current tenant: a paged
 * list, per-status tab counts, lookup by id, a prefilled invoicing-application draft built from a
 * plan, and collection confirmation. The list and count endpoints build their conditions the same
 * way: request parameters first, then the tenant filter, then buildQueryWrapper, which narrows
 * rows to what the caller may see. Lookup and draft creation both load the plan through
 * getPlanOfTenant, which matches on both id and tenant. Confirmation is passed straight to the
 * collection-plan service.
 */
package com.selbelor.modules.btb.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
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
import com.selbelor.modules.btb.entity.BpBtbContractBaseinfo;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.service.BpBtbContractBaseinfoService;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.enumerate.ApplyInvoicingSource;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.customers.dto.CustomeBankInfoDTO;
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
 * @Description: 销售合同收款计划
 */
@RestController
@RequestMapping("/btb/bpBtbContractCollectionPlan")
@Api(tags = "销售合同收款计划")
public class BpBtbContractCollectionPlanController extends BaseController<BpBtbContractCollectionPlan, BpBtbContractCollectionPlanService> {

	private static final Logger log = LoggerFactory.getLogger(BpBtbContractCollectionPlanController.class);

	/**
	 * Used by the list and confirmation endpoints; the count and lookup paths call the inherited
	 * service field instead.
	 */
	@Autowired
	private BpBtbContractCollectionPlanService bpBtbContractCollectionPlanService;

	/**
	 * Dictionary lookups: the applyInvoiceStatus items that define the count tabs, and the text of
	 * party B used as the issuing company on the draft.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Loads the contract header that a plan points to through its headId.
	 */
	@Resource
	private BpBtbContractBaseinfoService bpBtbContractBaseinfoService;

	/**
	 * Supplies the counterpart's bank details copied onto the invoicing draft.
	 */
	@Resource
	private CustomeBankInfoApiService customeBankInfoApiService;

	/**
	 * Supplies the counterpart's enterprise record, whose credit code becomes the taxpayer number.
	 */
	@Resource
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

	/**
	 *   分页列表查询
	 *
	 * @param bpBtbContractCollectionPlan
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("btb#BpBtbContractCollectionPlan:list")
	public Result<?> queryPageList(BpBtbContractCollectionPlan bpBtbContractCollectionPlan,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   @RequestParam(name = "collectioned", required = false) String collectioned,
								   HttpServletRequest req) {
		// The starting conditions come from the bound entity fields and the raw request
		// parameters.
		QueryWrapper<BpBtbContractCollectionPlan> queryWrapper = QueryGenerator.initQueryWrapper(bpBtbContractCollectionPlan, req.getParameterMap());
		// Added after the generated conditions, so every page is limited to the caller's own
		// els_account whatever parameters were sent.
		queryWrapper.eq("els_account",TenantContext.getTenant());
        // Only the value "1" restricts the list to plans with collection_amount above 0; any other
        // value, or no value, adds no filter.
        if ("1".equals(collectioned)) {
            queryWrapper.gt("collection_amount",0);
        }
        // The visibility filter goes last and is appended as one and-group on top of the earlier
        // conditions.
        buildQueryWrapper(queryWrapper, bpBtbContractCollectionPlan);
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<BpBtbContractCollectionPlan> page = new Page<BpBtbContractCollectionPlan>(pageNo, pageSize);
		IPage<BpBtbContractCollectionPlan> pageList = bpBtbContractCollectionPlanService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


    /**
     * Leaves the wrapper unchanged when the admin flag is "1" or the user holds the
     * btbContractPlanAuditor role; otherwise it limits rows to plans the user manages, plans
     * managed by the user's subordinates, or plans the user created.
     */
    private void buildQueryWrapper(QueryWrapper<BpBtbContractCollectionPlan> queryWrapper, BpBtbContractCollectionPlan bpBtbContractCollectionPlan) {
        LoginUser loginUser = SysUtil.getLoginUser();
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        // Roles are read for the current tenant and the login sub-account; only the
        // btbContractPlanAuditor role is checked below.
        Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
        //查询权限判断
        if (!"1".equals(AdminFlagUtil.getAdminFlag()) && !roleSet.contains("btbContractPlanAuditor")) {
            //查询当前用户是否有下级
            AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
            // The account ids of everyone this sub-account leads; these widen visibility to the
            // plans they manage.
            List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
            // The conditions are wrapped in one and-group so the ORs do not loosen the
            // tenant and page filters already on the wrapper.
            queryWrapper.and(q -> {
                // For example, a user with real name R, subordinates a and b, and id U gets
                // (business_manager = R OR business_manager_id IN (a, b) OR create_by_id = U).
                q.eq("business_manager", loginUser.getRealname());
                // The IN clause is only added when the user has subordinates; without any, the
                // group is just the name and creator checks.
                if (!accountIdList.isEmpty()) {
                    q.or().in("business_manager_id", accountIdList);
                }
                q.or().eq("create_by_id", loginUser.getId());
            });
        }
    }

    /**
     *   列表页页签数量查询
     * @param bpBtbContractCollectionPlan
     * @param req
     * @return
     */
    @ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(BpBtbContractCollectionPlan bpBtbContractCollectionPlan,
                                    HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<BpBtbContractCollectionPlan> queryWrapper = QueryGenerator.initQueryWrapper(bpBtbContractCollectionPlan, req.getParameterMap());
        // Only the status column and a count aliased participate_quantity are selected, so each
        // grouped row maps onto the entity's participateQuantity field.
        queryWrapper.select("apply_invoice_status", "count(0) as participate_quantity");
        queryWrapper.eq("els_account",TenantContext.getTenant());
        buildQueryWrapper(queryWrapper, bpBtbContractCollectionPlan);
        // Grouping comes after the tenant and visibility filters, so the counts reflect exactly
        // the rows the list would show.
        queryWrapper.groupBy("apply_invoice_status");
        List<BpBtbContractCollectionPlan> list = service.list(queryWrapper);
        //查询出数量
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(BpBtbContractCollectionPlan::getApplyInvoiceStatus, BpBtbContractCollectionPlan::getParticipateQuantity));
        //全部数据
        Integer all = 0;
        // The "all" tab is the sum of the group counts; for example, groups of 3 and 2 give 5.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        // The "all" tab carries a null value, so no status filter applies to it; its field name is
        // apply_invoice_status, while the per-status tabs use applyInvoiceStatus.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "apply_invoice_status", null, all));
        // Tab order follows the applyInvoiceStatus dictionary items. A status with rows but no
        // dictionary entry still counts toward "all" but gets no tab of its own.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("applyInvoiceStatus", TenantContext.getTenant());
        for (DictDTO status : srmContractStatus) {
            // A dictionary status with no matching rows shows 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "applyInvoiceStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


	/**
	 *   根据id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="根据id查询", notes="根据id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contract#salesContractCollectionPlan:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Returns null when the id does not exist or belongs to another tenant.
		return Result.ok(getPlanOfTenant(id));
	}

	/**
	 * Matching on both id and els_account keeps a caller from reading another tenant's plan by
	 * guessing its id.
	 */
	private BpBtbContractCollectionPlan getPlanOfTenant(String id) {
		QueryWrapper<BpBtbContractCollectionPlan> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("id", id).eq("els_account", TenantContext.getTenant());
		return service.getOne(queryWrapper);
	}

    /**
     *   根据id申请
     *
     * @param id
     * @return
     */
    @ApiOperation(value="根据id申请", notes="根据id申请")
    @GetMapping(value = "/createById")
    @RequiresPermissions("btb#BpBtbContractCollectionPlan:create")
    public Result<?> createById(@RequestParam(name="id") String id) {
        // The application is only assembled and returned here; this method never persists it.
        BpBtbContractCollectionPlan contractCollectionPlan = getPlanOfTenant(id);
        BpContractApplyInvoicing bpContractInvoicing = new BpContractApplyInvoicing();
        // Copies properties that share a name, then clears the id so the draft does not inherit
        // the plan's primary key.
        BeanUtils.copyProperties(contractCollectionPlan,bpContractInvoicing);
        bpContractInvoicing.setId(null);
        // The draft is marked as a manual application that needs audit and starts in the new audit
        // status.
        bpContractInvoicing.setType(ApplyInvoicingSource.MANUAL_APPLICATION.getValue());
        bpContractInvoicing.setCollectionPlanId(contractCollectionPlan.getId());
        LoginUser loginUser = SysUtil.getLoginUser();
        bpContractInvoicing.setApplyPerson(loginUser.getRealname());
        bpContractInvoicing.setApplyPersonAccount(loginUser.getSubAccount());
        bpContractInvoicing.setApplyDate(new Date());
        bpContractInvoicing.setNeedAudit("1");
        bpContractInvoicing.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bpContractInvoicing.setInvoiceTaxRate(contractCollectionPlan.getTaxRate());
        // A partially applied plan requests only its uninvoiced remainder, with invoicingType "0"
        // and isApply "3". Any other status requests the full tax-included amount, with both set
        // to "1". For example, a partial plan with a tax-included amount of 1000 and 400
        // uninvoiced applies for 400.
        if (SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue().equals(contractCollectionPlan.getApplyInvoiceStatus())) {
            bpContractInvoicing.setApplyTaxIncludedAmount(contractCollectionPlan.getUninvoicedAmount());
            bpContractInvoicing.setInvoicingType("0");
            bpContractInvoicing.setIsApply("3");
        } else {
            bpContractInvoicing.setIsApply("1");
            bpContractInvoicing.setInvoicingType("1");
            bpContractInvoicing.setApplyTaxIncludedAmount(contractCollectionPlan.getTaxIncludedAmount());
        }
        //处理未开票金额
        BigDecimal notInvoicingAmount = contractCollectionPlan.getUninvoicedAmount() == null ? contractCollectionPlan.getTaxIncludedAmount()
                : contractCollectionPlan.getUninvoicedAmount();
        // When the plan has no uninvoiced amount yet, the full tax-included amount counts as not
        // invoiced; for example, null and 1000 give 1000.
        bpContractInvoicing.setNotInvoicingAmount(notInvoicingAmount);
        // The contract header supplies the manager, names, party A, type, dates, status and
        // signing details copied below.
        BpBtbContractBaseinfo contract = bpBtbContractBaseinfoService.getById(contractCollectionPlan.getHeadId());
        bpContractInvoicing.setBusinessManagerId(contract.getBusinessManagerId());
        bpContractInvoicing.setBusinessManager(contract.getBusinessManager());
        bpContractInvoicing.setContractName(contract.getContractName());
        bpContractInvoicing.setCustomerName(contract.getCustomerName());
        bpContractInvoicing.setPartyA(contract.getPartyA());
        bpContractInvoicing.setContractType(contract.getContractType());
        bpContractInvoicing.setContractDate(contract.getContractDate());
        bpContractInvoicing.setContractStatus(contract.getContractStatus());
        bpContractInvoicing.setSignUpPeriod(contract.getSignUpPeriod());
        bpContractInvoicing.setSignUpType(contract.getSignUpType());
        // The issuing company is the display text of the contract's party B in the partB
        // dictionary, looked up under the contract's own tenant.
        bpContractInvoicing.setBillingIssuingCompany(invokeBaseRpcService.queryDictTextByKey("partB", contract.getPartyB(), contract.getElsAccount()));
        bpContractInvoicing.setNameInvoicingCompany(contract.getCustomerName());
        // The taxpayer number is the credit code of the counterpart enterprise identified by the
        // contract's toElsAccount.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = elsEnterpriseInfoRpcService.getByElsAccount(contract.getToElsAccount());
        bpContractInvoicing.setTaxpayerNumber(elsEnterpriseInfoDTO.getCreditCode());
        // Bank details come from the first record between the caller's account and the
        // counterpart; when there are none, the bank fields stay unset.
        List<CustomeBankInfoDTO> customeBankInfoDTOS = customeBankInfoApiService.getByAccount(loginUser.getElsAccount(), contract.getToElsAccount());
        if (customeBankInfoDTOS != null && customeBankInfoDTOS.size() > 0) {
            bpContractInvoicing.setBank(customeBankInfoDTOS.get(0).getBankBranchName());
            bpContractInvoicing.setBankAccount(customeBankInfoDTOS.get(0).getBankAccount());
            bpContractInvoicing.setAccountAddress(customeBankInfoDTOS.get(0).getBankAddress());
            bpContractInvoicing.setRegisterPhone(customeBankInfoDTOS.get(0).getRegisterPhone());
        }
        // Marks the draft's origin as btb.
        bpContractInvoicing.setSource("btb");
        return Result.ok(bpContractInvoicing);
    }

	/**
	 * 收款确认
	 * @param  btbContractCollectionPlan
	 *
	 * @return
	 */
	@AutoLog(busModule = "销售合同收款计划", value = "收款确认")
	@ApiOperation(value="收款确认", notes="收款确认")
	@PostMapping(value = "/collectionConfirm")
	@RequiresPermissions("btb#BpBtbContractCollectionPlan:collectionConfirm")
	public Result<?> collectionConfirm(@RequestBody BpBtbContractCollectionPlan btbContractCollectionPlan) {
		// The request body is passed unchanged to the service, which carries out the confirmation;
		// this endpoint only reports success.
		bpBtbContractCollectionPlanService.collectionConfirm(btbContractCollectionPlan);
		return Result.ok();
	}
}
