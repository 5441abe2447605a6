/*
 * Exposes REST endpoints under /contract/purchaseContractPromise to list, add, edit, publish,
 * refund, delete, view, cancel and supplier-confirm purchase contract promise records, and each
 * endpoint requires its own Shiro permission. Most work is handed to
 * PurchaseContractPromiseService. Edit and publish copy the VO's header fields onto a new entity
 * and pass the item list to updateMain as a separate argument. Publish then also hands the VO to
 * publishEvent. Viewing joins the header with its items. Cancelling also marks the linked
 * sale-side record cancelled when one is referenced.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
 * @Description: 履约管理
 */
@Api(tags = "履约管理")
@RestController
@RequestMapping("/contract/purchaseContractPromise")
public class PurchaseContractPromiseController extends BaseController<PurchaseContractPromise, PurchaseContractPromiseService> {
	/**
	 * Handles header persistence and the add, update, publish, refund, delete and
	 * supplier-confirmation operations that the endpoints delegate.
	 */
	@Autowired
	private PurchaseContractPromiseService purchaseContractPromiseService;

	/**
	 * Used only by cancel, to mark the related sale-side promise cancelled.
	 */
	@Autowired
	private SaleContractPromiseService saleContractPromiseService;

	/**
	 * Used only by queryById, to load the item rows belonging to one header id.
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
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractPromise#purchaseContractPromise:list")
	public Result<?> queryPageList(PurchaseContractPromise purchaseContractPromise,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from both the bound entity fields and the full request parameter
		// map, so extra query-string parameters can also affect the query.
		QueryWrapper<PurchaseContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractPromise, req.getParameterMap());
		// Paging is 1-based with defaults of page 1 and size 10. For example, pageNo=3 and
		// pageSize=10 asks for rows 21 to 30.
		Page<PurchaseContractPromise> page = new Page<PurchaseContractPromise>(pageNo, pageSize);
		IPage<PurchaseContractPromise> pageList = purchaseContractPromiseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @description 添加功能
	 * @param purchaseContractPromise
	 * @return 返回添加完成后的履约对象
	 */
	@AutoLog("履约管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:add")
	public Result<?> add(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		// The same object that was passed to the service is returned, so any fields the service
		// sets on it while saving show up in the response.
		purchaseContractPromiseService.savePurchaseContractPromise(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}

	/**
	 * @description 发布功能
	 * @param purchaseContractPromise
	 * @return 返回发布完成后的履约对象
	 */
	@AutoLog("履约管理-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publishEvent")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:pulish")
	public Result<?> publishEvent(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		// copyProperties copies only properties whose names match, so the header entity is built
		// from the VO and the items travel to updateMain separately.
		PurchaseContractPromise promise = new PurchaseContractPromise();
		BeanUtils.copyProperties(purchaseContractPromise, promise);
		// The edited header and items are saved first. Publishing then runs on the VO rather than
		// on the saved entity, and the response echoes the VO.
		purchaseContractPromiseService.updateMain(promise, purchaseContractPromise.getPurchasePromiseItemList());
		purchaseContractPromiseService.publishEvent(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}
	
	/**
	 * 通过id退回
	 *
	 * @param id
	 * @param refundRemark
	 * @return
	 */
	@AutoLog(busModule = "合同履约管理", value = "退回")
	@ApiOperation(value = "通过id退回", notes = "通过id退回")
	@GetMapping(value = "/refund")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:refund")
	public Result<?> refund(@RequestParam(name = "id", required = true) String id,
							@RequestParam(name = "refundRemark") @SrmLength(max = 1000, scopeTitle = "退回备注", scopeI18key = "") String refundRemark) {
		// refundRemark does not set required=false, so Spring rejects requests that omit it. Its
		// length is annotated with a maximum of 1000 characters.
		purchaseContractPromiseService.refundMain(id, refundRemark);
		return commonSuccessResult(3);
	}

	/**
	 * @description 履约管理-编辑
	 * @param purchaseContractPromise
	 * @return
	 */
	@AutoLog("履约管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:edit")
	public Result<?> edit(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		// Same save path as publishEvent, but no publish step follows.
		PurchaseContractPromise promise = new PurchaseContractPromise();
		BeanUtils.copyProperties(purchaseContractPromise, promise);
		purchaseContractPromiseService.updateMain(promise, purchaseContractPromise.getPurchasePromiseItemList());
		return commonSuccessResult(3);
	}

	/**
	 * @description 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("履约管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseContractPromiseService.delPurchaseContractPromise(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("履约管理-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas with no trimming. For example, "a,b" gives [a, b], "a,,b"
		// includes an empty string, and "a,b," drops the trailing empty entry, giving [a, b].
		// Arrays.asList returns a fixed-size list backed by the array.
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
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractPromise#purchaseContractPromise:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The header and its items are fetched in two separate queries. The items are looked up by
		// the request id, not by a field read from the loaded header.
		PurchaseContractPromise purchaseContractPromise = purchaseContractPromiseService.getById(id);
		PurchaseContractPromiseVO purchaseContractPromiseVO = new PurchaseContractPromiseVO();
		BeanUtils.copyProperties(purchaseContractPromise, purchaseContractPromiseVO);
		List<PurchasePromiseItem> purchasePromiseItemList = purchasePromiseItemService.selectByMainId(id);
		purchaseContractPromiseVO.setPurchasePromiseItemList(purchasePromiseItemList);
		return Result.ok(purchaseContractPromiseVO);
	}

	/**
	 * @description 采购履约头-作废
	 * @param head
	 * @return
	 */
	@ApiOperation(value="采购履约头-作废", notes="采购合同头-作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("contractPromise#purchaseContractPromise:cancel")
	public Result<?> cancel(@RequestBody PurchaseContractPromise head) {
		// The stored header is read before the status update so that its relationId can be checked
		// afterwards.
		PurchaseContractPromise purchaseContractPromise = purchaseContractPromiseService.getById(head.getId());
		// Only promiseStatus is set to CANCEL, on the row matching the posted id. The empty entity
		// passed to update contributes no other columns.
		purchaseContractPromiseService.lambdaUpdate().set(PurchaseContractPromise :: getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue()).eq(PurchaseContractPromise::getId, head.getId()).update(new PurchaseContractPromise());
		// A blank relationId means no linked sale-side record, so only the purchase side is
		// cancelled. Otherwise the sale promise whose id equals relationId gets the same CANCEL
		// status.
		if (StringUtils.isNotBlank(purchaseContractPromise.getRelationId())) {
			saleContractPromiseService.lambdaUpdate().set(SaleContractPromise :: getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue()).eq(SaleContractPromise::getId, purchaseContractPromise.getRelationId()).update(new SaleContractPromise());
		}
		return commonSuccessResult(4);
	}
	

	/**
	 * Passes the posted entity straight to the service's supplier confirmation, with no copying or
	 * item handling in the controller.
	 */
	@ApiOperation(value = "确认供应商履行单", notes = "确认供应商履行单")
	@PostMapping(value = "/confirmedSupplier")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:confirmedSupplier")
	public Result<?> confirmedSupplier(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		purchaseContractPromiseService.confirmedSupplier(purchaseContractPromise);
		return commonSuccessResult(3);
	}
}
