/*
 * Serves REST endpoints for enterprise invoicing-info records, which carry a bus_type of
 * "purchase" or "sale" and an els_account owner. Four paged lists combine conditions driven by the
 * request with an owner filter. Two of them limit els_account to the current tenant from
 * TenantContext, and the other two limit it to the supplier accounts that
 * SupplierMasterDataRpcService lists for that tenant; each list is then fixed to one bus_type.
 * Add, edit and delete go through FinanceEnterpriseOutinvoiceService, and each edit answers by
 * re-reading the saved record through queryById or saleQueryById. queryById also switches the
 * tenant to a purchase record's owner, so code that runs after it sees that tenant.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.finance.service.FinanceEnterpriseOutinvoiceService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业开票信息维护
 */
@Tag(name="企业开票信息维护")
@RestController
@RequestMapping("/finance/financeEnterpriseOutinvoice")
public class FinanceEnterpriseOutinvoiceController extends BaseController<FinanceEnterpriseOutinvoice, FinanceEnterpriseOutinvoiceService> {
	
	/**
	 * This is the same service type that BaseController is parameterised with; every endpoint here
	 * reads and writes through it.
	 */
	@Autowired
	private FinanceEnterpriseOutinvoiceService financeEnterpriseOutinvoiceService;
	
	/**
	 * 采购商端-分页列表查询（查询采方数据列表）
	 *
	 * @param financeEnterpriseOutinvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询-采购商端（查询采方数据列表）", description="分页列表查询-采购商端（查询采方数据列表）")
	@GetMapping(value = "/purchaseToPurchaseByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:purchaseToPurchaseByList")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> purchaseToPurchaseByList(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and raw request parameters into conditions.
		// The lines below append to the same wrapper, so the owner and type filters apply on top
		// of whatever the caller sent.
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// Lists only rows owned by the current tenant; a row owned by any other account is not
		// returned here.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("bus_type", "purchase");
		// pageNo and pageSize default to 1 and 10, so a bare request returns the first ten
		// matching rows.
		Page<FinanceEnterpriseOutinvoice> page = new Page<>(pageNo, pageSize);
		// The paged result, with its records and paging figures, is wrapped as-is in the OK
		// result.
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 采购商端-分页列表查询（查询销方数据列表）
	 *
	 * @param financeEnterpriseOutinvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询-采购商端（查询销方数据列表）", description="分页列表查询-采购商端（查询销方数据列表）")
	@GetMapping(value = "/purchaseToSaleByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:purchaseToSaleByList")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> getListByCurrentAccount(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// Asks the supplier master-data RPC for the accounts tied to the current tenant; these
		// accounts, not the tenant itself, become the owner filter.
		List<String> supplierListByElsAccount = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).listSupplierMasterData(TenantContext.getTenant());
		// Null or empty means there is no account to filter by, so the request ends with a
		// translated error and no query runs.
		if (org.springframework.util.CollectionUtils.isEmpty(supplierListByElsAccount)){
			return Result.error(I18nUtil.translate("i18n_alert_LmhuRdXVH_e427fb52", "未查询到供应商信息"));
		}
		// One account uses equality and several use IN: ["A"] gives els_account = 'A', and
		// ["A","B"] gives els_account IN ('A','B').
		if (supplierListByElsAccount.size() == 1){
			queryWrapper.eq("els_account",supplierListByElsAccount.get(0));
		}else {
			queryWrapper.in("els_account",supplierListByElsAccount);
		}
		// Only sale-type rows of those accounts are listed.
		queryWrapper.eq("bus_type", "sale");
		Page<FinanceEnterpriseOutinvoice> page = new Page<>(pageNo, pageSize);
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 供应商端-分页列表查询（查询采方数据列表）
	 *
	 * @param financeEnterpriseOutinvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询-供应商端（查询采方数据列表）", description="分页列表查询-供应商端（查询采方数据列表）")
	@GetMapping(value = "/saleToPurchaseByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:saleToPurchaseByList")
	public Result<?> saleToPurchaseByList(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// This is the same supplier-account lookup as in purchaseToSaleByList; this endpoint
		// differs only in the bus_type it keeps.
		List<String> supplierListByElsAccount = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).listSupplierMasterData(TenantContext.getTenant());
		if (org.springframework.util.CollectionUtils.isEmpty(supplierListByElsAccount)){
			// An empty supplier list stops the request here with the translated error.
			return Result.error(I18nUtil.translate("i18n_alert_LmhuRdXVH_e427fb52", "未查询到供应商信息"));
		}
		if (supplierListByElsAccount.size() == 1){
			queryWrapper.eq("els_account",supplierListByElsAccount.get(0));
		}else {
			queryWrapper.in("els_account",supplierListByElsAccount);
		}
		// Keeps the purchase-type rows of the listed accounts.
		queryWrapper.eq("bus_type", "purchase");
		Page<FinanceEnterpriseOutinvoice> page = new Page<>(pageNo, pageSize);
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 供应商端-分页列表查询（查询销方数据列表）
	 *
	 * @param financeEnterpriseOutinvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询-供应商端（查询销方数据列表）", description="分页列表查询-供应商端（查询销方数据列表）")
	@GetMapping(value = "/saleToSaleByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:saleToSaleByList")
	public Result<?> saleListToSale(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice,
												@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
												@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
												HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// The owner filter is the current tenant, as in purchaseToPurchaseByList, but combined
		// with the sale type.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("bus_type", "sale");
		Page<FinanceEnterpriseOutinvoice> page = new Page<>(pageNo, pageSize);
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	
	/**
	 * 添加
	 *
	 * @param financeEnterpriseOutinvoice
	 * @return
	 */
	@SrmValidated
	@AutoLog("企业开票信息维护-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:add")
	public Result<?> add(@RequestBody FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
		// The body object itself is returned after the service call, so any fields the service set
		// on it during add appear in the response.
		financeEnterpriseOutinvoiceService.add(financeEnterpriseOutinvoice);
		return Result.ok(financeEnterpriseOutinvoice);
	}
	
