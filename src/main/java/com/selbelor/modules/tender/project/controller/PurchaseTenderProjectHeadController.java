/*
 * Serves the HTTP endpoints for purchase tender projects: tenant-scoped paged listing and tab
 * counts, creating, editing, supplementing, publishing, cancelling and deleting a project head
 * with its subpackages, item lines and attachments, plus several subpackage and item lookups. Most
 * handlers either copy the request view object into a head entity or build a QueryGenerator
 * wrapper from the bound entity and raw request parameters. They then delegate to the head,
 * subpackage or item service and wrap the outcome in Result. Only the head list and the tab counts
 * add a clause for the current tenant read from TenantContext.
 */
package com.selbelor.modules.tender.project.controller;

import cn.hutool.core.codec.Base64;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectItemService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 采购招标项目单
 */
@Slf4j
@RestController
@RequestMapping("/tender/purchaseTenderProjectHead")
@Api(tags = "采购招标项目单")
public class PurchaseTenderProjectHeadController extends BaseController<PurchaseTenderProjectHead, PurchaseTenderProjectHeadService> {
	/**
	 * Service that does the work for nearly every endpoint here; edit reads back through
	 * queryById, which calls this service's queryById.
	 */
	@Autowired
	private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
	/**
	 * Used only by the subpackage endpoints, for the paged list, the load by head id and the load
	 * by subpackage id.
	 */
	@Autowired
	private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
	/**
	 * Used only by the item-line paging endpoint at /material/list.
	 */
	@Autowired
	private PurchaseTenderProjectItemService projectItemService;
	/**
	 * Used only by queryTabsCount, to fetch the tenderStatus dictionary that supplies the tab
	 * labels and their order.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 * @param purchaseTenderProjectHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tender")
	public Result<?> queryPageList(PurchaseTenderProjectHead purchaseTenderProjectHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound head fields and the full request
		// parameter map, so every filter the client sends reaches the query.
		QueryWrapper<PurchaseTenderProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectHead, req.getParameterMap());
		// Read once and used on both sides of the OR below, so a row is listed when this tenant is
		// either its agency account or its creating account.
		String tenant = TenantContext.getTenant();
		//当前租户为代理机构或创建方
		queryWrapper.and(wrapper->{
			// Nesting the OR inside and(...) makes it a parenthesised group ANDed with the
			// generated filters. Without the nesting, "filters AND agency = t OR els = t" would
			// return every row created by the tenant whatever the other filters say.
			wrapper.eq("agency_els_account",tenant).or().eq("els_account",tenant);
		});
		// pageNo is 1-based with a default of 1; pageNo 2 and pageSize 10 select rows 11 to 20.
		Page<PurchaseTenderProjectHead> page = new Page<PurchaseTenderProjectHead>(pageNo, pageSize);
		// The returned IPage carries both the records of this page and the total row count, which
		// the client needs for paging.
		IPage<PurchaseTenderProjectHead> pageList = purchaseTenderProjectHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param purchaseTenderProjectHeadVo
	 * @return
	 */
	@AutoLog(busModule="采购招标项目管理",value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProject:add")
	@SrmValidated
	@PermissionDataOpt(businessType = "tender",beanClass = PurchaseTenderProjectHeadService.class)
	public Result<?> add(@RequestBody PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVo) {
		PurchaseTenderProjectHead purchaseTenderProjectHead = new PurchaseTenderProjectHead();
		// copyProperties fills only the head fields that share names with the VO; the subpackage,
		// item and attachment lists are passed separately on the next line.
		BeanUtils.copyProperties(purchaseTenderProjectHeadVo, purchaseTenderProjectHead);
		// saveMain receives the head and its three child lists in a single call, so head and
		// children are saved together.
		purchaseTenderProjectHeadService.saveMain(purchaseTenderProjectHead, purchaseTenderProjectHeadVo.getSubpackageInfoVOList(),purchaseTenderProjectHeadVo.getProjectItemList(),purchaseTenderProjectHeadVo.getPurchaseAttachmentList());
		// The response is the same head instance that was handed to saveMain, so any values the
		// service set on it appear in the response.
		return Result.ok(purchaseTenderProjectHead);
	}

	/**
	 *  编辑
	 *
	 * @param purchaseTenderProjectHeadVo
	 * @return
	 */
	@AutoLog(busModule="采购招标项目管理",value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProject:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "tender",beanClass = PurchaseTenderProjectHeadService.class)
	public Result<?> edit(@RequestBody PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVo) {
		PurchaseTenderProjectHead purchaseTenderProjectHead = new PurchaseTenderProjectHead();
		BeanUtils.copyProperties(purchaseTenderProjectHeadVo, purchaseTenderProjectHead);
		// updateMain receives the same four pieces as saveMain, namely the head copied from the VO
		// plus the subpackage, item and attachment lists.
		purchaseTenderProjectHeadService.updateMain(purchaseTenderProjectHead, purchaseTenderProjectHeadVo.getSubpackageInfoVOList(),purchaseTenderProjectHeadVo.getProjectItemList(),purchaseTenderProjectHeadVo.getPurchaseAttachmentList());
		String id = purchaseTenderProjectHead.getId();
		// Returns the reloaded project through queryById instead of echoing the request, so the
		// client sees what the service now holds for that id.
		return this.queryById(id);
	}

	/**
	 * 补充物料行信息
	 *
	 * @param purchaseTenderProjectHeadVo
	 * @return
	 */
	@AutoLog(busModule = "采购招标项目管理",value = "补充物料行")
	@ApiOperation(value="补充物料行", notes="补充物料行")
	@PostMapping(value = "/replenish")
	@RequiresPermissions("tender#tenderProject:replenish")
	@SrmValidated
	public Result<?> replenish(@RequestBody PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVo) {
		PurchaseTenderProjectHead purchaseTenderProjectHead = new PurchaseTenderProjectHead();
		// Only the head fields and the item list reach the service here; subpackages and
		// attachments in the VO are not passed on.
		BeanUtils.copyProperties(purchaseTenderProjectHeadVo, purchaseTenderProjectHead);
		purchaseTenderProjectHeadService.replenish(purchaseTenderProjectHead, purchaseTenderProjectHeadVo.getProjectItemList());
		// Answers with the shared success result for code 3 rather than with the updated data.
		return commonSuccessResult(3);
	}

	/**
	 * 补充物料编码
	 *
	 * @param webItem
	 * @return
	 */
	@AutoLog("采购招标管理-补充物料编码")
	@ApiOperation(value="补充物料编码", notes="补充物料编码")
	@PostMapping(value = "/replenishMaterialNumber")
	@RequiresPermissions("tender#tenderProject:replenishMaterialNumber")
	@SrmValidated
	public Result<?> replenishMaterialNumber(@RequestBody PurchaseTenderProjectItem webItem) {
		// A null item fails Assert.notNull with an IllegalArgumentException, whose message is the
		// translation of the key or, failing that, the given default text.
		Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVcVHxOLV_dfd1238a",
				"补充行信息不能为空"));
		// The response is the item the service returns, not the request object that was sent.
		PurchaseTenderProjectItem projectItem = purchaseTenderProjectHeadService.replenishMaterialNumber(webItem);
		return Result.ok(projectItem);
	}

	/**   
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule="采购招标项目管理",value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Delegates to delMain with the given id; the response carries no data, only the shared
		// success result for code 4.
		purchaseTenderProjectHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Also used by edit, so both endpoints return the same VO shape for a project.
		PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = purchaseTenderProjectHeadService.queryById(id);
		return Result.ok(purchaseTenderProjectHeadVO);
	}

	/**
	 * 查看开标密码
	 * @param id
	 * @return
	 */
	@ApiOperation(value="查看开标密码", notes="查看开标密码")
	@GetMapping(value = "/viewPassword")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> viewPassword(@RequestParam(name="id") String id) {
		// Loads the whole project VO just to read the stored open-bid password.
		PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVO = purchaseTenderProjectHeadService.queryById(id);
		// Stays empty when no password is stored or decoding fails, so the client always gets a
		// string.
		String openBidPassword = "";
		if(StringUtils.isNotBlank(purchaseTenderProjectHeadVO.getOpenBidPassword())){
			// The stored value is treated as Base64 text and decoded to bytes.
			byte[] decode = Base64.decode(purchaseTenderProjectHeadVO.getOpenBidPassword());
			try {
				// Reads the decoded bytes as UTF-8. Java always supports that charset, so the
				// catch below only logs, and an empty string would be returned.
				openBidPassword = new String(decode, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				log.error(e.getMessage(),e);
			}
		}
		return Result.ok(openBidPassword);
	}

	/**
	 * 查询招标项目的物料行分页
	 * @param purchaseTenderProjectItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="查询招标项目的物料行分页", notes="查询招标项目的物料行分页")
	@GetMapping(value = "/material/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(PurchaseTenderProjectItem purchaseTenderProjectItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// A blank headId fails here before any query, so this endpoint only pages item lines under
		// one given project.
		Assert.isTrue(StringUtils.isNotBlank(purchaseTenderProjectItem.getHeadId()),I18nUtil.translate("i18n_alert_YBdIWWxOLVW_cc550e55",
				"招标项目Id不能为空！"));
		// The other item fields and the request parameters add further conditions to the headId
		// filter.
		QueryWrapper<PurchaseTenderProjectItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectItem, req.getParameterMap());
		Page<PurchaseTenderProjectItem> page = new Page<PurchaseTenderProjectItem>(pageNo, pageSize);
		// Pages through the item service; unlike the head list, no tenant clause is added.
		IPage<PurchaseTenderProjectItem> pageList = projectItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 采购招标项目--发布
	 * @param purchaseTenderProjectHeadVo
	 * @return
	 */
	@ApiOperation(value = "采购招标项目管理", notes = "采购招标项目头-发布")
	@PostMapping(value = "/publish")
	@AutoLog(busModule = "采购招标项目管理",value = "发布")
	@RequiresPermissions("tender#tenderProject:publish")
	@SrmValidated
	@PermissionDataOpt(businessType = "tender",beanClass = PurchaseTenderProjectHeadService.class)
	public Result<?> publish(@RequestBody PurchaseTenderProjectHeadVO purchaseTenderProjectHeadVo) {
		// Only the id is read from the body; every other field in the VO is ignored by this
		// endpoint.
		purchaseTenderProjectHeadService.publish(purchaseTenderProjectHeadVo.getId());
		return commonSuccessResult(7);
	}

	/**
	 * 采购招标项目--作废
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "采购招标项目管理", notes = "采购招标项目头-作废")
	@PostMapping(value = "/cancel")
	@AutoLog(busModule = "采购招标项目管理",value = "作废")
	@RequiresPermissions("tender#tenderProject:cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id) {
		// Cancellation is delegated by id and answered with the same success code 7 that publish
		// uses.
		purchaseTenderProjectHeadService.cancel(id);
		return commonSuccessResult(7);
	}

	/**
	 * 采购招标项目--查询分包信息
	 * @param headId
	 * @return
	 */
	@ApiOperation(value = "采购招标项目管理", notes = "采购招标项目-查询分包信息")
	@GetMapping(value = "/subpackage")
	@AutoLog(busModule = "采购招标项目管理",value = "查询分包信息")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> querySubpackageByHeadId(@RequestParam(name = "id") String headId) {
		// Returns the subpackage VOs the service assembles for the head id, which arrives as the
		// request parameter "id".
		List<PurchaseTenderProjectSubpackageInfoVO> result = purchaseTenderProjectHeadService.querySubpackageByHeadId(headId);
		return Result.ok(result);
	}

	/**
	 * 分包分页列表查询
	 * @param purchaseTenderProjectSubpackageInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分包分页列表查询", notes="分包分页列表查询")
	@GetMapping(value = "/subpackage/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> subpackageList(PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come only from the bound subpackage fields and the request parameters.
		QueryWrapper<PurchaseTenderProjectSubpackageInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectSubpackageInfo, req.getParameterMap());
		// Paging follows the head list, with 1-based pageNo and pageSize defaulting to 10.
		Page<PurchaseTenderProjectSubpackageInfo> page = new Page<PurchaseTenderProjectSubpackageInfo>(pageNo, pageSize);
		IPage<PurchaseTenderProjectSubpackageInfo> pageList = purchaseTenderProjectSubpackageInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表查询
	 * @param purchaseTenderProjectSubpackageInfo
	 * @return
	 */
	@ApiOperation(value="列表查询", notes="列表查询")
	@GetMapping(value = "/subpackage/listAll")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> subpackageListAll(PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo) {
		// All three checks share one message; headId and tenderType must contain text and status
		// must be non-null before the lookup runs.
		Assert.hasText(purchaseTenderProjectSubpackageInfo.getHeadId(),I18nUtil.translate("i18n_field_uhCQW_88a15f5b", "非法访问!"));
		Assert.hasText(purchaseTenderProjectSubpackageInfo.getTenderType(),I18nUtil.translate("i18n_field_uhCQW_88a15f5b", "非法访问!"));
		Assert.isTrue(purchaseTenderProjectSubpackageInfo.getStatus() != null,I18nUtil.translate("i18n_field_uhCQW_88a15f5b", "非法访问!"));
		// Loads every subpackage of the head and filters them in memory below instead of in SQL.
		List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos =
				purchaseTenderProjectSubpackageInfoService.selectByMainId(purchaseTenderProjectSubpackageInfo.getHeadId());
		purchaseTenderProjectSubpackageInfos = purchaseTenderProjectSubpackageInfos.stream().filter(subpackageInfo -> {
			// A subpackage is kept when signUp, bidding and tenderType equal the request's values
			// and its status is strictly below the request status. The <= test never rejects
			// anything the < test accepted, so a request status of 3 keeps statuses 0, 1 and 2 but
			// not 3.
			if (subpackageInfo.getSignUp().equals(purchaseTenderProjectSubpackageInfo.getSignUp())
					&& subpackageInfo.getBidding().equals(purchaseTenderProjectSubpackageInfo.getBidding())
					&& subpackageInfo.getTenderType().equals(purchaseTenderProjectSubpackageInfo.getTenderType())
					&& subpackageInfo.getStatus() < purchaseTenderProjectSubpackageInfo.getStatus()
					&& subpackageInfo.getStatus() <= purchaseTenderProjectSubpackageInfo.getStatus()
			) {
				return true;
			} else {
				return false;
			}
		}).collect(Collectors.toList());

		// Returns the filtered list without paging; it may be empty.
		return Result.ok(purchaseTenderProjectSubpackageInfos);
	}
	
	/**
	* @title: queryProjectInfoBySubpackageId
	* @description: 通过分包Id查询项目信息
	* @param: subpackageId
	* @return: com.selbelor.common.api.vo.Result<?>
	*/
	@ApiOperation(value = "通过subpackageId查询项目信息", notes = "通过subpackageId查询项目信息")
	@GetMapping(value = "/queryProjectInfo")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryProjectInfoBySubpackageId(@RequestParam(value = "subpackageId") String subpackageId){
		// Looks up the project information through a subpackage id and returns whatever VO the
		// service builds, with no reshaping.
		PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(subpackageId);
		return  Result.ok(purchaseTenderProjectInfoVO);
	}

	/**
	 * @title: querySubpackageInfoBySubpackageId
	 * @description: 通过分包Id查询分包信息
	 * @param: subpackageId
	 * @return: com.selbelor.common.api.vo.Result<?>
	 */
	@ApiOperation(value = "通过分包Id查询分包信息", notes = "通过分包Id查询分包信息")
	@GetMapping(value = "/querySubpackageInfoBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.BIDING_ORG})
	public Result<?> querySubpackageInfoBySubpackageId(@RequestParam(value = "subpackageId") String subpackageId){
		// Loads the subpackage entity directly by its id and returns it without conversion to a
		// VO.
		PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(subpackageId);
		return  Result.ok(purchaseTenderProjectSubpackageInfo);
	}

	/**
	 * 通过列表页页签数量查询
	 * @param purchaseTenderProjectHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tender")
	public Result<?> queryTabsCount(PurchaseTenderProjectHead purchaseTenderProjectHead, HttpServletRequest req) {
		// Builds the same generated filters as the list endpoint; the tenant is passed to the
		// service separately on the next line.
		QueryWrapper<PurchaseTenderProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectHead, req.getParameterMap());
		List<CountVO> result = new ArrayList<>();
		// Each CountVO from the service carries a status value and its total.
		List<CountVO> countVOList = purchaseTenderProjectHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		// Keyed by status value for lookup below; two entries with the same value would make toMap
		// throw IllegalStateException.
		Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
		// The "All" tab sums every returned group, including statuses that have no entry in the
		// dictionary.
		int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
		// The "All" tab has a null value, so selecting it sets no status filter; it is always the
		// first tab.
		result.add(new CountVO(
				I18nUtil.translate("i18n_title_all", "全部"),
				"tenderStatus", null, totalCount));
		// The tenant's tenderStatus dictionary decides which tabs exist and their order.
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderStatus", TenantContext.getTenant());
		for (DictDTO status : dictDTOList) {
			// A status with no rows gets 0. For example, with counts {1: 3, 2: 5} and dictionary
			// items 1, 2 and 3, the tabs read All 8, 1 → 3, 2 → 5 and 3 → 0.
			Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// The label is translated through the item's i18n key, falling back to the dictionary
			// text.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),
					"tenderStatus", status.getValue(), count));
		}
		return Result.ok(result);
	}


	/**
	* @title: queryDiscardSubpckageByProjectId
	* @description: 查询废弃分包信息
	* @param: projectId
	* @return: com.selbelor.common.api.vo.Result<?>
	*/
	@ApiOperation(value = "查询废弃分包信息", notes = "采购招标项目-查询废弃分包信息")
	@GetMapping(value = "/discardSubpckage")
	@AutoLog(busModule = "采购招标项目管理",value = "查询废弃分包")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryDiscardSubpckageByProjectId(@RequestParam(name = "projectId") String projectId) {
		// Returns the discarded subpackages the service finds for the project id, as entities.
		List<PurchaseTenderProjectSubpackageInfo> result = purchaseTenderProjectHeadService.queryDiscardSubpckageByProjectId(projectId);
		return Result.ok(result);
	}

/**
 * @title: getExecutorAuthority
 * @description: 获取用户项目权限
 * @param: [id]
 * @return: com.selbelor.common.api.vo.Result<?>
 */

	@ApiOperation(value = "获取用户项目权限", notes = "获取用户项目权限")
	@GetMapping(value = "/getExecutorAuthority")
	@AutoLog(busModule = "获取用户项目权限", value = "获取用户项目权限")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> getExecutorAuthority(@RequestParam(name = "id") String id) {
		// The service returns the authority as text for the project id.
		String executorAuthority = purchaseTenderProjectHeadService.getExecutorAuthority(id);
		// Integer.valueOf turns the text into a number for the response; null or non-numeric text
		// throws NumberFormatException.
		return Result.ok(Integer.valueOf(executorAuthority));

	}
}
