/*
 * Exposes the REST endpoints for the current tenant's sales contracts: a paged list, tab counts
 * per product type, create, edit, delete, detail and child-list lookups, Excel export, and turning
 * a contract into a project draft. The list and count endpoints share buildQueryWrapper. It limits
 * rows to the tenant and, for users who are neither admin nor salesContractAuditor, to contracts
 * they or their subordinates manage. Writes pass the header, collection plans, module progress,
 * unit prices and attachments together to the service's main-plus-children methods. The detail and
 * project-approval reads put the contract together with its child rows, attachments fetched over
 * RPC, and seal file items whose item_type is "2".
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.contract.excel.SalesContractExportServiceImpl;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.contract.service.SalesContractUnitPriceService;
import com.selbelor.modules.contract.vo.SalesContractVO;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.project.dto.ProjectBaseInfoDTO;
import com.selbelor.modules.project.dto.ProjectBaseInfoVO;
import com.selbelor.modules.project.dto.ProjectEnclosureDTO;
import com.selbelor.modules.project.dto.ProjectReceivablesDTO;
import com.selbelor.modules.seal.entity.ElsSealFileItem;
import com.selbelor.modules.seal.service.ElsSealFileItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * @Description: 销售合同管理
 */
@RestController
@RequestMapping("/contract/salesContract")
@Api(tags = "销售合同")
public class SalesContractController extends BaseController<SalesContract, SalesContractService> {