	/**
	 * 编辑
	 *
	 * @param financeEnterpriseOutinvoice
	 * @return
	 */
	@SrmValidated
	@AutoLog("企业开票信息维护-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:edit")
	public Result<?> edit(@RequestBody FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
		// After saving, the record is fetched again by its id. The response therefore shows the
		// stored values rather than the request body, and it passes through queryById's tenant
		// switch.
		financeEnterpriseOutinvoiceService.edit(financeEnterpriseOutinvoice);
		String id = financeEnterpriseOutinvoice.getId();
		return this.queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("企业开票信息维护-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion is left entirely to the service; the reply is the base controller's common
		// success result.
		financeEnterpriseOutinvoiceService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice = financeEnterpriseOutinvoiceService.getById(id);
		// Comparing from the literal keeps a null bus type from throwing; only purchase records
		// change the tenant.
		if ("purchase".equals(financeEnterpriseOutinvoice.getBusType())){
			// Replaces the tenant held in TenantContext with the record's owner, so tenant-based
			// work that follows, such as edit's re-read through this method, sees that account
			// instead of the caller's.
			TenantContext.setTenant(financeEnterpriseOutinvoice.getElsAccount());
		}
		return Result.ok(financeEnterpriseOutinvoice);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/saleQueryById")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:view")
	public Result<?> saleQueryById(@RequestParam(name="id") String id) {
		// Unlike queryById, this read leaves TenantContext unchanged whatever the bus type.
		FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice = financeEnterpriseOutinvoiceService.getById(id);
		return Result.ok(financeEnterpriseOutinvoice);
	}

	/**
	 * 添加
	 *
	 * @param financeEnterpriseOutinvoice
	 * @return
	 */
	@SrmValidated
	@AutoLog("销售企业开票信息维护-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/saleToAdd")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:add")
	public Result<?> saleAdd(@RequestBody FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
		// This is the same add path as add, reached under the sale-side permission; the body
		// object is returned after the service call.
		financeEnterpriseOutinvoiceService.add(financeEnterpriseOutinvoice);
		return Result.ok(financeEnterpriseOutinvoice);
	}

	/**
	 * 编辑
	 *
	 * @param financeEnterpriseOutinvoice
	 * @return
	 */
	@SrmValidated
	@AutoLog("销售企业开票信息维护-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/saleToEdit")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:edit")
	public Result<?> saleEdit(@RequestBody FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice) {
		// Re-reads through saleQueryById, so a sale-side edit never switches the tenant.
		financeEnterpriseOutinvoiceService.edit(financeEnterpriseOutinvoice);
		String id = financeEnterpriseOutinvoice.getId();
		return this.saleQueryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("销售企业开票信息维护-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/saleToDelete")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:delete")
	public Result<?> saleDelete(@RequestParam(name="id") String id) {
		// This is the same service delete as delete, under the sale-side permission and log label.
		financeEnterpriseOutinvoiceService.delete(id);
		return commonSuccessResult(4);
	}

}
