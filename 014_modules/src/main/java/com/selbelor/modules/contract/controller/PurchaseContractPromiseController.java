/*
 * Exposes the purchaser-side contract fulfillment records over REST: paged listing, add, edit,
 * publish, return, delete, lookup by id, cancel and supplier confirmation, each gated by its own
 * permission string. Edit and publish receive a VO that carries the head fields plus a list of
 * item lines. The handler copies the head fields onto a fresh entity and passes the item list to
 * the service separately. Lookup by id rebuilds that VO from a head row, filtered by id and the
 * current tenant's account, and the items stored under that id. Cancel voids the purchase record
 * and, when one is linked, the matching sale-side record.
 */
package com.selbelor.modules.contract.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 合同履约基本信息
 */
@Tag(name = "履约管理")
@RestController
@RequestMapping("/contract/purchaseContractPromise")
@BusinessModule(module = "contractPromise")
public class PurchaseContractPromiseController extends BaseController<PurchaseContractPromise, PurchaseContractPromiseService> {

	/**
	 * Head operations here go through this directly injected service rather than the generic one
	 * held by BaseController.
	 */
	@Autowired
    private PurchaseContractPromiseService purchaseContractPromiseService;

    /**
     * Used only by cancel, to void the sale-side record linked through relationId.
     */
    @Autowired
    private SaleContractPromiseService saleContractPromiseService;

