/*
 * Exposes REST endpoints for a purchase-side supplier capacity document made of a head and its
 * item lines. For add, publish, cancel and edit, the incoming VO is copied into a fresh head
 * entity with BeanUtils and handed to the head service, with the item list where the call takes
 * one. Delete and batch delete pass only ids to the service. Reads rebuild the VO from the head
 * plus the items fetched by head id. The update endpoint instead loads the stored head and sets
 * its document status, and that of the linked sale-side head when one is found, without touching
 * items. Each endpoint carries a Shiro permission, and writes carry the project's logging and
 * validation annotations.
 */
package com.selbelor.modules.supplierCapacity.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.enumerate.SupplierCapacityStatusEnum;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityItemService;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.vo.PurchaseSupplierCapacityHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 供应商产能主表
 */
@RestController
@RequestMapping("/supplierCapacity/purchaseSupplierCapacityHead")
@Api(tags="供应商产能头")
@BusinessModule(module = "purchaseSupplierCapacity")
public class PurchaseSupplierCapacityHeadController extends BaseController<PurchaseSupplierCapacityHead, PurchaseSupplierCapacityHeadService> {
	private static final Logger log = LoggerFactory.getLogger(PurchaseSupplierCapacityHeadController.class);
	@Autowired
	private PurchaseSupplierCapacityHeadService purchaseSupplierCapacityHeadService;
	/**
	 * Loads item lines by head id for the two read endpoints.
	 */
	@Autowired
	private PurchaseSupplierCapacityItemService purchaseSupplierCapacityItemService;
	/**
	 * Used only by update, to copy the status change onto the sale-side head named by relationId.
	 */
	@Autowired
	private SaleSupplierCapacityHeadService saleSupplierCapacityHeadService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseSupplierCapacityHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:list")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound head and the raw request parameter map through the
		// project's QueryGenerator.
		QueryWrapper<PurchaseSupplierCapacityHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierCapacityHead, req.getParameterMap());
		// Page numbers start at 1. With the defaults, pageNo=1 and pageSize=10, the first ten
		// matching heads come back.
		Page<PurchaseSupplierCapacityHead> page = new Page<PurchaseSupplierCapacityHead>(pageNo, pageSize);
		IPage<PurchaseSupplierCapacityHead> pageList = purchaseSupplierCapacityHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}



	/**
	 * 添加
	 *
	 * @param purchaseSupplierCapacityHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:add")
    @SrmValidated
	public Result<?> add(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
		// copyProperties copies only properties that match the entity. The item list stays on the
		// VO and goes to saveMain as a separate argument.
		BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
		purchaseSupplierCapacityHeadService.saveMain(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
		// Returns the same instance passed to saveMain, so any fields the service filled in on it
		// appear in the response.
		return Result.ok(purchaseSupplierCapacityHead);
	}

	/**
	 * 发布
	 *
	 * @param purchaseSupplierCapacityHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:publish")
	@SrmValidated
	public Result<?> publish(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
		// Follows the same copy-and-send pattern as add. publish receives both the head and its
		// items.
		BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
		purchaseSupplierCapacityHeadService.publish(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
		return Result.ok(purchaseSupplierCapacityHead);
	}

	/**
	 * 作废
	 *
	 * @param purchaseSupplierCapacityHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "作废")
	@ApiOperation(value="作废", notes="作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:cancel")
	@SrmValidated
	public Result<?> cancel(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
		BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
		// cancel needs only the head. The VO's item list is ignored here.
		purchaseSupplierCapacityHeadService.cancel(purchaseSupplierCapacityHead);
		return Result.ok(purchaseSupplierCapacityHead);
	}

	/**
	 * 更新
	 *
	 * @param purchaseSupplierCapacityHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "更新")
	@ApiOperation(value = "更新", notes = "更新")
	@PostMapping(value = "/update")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:update")
	@SrmValidated
	public Result<?> update(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
		// 更新主表
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = purchaseSupplierCapacityHeadService.getById(purchaseSupplierCapacityHeadPage.getId());
		// The status is changed on the stored row, not on the request body. Only the id is read
		// from the VO, and an id that matches no row ends in ELSBootException with the translated
		// message.
		if (purchaseSupplierCapacityHead == null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rRdXAOtFHemhxuW_be2081e6", "该供应商产能单据系统查询不到!"));
		}
		// The wrapper sets only documentStatus to the UPDATE value for this id. All other columns
		// keep their stored values.
		LambdaUpdateWrapper<PurchaseSupplierCapacityHead> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
		lambdaUpdateWrapper.eq(PurchaseSupplierCapacityHead::getId, purchaseSupplierCapacityHead.getId());
		lambdaUpdateWrapper.set(PurchaseSupplierCapacityHead::getDocumentStatus, SupplierCapacityStatusEnum.UPDATE.getValue());
		purchaseSupplierCapacityHeadService.update(lambdaUpdateWrapper);
		// The sale-side head changes only when relationId is non-empty and that row exists.
		// Otherwise only the purchase head changes status.
		if (StringUtils.isNotEmpty(purchaseSupplierCapacityHead.getRelationId())) {
			SaleSupplierCapacityHead saleSupplierCapacityHead = saleSupplierCapacityHeadService.getById(purchaseSupplierCapacityHead.getRelationId());
			if (saleSupplierCapacityHead != null) {
				LambdaUpdateWrapper<SaleSupplierCapacityHead> lambdaUpdateSaleWrapper = new LambdaUpdateWrapper<>();
				lambdaUpdateSaleWrapper.eq(SaleSupplierCapacityHead::getId, purchaseSupplierCapacityHead.getRelationId());
				lambdaUpdateSaleWrapper.set(SaleSupplierCapacityHead::getDocumentStatus, SupplierCapacityStatusEnum.UPDATE.getValue());
				saleSupplierCapacityHeadService.update(lambdaUpdateSaleWrapper);
			}
		}
		// Returns the head as it was loaded before the wrapper update, so documentStatus in the
		// response still shows the old value.
		return Result.ok(purchaseSupplierCapacityHead);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseSupplierCapacityHeadPage
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
		BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
		// updateMain gets the copied head plus the VO's items, as in add.
		purchaseSupplierCapacityHeadService.updateMain(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
		String id = purchaseSupplierCapacityHead.getId();
		// Re-reads through queryById, so the response shows the stored head with its items. It
		// also carries that method's tenant filter and not-found error.
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseSupplierCapacityHeadService.delMain(id);
		// Both delete endpoints answer with the same commonSuccessResult(4) from BaseController.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule = "供应商产能头", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits ids on commas, so "a,b" deletes heads a and b. The list from Arrays.asList is
		// fixed-size, and an empty ids string yields one empty id.
		this.purchaseSupplierCapacityHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}


	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on both id and els_account equal to the current tenant, so a head stored under
		// another account reads as not found.
		PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = purchaseSupplierCapacityHeadService.getOne(new QueryWrapper<PurchaseSupplierCapacityHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (purchaseSupplierCapacityHead == null) {
			// A missing head is returned as an error Result, not thrown as an exception.
			return Result.error("未找到对应数据");
		}
		PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadVO = new PurchaseSupplierCapacityHeadVO();
		// Copies the head fields into a new VO, then loads the items by the same id and attaches
		// them.
		BeanUtils.copyProperties(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadVO);
		List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemService.selectByMainId(id);
		purchaseSupplierCapacityHeadVO.setPurchaseSupplierCapacityItemList(purchaseSupplierCapacityItemList);
		return Result.ok(purchaseSupplierCapacityHeadVO);
	}

	/**
	 * 通过供应商产能主表id查询供应商产能行表
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过供应商产能头id查询供应商产能行表", notes="通过供应商产能头id查询供应商产能行表")
	@RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:queryById")
	@GetMapping(value = "/querypurchaseSupplierCapacityItemByMainId")
	public Result<?> querypurchaseSupplierCapacityItemListByMainId(@RequestParam(name="id") String id) {
		// Returns the item lines for the id directly, without looking up the head itself or
		// applying the tenant filter used in queryById.
		List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemService.selectByMainId(id);
		return Result.ok(purchaseSupplierCapacityItemList);
	}

}
