/*
 * Serves the REST endpoints for barcode rule heads and their item rows: paged lists, create, edit,
 * submit, enable or disable, delete, and read. Each write copies the incoming VO onto a fresh head
 * entity and passes it, together with the VO's item list, to the head service. Reads do the
 * reverse: they load the head and attach its items from the item service. Tenant scoping is
 * applied the same way throughout. Queries add an els_account equal to TenantContext's current
 * tenant. Status change, delete and item lookup first check the head through
 * belongsToCurrentTenant.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.util.StrUtil;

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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.service.ElsBarcodeRuleHeadService;
import com.selbelor.modules.barcode.service.ElsBarcodeRuleItemService;
import com.selbelor.modules.barcode.vo.ElsBarcodeRuleHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 条码规则配置头
 */
@Slf4j
@RestController
@RequestMapping("/base/barcode/elsBarcodeRuleHead")
@Tag(name = "条码规则配置头")
public class ElsBarcodeRuleHeadController extends BaseController<ElsBarcodeRuleHead, ElsBarcodeRuleHeadService> {

	/**
	 * Handles head rows and is used for every tenant-ownership count.
	 */
	@Autowired
	private ElsBarcodeRuleHeadService elsBarcodeRuleHeadService;
	/**
	 * Used only for reading item rows by head id or by paged filter.
	 */
	@Autowired
	private ElsBarcodeRuleItemService elsBarcodeRuleItemService;

	/**
	 * 分页列表查询
	 *
	 * @param elsBarcodeRuleHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequiresPermissions("barcode#rule:list")
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "barcodeRule")
	public Result<?> queryPageList(ElsBarcodeRuleHead elsBarcodeRuleHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the example entity and the raw request parameters.
		// The tenant condition below is appended to them with AND, so request parameters cannot
		// widen the result beyond the current tenant.
		QueryWrapper<ElsBarcodeRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(elsBarcodeRuleHead, req.getParameterMap());
		queryWrapper.lambda().eq(ElsBarcodeRuleHead::getElsAccount, TenantContext.getTenant());
		// MyBatis-Plus pages are 1-based. For example, pageNo=2 and pageSize=10 return rows 11 to
		// 20 of the filtered set.
		Page<ElsBarcodeRuleHead> page = new Page<ElsBarcodeRuleHead>(pageNo, pageSize);
		IPage<ElsBarcodeRuleHead> pageList = elsBarcodeRuleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param elsBarcodeRuleHeadVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "条码规则配置头", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@PermissionDataOpt(businessType = "barcodeRule", beanClass = ElsBarcodeRuleHeadService.class)
	@RequiresPermissions("barcode#rule:add")
	public Result<?> add(@RequestBody ElsBarcodeRuleHeadVO elsBarcodeRuleHeadVO) {
		// The VO is copied onto a plain entity so that only head properties reach the service,
		// while the item list travels as a separate argument.
		ElsBarcodeRuleHead elsBarcodeRuleHead = new ElsBarcodeRuleHead();
		BeanUtils.copyProperties(elsBarcodeRuleHeadVO, elsBarcodeRuleHead);
		elsBarcodeRuleHeadService.saveMain(elsBarcodeRuleHead, elsBarcodeRuleHeadVO.getElsBarcodeRuleItemList());
		// If the save leaves an id on the entity, the reply is re-read through queryById so it
		// includes the stored items. Otherwise the unsaved entity is returned as it stands.
		if (StrUtil.isNotBlank(elsBarcodeRuleHead.getId())) {
			return queryById(elsBarcodeRuleHead.getId());
		}
		return Result.ok(elsBarcodeRuleHead);
	}

	/**
	 * 编辑
	 *
	 * @param elsBarcodeRuleHeadVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "条码规则配置头", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@PermissionDataOpt(businessType = "barcodeRule", beanClass = ElsBarcodeRuleHeadService.class)
	@RequiresPermissions("barcode#rule:edit")
	public Result<?> edit(@RequestBody ElsBarcodeRuleHeadVO elsBarcodeRuleHeadVO) {
		// Unlike add, edit always re-reads by the VO's id, so the reply reflects what updateMain
		// stored for both head and items.
		ElsBarcodeRuleHead elsBarcodeRuleHead = new ElsBarcodeRuleHead();
		BeanUtils.copyProperties(elsBarcodeRuleHeadVO, elsBarcodeRuleHead);
		// The trailing argument is 1 here and 2 in submit; it is the only difference between the
		// two service calls.
		elsBarcodeRuleHeadService.updateMain(elsBarcodeRuleHead, elsBarcodeRuleHeadVO.getElsBarcodeRuleItemList(), 1);
		return queryById(elsBarcodeRuleHead.getId());
	}

	/**
	 * 提交
	 *
	 * @param elsBarcodeRuleHeadVO
	 * @return
	 */
	@RequiresPermissions("barcode#rule:submit")
	@SrmValidated
	@AutoLog(busModule = "条码规则配置头", value = "提交")
	@Operation(summary = "提交", description = "提交")
	@PostMapping("/submit")
	@PermissionDataOpt(businessType = "barcodeRule", beanClass = ElsBarcodeRuleHeadService.class)
	public Result<?> submit(@RequestBody ElsBarcodeRuleHeadVO elsBarcodeRuleHeadVO) {
		ElsBarcodeRuleHead elsBarcodeRuleHead = new ElsBarcodeRuleHead();
		BeanUtils.copyProperties(elsBarcodeRuleHeadVO, elsBarcodeRuleHead);
		// The same copy-then-updateMain path as edit, but with mode 2. The reply is a generic
		// success result rather than the reloaded record.
		elsBarcodeRuleHeadService.updateMain(elsBarcodeRuleHead, elsBarcodeRuleHeadVO.getElsBarcodeRuleItemList(), 2);
		return commonSuccessResult(3);
	}

