/*
 * Exposes REST endpoints for project approval records: paged lists, tab counts, create, edit,
 * replenish, delete, abandon, return to the demand pool, publish, and turning demand-pool request
 * lines into a new approval. Every endpoint carries a Shiro permission, and persistence is left to
 * TenderProjectApprovalHeadService. The controller itself mostly builds tenant-scoped query
 * wrappers and copies VOs into entities. The conversion endpoint holds the most logic: it reloads
 * request lines from the database in the caller's order and checks organisation and sourcing
 * rules. It then merges the lines, applies template defaults and saves head and items in one
 * saveMain call.
 */
package com.selbelor.modules.tender.approval.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 项目立项
 */
@Slf4j
@RestController
@RequestMapping("/tender/tenderProjectApprovalHead")
@Tag(name = "项目立项")
public class TenderProjectApprovalHeadController extends BaseController<TenderProjectApprovalHead, TenderProjectApprovalHeadService> {

	/**
	 * Main service behind every endpoint here; it receives the copied entities and the item and
	 * attachment lists taken from the VOs.
	 */
	@Autowired
	private TenderProjectApprovalHeadService tenderProjectApprovalHeadService;
	/**
	 * Used only by the conversion endpoint, to check the status of incoming request lines before
	 * anything is loaded.
	 */
	@Autowired
	private RequestItemUtils	requestItemUtils;
	/**
	 * Runs the demand-pool validity check on the reloaded request lines during conversion.
	 */
	@Autowired
	private SearSourMaterValidService validService;
	/**
	 * Reloads request lines by id and merges them during conversion.
	 */
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;

