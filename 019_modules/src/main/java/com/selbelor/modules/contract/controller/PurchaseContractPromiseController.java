/*
 * Exposes the REST endpoints for purchase contract fulfilment header records: a paged list, add,
 * edit, publish, return, delete, view, cancel and confirmation of the supplier's fulfilment. Most
 * endpoints hand the request straight to PurchaseContractPromiseService. The view endpoint
 * combines the header with its item rows from PurchasePromiseItemService. Cancelling also cancels
 * the linked sale record through SaleContractPromiseService. Edit calls the view endpoint
 * afterwards, so the client gets back the stored header and items. Each endpoint checks a Shiro
 * permission string under the contractPromise module.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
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
 * @Description: 合同履约管理-头表
 */
@Api(tags = "履约管理")
@RestController
@RequestMapping("/contract/purchaseContractPromise")
@BusinessModule(module = "contractPromise")
public class PurchaseContractPromiseController extends BaseController<PurchaseContractPromise, PurchaseContractPromiseService> {

	/**
	 * Serves the header lookups and the list, add, edit, publish, return, delete and confirm
	 * flows.
	 */
	@Autowired
	private PurchaseContractPromiseService purchaseContractPromiseService;
	/**
	 * Used only by cancel, to give the linked sale record the cancel status.
	 */
	@Autowired
	private SaleContractPromiseService saleContractPromiseService;

	/**
	 * Used only by queryById, to load the item rows that belong to a header.
	 */
	@Autowired
	private PurchasePromiseItemService purchasePromiseItemService;

