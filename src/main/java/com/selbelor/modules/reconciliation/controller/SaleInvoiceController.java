/*
 * REST endpoints under /reconciliation/saleInvoice for listing, adding, editing, deleting and
 * fetching sale invoices, and for turning OCR invoice data into sale invoice records. Each handler
 * is gated by a Shiro permission string and hands the work to SaleInvoiceService. Only the list
 * and single-record lookups build queries here; the rest pass the request body or id straight to
 * service methods. The lookup by id also filters on the current tenant from TenantContext.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 发票管理
 */
@Api(tags="发票管理")
@RestController
@RequestMapping("/reconciliation/saleInvoice")
public class SaleInvoiceController extends BaseController<SaleInvoice, SaleInvoiceService> {
	/**
	 * The handlers below reach the service through this injected field.
	 */
	@Autowired
	private SaleInvoiceService saleInvoiceService;

	/**
	 * @param saleInvoice
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 * @Title: queryPageList
	 * @Description: 分页列表查询
	 */
	@AutoLog(value = "发票管理-分页列表查询")
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("reconciliation#saleInvoice:list")
	public Result<?> queryPageList(SaleInvoice saleInvoice, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Builds the filter from the fields bound onto the SaleInvoice argument together with the
		// raw request parameter map.
		QueryWrapper<SaleInvoice> queryWrapper = QueryGenerator.initQueryWrapper(saleInvoice,
                req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so pageNo=3 with pageSize=10 asks for rows 21 to 30;
		// when neither parameter is sent the defaults give the first ten rows.
		Page<SaleInvoice> page = new Page<SaleInvoice>(pageNo, pageSize);
		// Returns the page records together with paging totals in one IPage.
		IPage<SaleInvoice> pageList = saleInvoiceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * @param purchaseInvoice
	 * @return
	 * @Title: add
	 * @Description: 添加
	 */
	@SrmValidated
	@AutoLog(value = "发票管理-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("reconciliation#saleInvoice:add")
	public Result<?> add(@RequestBody SaleInvoice purchaseInvoice) {
		// The response returns the same object that was passed to the service, so it carries any
		// fields the service set on it while saving.
		saleInvoiceService.saveSaleInvoice(purchaseInvoice);
		return Result.ok(purchaseInvoice);
	}

	/**
	 * @param purchaseInvoice
	 * @return
	 * @Title: edit
	 * @Description: 编辑
	 */
	@SrmValidated
	@AutoLog(value = "发票管理-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("reconciliation#saleInvoice:edit")
	public Result<?> edit(@RequestBody SaleInvoice purchaseInvoice) {
		saleInvoiceService.updateSaleInvoice(purchaseInvoice);
		// Edit replies with the inherited generic success result instead of echoing the updated
		// invoice.
		return commonSuccessResult(3);
	}

	/**
	 * @param id
	 * @return
	 * @Title: delete
	 * @Description: 通过id删除
	 */
	@AutoLog(value = "发票管理-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("reconciliation#saleInvoice:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// The id is a required query parameter, so a request without it fails in Spring binding
		// before the service is called.
		saleInvoiceService.delSaleInvoice(id);
		return commonSuccessResult(4);
	}

	/**
	 * @param id
	 * @return
	 * @Title: queryById
	 * @Description: 通过id查询
	 */
	@AutoLog(value = "发票管理-通过id查询")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("reconciliation#saleInvoice:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Matching both id and els_account means an id from another tenant finds nothing. getOne
		// then returns null, so the caller gets an ok result with no data rather than an error.
		SaleInvoice purchaseInvoice = saleInvoiceService.getOne(new QueryWrapper<SaleInvoice>().eq("id", id).eq("els_account",
				TenantContext.getTenant()));
		return Result.ok(purchaseInvoice);
	}

	/**
	 * @Description: OCR识别转发票行
	 * @param invoiceOcrDataList
	 * @return
	 */
	@AutoLog(value = "发票管理-OCR识别转发票行")
	@ApiOperation(value = "OCR识别转发票行", notes = "OCR识别转发票行")
	@PostMapping(value = "/invoiceOCRToSaleInvoice")
	@RequiresPermissions("reconciliation#saleInvoice:invoiceOCRToSaleInvoice")
	public Result<?> invoiceOCRToSaleInvoice(@RequestBody List<InvoiceOcrData> invoiceOcrDataList) throws ParseException {
		// A ParseException raised while converting the OCR entries is not caught here and
		// propagates out of the handler.
		List<SaleInvoice> saleInvoices = saleInvoiceService.invoiceOCRToSaleInvoice(invoiceOcrDataList);
		return Result.ok(saleInvoices);
	}
}