	/**
	 * @param tenderProjectApprovalHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 * @Description: 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProjectApprovalHead:list")
	@PermissionDataView(businessType = "projectApproval")
	public Result<?> queryPageList(TenderProjectApprovalHead tenderProjectApprovalHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Builds the filter from the bound entity fields and the raw request parameters, then
		// narrows it to the current tenant.
		QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
		queryWrapper.orderByDesc("create_time");
		String tenant = TenantContext.getTenant();
		// The tenant may match either the agency column or the owner column. Both tests sit in one
		// and(...) group, so the generated filters still apply to rows matched through either
		// side.
		queryWrapper.and(wrapper -> wrapper.eq("agency_library_account", tenant).or().eq("els_account", tenant));
		Page<TenderProjectApprovalHead> page = new Page<TenderProjectApprovalHead>(pageNo, pageSize);
		IPage<TenderProjectApprovalHead> pageList = tenderProjectApprovalHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @param tenderProjectApprovalHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 * @Description: 代理机构查询分页列表查询
	 */
	@Operation(summary = "代理机构查询分页列表查询", description = "代理机构查询分页列表查询")
	@GetMapping(value = "/queryProjectApprovalByAgenct")
	@RequiresPermissions("tender#tenderProjectApprovalHead:queryById")
	public Result<?> queryProjectApprovalByAgenct(TenderProjectApprovalHead tenderProjectApprovalHead,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {

    	// Unlike /list, this query sets no ordering and has no data-view annotation.
    	QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
		Page<TenderProjectApprovalHead> page = new Page<TenderProjectApprovalHead>(pageNo, pageSize);
		
		// 账号条件整体加括号，避免 or 绕过其余过滤条件
		queryWrapper.and(wrapper -> wrapper.eq("els_account", TenantContext.getTenant()).or().eq("agency_library_account", TenantContext.getTenant()));
		// Also limits rows to those whose is_deleted is "0" and whose source status is the ISSUE
		// value of the state enum.
		queryWrapper.eq("is_deleted", "0");
		queryWrapper.eq("source_status", TenderProjectApprovalStateEnum.ISSUE.getValue());
		
		IPage<TenderProjectApprovalHead> pageList = tenderProjectApprovalHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @param tenderProjectApprovalHeadPage
	 * @return
	 * @Description: 添加
	 */
	@AutoLog(busModule = "项目立项", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProjectApprovalHead:add")
	@PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
	public Result<?> add(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
		// Only properties with matching names are copied from the VO into a fresh entity; the item
		// and attachment lists are passed to saveMain separately.
		TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
		BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
		tenderProjectApprovalHeadService.saveMain(tenderProjectApprovalHead, tenderProjectApprovalHeadPage.getApprovalItemList(), tenderProjectApprovalHeadPage.getPurchaseAttachmentList());
		// Returns the entity object that was handed to saveMain, so any fields the service set on
		// it are included.
		return Result.ok(tenderProjectApprovalHead);
	}

	/**
	 * @param tenderProjectApprovalHeadPage
	 * @return
	 * @Description: 编辑
	 */
	@AutoLog(busModule = "项目立项", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProjectApprovalHead:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
	public Result<?> edit(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
		TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
		BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
		// After updateMain, the record is read back through queryById, so the caller gets the
		// stored head together with its related data rather than its own payload.
		tenderProjectApprovalHeadService.updateMain(tenderProjectApprovalHead, tenderProjectApprovalHeadPage.getApprovalItemList(), tenderProjectApprovalHeadPage.getPurchaseAttachmentList());
		String id = tenderProjectApprovalHead.getId();
		return this.queryById(id);
	}

	 /**
	 * @Description: 补充物料行
	 * @param tenderProjectApprovalHeadPage
	 * @return
	 */
	@AutoLog(busModule = "项目立项", value = "补充物料行")
	@Operation(summary = "补充物料行", description = "补充物料行")
	@PostMapping(value = "/replenish")
	@RequiresPermissions("tender#tenderProjectApprovalHead:replenish")
	@SrmValidated
	public Result<?> replenish(@RequestBody TenderProjectApprovalHeadVO tenderProjectApprovalHeadPage) {
		TenderProjectApprovalHead tenderProjectApprovalHead = new TenderProjectApprovalHead();
		BeanUtils.copyProperties(tenderProjectApprovalHeadPage, tenderProjectApprovalHead);
		// Only the head and its item list are passed on; attachments in the VO are ignored by this
		// endpoint.
		tenderProjectApprovalHeadService.replenish(tenderProjectApprovalHead, tenderProjectApprovalHeadPage.getApprovalItemList());
		return this.commonSuccessResult(3);
	}

	/**
	 * @param requestHeadVO
	 * @return
	 * @Description: 需求池转项目立项
	 */
	@AutoLog(busModule = "项目立项", value = "需求池转项目立项")
	@Operation(summary = "需求池转项目立项", description = "需求池转项目立项")
	@PostMapping(value = "/requestToTenderProjectApproval")
	@RequiresPermissions("tender#tenderProjectApprovalHead:tenderProjectApproval")
	@SrmValidated
	public Result<?> requestToTenderProjectApproval(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
		// Status is checked on the lines as sent by the caller, before they are reloaded from the
		// database.
		requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
		//多次寻源配置
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		// The company settings on the login user decide whether lines may be sourced more than
		// once; the flag is on only when the allowMultipleSources value is exactly "1".
		JSONObject companySet = loginUser.getCompanySet();
		// Item statuses that may be converted when repeated sourcing is off.
		List<String> arrayList = new ArrayList<String>();
		arrayList.add("1");
		arrayList.add("2");
		boolean allowMultipleSources  = false;
		if (companySet != null) {
			String flag = companySet.getString("allowMultipleSources");
			if ("1".equals(flag)) {
				allowMultipleSources  = true;
			}
		}

		String templateNumber = requestHeadVO.getTemplateNumber();
		String templateVersion = requestHeadVO.getTemplateVersion();
		// Assert.hasText rejects a null or blank number or version with IllegalArgumentException;
		// a version that is not an integer then fails in Integer.valueOf with
		// NumberFormatException.
		Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template","模板编号不能为空"));
		Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template","模板版本号不能为空"));
		TenderProjectApprovalHead head = new TenderProjectApprovalHead();
		head.setTemplateNumber(templateNumber);
		head.setTemplateVersion(Integer.valueOf(templateVersion));
		head.setTemplateName(requestHeadVO.getTemplateName());
		head.setTemplateAccount(requestHeadVO.getTemplateAccount());
		head.setSourceStatus("0");
		List<TenderProjectApprovalItem> itemList = new ArrayList<>();
		List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
		// Ids are de-duplicated for the IN query only; the matching below still walks the full
		// incoming list.
		List<String> collect1 = requestItemList.stream().map(item -> item.getId()).distinct().collect(Collectors.toList());
		List<PurchaseRequestItem> requestItemListDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, collect1).list();

		//按传入的顺序排列数据库中查到的需求行
		List<PurchaseRequestItem>  purchaseRequestItems = new ArrayList<>();
		// Rebuilds the list from database rows in the caller's order. An incoming id with no row
		// is dropped, and an id sent twice is added twice. For example, ids [B, A, B] with rows
		// for A and B give [B, A, B].
		for (PurchaseRequestItem item:requestItemList) {
			for(PurchaseRequestItem item1:requestItemListDb){
				if(Objects.equals(item.getId(),item1.getId())){
					purchaseRequestItems.add(item1);
					break;
				}
			}
		}

		// A null organisation counts as "", so lines with "X" and null give ["X", ""] and are
		// rejected. An empty incoming list gives an empty org list and also fails this check.
		List<String> orgList = requestItemList.stream().map(item -> item.getPurchaseOrg() == null ? "" : item.getPurchaseOrg()).distinct().collect(Collectors.toList());
		Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization","相同采购组织才可转单"));
		//需求池有效性验证
		validService.requestPoolValid("2", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);

		//多合一
		List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
		//模板默认值
		Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(),
				templateNumber,
				templateVersion);
		// Items are built from the merged lines, so one approval item may stand for several
		// request lines.
		for (PurchaseRequestItem requestItem : mergeRequestList) {
			// 不允许多次寻源时，只有指定状态的行可以转单
			if (!allowMultipleSources && !arrayList.contains(requestItem.getItemStatus())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613","采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
			}
			TenderProjectApprovalItem item = new TenderProjectApprovalItem();
			BeanUtils.copyProperties(requestItem, item);
			// The id copied from the request line is cleared; the request line's id is kept in
			// sourceItemId.
			item.setId(null);
			item.setSourceType(SourceTypeEnum.REQUEST.getValue());
			item.setSourceNumber(requestItem.getRequestNumber());
			item.setSourceItemNumber(requestItem.getItemNumber());
			item.setSourceItemId(requestItem.getId());
			item.setPriceUnit(requestItem.getUnitPrice());
			// Unit and purchase type are resolved through getFieldValue from the template's item
			// defaults and the request line's own value.
			String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap,
					"purchaseUnit",
					requestItem.getPurchaseUnit());
			String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap,
					"purchaseType",
					requestItem.getPurchaseType());
			item.setPurchaseUnit(purchaseUnit);
			item.setPurchaseType(purchaseType);
			item.setRequireQuantity(requestItem.getQuantity());
			item.setRequireDate(requestItem.getDeliveryDate());
			item.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
			item.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
			// Creator and updater fields copied from the request line are cleared, so the
			// request's audit data is not carried onto the new item.
			item.setCreateBy(null);
			item.setCreateTime(null);
			item.setCreateById(null);
			item.setUpdateBy(null);
			item.setUpdateById(null);
			item.setUpdateTime(null);
			itemList.add(item);
		}
		// Number, company and organisation come from the first incoming line, while the purchase
		// group below comes from the first merged line.
		head.setPurchaseNumber(requestItemList.get(0).getRequestNumber());
		head.setCompany(requestItemList.get(0).getCompany());
		Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(),
				templateNumber,
				templateVersion);
		String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
		head.setPurchaseGroup(purchaseGroup);
		head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
		head.setSourceType(SourceTypeEnum.REQUEST.getValue());
		// When the line's tactics entity is "person", its tactics object becomes the principal.
		// Otherwise the current user is used, with the account written as elsAccount_subAccount,
		// for example "100000" and "1001" giving "100000_1001".
		if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
			head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
		} else {
			LoginUserDTO sysUser = getCurrentUser();
			head.setPurchasePrincipal(sysUser.getRealname());
			head.setPurchasePrincipalAccount(sysUser.getElsAccount() + "_" + sysUser.getSubAccount());
		}

		head.setAudited("0");
		// The project number is fetched from the code service before saving, with the populated
		// head passed to it; it is also echoed in the success message.
		head.setProjectNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingProjectNumber", head));
		// Saved with an empty attachment list, since request lines carry no approval attachments.
		tenderProjectApprovalHeadService.saveMain(head, itemList, new ArrayList<>());
		return Result.ok(I18nUtil.translate("i18n_alert_sdIvdLRWdIvdtyLWWWWWWW_ba8f0df1","转项目立项成功,项目立项单号为:[${0}]",new String[]{head.getProjectNumber()}), Arrays.asList(head));
	}

	/**
	 * @param id
	 * @return
	 * @Description: 通过id删除
	 */
	@AutoLog(busModule = "项目立项", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProjectApprovalHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion is left entirely to deleteMain.
		tenderProjectApprovalHeadService.deleteMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 * @param ids
	 * @return
	 * @Description: 批量删除
	 */
	@AutoLog(busModule = "项目立项", value = "批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProjectApprovalHead:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas, so "a,b" gives [a, b]; "a,,b" yields an empty id in the middle,
		// and trailing commas are dropped by String.split.
		tenderProjectApprovalHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}

	/**
	 * @param id
	 * @return
	 * @Description: 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProjectApprovalHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Returns the VO built by the service, not the bare entity.
		TenderProjectApprovalHeadVO tenderProjectApprovalHeadVo = tenderProjectApprovalHeadService.queryById(id);
		return Result.ok(tenderProjectApprovalHeadVo);
	}

 	/**
	 * @Descriptio: 状态废弃
	 */
	@AutoLog(busModule = "项目立项", value = "状态废弃")
	@Operation(summary = "项目立项", description = "状态废弃")
	@PostMapping("/abandonStatus")
	@RequiresPermissions("tender#tenderProjectApprovalHead:abandonStatus")
	@SrmValidated
	public Result<?> abandonStatus(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
		// The whole bound entity is passed, so the service decides which fields it reads.
		tenderProjectApprovalHeadService.abandonStatus(tenderProjectApprovalHead);
		return this.commonSuccessResult(3);
	}
	
	/**
	 * @Descriptio: 回归需求池
	 */
	@AutoLog(busModule = "项目立项", value = "回归需求池")
	@Operation(summary = "项目立项", description = "回归需求池")
	@PostMapping("/goBackDemandPool")
	@RequiresPermissions("tender#tenderProjectApprovalHead:goBackDemandPool")
	@SrmValidated
	public Result<?> goBackDemandPool(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
		// Like abandonStatus, the posted entity is passed on unchanged to the service.
		tenderProjectApprovalHeadService.goBackDemandPool(tenderProjectApprovalHead);
		return this.commonSuccessResult(3);
	}

	/**
	 * @Description: 发布
	 * @param tenderProjectApprovalHead
	 * @return
	 */
	@AutoLog(busModule = "项目立项", value = "发布")
	@Operation(summary = "项目立项", description = "发布")
	@PostMapping("/publish")
	@RequiresPermissions("tender#tenderProjectApprovalHead:publish")
	@SrmValidated
	@PermissionDataOpt(businessType = "projectApproval", beanClass = TenderProjectApprovalHeadService.class)
	public Result<?> publish(@RequestBody TenderProjectApprovalHead tenderProjectApprovalHead) {
		// Only the id of the posted entity is used; any other fields in the body are ignored.
		tenderProjectApprovalHeadService.publish(tenderProjectApprovalHead.getId());
		return this.commonSuccessResult(3);
	}

	/**
	 * Builds the list-page tabs: one "all" tab, then one tab per value of the approvalSourceStatus
	 * dictionary.
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProjectApprovalHead:list")
	@PermissionDataView(businessType = "projectApproval")
	public Result<?> queryTabsCount(TenderProjectApprovalHead tenderProjectApprovalHead,HttpServletRequest req) {
		QueryWrapper<TenderProjectApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectApprovalHead, req.getParameterMap());
		List<CountVO> result = new ArrayList<>();
		// The service groups counts by source status for the tenant under the same generated
		// filters as the list.
		List<CountVO> countVOList = tenderProjectApprovalHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		// Collectors.toMap throws IllegalStateException if one status value appears twice, so the
		// service must return each value at most once.
		Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
		// The "all" total sums every returned group, including statuses that have no dictionary
		// entry and so get no tab of their own.
		long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "sourceStatus", null, totalCount));
		List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("approvalSourceStatus", TenantContext.getTenant());
		if(CollectionUtil.isNotEmpty(dictDTOList)){
			for(DictDTO status : dictDTOList){
				// Dictionary statuses with no returned group show 0. For example, counts {A:3,
				// B:5} with dictionary [A, B, C] give all 8, A 3, B 5, C 0.
				long count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "sourceStatus", status.getValue(), count));
			}
		}
		// Tab order follows the "all" tab first, then the dictionary order.
		return Result.ok(result);
	}




}