	private static final Logger log = LoggerFactory.getLogger(SalesContractController.class);
	@Autowired
	private SalesContractService salesContractService;
	@Autowired
	private SalesContractCollectionPlanService salesContractCollectionPlanService;
	@Autowired
	private SalesContractModuleProgressService salesContractModuleProgressService;
	@Autowired
	private SalesContractUnitPriceService salesContractUnitPriceService;
	/**
	 * Supplies contract attachments by main id and dictionary items by code, and is used by the
	 * detail, count and project-approval endpoints.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
	@Resource
	private CustomerMasterDataAPiService customerMasterDataAPiService;
	/**
	 * Reads seal file items in projectApproval, while queryById fetches the same service type from
	 * the Spring context instead.
	 */
	@Resource
	private ElsSealFileItemService elsSealFileItemService;
	/**
	 * Resolves each seal file item id to its attachment record in projectApproval.
	 */
	@Resource
	private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param salesContract
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contract#salesContract:list")
	public Result<?> queryPageList(SalesContract salesContract,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// QueryGenerator builds conditions from the bound entity and the raw request parameters,
		// and the tenant equality is ANDed after them, so every page stays within the caller's
		// tenant.
		QueryWrapper<SalesContract> queryWrapper = QueryGenerator.initQueryWrapper(salesContract, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		//条件过滤
		buildQueryWrapper(queryWrapper, salesContract);

		// Pages are numbered from 1, so the defaults pageNo 1 and pageSize 10 ask for the first
		// ten matching rows.
		Page<SalesContract> page = new Page<SalesContract>(pageNo, pageSize);
		IPage<SalesContract> pageList = salesContractService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * @param queryWrapper 		查询对象
	 * @param salesContract     自定义查询参数对象
	 */
	private void buildQueryWrapper(QueryWrapper<SalesContract> queryWrapper, SalesContract salesContract) {
		// The login user supplies the sub-account for the role and leader lookups, and the real
		// name and id used in the ownership conditions.
		LoginUser loginUser = SysUtil.getLoginUser();

		// 如果为管理员，或者销售合同审核角色 则查询全部
		Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
		// An admin flag of "1" or the salesContractAuditor role returns early with no extra
		// condition, so such users see every contract in the tenant.
		if ("1".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("salesContractAuditor")) {
			return;
		}

		// 普通角色查询经理所属子账号负责的合同
		List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
		// and(...) wraps the alternatives in one parenthesised group, so they are ORed among
		// themselves but ANDed with the tenant and request conditions.
		queryWrapper.and(q -> {
			// The IN on business_manager_id is added only when the leader lookup returned ids, so
			// no empty IN list is produced. The other branches match the user as business manager
			// by real name, as creator by id, or as customer success manager by id or real name.
			q.in(!accountIdList.isEmpty(), "business_manager_id", accountIdList)
					.or()
					.eq("business_manager", loginUser.getRealname())
					.or()
					.eq("create_by_id", loginUser.getId())
					.or()
					.eq("customer_success_manager_id", loginUser.getId())
					.or()
					.eq("customer_success_manager", loginUser.getRealname());
		});
	}

	/**
	 * 添加
	 *
	 * @param salesContractPage
	 * @return
	 */
	@AutoLog(busModule = "销售合同",value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("contract#salesContract:add")
	public Result<?> add(@RequestBody SalesContractVO salesContractPage) {
		// Copies the flat header fields from the VO into a new entity, and the child lists and
		// attachments are passed to saveMain separately.
		SalesContract salesContract = new SalesContract();
		BeanUtils.copyProperties(salesContractPage, salesContract);
		salesContractService.saveMain(salesContract, salesContractPage.getSalesContractCollectionPlanList(), salesContractPage.getSalesContractModuleProgressList(), salesContractPage.getSalesContractUnitPriceList(), salesContractPage.getAttachmentDTOS());
		// Returns the same entity instance that was handed to saveMain.
		return Result.ok(salesContract);
	}

	/**
	 * 编辑
	 *
	 * @param salesContractPage
	 * @return
	 */
	@AutoLog(busModule = "销售合同",value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contract#salesContract:edit")
	public Result<?> edit(@RequestBody SalesContractVO salesContractPage) {
		SalesContract salesContract = new SalesContract();
		BeanUtils.copyProperties(salesContractPage, salesContract);
		// updateMain gets the header together with the full child lists and attachments from the
		// request body.
		salesContractService.updateMain(salesContract, salesContractPage.getSalesContractCollectionPlanList(), salesContractPage.getSalesContractModuleProgressList(), salesContractPage.getSalesContractUnitPriceList(), salesContractPage.getAttachmentDTOS());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "销售合同",value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contract#salesContract:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		salesContractService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "销售合同",value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contract#salesContract:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated string, so "a,b" becomes [a, b]. Empty segments between commas
		// stay as empty strings, and String.split drops trailing empty ones.
		salesContractService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contract#salesContract:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The header, the three child tables and the attachments are all loaded by the same
		// contract id and gathered into one VO.
		SalesContract salesContract = salesContractService.getById(id);
		SalesContractVO salesContractVO = new SalesContractVO();
		BeanUtils.copyProperties(salesContract, salesContractVO);
		List<SalesContractCollectionPlan> salesContractCollectionPlanList = salesContractCollectionPlanService.selectByMainId(id);
		salesContractVO.setSalesContractCollectionPlanList(salesContractCollectionPlanList);
		List<SalesContractModuleProgress> salesContractModuleProgressList = salesContractModuleProgressService.selectByMainId(id);
		salesContractVO.setSalesContractModuleProgressList(salesContractModuleProgressList);
		List<SalesContractUnitPrice> salesContractUnitPriceList = salesContractUnitPriceService.selectByMainId(id);
		salesContractVO.setSalesContractUnitPriceList(salesContractUnitPriceList);
		// Attachments come over RPC, keyed by the contract id.
		List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		salesContractVO.setAttachmentDTOS(attachmentDTOS);

		// The seal service is resolved from the Spring context into a local that shadows the
		// injected field.
		ElsSealFileItemService elsSealFileItemService = SpringContextUtils.getBean(ElsSealFileItemService.class);
		QueryWrapper<ElsSealFileItem> queryWrapper = new QueryWrapper<>();
		// Only items of type "2" under the contract's seal header are included.
		queryWrapper.eq("head_id",salesContract.getSealId());
		queryWrapper.eq("item_type","2");
		List<ElsSealFileItem> elsSealFileItems = elsSealFileItemService.list(queryWrapper);
		// The audit list is set only when items were found, and otherwise keeps the VO's default.
		if(!CollectionUtils.isEmpty(elsSealFileItems)){
			salesContractVO.setElsSealFileItemAuditList(elsSealFileItems);
		}
		return Result.ok(salesContractVO);
	}

	/**
	 * 通过销售合同id查询销售合同收款计划
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过销售合同id查询销售合同收款计划", notes = "通过销售合同id查询销售合同收款计划")
	@GetMapping(value = "/querySalesContractCollectionPlanByMainId")
	@RequiresPermissions("contract#salesContract:queryById")
	public Result<?> querySalesContractCollectionPlanListByMainId(@RequestParam(name = "id") String id) {
		// Child rows are returned only when the id belongs to a contract of the current tenant,
		// and otherwise the response is an empty list rather than an error.
		if (!isOwnTenantContract(id)) {
			return Result.ok(new ArrayList<>());
		}
		List<SalesContractCollectionPlan> salesContractCollectionPlanList = salesContractCollectionPlanService.selectByMainId(id);
		return Result.ok(salesContractCollectionPlanList);
	}

	/**
	 * 通过销售合同id查询销售合同模块进展
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过销售合同id查询销售合同模块进展", notes = "通过销售合同id查询销售合同模块进展")
	@GetMapping(value = "/querySalesContractModuleProgressByMainId")
	@RequiresPermissions("contract#salesContract:queryById")
	public Result<?> querySalesContractModuleProgressListByMainId(@RequestParam(name = "id") String id) {
		// Same tenant check as the collection-plan lookup.
		if (!isOwnTenantContract(id)) {
			return Result.ok(new ArrayList<>());
		}
		List<SalesContractModuleProgress> salesContractModuleProgressList = salesContractModuleProgressService.selectByMainId(id);
		return Result.ok(salesContractModuleProgressList);
	}

	/**
	 * 通过销售合同id查询销售合同人天单价
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过销售合同id查询销售合同人天单价", notes = "通过销售合同id查询销售合同人天单价")
	@GetMapping(value = "/querySalesContractUnitPriceByMainId")
	@RequiresPermissions("contract#salesContract:queryById")
	public Result<?> querySalesContractUnitPriceListByMainId(@RequestParam(name = "id") String id) {
		// Same tenant check as the collection-plan lookup.
		if (!isOwnTenantContract(id)) {
			return Result.ok(new ArrayList<>());
		}
		List<SalesContractUnitPrice> salesContractUnitPriceList = salesContractUnitPriceService.selectByMainId(id);
		return Result.ok(salesContractUnitPriceList);
	}

	private boolean isOwnTenantContract(String id) {
		// Counts rows that match both the id and the current tenant, and any count above zero
		// means the contract belongs to the caller's tenant.
		return salesContractService.count(new QueryWrapper<SalesContract>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
	}


	/**
	 * TAB页签数量查询
	 *
	 * @param salesContract
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping("/count")
	public Result<?> queryTabsCount(SalesContract salesContract, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SalesContract> queryWrapper = QueryGenerator.initQueryWrapper(salesContract, req.getParameterMap());
		// Selects product_type and a per-group count aliased participate_quantity, which maps onto
		// SalesContract's participateQuantity so that the grouped rows come back as entities.
		queryWrapper.select("product_type", "count(0) as participate_quantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("product_type");
		//条件过滤
		buildQueryWrapper(queryWrapper, salesContract);
		List<SalesContract> list = service.list(queryWrapper);
		// Grouping makes each product type appear once, so rows (A, 3) and (B, 2) give the map
		// {A=3, B=2}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SalesContract::getProductType, SalesContract::getParticipateQuantity));
		Integer all = 0;
		// The All tab sums every group, 3 + 2 = 5 in the example, including types that are not in
		// the dictionary.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"productType",null, all));
		String dictCode = "productType";
		// One tab is produced per entry of the tenant's productType dictionary, in the order
		// returned. A value with no contracts gets 0, and groups whose type is missing from the
		// dictionary count only toward All.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode(dictCode, TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			Integer total = (countMap.get(status.getValue()) == null) ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"productType", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@ApiOperation(value = "导出", notes = "导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("contract#salesContract:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Delegates to BaseController's export, passing SalesContractExportServiceImpl as the
		// implementation that produces the sheet.
		return super.exportXls(request, object, SalesContractExportServiceImpl.class);
	}

	/**
	 * Builds a project draft from one contract and returns it without storing anything. The draft
	 * holds header fields, receivables mapped from the collection plans, and enclosures from the
	 * contract and seal attachments.
	 */
	@ApiOperation(value = "立项", notes = "立项")
	@GetMapping(value = "/projectApproval")
	@RequiresPermissions("contract#salesContract:projectApproval")
	public Result<?> projectApproval(@RequestParam(name = "id") String id) {
		SalesContract contract = salesContractService.getById(id);
		// A single yyyy-MM-dd formatter is reused for every date in the loop, and since it is
		// created per request no instance is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		ProjectBaseInfoDTO projectBaseInfo = new ProjectBaseInfoDTO();
		projectBaseInfo.setParentContractBaseinfoId(contract.getId());
		projectBaseInfo.setParentContractName(contract.getContractName());
		// The customer's enterprise record is looked up by the contract's toElsAccount, and when
		// none is found the parent customer id is left unset.
		ElsEnterpriseInfoDTO elsEnterpriseInfoDTO =  elsEnterpriseInfoRpcService.getByElsAccount(contract.getToElsAccount());
		if (elsEnterpriseInfoDTO != null) {
			projectBaseInfo.setParentCustomerBaseinfoId(elsEnterpriseInfoDTO.getId());
		}
		projectBaseInfo.setParentCustomerName(contract.getCustomerName());
		projectBaseInfo.setProjectName(contract.getContractName());
		projectBaseInfo.setContractBody(contract.getPartyA());
		// Projects built this way are always typed outer_project.
		projectBaseInfo.setProjectType("outer_project");
		projectBaseInfo.setStartDate(contract.getStartDate());
		projectBaseInfo.setEndDate(contract.getEndDate());
		projectBaseInfo.setCustomerManagerName(contract.getBusinessManager());
		projectBaseInfo.setCustomerManagerId(contract.getBusinessManagerId());
		projectBaseInfo.setCustomerSuccessManagerId(contract.getCustomerSuccessManagerId());
		projectBaseInfo.setCustomerSuccessManager(contract.getCustomerSuccessManager());
		projectBaseInfo.setDeployMode(contract.getDeploymentMethod());
		projectBaseInfo.setImplementationStartFee(contract.getImplementationFee());
		projectBaseInfo.setOperationAnnualFee(contract.getOperationFee());
		projectBaseInfo.setTotalContractAmount(contract.getContractTvc());

		ProjectBaseInfoVO projectBaseInfoVO = new ProjectBaseInfoVO();
		// The header fields are copied into the VO first, and the receivables and enclosure lists
		// are set on it afterwards.
		BeanUtils.copyProperties(projectBaseInfo, projectBaseInfoVO);

		List<SalesContractCollectionPlan> salesContractCollectionPlanList = salesContractCollectionPlanService.selectByMainId(id);
		// With no collection plans, the receivables list is left unset on the VO.
		if (!salesContractCollectionPlanList.isEmpty()) {
			List<ProjectReceivablesDTO>  projectReceivables = new ArrayList<>();
			for (SalesContractCollectionPlan entity : salesContractCollectionPlanList) {
				ProjectReceivablesDTO receivables = new ProjectReceivablesDTO();
				// The % sign is stripped before parsing, so "30%" becomes 30, and the rate stays
				// on a 0-100 scale rather than becoming a fraction.
				receivables.setPayRate(new BigDecimal(entity.getContractPercentage().replace("%","")));
				receivables.setStatus(entity.getStatus());
				// The tax rate text is parsed straight into a BigDecimal with no unit stripping.
				receivables.setTax(new BigDecimal(entity.getTaxRate()));
				receivables.setContractPayTimeHistory(entity.getStage());
				receivables.setPayTimeHistory(entity.getPaymentDesc());
				receivables.setPlanReceivablesTime(entity.getPlanCollectionDate());
				if (entity.getCollectionAmount() != null) {
					receivables.setActualReceivablesAmount(entity.getCollectionAmount());
				}
				// Blank collection dates are skipped. Otherwise the text is parsed and
				// re-formatted as yyyy-MM-dd, so a value with a trailing time keeps only its date
				// part. If parsing fails, the actual receivables time stays unset.
				if (StringUtils.isNotBlank(entity.getCollectionDate())) {
					try {
						receivables.setActualReceivablesTime(sdf.format(sdf.parse(entity.getCollectionDate())));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				receivables.setRemark(entity.getRemarks());
				receivables.setSortIndex(entity.getSort());
				receivables.setPlanReceivablesAmount(entity.getTaxIncludedAmount());
				if (entity.getInvoicingAmount() != null) {
					receivables.setDrawBillAmount(entity.getInvoicingAmount());
				}
				// The invoicing date gets the same normalisation, while fbk3 below keeps the raw
				// text unchanged.
				if (StringUtils.isNotBlank(entity.getInvoicingDate())) {
					try {
						receivables.setDrawBillTime(sdf.format(sdf.parse(entity.getInvoicingDate())));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// fbk1 carries the plan row id and fbk4 its byStages value.
				receivables.setFbk1(entity.getId());
				receivables.setFbk4(entity.getByStages());
				receivables.setFbk3(entity.getInvoicingDate());
				projectReceivables.add(receivables);
			}
			projectBaseInfoVO.setProjectReceivablesList(projectReceivables);
		}

		// 查找到流程中的印章查询到关联的数据并放到附件中
		QueryWrapper<ElsSealFileItem> queryWrapper = new QueryWrapper<>();
		// Same seal file item filter as queryById: type "2" under the contract's seal id.
		queryWrapper.eq("item_type","2");
		queryWrapper.eq("head_id",contract.getSealId());
		List<ElsSealFileItem> elsSealFileItems = elsSealFileItemService.list(queryWrapper);
		//查询出印章附件列表
		List<PurchaseAttachmentDTO> attachmentDTOSSealItems = new ArrayList<>();
		if(!elsSealFileItems.isEmpty()){
			for(ElsSealFileItem elsSealFileItem : elsSealFileItems){
				// Each seal item's own id is used to fetch its attachment record, with one RPC
				// call per item.
				PurchaseAttachmentDTO purchaseAttachmentDTO = purchaseAttachmentRpcService.selectById(elsSealFileItem.getId());
				attachmentDTOSSealItems.add(purchaseAttachmentDTO);
			}
		}
		List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		List<ProjectEnclosureDTO> projectEnclosureDTOS = new ArrayList<>();
		// The contract's own attachments become enclosures first. Each keeps its file name and id,
		// and its whole record is serialised as a one-element JSON array string.
		if (!attachmentDTOS.isEmpty()) {
			for (PurchaseAttachmentDTO entity : attachmentDTOS) {
				ProjectEnclosureDTO projectEnclosureDTO = new ProjectEnclosureDTO();
				projectEnclosureDTO.setEnclosureName(entity.getFileName());
				JSONArray array = new JSONArray();
				array.add(JSONObject.toJSON(entity));
				projectEnclosureDTO.setAttachment(array.toJSONString());
				projectEnclosureDTO.setFileId(entity.getId());
				projectEnclosureDTOS.add(projectEnclosureDTO);
			}
			projectBaseInfoVO.setProjectEnclosureList(projectEnclosureDTOS);
		}
		// Seal attachments are appended after the contract's own in the same list. The list is set
		// again so it reaches the VO even when the contract had no attachments of its own.
		if (!elsSealFileItems.isEmpty()) {
			for (PurchaseAttachmentDTO entity : attachmentDTOSSealItems) {
				ProjectEnclosureDTO projectEnclosureDTO = new ProjectEnclosureDTO();
				projectEnclosureDTO.setEnclosureName(entity.getFileName());
				JSONArray array = new JSONArray();
				array.add(JSONObject.toJSON(entity));
				projectEnclosureDTO.setAttachment(array.toJSONString());
				projectEnclosureDTO.setFileId(entity.getId());
				projectEnclosureDTOS.add(projectEnclosureDTO);
			}
			projectBaseInfoVO.setProjectEnclosureList(projectEnclosureDTOS);
		}
		return Result.ok(projectBaseInfoVO);
	}
}
