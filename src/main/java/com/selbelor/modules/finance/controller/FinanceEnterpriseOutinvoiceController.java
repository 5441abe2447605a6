/*
 * Serves paged lists and single-record create, edit, delete and lookup for
 * FinanceEnterpriseOutinvoice rows, with separate endpoints and permission keys for the purchaser
 * side and the supplier side. Every list endpoint builds its base conditions from the bound entity
 * and the raw request parameters. It then adds an els_account filter and a fixed bus_type of
 * purchase or sale before paging through the service. The els_account filter is either the current
 * tenant from TenantContext or the counterpart accounts fetched over RPC for that tenant. Writes
 * go straight to the service, and edits answer by reading the saved row back.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.finance.service.FinanceEnterpriseOutinvoiceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
@Api(tags = "企业开票信息维护")
@RestController
@RequestMapping("/finance/financeEnterpriseOutinvoice")
@SuppressWarnings("all")
public class FinanceEnterpriseOutinvoiceController extends BaseController<FinanceEnterpriseOutinvoice, FinanceEnterpriseOutinvoiceService>{
	/**
	 * Runs every page query and every add, edit, delete and getById in this controller. The base
	 * class is typed on this same service type.
	 */
	@Autowired
	private FinanceEnterpriseOutinvoiceService financeEnterpriseOutinvoiceService;

    /**
     * Used only by the two cross-party list endpoints, to turn the current tenant into its list of
     * counterpart els_account values.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param financeEnterpriseOutinvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询-采购商端（查询采方数据列表）", notes = "分页列表查询-采购商端（查询采方数据列表）")
	@GetMapping(value = "/purchaseToPurchaseByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:purchaseToPurchaseByList")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> purchaseToPurchaseByList(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
			// The two eq calls below are ANDed onto whatever conditions QueryGenerator produced.
			// This keeps the result to rows whose els_account is the current tenant and whose
			// bus_type is purchase.
			QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
			queryWrapper.eq("els_account",TenantContext.getTenant());
			queryWrapper.eq("bus_type","purchase");
			// pageNo and pageSize fall back to 1 and 10 when the request omits them, and they are
			// passed unchanged into the Page.
			Page<FinanceEnterpriseOutinvoice> page = new Page<FinanceEnterpriseOutinvoice>(pageNo, pageSize);
			IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
			return Result.ok(pageList);
	}
	 /**
	  * 分页列表查询
	  *
	  * @param financeEnterpriseOutinvoice
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@ApiOperation(value = "分页列表查询-采购商端（查询销方数据列表）", notes = "分页列表查询-采购商端（查询销方数据列表）")
	@GetMapping(value = "/purchaseToSaleByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:purchaseToSaleByList")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> getListByCurrentAccount(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
															   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
															   HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// Fetches the supplier accounts linked to the current tenant. A null or empty list ends
		// the request with a translated error, and no query runs.
		List<String> supplierListByElsAccount = invokeBaseRpcService.getSupplierListByElsAccount(TenantContext.getTenant());
		if(CollectionUtils.isEmpty(supplierListByElsAccount)){
			return  Result.error(I18nUtil.translate("i18n_alert_LmhuRdXVH_e427fb52","未查询到供应商信息"));
		}
		// One account becomes an equality test and several become an IN clause. For example, [A]
		// gives els_account = 'A', while [A, B] gives els_account IN ('A','B').
		if (supplierListByElsAccount.size() == 1) {
			queryWrapper.eq("els_account", supplierListByElsAccount.get(0));
		} else {
			queryWrapper.in("els_account", supplierListByElsAccount);
		}
		// These rows belong to the counterpart accounts found above, not to the tenant itself, and
		// are limited to bus_type sale.
		queryWrapper.eq("bus_type","sale");
		Page<FinanceEnterpriseOutinvoice> page = new Page<FinanceEnterpriseOutinvoice>(pageNo, pageSize);
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	 /**
	  * 分页列表查询
	  *
	  * @param financeEnterpriseOutinvoice
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@ApiOperation(value = "分页列表查询-供应商端（查询采方数据列表）", notes = "分页列表查询-供应商端（查询采方数据列表）")
	@GetMapping(value = "/saleToPurchaseByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:saleToPurchaseByList")
	public Result<?> saleToPurchaseByList(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
																   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
																   HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// Asks the RPC service for the purchaser accounts linked to the current tenant. A null or
		// empty list returns the translated error, and no query runs.
		List<String> supplierListByElsAccount = invokeBaseRpcService.getPurchaseListByElsAccount(TenantContext.getTenant());
		if(CollectionUtils.isEmpty(supplierListByElsAccount)){
			return  Result.error(I18nUtil.translate("i18n_alert_LmhuRdXVH_e427fb52","未查询到供应商信息"));
		}
		// Same single-versus-many choice as getListByCurrentAccount: eq for one account, in for
		// several. Rows are then limited to bus_type purchase.
		if (supplierListByElsAccount.size() == 1) {
			queryWrapper.eq("els_account", supplierListByElsAccount.get(0));
		} else {
			queryWrapper.in("els_account", supplierListByElsAccount);
		}
		queryWrapper.eq("bus_type","purchase");
		Page<FinanceEnterpriseOutinvoice> page = new Page<FinanceEnterpriseOutinvoice>(pageNo, pageSize);
		IPage<FinanceEnterpriseOutinvoice> pageList = financeEnterpriseOutinvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	 /**
	  * 分页列表查询
	  *
	  * @param financeEnterpriseOutinvoice
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@ApiOperation(value = "分页列表查询-供应商端（查询销方数据列表）", notes = "分页列表查询-供应商端（查询销方数据列表）")
	@GetMapping(value = "/saleToSaleByList")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:saleToSaleByList")
	public Result<?> saleListToSale(FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
																 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
																 HttpServletRequest req) {
		QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = QueryGenerator.initQueryWrapper(financeEnterpriseOutinvoice, req.getParameterMap());
		// The supplier's own records: the tenant itself is the els_account and bus_type is sale,
		// the mirror of purchaseToPurchaseByList.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("bus_type","sale");
		Page<FinanceEnterpriseOutinvoice> page = new Page<FinanceEnterpriseOutinvoice>(pageNo, pageSize);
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
	@AutoLog(value = "企业开票信息维护-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:add")
	public Result<?> add(@RequestBody FinanceEnterpriseOutinvoice  financeEnterpriseOutinvoice) {
		// The reply carries the same request object after the service has handled it, so any
		// fields the service set on it appear in the response.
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
	@AutoLog(value = "企业开票信息维护-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:edit")
	public Result<?> edit(@RequestBody FinanceEnterpriseOutinvoice  financeEnterpriseOutinvoice) {
		// After the update, the reply is rebuilt by reading the row back by id, so the client sees
		// the stored state rather than its own request body. queryById is called directly within
		// this class, so annotations on it that act through Spring proxies, such as its permission
		// check, are not applied again.
		financeEnterpriseOutinvoiceService.edit(financeEnterpriseOutinvoice);
		String id = financeEnterpriseOutinvoice.getId();
		return queryById(id);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "企业开票信息维护-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletes through the service by id. The reply is a shared success result produced by the
		// base controller.
		financeEnterpriseOutinvoiceService.delete(id);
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
	@RequiresPermissions("finance#financeEnterpriseOutinvoice:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById yields null when no row has that id, and that null is passed to Result.ok rather
		// than turned into an error.
		FinanceEnterpriseOutinvoice financeEnterpriseOutinvoice = financeEnterpriseOutinvoiceService.getById(id);
		return Result.ok(financeEnterpriseOutinvoice);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/saleQueryById")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:view")
	public Result<?> saleQueryById(@RequestParam(name = "id") String id) {
		// Same lookup as queryById, guarded by the supplier-side view permission instead of the
		// purchaser one.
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
	@AutoLog(value = "销售企业开票信息维护-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/saleToAdd")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:add")
	public Result<?> saleAdd(@RequestBody FinanceEnterpriseOutinvoice  financeEnterpriseOutinvoice) {
		// Same service call as add; only the audit log label and the permission key differ.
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
	@AutoLog(value = "销售企业开票信息维护-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/saleToEdit")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:edit")
	public Result<?> saleEdit(@RequestBody FinanceEnterpriseOutinvoice  financeEnterpriseOutinvoice) {
		// Reads back through saleQueryById, so the supplier-side edit answers with the stored row,
		// with the same direct-call behaviour as edit.
		financeEnterpriseOutinvoiceService.edit(financeEnterpriseOutinvoice);
		String id = financeEnterpriseOutinvoice.getId();
		return saleQueryById(id);
	}
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售企业开票信息维护-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/saleToDelete")
	@RequiresPermissions("finance#saleFinanceEnterpriseOutinvoice:delete")
	public Result<?> saleDelete(@RequestParam(name="id") String id) {
		// Same delete path as delete, under the supplier-side permission key.
		financeEnterpriseOutinvoiceService.delete(id);
		return commonSuccessResult(4);
	}
}