    /**
     * Used only by queryById, to load the item lines that belong to a head record.
     */
    @Autowired
    private PurchasePromiseItemService purchasePromiseItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractPromise
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractPromise#purchaseContractPromise:list")
	@PermissionDataView(businessType = "contractPromise")
	public Result<?> queryPageList(PurchaseContractPromise purchaseContractPromise,@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the request-bound entity combined with the raw parameter map, so any
		// field sent as a query parameter can narrow the list.
		QueryWrapper<PurchaseContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractPromise, req.getParameterMap());
		// Without parameters the page is 1 and the size is 10. For example, pageNo=2 and
		// pageSize=10 asks for rows 11 to 20 of the filtered result.
		Page<PurchaseContractPromise> page = new Page<PurchaseContractPromise>(pageNo, pageSize);
		IPage<PurchaseContractPromise> pageList = purchaseContractPromiseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseContractPromise
	 * @return
	 */
	@AutoLog(value = "合同履约管理-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:add")
	public Result<?> add(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		// The response echoes the request object after the service call, so it carries whatever
		// the service set on it during the save.
		purchaseContractPromiseService.savePurchaseContractPromise(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}

	/**
	 * 发布
	 *
	 * @param purchaseContractPromise
	 * @return
	 */
	@AutoLog(value = "合同履约管理-发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publishEvent")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:pulish")
	public Result<?> publishEvent(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		PurchaseContractPromise promise = new PurchaseContractPromise();
		// copyProperties copies only the properties with matching names on both types, which is
		// why the item list is read from the VO and passed on separately.
		BeanUtils.copyProperties(purchaseContractPromise, promise);

		// The head and items are stored with the submitted values before publishEvent runs, and
		// publishEvent is then given the same VO.
		purchaseContractPromiseService.updateMain(promise, purchaseContractPromise.getPurchasePromiseItemList());
		purchaseContractPromiseService.publishEvent(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}

	/**
	 * 退回
	 *
	 * @param id
	 * @param refundRemark
	 * @return
	 */
	@AutoLog(value = "合同履约管理-退回")
	@Operation(summary = "通过id退回", description = "通过id退回")
	@GetMapping(value = "/refund")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:refund")
	public Result<?> refund(@RequestParam(name="id",required=true) String id,
							@RequestParam(name="refundRemark") @SrmLength(max = 1000, scopeTitle = "退回备注", scopeI18key = "") String refundRemark) {
		// refundRemark is limited to 1000 characters by SrmLength, which applies under
		// SrmValidated before the service is reached.
		purchaseContractPromiseService.refundMain(id, refundRemark);
		return commonSuccessResult(3);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseContractPromise
	 * @return
	 */
	@AutoLog(value = "合同履约管理-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:edit")
	public Result<?> edit(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		PurchaseContractPromise promise = new PurchaseContractPromise();
		BeanUtils.copyProperties(purchaseContractPromise, promise);

		purchaseContractPromiseService.updateMain(promise, purchaseContractPromise.getPurchasePromiseItemList());
		// The id comes from the copied entity, and the response is a fresh read through queryById,
		// so it shows the stored head and items rather than the request body.
		String id = promise.getId();
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "合同履约管理-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion goes through the service's own delete method, not the generic removal in
		// BaseController.
		purchaseContractPromiseService.delPurchaseContractPromise(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "合同履约管理-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is a comma-separated string. "a,b" yields [a, b], "a,,b" yields [a, "", b], and a
		// trailing comma as in "a,b," is dropped by split. The resulting list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractPromiseService.delBatchPurchaseContractPromise(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractPromise#purchaseContractPromise:view")
	public Result<?> queryById(@RequestParam(name="id") String id){
		// The head row must match both the id and the current tenant's els_account, so an id that
		// belongs to another tenant does not match here.
		PurchaseContractPromise purchaseContractPromise = purchaseContractPromiseService.getOne(new QueryWrapper<PurchaseContractPromise>()
				.eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseContractPromiseVO purchaseContractPromiseVO = new PurchaseContractPromiseVO();
		BeanUtils.copyProperties(purchaseContractPromise, purchaseContractPromiseVO);
		// Items are fetched by the head id alone. This is the same id that matched the
		// tenant-scoped head query above.
		List<PurchasePromiseItem> purchasePromiseItemList = purchasePromiseItemService.selectByMainId(id);

		purchaseContractPromiseVO.setPurchasePromiseItemList(purchasePromiseItemList);
		return Result.ok(purchaseContractPromiseVO);
	}
	
	/**
	 * 作废
	 * @param head
	 * @return
	 */
	@AutoLog(value = "合同履约管理-作废")
	@Operation(summary = "采购履约头-作废", description = "采购合同头-作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("contractPromise#purchaseContractPromise:cancel")
	public Result<?> cancel(@RequestBody PurchaseContractPromise head){
		// From the request body, only the id is used. The record is re-read under the current
		// tenant before anything is changed.
		PurchaseContractPromise purchaseContractPromise = purchaseContractPromiseService.getOne(new QueryWrapper<PurchaseContractPromise>()
				.eq("id", head.getId()).eq("els_account", TenantContext.getTenant()));

		// 作废自己
		purchaseContractPromiseService.lambdaUpdate()
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue())
				.eq(PurchaseContractPromise::getId, purchaseContractPromise.getId())
				.update(new PurchaseContractPromise());

		// The sale-side record is voided only when relationId is non-blank, and that update
		// matches on the sale id alone. Both updates pass an empty entity, so the explicit
		// promiseStatus set is the only field taken from this code.
		if (StrUtil.isNotBlank(purchaseContractPromise.getRelationId())) {
			// 作废销售
			saleContractPromiseService.lambdaUpdate()
					.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue())
					.eq(SaleContractPromise::getId, purchaseContractPromise.getRelationId())
					.update(new SaleContractPromise());
		}
		return commonSuccessResult(4);
	}

	/**
	 * 确认供应商履行单
	 *
	 * @param purchaseContractPromise
	 * @return
	 */
	@AutoLog(value = "合同履约管理-确认供应商履行单")
	@Operation(summary = "确认供应商履行单", description = "确认供应商履行单")
	@PostMapping(value = "/confirmedSupplier")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:confirmedSupplier")
	public Result<?> confirmedSupplier(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		// All confirmation logic, including any status checks, lives in the service. The handler
		// returns a generic success result without the updated record.
		purchaseContractPromiseService.confirmedSupplier(purchaseContractPromise);
		return commonSuccessResult(3);
	}

}
