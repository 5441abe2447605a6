/*
 * Serves the REST endpoints for purchase contract heads: paged lists limited by tenant, by
 * dictionary-driven contract types and by extra per-user grants, plus CRUD and status changes
 * handed to PurchaseContractHeadService. It also assembles a full contract view with its child
 * lists and executed totals, and renders the contract's clause rows into HTML that feeds preview,
 * PDF and Word downloads. getData gathers the head and its child lists, queryById adds order lines
 * and totals on top, and getHtmlById renders from queryById's result, so preview and downloads
 * show the same data as the detail endpoint. Grant records kept by a remote permission service
 * widen the list queries through OR conditions, and refrshPermissionReplenish keeps them in step
 * with the client.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractPromiseTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractTypeEnum;
import com.selbelor.modules.contract.excel.PurchaseContractHeadExportServiceImpl;
import com.selbelor.modules.contract.rpc.service.ContractInvokeOrderRpcService;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.ContractItemCustom2Service;
import com.selbelor.modules.contract.service.ContractItemCustom3Service;
import com.selbelor.modules.contract.service.ContractItemCustom4Service;
import com.selbelor.modules.contract.service.ContractItemCustom5Service;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.utils.Htm2WordUtil;
import com.selbelor.modules.contract.utils.NumberUtil;
import com.selbelor.modules.contract.utils.PdfUtil;
import com.selbelor.modules.contract.vo.ContractPermissionReplenishVO;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.permission.dto.ElsPermissionReplenishDTO;
import com.selbelor.modules.permission.service.ElsPermissionReplenishRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购合同头
 */