	/**
	 * @describe 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractPromise#purchaseContractPromise:list")
	public Result<?> queryPageList(PurchaseContractPromise purchaseContractPromise,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// The filter is built from the form-bound entity fields together with the raw request
		// parameter map.
		QueryWrapper<PurchaseContractPromise> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractPromise, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so the defaults ask for the first 10 rows.
		Page<PurchaseContractPromise> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseContractPromise> pageList = purchaseContractPromiseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @describe 添加
	 */
	@AutoLog(value = "合同履约管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:add")
	public Result<?> add(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		purchaseContractPromiseService.savePurchaseContractPromise(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}

	/**
	 * @describe 发布
	 */
	@AutoLog(value = "合同履约管理-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publishEvent")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:pulish")
	public Result<?> publishEvent(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		// The VO is copied into a plain entity because updateMain takes the entity. The item list
		// goes in as a separate argument.
		PurchaseContractPromise po = new PurchaseContractPromise();
		BeanUtils.copyProperties(purchaseContractPromise, po);
		// Edits are saved before publishing, so publishEvent works on stored data rather than on
		// unsaved input.
		purchaseContractPromiseService.updateMain(po, purchaseContractPromise.getPurchasePromiseItemList());
		// The full VO, item list included, is passed to publish, not the copied entity.
		purchaseContractPromiseService.publishEvent(purchaseContractPromise);
		return Result.ok(purchaseContractPromise);
	}

	/**
	 * @describe 退回
	 */
	@AutoLog(value = "合同履约管理-退回")
	@ApiOperation(value = "通过id退回", notes = "通过id退回")
	@GetMapping(value = "/refund")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:refund")
	public Result<?> refund(@RequestParam(name = "id", required = true) String id, @RequestParam(name = "refundRemark") @SrmLength(max = 1000, scopeTitle = "退回备注", scopeI18key = "")String refundRemark) {
			// The remark is annotated with a 1000-character limit under the title shown in the
			// annotation.
			purchaseContractPromiseService.refundMain(id, refundRemark);
		// Return and confirmSupplier reply with success code 3. Delete, batch delete and cancel
		// reply with code 4.
		return commonSuccessResult(3);
	}

	/**
	 * @describe 编辑
	 */
	@AutoLog(value = "合同履约管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:edit")
	public Result<?> edit(@RequestBody PurchaseContractPromiseVO purchaseContractPromise) {
		PurchaseContractPromise po = new PurchaseContractPromise();
		BeanUtils.copyProperties(purchaseContractPromise, po);
		// updateMain receives the header and the submitted item list together.
		purchaseContractPromiseService.updateMain(po, purchaseContractPromise.getPurchasePromiseItemList());
		// The id comes from the entity after the update, then the record is loaded again for the
		// response.
		String id = po.getId();// 获取更新后的ID
		// 编辑后返回更新后的数据给前端
		return queryById(id);
	}

	/**
	 * @describe 通过id删除
	 */
	@AutoLog(value = "合同履约管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion logic is handled by the service. Only the id is checked here, through the
		// request binding.
		purchaseContractPromiseService.delPurchaseContractPromise(id);
		return commonSuccessResult(4);
	}

	/**
	 * @describe 批量删除
	 */
	@AutoLog(value = "合同履约管理-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractPromise#purchaseContractPromise:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids arrive as one comma-separated string, for example "a,b" becomes ["a","b"]. An
		// empty string gives a one-element list holding "". Arrays.asList returns a fixed-size
		// list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractPromiseService.delBatchPurchaseContractPromise(idList);
		return commonSuccessResult(4);
	}

	/**
	 * @describe 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractPromise#purchaseContractPromise:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The lookup matches both the id and els_account against the current tenant, so a record
		// stored under another tenant is not returned.
		PurchaseContractPromise purchaseContractPromise = purchaseContractPromiseService.getOne(new QueryWrapper<PurchaseContractPromise>().eq("id", id).eq("els_account", TenantContext.getTenant()));

		PurchaseContractPromiseVO purchaseContractPromiseVO = new PurchaseContractPromiseVO();
		// Properties are copied by matching names. The item list is not a header property, so it
		// is set separately below.
		BeanUtils.copyProperties(purchaseContractPromise,purchaseContractPromiseVO);
		//子表详情信息
		List<PurchasePromiseItem> purchasePromiseItemList = purchasePromiseItemService.selectByMainId(id);
		// Item rows are matched by the header id, not by the loaded entity.
		purchaseContractPromiseVO.setPurchasePromiseItemList(purchasePromiseItemList);
		return Result.ok(purchaseContractPromiseVO);
	}

	/**
	 * @describe 采购履约头作废
	 */
	@AutoLog(value = "合同履约管理-作废")
	@ApiOperation(value = "采购履约头-作废", notes = "采购合同头-作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("contractPromise#purchaseContractPromise:cancel")
	public Result<?> cancel(@RequestBody PurchaseContractPromise head) {
		// 查询采购履约单，取得关联的销售履约单
		PurchaseContractPromise purchasePromise = purchaseContractPromiseService.getOne(new QueryWrapper<PurchaseContractPromise>().eq("id", head.getId()).eq("els_account", TenantContext.getTenant()));
		// An empty entity is passed, so the update sets only promiseStatus, through the wrapper's
		// set clause. The id comes from the tenant-scoped lookup above, not straight from the
		// request body.
		purchaseContractPromiseService.lambdaUpdate()
				.set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue())
				.eq(PurchaseContractPromise::getId, purchasePromise.getId()).update(new PurchaseContractPromise());
		// isNotBlank skips null, empty and whitespace-only relation ids. Only a fulfilment record
		// with a link cascades the cancel to the sale side.
		if(StringUtils.isNotBlank(purchasePromise.getRelationId())){
			// The sale record gets the same CANCEL value, so both sides end up in the same status.
			saleContractPromiseService.lambdaUpdate()
					.set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CANCEL.getValue())
					.eq(SaleContractPromise::getId, purchasePromise.getRelationId()).update(new SaleContractPromise());
		}
		return commonSuccessResult(4);
	}
	
	/**
	 * @describe 确认供应商履行单
	 */
	@AutoLog(value = "合同履约管理-确认供应商履行单")
	@ApiOperation(value = "确认供应商履行单", notes = "确认供应商履行单")
	@PostMapping(value = "/confirmedSupplier")
	@SrmValidated
	@RequiresPermissions("contractPromise#purchaseContractPromise:confirmedSupplier")
	public Result<?> confirmedSupplier(@RequestBody PurchaseContractPromise purchaseContractPromise) {
		// The whole submitted entity is passed on. Status checks and updates happen in the
		// service.
		purchaseContractPromiseService.confirmedSupplier(purchaseContractPromise);
		return commonSuccessResult(3);
	}
	
}
