/*
 * Exposes the endpoints for order detail rows, each guarded by its own Shiro permission and handed
 * to SaleEcnOrderDetailService, with results wrapped in Result. Writes either echo the request
 * entity or return the base controller's success result. The single-row lookup adds a tenant
 * filter itself. Rows are handled on their own here, without loading the head they belong to.
 */
package com.selbelor.modules.ecn.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.service.SaleEcnOrderDetailService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: ecn关联订单明细
 */
@Tag(name = "ecn关联订单明细")
@RestController
@RequestMapping("/ecn/saleEcnOrderDetail")
public class SaleEcnOrderDetailController extends BaseController<SaleEcnOrderDetail, SaleEcnOrderDetailService> {
	/**
	 * The one service behind every handler; the base controller is parameterised with the same
	 * service type.
	 */
	@Autowired
	private SaleEcnOrderDetailService saleEcnOrderDetailService;
	
	/**
	 * 分页列表查询
	 * @param saleEcnOrderDetail
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ecn#saleEcnOrderDetail:list")
	public Result<?> queryPageList(SaleEcnOrderDetail saleEcnOrderDetail,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the fields bound onto the detail entity plus the raw request
		// parameter map.
		QueryWrapper<SaleEcnOrderDetail> queryWrapper = QueryGenerator.initQueryWrapper(saleEcnOrderDetail, req.getParameterMap());
		// Pages are 1-based, so pageNo=2 with the default pageSize=10 asks for rows 11 to 20.
		Page<SaleEcnOrderDetail> page = new Page<SaleEcnOrderDetail>(pageNo, pageSize);
		IPage<SaleEcnOrderDetail> pageList = saleEcnOrderDetailService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param saleEcnOrderDetail
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "ecn关联订单明细-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("ecn#saleEcnOrderDetail:add")
	public Result<?> add(@RequestBody SaleEcnOrderDetail saleEcnOrderDetail) {
        // The same object is returned after the save call, so anything the service set on it
        // appears in the response.
        saleEcnOrderDetailService.saveSaleEcnOrderDetail(saleEcnOrderDetail);
		return Result.ok(saleEcnOrderDetail);
	}
	
	/**
	 * 编辑
	 * @param saleEcnOrderDetail
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "ecn关联订单明细-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("ecn#saleEcnOrderDetail:edit")
	public Result<?> edit(@RequestBody SaleEcnOrderDetail saleEcnOrderDetail) {
        // Only the success result is returned, not the updated row.
        saleEcnOrderDetailService.updateSaleEcnOrderDetail(saleEcnOrderDetail);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "ecn关联订单明细-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("ecn#saleEcnOrderDetail:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {

		// Removal goes through delSaleEcnOrderDetail rather than a generic remove call.
		saleEcnOrderDetailService.delSaleEcnOrderDetail(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "ecn关联订单明细-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("ecn#saleEcnOrderDetail:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// A value like "x, y" splits to [x, " y"] because spaces are not trimmed, and an id with
		// no comma gives a one-element list.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEcnOrderDetailService.delBatchSaleEcnOrderDetail(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("ecn#saleEcnOrderDetail:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// This lookup needs the :query permission, not :list or :view. The els_account condition
		// limits matches to the current tenant, and when nothing matches, Result.ok carries null
		// instead of reporting an error.
		SaleEcnOrderDetail saleEcnOrderDetail = saleEcnOrderDetailService.getOne(new QueryWrapper<SaleEcnOrderDetail>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleEcnOrderDetail);
	}
}