@RestController
@RequestMapping("/contract/purchaseContractHead")
@Api(tags = "采购合同头")
public class PurchaseContractHeadController extends BaseController<PurchaseContractHead, PurchaseContractHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseContractHeadController.class);
	@Autowired
	private PurchaseContractHeadService purchaseContractHeadService;
	@Autowired
	private PurchaseContractItemService purchaseContractItemService;
	@Autowired
	private PurchaseContractContentItemService purchaseContractContentItemService;
	/**
	 * Renders the HTML of history versions; diffContractContent uses it for the "before" side and,
	 * when type is "head", for the "after" side too.
	 */
	@Autowired
	private PurchaseContractHeadHisController purchaseContractHeadHisController;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Autowired
	private ContractInvokeOrderRpcService contractInvokeOrderRpcService;
	@Autowired
	private PurchaseContractPromiseService purchaseContractPromiseService;
	@Autowired
	private ContractItemCustom1Service contractItemCustom1Service;

	@Autowired
	private ContractItemCustom2Service contractItemCustom2Service;

	@Autowired
	private ContractItemCustom3Service contractItemCustom3Service;

	@Autowired
	private ContractItemCustom4Service contractItemCustom4Service;

	@Autowired
	private ContractItemCustom5Service contractItemCustom5Service;
	@Autowired
	private ElsPermissionReplenishRpcService elsPermissionReplenishRpcService;
	/**
	 * Base directory handed to PdfUtil.htmlToPdf and Htm2WordUtil.html2Word; the generated file is
	 * written there and then streamed back from the path they return.
	 */
	@Value("${els.path.upload}")
	private String uploadpath;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/list")
	@PermissionDataView( businessType= "contract")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> queryPageList(PurchaseContractHead purchaseContractHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Overwrites any elsAccount bound from the request with the current tenant before the
		// wrapper is built from this object, so the generated conditions use the tenant's account.
		purchaseContractHead.setElsAccount(TenantContext.getTenant());
		QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
		Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
		// The non-blank, distinct values of dictionary srmParadigmContract become an IN filter on
		// contract type. When the tenant has no such dictionary items, only rows of contract type
		// "3" are excluded.
		List<DictDTO> srmParadigmContract = invokeBaseRpcService.queryDictItemsByCode("srmParadigmContract", TenantContext.getTenant());
		if (!CollectionUtils.isEmpty(srmParadigmContract)) {
			List<String> collect = srmParadigmContract.stream().filter(item -> StringUtils.isNotBlank(item.getValue())).map(DictDTO::getValue).distinct().collect(Collectors.toList());
			queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
		} else {
			//字典表没有维护 不显示简版合同
			queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
		}
		//查询补充权限数据
		replenishPermission(queryWrapper, "contract");
		// Runs after every condition is in place, including the OR group that replenishPermission
		// may append, so a record can be listed through a grant as an alternative to the
		// conditions built before it.
		IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, queryWrapper);
		// An empty page goes back at once, which also keeps the follow-up queries from running
		// with an empty IN list.
		if(CollectionUtils.isEmpty(pageList.getRecords())){
			return Result.ok(pageList);
		}
		// Only the ids of the current page are checked for child rows, so the extra queries are
		// bounded by pageSize.
		List<String> ids = pageList.getRecords().stream().map(PurchaseContractHead::getId).collect(Collectors.toList());
		//计划
		LambdaQueryWrapper<ContractItemCustom1> planListWrapper = Wrappers.lambdaQuery();
		// Selects just headId, because only the existence of child rows matters here, not their
		// content.
		planListWrapper.select(ContractItemCustom1::getHeadId);
		planListWrapper.in(ContractItemCustom1::getHeadId,ids);
		List<ContractItemCustom1> planList = contractItemCustom1Service.list(planListWrapper);
		List<String> planHeadIds = planList.stream().map(ContractItemCustom1::getHeadId).collect(Collectors.toList());
		// Heads that have plan rows are taken out before the item query, so each head ends up in
		// at most one group. Example: page [A,B,C] with plan rows for A leaves ids [B,C]; if only
		// C has items, ids becomes [C].
		ids.removeAll(planHeadIds);
		if(!ids.isEmpty()){
			//合同行
			LambdaQueryWrapper<PurchaseContractItem> itemListWrapper = Wrappers.lambdaQuery();
			itemListWrapper.select(PurchaseContractItem::getHeadId);
			itemListWrapper.in(PurchaseContractItem::getHeadId,ids);
			List<PurchaseContractItem> itemList = purchaseContractItemService.list(itemListWrapper);
			// From here ids holds the heads with contract item rows; when every head had plan rows
			// the list stays empty and no item query runs.
			ids = itemList.stream().map(PurchaseContractItem::getHeadId).collect(Collectors.toList());
		}
		// Sets three exclusive display flags: planShow wins over itemShow, and headShow is true
		// only when neither holds. Continuing the example, A is planShow, C is itemShow and B is
		// headShow.
		for(PurchaseContractHead head : pageList.getRecords()){
			head.setPlanShow(planHeadIds.contains(head.getId()));
			head.setItemShow(ids.contains(head.getId()));
			head.setHeadShow(!head.isPlanShow()&&!head.isItemShow());
		}

		return Result.ok(pageList);
	}

	/**
	 * Loads the grants stored for the logged-in user under this business type and account, groups
	 * their content values by field name, and appends them to the given wrapper as an OR group.
	 * The wrapper is changed in place; the return value is only a convenience.
	 */
	private QueryWrapper<PurchaseContractHead> replenishPermission(QueryWrapper<PurchaseContractHead> queryWrapper, String businessType) {
		LoginUser loginUser = SysUtil.getLoginUser();
		ElsPermissionReplenishDTO replenishDTO = new ElsPermissionReplenishDTO();
		replenishDTO.setBusinessType(businessType);
		replenishDTO.setElsAccount(loginUser.getElsAccount());
		replenishDTO.setPermissionEntityId(loginUser.getId());
		List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOS = elsPermissionReplenishRpcService.listPermissionReplenish(replenishDTO);
		if (!CollectionUtils.isEmpty(elsPermissionReplenishDTOS)) {
			// Builds field name to value list, e.g. grants (id,X), (id,Y) and (createBy,u1) become
			// {id:[X,Y], createBy:[u1]}. Collectors.groupingBy throws on a null field name.
			Map<String, List<String>> collect = elsPermissionReplenishDTOS.stream().collect(Collectors.groupingBy(ElsPermissionReplenishDTO::getBusinessModuleField, Collectors.mapping(ElsPermissionReplenishDTO::getBusinessModuleContent, Collectors.toList())));
			// With the example map the clause reads roughly "... OR (id IN (X,Y) OR create_by IN
			// (u1))"; a query is widened only when at least one grant exists.
			queryWrapper.or(q -> createQW(q, collect));
		}
		return queryWrapper;
	}

	/**
	 * Turns each field-to-values entry into an IN condition on the underscored column name and
	 * joins the entries with OR inside the wrapper it is given. Fields with empty value lists are
	 * skipped, and index counts only the fields that were used, so the first non-empty field never
	 * gets a leading OR.
	 */
	public static <T> void createQW(QueryWrapper<T> qw, Map<String, List<String>> collect) {
		int index = 0;
		// Key order follows the map's iteration order, which does not affect the result because
		// all conditions are joined by OR.
		for (String key : collect.keySet()) {
			List<String> strings = collect.get(key);
			if (!CollectionUtils.isEmpty(strings)) {
				if (index == 0) {
					// The first condition is wrapped with nested so it sits in its own
					// parentheses; later fields are attached to it by or, e.g. "(id IN (...)) OR
					// create_by IN (...)".
					qw.nested(q -> q.in(ConvertUtils.camelToUnderline(key), strings));
					index++;
				} else {
					qw.or(q -> q.in(ConvertUtils.camelToUnderline(key), strings));
				}
			}
		}
	}

	/**
	 * Works like queryPageList, with three differences: the type filter comes from dictionary
	 * srmSimpleContract, the fallback keeps only contract type "3" instead of excluding it, and
	 * grants are looked up under business type "contractSimple".
	 */
	@GetMapping(value = "/listSimple")
	@PermissionDataView( businessType= "contract")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> listSimple(PurchaseContractHead purchaseContractHead,@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								 HttpServletRequest req) {
		purchaseContractHead.setElsAccount(TenantContext.getTenant());
		QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
		Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
		// Non-blank, distinct dictionary values become an IN list on contract type; when the
		// dictionary is empty, the equality filter below is used instead.
		List<DictDTO> srmSimpleContract = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
		if (!CollectionUtils.isEmpty(srmSimpleContract)) {
			List<String> collect = srmSimpleContract.stream().filter(item -> StringUtils.isNotBlank(item.getValue())).map(DictDTO::getValue).distinct().collect(Collectors.toList());
			queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
		} else {
			//字典表没有维护 只显示简版合同
			queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
		}

		//查询补充权限数据
		replenishPermission(queryWrapper, "contractSimple");
		// Grant conditions were appended as an OR group just above, so they take part in this page
		// query.
		IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, queryWrapper);
		if(CollectionUtils.isEmpty(pageList.getRecords())){
			return Result.ok(pageList);
		}
		// Same planShow/itemShow/headShow derivation as queryPageList, limited to the ids of this
		// page.
		List<String> ids = pageList.getRecords().stream().map(PurchaseContractHead::getId).collect(Collectors.toList());
		//计划
		LambdaQueryWrapper<ContractItemCustom1> planListWrapper = Wrappers.lambdaQuery();
		planListWrapper.select(ContractItemCustom1::getHeadId);
		planListWrapper.in(ContractItemCustom1::getHeadId,ids);
		List<ContractItemCustom1> planList = contractItemCustom1Service.list(planListWrapper);
		List<String> planHeadIds = planList.stream().map(ContractItemCustom1::getHeadId).collect(Collectors.toList());
		ids.removeAll(planHeadIds);
		if(!ids.isEmpty()){
			//合同行
			LambdaQueryWrapper<PurchaseContractItem> itemListWrapper = Wrappers.lambdaQuery();
			itemListWrapper.select(PurchaseContractItem::getHeadId);
			itemListWrapper.in(PurchaseContractItem::getHeadId,ids);
			List<PurchaseContractItem> itemList = purchaseContractItemService.list(itemListWrapper);
			ids = itemList.stream().map(PurchaseContractItem::getHeadId).collect(Collectors.toList());
		}
		for(PurchaseContractHead head : pageList.getRecords()){
			head.setPlanShow(planHeadIds.contains(head.getId()));
			head.setItemShow(ids.contains(head.getId()));
			head.setHeadShow(!head.isPlanShow()&&!head.isItemShow());
		}

		return Result.ok(pageList);
	}
	@GetMapping(value = "/listAll")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> listAll(PurchaseContractHead purchaseContractHead,@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
							 HttpServletRequest req) {
		QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
		Page<PurchaseContractHead> page = new Page<PurchaseContractHead>(pageNo, pageSize);
		IPage<PurchaseContractHead> purchaseContractHeadIPage = purchaseContractHeadService.getListAllPurchaseContractHeadIPage(page,queryWrapper);
		return Result.ok(purchaseContractHeadIPage);
	}

	@ApiOperation(value="添加补充权限", notes="添加补充权限")
	@PostMapping(value = "/refrshPermissionReplenish")
	@AutoLog(busModule = "合同管理",value = "添加")
	@RequiresPermissions("contract#purchaseContractHead:refrshPermissionReplenish")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> refrshPermissionReplenish(@RequestBody ContractPermissionReplenishVO contractPermissionReplenishVO) {
		// The contract id becomes the grant content, with business field "id", for every grant
		// read, deleted or created below.
		String id = contractPermissionReplenishVO.getId();
		LoginUser loginUser = SysUtil.getLoginUser();
		List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOList = contractPermissionReplenishVO.getElsPermissionReplenishDTOList();
		// The submitted list is the wanted final state and must be present, even if empty. Entries
		// that carry an id are existing grants to keep.
		List<String> idsNow = elsPermissionReplenishDTOList.stream().filter(item->!StringUtils.isBlank(item.getId())).map(ElsPermissionReplenishDTO::getId).collect(Collectors.toList());
		ElsPermissionReplenishDTO replenishDTO = new ElsPermissionReplenishDTO();
		replenishDTO.setBusinessType(contractPermissionReplenishVO.getBusinessType());
		replenishDTO.setElsAccount(loginUser.getElsAccount());
		replenishDTO.setBusinessModuleContent(id);
		replenishDTO.setBusinessModuleField("id");
		// Reads the grants stored for this contract under the VO's business type and the user's
		// account. This is the same lookup getPermissionReplenish returns.
		List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOS = elsPermissionReplenishRpcService.listPermissionReplenish(replenishDTO);
		if(!CollectionUtils.isEmpty(elsPermissionReplenishDTOS)){
			List<String> collect = elsPermissionReplenishDTOS.stream().filter(item->!StringUtils.isBlank(item.getId())).map(BaseDTO::getId).collect(Collectors.toList());
			// Whatever is stored but was not resubmitted is deleted. Example: stored [g1,g2] and
			// submitted [g1, new entry for u3] deletes g2; an empty submission deletes every
			// stored grant of this contract.
			collect.removeAll(idsNow);
			if(!CollectionUtils.isEmpty(collect)){
				elsPermissionReplenishRpcService.deleteBatch(collect);
			}
		}
		if(!CollectionUtils.isEmpty(elsPermissionReplenishDTOList)){
			// New grants are the entries without an id that name a permission entity; entries with
			// neither an id nor an entity are dropped without notice.
			List<ElsPermissionReplenishDTO> collectNew = elsPermissionReplenishDTOList.stream().filter(item -> StringUtils.isBlank(item.getId()) && !StringUtils.isBlank(item.getPermissionEntityId())).collect(Collectors.toList());
			if(!CollectionUtils.isEmpty(collectNew)){
				for(ElsPermissionReplenishDTO elsPermissionReplenishDTO : collectNew){
					// The server fills the binding fields itself, so each new grant points at this
					// contract by id, is made for a person, belongs to the caller's account and is
					// not deleted, whatever the client sent in these fields.
					elsPermissionReplenishDTO.setBusinessType(contractPermissionReplenishVO.getBusinessType());
					elsPermissionReplenishDTO.setBusinessModuleField("id");
					elsPermissionReplenishDTO.setBusinessModuleContent(id);
					elsPermissionReplenishDTO.setPermissionObject("person");
					elsPermissionReplenishDTO.setElsAccount(loginUser.getElsAccount());
					elsPermissionReplenishDTO.setDeleted(CommonConstant.NO_0);
				}
				// Deletion runs before addition, so a grant sent again without its id is removed
				// and then recreated as a new record.
				elsPermissionReplenishRpcService.addBatch(collectNew);
			}
		}
		return commonSuccessResult(3);
	}

	@ApiOperation(value="添加补充权限", notes="添加补充权限")
	@GetMapping(value = "/getPermissionReplenish")
	@AutoLog(busModule = "合同管理",value = "添加")
	@RequiresPermissions("contract#purchaseContractHead:getPermissionReplenish")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> getPermissionReplenish(@RequestParam(name = "id", required = true) String id,
											@RequestParam(name = "businessType", required = true) String businessType) {
		// Returns, as stored, the grants bound to this contract id under the given business type
		// and the caller's account.
		LoginUser loginUser = SysUtil.getLoginUser();
		ElsPermissionReplenishDTO replenishDTO = new ElsPermissionReplenishDTO();
		replenishDTO.setBusinessType(businessType);
		replenishDTO.setElsAccount(loginUser.getElsAccount());
		replenishDTO.setBusinessModuleContent(id);
		replenishDTO.setBusinessModuleField("id");
		List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOS = elsPermissionReplenishRpcService.listPermissionReplenish(replenishDTO);
		return Result.ok(elsPermissionReplenishDTOS);
	}

	/**
	 * 添加
	 *
	 * @param purchaseContractHeadPage
	 * @return
	 */
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@AutoLog(busModule = "合同管理",value = "添加")
	@RequiresPermissions("contract#purchaseContractHead:add")
	@SrmValidated
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> add(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
		// Copies the VO's head fields onto a fresh entity; the child lists stay on the VO and go
		// to saveMain as separate arguments.
		PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
		BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
		purchaseContractHeadService.saveMain(purchaseContractHead,
			purchaseContractHeadPage.getPurchaseContractItemList(),
			purchaseContractHeadPage.getPurchaseContractContentItemList(),
			purchaseContractHeadPage.getPurchaseAttachmentList(),
			purchaseContractHeadPage.getPurchaseContractPromiseList(),
			purchaseContractHeadPage.getContractItemCustom1List(),
			purchaseContractHeadPage.getContractItemCustom2List(),
			purchaseContractHeadPage.getContractItemCustom3List(),
			purchaseContractHeadPage.getContractItemCustom4List(),
			purchaseContractHeadPage.getContractItemCustom5List()
		);
		// Returns the same entity object that saveMain received, so any value the service sets on
		// it, such as a generated id, appears in the response.
		return Result.ok(purchaseContractHead);
	}
	/**
	 * 转办
	 *
	 * @param purchaseContractHeadPage
	 * @return
	 */
	@ApiOperation(value = "添加", notes = "转办")
	@PostMapping(value = "/editHead")
	@AutoLog(busModule = "合同管理",value = "转办")
	@RequiresPermissions("contract#purchaseContractHead:editHead")
	@SrmValidated
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> editHead(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
		// Only head columns are written, through updateById; child lists sent in the VO are
		// ignored here, unlike edit.
		PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
		BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
		purchaseContractHeadService.updateById(purchaseContractHead);
		return Result.ok(purchaseContractHead);
	}

	@ApiOperation(value = "获取两个合同文本的合同文本",notes = "获取两个合同文本的合同文本")
	@GetMapping(value = "/diffContractContent")
	@RequiresPermissions("contract#purchaseContractHead:list")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> diffContractContent(@RequestParam(name = "id", required = true) String id,
			  @RequestParam(name = "newId", required = true) String newId,
			  @RequestParam(name = "type", required = true) String type) {
		// A transient content item used only to carry the two HTML texts back to the client; it is
		// never saved.
		PurchaseContractContentItem purchaseContractContentItem = new PurchaseContractContentItem();

		purchaseContractContentItem.setElsAccount(TenantContext.getTenant());
		// The "before" text is always the history rendering of id. The "after" text comes from
		// history when type is "head" and otherwise from the live contract through this
		// controller's getHtmlById.
		purchaseContractContentItem.setOriginalContent(purchaseContractHeadHisController.getHtmlById(id).toString());
		if("head".equals(type)){
			purchaseContractContentItem.setItemContent(purchaseContractHeadHisController.getHtmlById(newId).toString());
		} else {
			purchaseContractContentItem.setItemContent(this.getHtmlById(newId).toString());
		}

		return Result.ok(purchaseContractContentItem);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseContractHeadPage
	 * @return
	 */
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@AutoLog(busModule = "合同管理",value = "编辑")
	@SrmValidated
	@RequiresPermissions("contract#purchaseContractHead:edit")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> edit(@RequestBody PurchaseContractHeadVO purchaseContractHeadPage) {
		// Head fields are copied as in add; updateMain then receives the head together with every
		// child list, for a full update.
		PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
		BeanUtils.copyProperties(purchaseContractHeadPage, purchaseContractHead);
		purchaseContractHeadService.updateMain(purchaseContractHead,
				purchaseContractHeadPage.getPurchaseContractItemList(),
				purchaseContractHeadPage.getPurchaseContractContentItemList(),
				purchaseContractHeadPage.getPurchaseAttachmentList(),
				purchaseContractHeadPage.getPurchaseContractPromiseList(),
				purchaseContractHeadPage.getContractItemCustom1List(),
				purchaseContractHeadPage.getContractItemCustom2List(),
				purchaseContractHeadPage.getContractItemCustom3List(),
				purchaseContractHeadPage.getContractItemCustom4List(),
				purchaseContractHeadPage.getContractItemCustom5List());
		return commonSuccessResult(3);
	}

	@ApiOperation(value = "采购合同头-作废", notes = "采购合同头-作废")
	@PostMapping(value = "/cancel")
	@AutoLog(busModule = "合同管理",value = "作废")
	@RequiresPermissions("contract#purchaseContractHead:cancel")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> cancel(@RequestBody PurchaseContractHeadVO head) {
		// The status is forced onto the request VO before the service call, so any status sent by
		// the client is replaced.
		head.setContractStatus(ContractStatusEnum.CANCEL.getValue());
		purchaseContractHeadService.updateStatus(head);
		return commonSuccessResult(4);
	}
	@ApiOperation(value = "采购合同头-归档", notes = "采购合同头-归档")
	@PostMapping(value = "/archive")
	@AutoLog(busModule = "合同管理",value = "归档")
	@RequiresPermissions("contract#purchaseContractHead:archive")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> archive(@RequestBody PurchaseContractHeadVO head) {
		// Same pattern as cancel, with the archived status.
		head.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
		purchaseContractHeadService.updateStatus(head);
		return commonSuccessResult(4);
	}

	/**
	 * 创建订单
	 *
	 * @param headVO
	 * @return
	 */
	@ApiOperation(value = "采购合同-创建订单", notes = "采购合同头-创建订单")
	@PostMapping(value = "/createOrderByItems")
	@AutoLog(busModule = "合同管理", value = "创建订单")
	@SrmValidated
	@RequiresPermissions("contract#purchaseContractHead:createOrderByItems")
	public Result<?> createOrderByItems(@RequestBody PurchaseContractHeadVO headVO) {
		// The service builds the orders from the VO; only the order count and the order numbers
		// are used here to build the message.
		List<PurchaseOrderHeadDTO> orderHeadDTOList = purchaseContractHeadService.createOrderByItems(headVO);
		StringBuffer stringBuffer = new StringBuffer();
		for (PurchaseOrderHeadDTO purchaseOrderHeadVO : orderHeadDTOList) {
			// Each number is prefixed with a space, e.g. orders PO1 and PO2 give count 2 and the
			// text " PO1 PO2".
			stringBuffer = stringBuffer.append(" " + purchaseOrderHeadVO.getOrderNumber());
		}
		return Result.ok(I18nUtil.translate("i18n_alert_sItLRWLRsIttWW_dcec862d", "转订单成功,成功转订单单数:") + orderHeadDTOList.size() + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:") + stringBuffer.toString());
	}
	/**
	 * 创建履约单
	 *
	 * @param headVO
	 * @return
	 */
	@ApiOperation(value = "采购合同-创建履约单", notes = "采购合同头-创建履约单")
	@PostMapping(value = "/createPromiseByItems")
	@AutoLog(busModule = "合同管理", value = "创建履约单")
	@SrmValidated
	@RequiresPermissions("contract#purchaseContractHead:createPromiseByItems")
	public Result<?> createPromiseByItems(@RequestBody PurchaseContractHeadVO headVO) {
		// Same message building as createOrderByItems, using the promise numbers of the created
		// fulfilment records.
		List<PurchaseContractPromiseVO> orderHeadDTOList = purchaseContractHeadService.createPromiseByItems(headVO);
		StringBuffer stringBuffer = new StringBuffer();
		for (PurchaseContractPromiseVO purchaseOrderHeadVO : orderHeadDTOList) {
			stringBuffer = stringBuffer.append(" " + purchaseOrderHeadVO.getPromiseNumber());
		}
		return Result.ok(I18nUtil.translate("i18n_alert_sIZtLRWLRsIZttWW_44803993","转履约单成功,成功转履约单单数:") + orderHeadDTOList.size() + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:") + stringBuffer.toString());
	}


	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@AutoLog(busModule = "合同管理",value = "删除")
	@RequiresPermissions("contract#purchaseContractHead:delete")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removal of the head and its dependents is left to delMain; only the id is passed on.
		purchaseContractHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contract#purchaseContractHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are split on commas, so "a,b" gives [a,b]; a trailing comma adds no entry, and an
		// empty string yields one empty id.
		this.purchaseContractHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
	@BusinessModule(module = "contract")
	@RequiresPermissions("contract#purchaseContractHead:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The head is read here only for its promise type; getData reads it again. An unknown id
		// fails inside getData, where copying from a null head throws, before any result is built.
		PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(id);
		PurchaseContractHeadVO purchaseContractHeadVO = getData(id);

		List<PurchaseContractItem> purchaseContractItemList = purchaseContractHeadVO.getPurchaseContractItemList();
		// Order lines are fetched only for contracts fulfilled by orders that have item rows:
		// every order line whose source item is one of the contract's items. These lines feed
		// calculateTraget.
		if(ContractPromiseTypeEnum.ORDER.getValue().equals(purchaseContractHead.getPromiseType())&&!CollectionUtils.isEmpty(purchaseContractItemList)){
			List<String> collect = purchaseContractItemList.parallelStream().map(PurchaseContractItem::getId).distinct().collect(Collectors.toList());
			List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = contractInvokeOrderRpcService.listItemBySourceItemId(collect);
			purchaseContractHeadVO.setOrderItemList(purchaseOrderItemDTOList);
		}

		purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
		// 计算合同已执行的数量或金额
		calculateTraget(purchaseContractHeadVO);
		// By now the VO carries head fields, child lists, confirmed promises, order lines when
		// they apply, and executed totals.
		return Result.ok(purchaseContractHeadVO);
	}

	/**
	 * Builds the full view of one contract: head fields copied onto a VO, then item, clause,
	 * attachment, promise and custom 1 to 5 lists, each loaded by head id. Both queryById and copy
	 * use it, so a copy also sees only confirmed promises.
	 */
	private PurchaseContractHeadVO getData(String id) {
		PurchaseContractHead purchaseContractHead = purchaseContractHeadService.getById(id);
		PurchaseContractHeadVO purchaseContractHeadVO = new PurchaseContractHeadVO();
		BeanUtils.copyProperties(purchaseContractHead, purchaseContractHeadVO);
		List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
		List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemService.selectByMainId(id);
		purchaseContractHeadVO.setPurchaseContractContentItemList(purchaseContractContentItemList);
		// Attachments come from the base service over RPC rather than from a local table.
		List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		purchaseContractHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
		List<PurchaseContractPromise> purchaseContractPromiseList = purchaseContractPromiseService.selectByMainId(id);
		// 只展示已确认的履约单
		List<PurchaseContractPromise> collect1 = purchaseContractPromiseList.parallelStream().filter(item -> ContractPromiseStatusEnum.CONFIRMED.getValue().equals(item.getPromiseStatus())).collect(Collectors.toList());
		purchaseContractHeadVO.setPurchaseContractPromiseList(collect1);
		List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom1List(contractItemCustom1List);
		List<ContractItemCustom2> contractItemCustom2List = contractItemCustom2Service.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom2List(contractItemCustom2List);
		List<ContractItemCustom3> contractItemCustom3List = contractItemCustom3Service.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom3List(contractItemCustom3List);
		List<ContractItemCustom4> contractItemCustom4List = contractItemCustom4Service.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom4List(contractItemCustom4List);
		List<ContractItemCustom5> contractItemCustom5List = contractItemCustom5Service.selectByMainId(id);
		purchaseContractHeadVO.setContractItemCustom5List(contractItemCustom5List);

		purchaseContractHeadVO.setPurchaseContractItemList(purchaseContractItemList);
		return purchaseContractHeadVO;
	}

	/**
	 * Fills targetQuantityAlready on the VO and, for frame contracts fulfilled by orders, on each
	 * item. Nothing is set when contract type or promise type is blank, or when the contract type
	 * is neither NORMAL nor FRAME. Order-based totals use the order lines loaded by queryById; all
	 * other totals add up the confirmed promises' amounts.
	 */
	private void calculateTraget(PurchaseContractHeadVO purchaseContractHeadVO) {
		String contractType = purchaseContractHeadVO.getContractType();
		String promiseType = purchaseContractHeadVO.getPromiseType();
		if(StringUtils.isBlank(contractType) || StringUtils.isBlank(promiseType)){
			return;
		}
		List<PurchaseContractPromise> promiseList = purchaseContractHeadVO.getPurchaseContractPromiseList();
		// NORMAL contracts: order-fulfilled ones add up the order lines' tax amounts, skipping
		// nulls; any other promise type adds up the promise amounts. Either total is stored as a
		// string.
		if(ContractTypeEnum.NORMAL.getValue().equals(contractType)){
			if(ContractPromiseTypeEnum.ORDER.getValue().equals(promiseType)){
				List<PurchaseOrderItemDTO> orderItemList = purchaseContractHeadVO.getOrderItemList();
					if(!CollectionUtils.isEmpty(orderItemList)){
						BigDecimal reduce = orderItemList.parallelStream().filter( element -> element.getTaxAmount() != null )
								.map( PurchaseOrderItemDTO :: getTaxAmount )
								.reduce( BigDecimal.ZERO, BigDecimal :: add );
						purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
					}
			} else if(!CollectionUtils.isEmpty(promiseList)) {
				BigDecimal reduce = promiseList.parallelStream().filter( element -> element.getAmount() != null )
						.map( PurchaseContractPromise :: getAmount )
						.reduce( BigDecimal.ZERO, BigDecimal :: add );
				purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
			}
		} else if(ContractTypeEnum.FRAME.getValue().equals(contractType)){
			// FRAME contracts fulfilled by orders get totals per item and for the head, measured
			// in tax amount when targetType is MONEY and in quantity otherwise.
			if(ContractPromiseTypeEnum.ORDER.getValue().equals(promiseType)){
				List<PurchaseOrderItemDTO> orderItemList = purchaseContractHeadVO.getOrderItemList();
				if(!CollectionUtils.isEmpty(orderItemList)){
					for(PurchaseContractItem purchaseContractItem : purchaseContractHeadVO.getPurchaseContractItemList()){
						BigDecimal total = BigDecimal.ZERO;
						if(ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHeadVO.getTargetType())){
							// Per item, only order lines whose sourceItemId equals the item id
							// count. Example with MONEY: lines (I1,100), (I1,50) and (I2,30) give
							// I1 150 and I2 30.
							BigDecimal amount = orderItemList.parallelStream()
									.filter(element -> purchaseContractItem.getId().equals(element.getSourceItemId()))
									.map(PurchaseOrderItemDTO::getTaxAmount)
									.reduce(BigDecimal.ZERO, BigDecimal::add);
							purchaseContractItem.setTargetQuantityAlready(amount);
						} else {
							// The non-money case adds up order quantities with the same matching
							// by source item.
							BigDecimal quantity = orderItemList.parallelStream()
									.filter(element -> purchaseContractItem.getId().equals(element.getSourceItemId()))
									.map(PurchaseOrderItemDTO::getQuantity)
									.reduce(BigDecimal.ZERO, BigDecimal::add);
							purchaseContractItem.setTargetQuantityAlready(quantity);
						}

					}
					// The head total runs over every order line, which all came from this
					// contract's items, so with the example it is "180". Null amounts or
					// quantities are skipped here.
					if(ContractTargetTypeEnum.MONEY.getValue().equals(purchaseContractHeadVO.getTargetType())) {
						BigDecimal reduce = orderItemList.parallelStream().filter(element -> element.getTaxAmount() != null)
								.map(PurchaseOrderItemDTO::getTaxAmount)
								.reduce(BigDecimal.ZERO, BigDecimal::add);
						purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
					} else {
						BigDecimal reduce = orderItemList.parallelStream().filter(element -> element.getQuantity() != null)
								.map(PurchaseOrderItemDTO::getQuantity)
								.reduce(BigDecimal.ZERO, BigDecimal::add);
						purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
					}
				}
			} else if(!CollectionUtils.isEmpty(promiseList)) {
				// Frame contracts not fulfilled by orders use the confirmed promise amounts, as
				// normal contracts do.
				BigDecimal reduce = promiseList.parallelStream().filter( element -> element.getAmount() != null )
						.map( PurchaseContractPromise :: getAmount )
						.reduce( BigDecimal.ZERO, BigDecimal :: add );
				purchaseContractHeadVO.setTargetQuantityAlready(reduce.toString());
			}
		}
	}

	@ApiOperation(value = "采购合同头-通过id获取预览数据", notes = "采购合同头-通过id获取预览数据")
	@GetMapping(value = "/getPreviewData")
	@RequiresPermissions("contract#purchaseContractHead:getPreviewData")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> getPreviewData(@RequestParam(name = "id", required = true) String id) {
		// The body is the concatenated clause HTML from getHtmlById, wrapped in the usual Result.
		return Result.ok(this.getHtmlById(id));
	}

	@ApiOperation(value = "采购合同头-通过id获取预览数据", notes = "采购合同头-通过id获取预览数据")
	@GetMapping(value = "/getPreviewDataPdf")
	@RequiresPermissions("contract#purchaseContractHead:getPreviewData")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public void getPreviewDataPdf(@RequestParam(name = "id", required = true) String id,
								  HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Renders the contract HTML to a PDF under uploadpath, named contract number and version,
		// e.g. "C001_2". A watermark is added when waterMark is set and not "0", with
		// waterMarkComment as its text.
		String html = getHtmlById(id).toString();
		PurchaseContractHead contractBuyHead = purchaseContractHeadService.getById(id);
		String waterMark = contractBuyHead.getWaterMark();
		boolean hasWaterMark = waterMark != null && !"0".equals(waterMark);

		log.info(":::contract.waterMark:" + waterMark);
		String path = PdfUtil.htmlToPdf(uploadpath, html.toString(),
				contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion(),
				hasWaterMark, contractBuyHead.getWaterMarkComment(),null);
		InputStream bis = null;
		OutputStream fos = null;
		try {
			log.info("path=" + path);
			File file = new File(path);
			if (file.exists()) {
				// The UTF-8 bytes of the file name are reread as ISO-8859-1, so the header carries
				// the raw UTF-8 bytes and clients that decode it as UTF-8 show non-ASCII names
				// intact.
				response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
				// Unlike download, this endpoint adds CORS headers and exposes
				// Content-Disposition, so a cross-origin page can read the file name.
				response.addHeader("Access-Control-Allow-Origin","*");
				response.addHeader("Access-Control-Expose-Headers","Content-Disposition");
				response.setContentType("application/octet-stream");
				// When the file is missing nothing is written, and the client gets an empty
				// response rather than an error.
				bis = new BufferedInputStream(new FileInputStream(file));
				fos = response.getOutputStream();
				// Copies the file to the response in 1 KB chunks until read returns -1.
				byte[] buf = new byte[1024];
				int len;
				while ((len = bis.read(buf)) > 0) {
					fos.write(buf, 0, len);
				}
				fos.flush();
			}
		} catch (Exception e) {
			// Errors while streaming are logged and not thrown again, so a failure in mid-stream
			// leaves a truncated body instead of an error status.
			log.error("文件下载失败" + e.getMessage());
		} finally {
			// Each stream is closed in its own try, so a failure closing the file does not stop
			// the response stream from being closed.
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
		}
	}

	/**
	 * Builds the printable contract by filling each clause row's template with the contract's
	 * data. It relies on queryById, so the same permission-free detail data is used, then on
	 * DictAspect to add dictionary texts. A contract without clause rows is rejected.
	 */
	@SuppressWarnings("unchecked")
	public StringBuilder getHtmlById(String id) {
		Result<?> result = this.queryById(id);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		// parseDictText is expected to replace the result body with a JSONObject that has the
		// added "_dictText" keys; both the parse below and the cast at the next step depend on
		// that.
		dictAspect.parseDictText(result);
		//采购合同
		PurchaseContractHeadVO purchaseContractHeadVO = JSON.parseObject(result.getResult().toString(), PurchaseContractHeadVO.class);
		JSONObject jsonObject = (JSONObject) result.getResult();
		Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Object> next = iterator.next();
			// For dictionary text values that contain "_", only the second part is kept, e.g.
			// "01_Approved" becomes "Approved" and "a_b_c" becomes "b"; values without "_" stay as
			// they are.
			if (next.getKey().contains("_dictText") && next.getValue() != null) {
				if (String.valueOf(next.getValue()).split("_").length > 1) {
					next.setValue(next.getValue().toString().split("_")[1]);
				}
			}
		}
		// Converting to JSON text and back gives a separate plain map, so the keys added below do
		// not change the JSONObject.
		Map<String, Object> param = (Map<String, Object>) JSON.parse(jsonObject.toString());
		//表单循环
		param.put("itemList",param.get("purchaseContractItemList"));
		//分页符计算
		param.put("pageBreak", "<div style=\"page-break-after:always; \"></div>");
		log.info(":::contract:分页符插入");
		//条款循环生成
		List<PurchaseContractContentItem> contractBuyContentItemList = purchaseContractHeadVO.getPurchaseContractContentItemList();
		// The HTML is made only of clause rows, so an empty list has nothing to render and raises
		// a translated error instead.
		if (CollectionUtils.isEmpty(contractBuyContentItemList)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_saveBeforePreview", "请保存条款行后预览"));
		}
		int index = 0;
		// zh_totalTaxAmount is added only for a positive total; for zero or a negative total the
		// key is left out of the template data.
		if (purchaseContractHeadVO.getTotalTaxAmount().compareTo(BigDecimal.ZERO) > 0) {
			param.put("zh_totalTaxAmount", NumberUtil.number2CNMontrayUnit(purchaseContractHeadVO.getTotalTaxAmount()));
		}
		StringBuilder html = new StringBuilder();
		for (PurchaseContractContentItem item : contractBuyContentItemList) {
			// Clause numbering counts only item types "3" and "4", and the last value stays in
			// param for the rows that follow. Example: types [1,3,2,4] give no index for the first
			// row, 1 for the second and third, and 2 for the fourth.
			if ("3".equals(item.getItemType()) || "4".equals(item.getItemType())) {
				index++;
				param.put("index", index);
				param.put("zh_index", NumberUtil.number2Chinese(index));
			}
			String itemContent = item.getItemContent();
			//条款类型为4时先转换模板
			if ("4".equals(item.getItemType())) {
				// Type "4" content goes through PdfUtil.changeTemplate before it is filled in, so
				// the later template parsing sees the converted text.
				itemContent = PdfUtil.changeTemplate(itemContent);
			}
			String content = "";
			// Blank clause content adds nothing to the output; anything else is filled in with the
			// shared param map.
			if (StringUtils.isNotBlank(itemContent)) {
				content = TemplateParseUtil.getTemplateText("", itemContent, param);
			}
			html.append(content);
		}
		return html;
	}

	@GetMapping(value = "/download")
	@RequiresPermissions("contract#purchaseContractHead:download")
	public void download(@RequestParam(name = "id", required = true) String id,
						 HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Same PDF generation and streaming as getPreviewDataPdf, without the CORS headers and
		// without an explicit content type.
		String html = getHtmlById(id).toString();
		PurchaseContractHead contractBuyHead = purchaseContractHeadService.getById(id);
		String waterMark = contractBuyHead.getWaterMark();
		// Any waterMark value other than null or "0" turns the watermark on.
		boolean hasWaterMark = waterMark != null && !"0".equals(waterMark);

		log.info(":::contract.waterMark:" + waterMark);
		String path = PdfUtil.htmlToPdf(uploadpath, html.toString(),
				contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion(),
				hasWaterMark, contractBuyHead.getWaterMarkComment(),null);
		InputStream bis = null;
		OutputStream fos = null;
		try {
			log.info("path=" + path);
			File file = new File(path);
			if (file.exists()) {
				// Same UTF-8 to ISO-8859-1 header encoding of the file name as in the PDF preview.
				response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
				bis = new BufferedInputStream(new FileInputStream(file));
				fos = response.getOutputStream();
				byte[] buf = new byte[1024];
				int len;
				while ((len = bis.read(buf)) > 0) {
					fos.write(buf, 0, len);
				}
				fos.flush();
			}
		} catch (Exception e) {
			// Failures are only logged; the response may be empty or cut short.
			log.error("文件下载失败" + e.getMessage());
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
		}
	}

	@GetMapping(value = "/downloadDoc")
	@RequiresPermissions("contract#purchaseContractHead:download")
	public void downloadDoc(@RequestParam(name = "id", required = true) String id,
							HttpServletRequest request, HttpServletResponse response) throws Exception {
		// The clause HTML is built before the try, so a missing-clauses error reaches the caller.
		// The Word conversion itself runs inside the try, and its failures are only logged.
		String html = getHtmlById(id).toString();
		PurchaseContractHead contractBuyHead = purchaseContractHeadService.getById(id);
		InputStream bis = null;
		OutputStream fos = null;
		try {
			// Writes a Word file under uploadpath named contract number and version; no watermark
			// applies to this format.
			String path = Htm2WordUtil.html2Word(html, uploadpath, contractBuyHead.getContractNumber() + "_" + contractBuyHead.getContractVersion());
			log.info("path=" + path);
			File file = new File(path);

			if (file.exists()) {
				// The file name header is encoded the same way as for the PDF downloads.
				response.addHeader("Content-Disposition", "attachment;fileName=" + new String(file.getName().getBytes("UTF-8"), "iso-8859-1"));
				bis = new BufferedInputStream(new FileInputStream(file));
				fos = response.getOutputStream();

				byte[] buf = new byte[1024];
				int len;
				while ((len = bis.read(buf)) > 0) {
					fos.write(buf, 0, len);
				}
				fos.flush();
			}
		} catch (Exception e) {
			log.error("文件下载失败" + e.getMessage());
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					log.error("printStackTrace:", e);
				}
			}
		}
	}

	@ApiOperation(value = "复制单据", notes = "复制单据")
	@GetMapping(value = "/copy")
	@RequiresPermissions("contract#purchaseContractHead:copy")
	public Result<?> copy(@RequestParam("id") String id) {
		// The copy source comes from getData, so it holds all child lists but only confirmed
		// promises.
		PurchaseContractHeadVO data = getData(id);
		purchaseContractHeadService.copy(data);
		return commonSuccessResult(3);
	}
	/**
	 * 通过id升级版本
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "采购合同头-通过id升级版本", notes = "采购合同头-通过id获取预览数据")
	@GetMapping(value = "/upgradeVersion")
	@RequiresPermissions("contract#purchaseContractHead:upgradeVersion")
	@AutoLog(busModule = "合同管理",value = "版本变更")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> upgradeVersion(@RequestParam(name = "id", required = true) String id) {
		// The version change itself is done by upgradeVersion in the service; this endpoint only
		// forwards the id.
		purchaseContractHeadService.upgradeVersion(id);
		return commonSuccessResult(4);
	}
	/**
	 * 通过id发布供应商
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "采购合同头-通过id发布供应商", notes = "采购合同头-通过id发布供应商")
	@GetMapping(value = "/publish")
	@AutoLog(busModule = "合同管理",value = "发布")
	@RequiresPermissions("contract#purchaseContractHead:publish")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public Result<?> publish(@RequestParam(name = "id", required = true) String id) {
		// Publishing is done by the service's publish method; the response is the common success
		// result.
		purchaseContractHeadService.publish(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过主表ID查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过采购合同头id查询采购合同行", notes = "通过采购合同头id查询采购合同行")
	@GetMapping(value = "/queryPurchaseContractItemByMainId")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> queryPurchaseContractItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the raw item rows for a head id, without the order lines or executed totals that
		// queryById adds.
		List<PurchaseContractItem> purchaseContractItemList = purchaseContractItemService.selectByMainId(id);
		return Result.ok(purchaseContractItemList);
	}

	/**
	 * 通过主表ID查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过采购合同头id查询采购合同条款行", notes = "通过采购合同头id查询采购合同条款行")
	@GetMapping(value = "/queryPurchaseContractContentItemByMainId")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> queryPurchaseContractContentItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// Returns the raw clause rows for a head id, the same list getHtmlById renders.
		List<PurchaseContractContentItem> purchaseContractContentItemList = purchaseContractContentItemService.selectByMainId(id);
		return Result.ok(purchaseContractContentItemList);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param purchaseContractHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView( businessType= "contract")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> queryTabsCount(PurchaseContractHead purchaseContractHead,
									  HttpServletRequest req) {
		// Counts contracts per audit status for the list tabs: one "all" tab with the grand total,
		// then one tab for each srmAuditStatus dictionary item. Unlike queryPageList, it neither
		// overrides the tenant nor adds grant conditions.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
		//获取合同字典
		List<DictDTO> srmParadigmContract = invokeBaseRpcService.queryDictItemsByCode("srmParadigmContract", TenantContext.getTenant());
		if (!CollectionUtils.isEmpty(srmParadigmContract)) {
			List<String> collect = srmParadigmContract.stream().filter(item -> StringUtils.isNotBlank(item.getValue())).map(DictDTO::getValue).distinct().collect(Collectors.toList());
			queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
		} else {
			//字典表没有维护 不显示简版合同
			queryWrapper.lambda().ne(PurchaseContractHead::getContractType, "3");
		}
		int all = 0;
		// Each grouped row carries its count in the participateQuantity alias, which is read back
		// through the entity field of that name.
		queryWrapper.select(new String[]{"audit_status","count(0) as participateQuantity"});
		queryWrapper.groupBy("audit_status");
		List<PurchaseContractHead> list = service.list(queryWrapper);
		// Grouping by audit_status leaves one row per status, so every map key is unique.
		Map<String, Integer> countMap = list.stream().collect(
				Collectors.toMap(PurchaseContractHead::getAuditStatus, PurchaseContractHead::getParticipateQuantity));
		// The total counts every grouped status, including ones without a dictionary tab. Example:
		// {0:3, 1:2, x:1} gives all 6 even when x has no tab.
		for(Map.Entry<String, Integer> entry : countMap.entrySet()){
			all = all + entry.getValue();
		}
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAuditStatus",TenantContext.getTenant());
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "auditStatus", null, all));
		for(DictDTO status : srmContractStatus){
			// Dictionary statuses with no contracts get 0, so every tab is shown.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "auditStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * 列表页页签数量查询
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/countsimple")
	@PermissionDataView( businessType= "contract")
	@RequiresPermissions("contract#purchaseContractHead:list")
	public Result<?> queryTabsCountSimple(PurchaseContractHead purchaseContractHead,
									  HttpServletRequest req) {
		// Same tab counting as queryTabsCount, using the srmSimpleContract type filter and a
		// fallback that keeps only contract type "3".
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractHead, req.getParameterMap());
		//获取合同字典
		List<DictDTO> srmSimpleContract = invokeBaseRpcService.queryDictItemsByCode("srmSimpleContract", TenantContext.getTenant());
		if (!CollectionUtils.isEmpty(srmSimpleContract)) {
			List<String> collect = srmSimpleContract.stream().filter(item -> StringUtils.isNotBlank(item.getValue())).map(DictDTO::getValue).distinct().collect(Collectors.toList());
			queryWrapper.lambda().in(PurchaseContractHead::getContractType, collect);
		} else {
			queryWrapper.lambda().eq(PurchaseContractHead::getContractType, "3");
		}
		int all = 0;
		List<PurchaseContractHead> simpleList = service.list(queryWrapper);
		// The grouped count is read through participateSimpleQuantity instead of
		// participateQuantity.
		queryWrapper.select(new String[]{"audit_status","count(0) as participateSimpleQuantity"});
		queryWrapper.groupBy("audit_status");
		simpleList = service.list(queryWrapper);
		Map<String, Integer> countMap = simpleList.stream().collect(
				Collectors.toMap(PurchaseContractHead::getAuditStatus, PurchaseContractHead::getParticipateSimpleQuantity));
		// The "all" total adds up every grouped status, the same way as queryTabsCount.
		for(Map.Entry<String, Integer> entry : countMap.entrySet()){
			all = all + entry.getValue();
		}
		List<DictDTO> srmReviewStatus = invokeBaseRpcService.queryDictItemsByCode("srmAuditStatus",TenantContext.getTenant());
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "auditStatus", null, all));
		for(DictDTO status : srmReviewStatus){
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "auditStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("contract#purchaseContractHead:export")
	@PermissionDataOpt(businessType = "contract", beanClass = PurchaseContractHeadService.class)
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export is handled by BaseController's exportXls, with
		// PurchaseContractHeadExportServiceImpl passed in as the class that does the export.
		return super.exportXls(request, object, PurchaseContractHeadExportServiceImpl.class);
	}
}