	/**
	 * 状态变更
	 *
	 * @param elsBarcodeAttributeVO
	 * @return
	 */
	@RequiresPermissions("barcode#rule:changeStatus")
	@AutoLog("状态变更")
	@Operation(summary = "状态变更", description = "状态变更")
	@PostMapping("/changeStatus")
	public Result<?> changeStatus(@RequestBody ElsBarcodeRuleHeadVO elsBarcodeAttributeVO) {
		// Only statusType "1" or "2" rewrites ruleStatus, to the enabled or disabled enum value.
		// Any other statusType leaves whatever ruleStatus the client sent.
		if ("1".equals(elsBarcodeAttributeVO.getStatusType())) {
			elsBarcodeAttributeVO.setRuleStatus(SrmEnabledStatusEnum.ENABLED.getValue());
		} else if ("2".equals(elsBarcodeAttributeVO.getStatusType())) {
			elsBarcodeAttributeVO.setRuleStatus(SrmEnabledStatusEnum.DISABLED.getValue());
		}
		// The copy happens after ruleStatus is set, so the derived status is what reaches
		// updateById.
		ElsBarcodeRuleHead elsBarcodeRuleHead = new ElsBarcodeRuleHead();
		BeanUtils.copyProperties(elsBarcodeAttributeVO, elsBarcodeRuleHead);
		// The update runs only when the id belongs to the current tenant. Otherwise nothing is
		// written, yet the same success result is still returned below.
		if (belongsToCurrentTenant(elsBarcodeRuleHead.getId())) {
			elsBarcodeRuleHeadService.updateById(elsBarcodeRuleHead);
		}
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "条码规则配置头", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("barcode#rule:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// delMain runs only for a head owned by the current tenant. A foreign or unknown id
		// produces the same success reply and deletes nothing.
		if (belongsToCurrentTenant(id)) {
			elsBarcodeRuleHeadService.delMain(id);
		}
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("barcode#rule:detail")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and els_account means another tenant's id finds no head.
		ElsBarcodeRuleHead elsBarcodeRuleHead = elsBarcodeRuleHeadService.getOne(
				new QueryWrapper<ElsBarcodeRuleHead>()
						.eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		ElsBarcodeRuleHeadVO elsBarcodeRuleHeadVO = new ElsBarcodeRuleHeadVO();
		BeanUtils.copyProperties(elsBarcodeRuleHead, elsBarcodeRuleHeadVO);
		// Items are fetched by the requested id itself, not by the loaded head's id.
		List<ElsBarcodeRuleItem> elsBarcodeRuleItemList = elsBarcodeRuleItemService.selectByMainId(id);
		elsBarcodeRuleHeadVO.setElsBarcodeRuleItemList(elsBarcodeRuleItemList);
		return Result.ok(elsBarcodeRuleHeadVO);
	}

	/**
	 * 通过条码规则配置头id查询条码规则配置行
	 *
	 * @return
	 */
	@RequiresPermissions("barcode#rule:detail")
	@Operation(summary = "通过条码规则配置头id查询条码规则配置行", description = "通过条码规则配置头id查询条码规则配置行")
	@GetMapping(value = "/queryElsBarcodeRuleItemByMainId")
	public Result<?> queryElsBarcodeRuleItemListByMainId(@RequestParam(name = "id") String id) {
		// An id outside the current tenant yields an empty list instead of an error, so callers
		// cannot tell "not owned" from "no items".
		if (!belongsToCurrentTenant(id)) {
			return Result.ok(Collections.emptyList());
		}
		List<ElsBarcodeRuleItem> elsBarcodeRuleItemList = elsBarcodeRuleItemService.selectByMainId(id);
		return Result.ok(elsBarcodeRuleItemList);
	}

	/**
	 * Counts heads matching both id and current tenant. Any count above zero counts as owned; a
	 * null or unknown id gives 0 and so false.
	 */
	private boolean belongsToCurrentTenant(String id) {
		return elsBarcodeRuleHeadService.count(
				new QueryWrapper<ElsBarcodeRuleHead>()
						.eq("id", id)
						.eq("els_account", TenantContext.getTenant())) > 0;
	}

	/**
	 * 分页头列表查询
	 *
	 * @param elsBarcodeRuleHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequiresPermissions("barcode#rule:list")
	@Operation(summary = "分页头列表查询", description = "分页头列表查询")
	@GetMapping(value = "/enabledList")
	public Result<?> enabledList(ElsBarcodeRuleHead elsBarcodeRuleHead,
								 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								 HttpServletRequest req) {
		// Same base query as queryPageList, narrowed to enabled rules.
		QueryWrapper<ElsBarcodeRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(elsBarcodeRuleHead, req.getParameterMap());
		queryWrapper.lambda().eq(ElsBarcodeRuleHead::getRuleStatus, SrmEnabledStatusEnum.ENABLED.getValue());
		queryWrapper.lambda().eq(ElsBarcodeRuleHead::getElsAccount, TenantContext.getTenant());
		// Orders newest first by create time, so the first page holds the most recently created
		// enabled rules.
		queryWrapper.lambda().orderByDesc(ElsBarcodeRuleHead::getCreateTime);
		Page<ElsBarcodeRuleHead> page = new Page<ElsBarcodeRuleHead>(pageNo, pageSize);
		IPage<ElsBarcodeRuleHead> pageList = elsBarcodeRuleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页行列表查询
	 *
	 * @param elsBarcodeRuleItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequiresPermissions("barcode#rule:detail")
	@Operation(summary = "分页行列表查询", description = "分页行列表查询")
	@GetMapping(value = "/itemList")
	public Result<?> itemList(ElsBarcodeRuleItem elsBarcodeRuleItem,
							  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
							  HttpServletRequest req) {
		// Items are filtered by both the current tenant and the headId taken from the bound
		// example entity.
		QueryWrapper<ElsBarcodeRuleItem> queryWrapper = QueryGenerator.initQueryWrapper(elsBarcodeRuleItem, req.getParameterMap());
		queryWrapper.lambda().eq(ElsBarcodeRuleItem::getElsAccount, TenantContext.getTenant());
		// This condition is added explicitly on top of whatever QueryGenerator derived from the
		// same entity.
		queryWrapper.lambda().eq(ElsBarcodeRuleItem::getHeadId, elsBarcodeRuleItem.getHeadId());
		Page<ElsBarcodeRuleItem> page = new Page<ElsBarcodeRuleItem>(pageNo, pageSize);
		// Paging follows the same 1-based pageNo and pageSize rule as the head lists.
		IPage<ElsBarcodeRuleItem> pageList = elsBarcodeRuleItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

}
