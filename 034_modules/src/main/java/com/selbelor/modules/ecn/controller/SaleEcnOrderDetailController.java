/*
 * Serves HTTP endpoints for the order detail lines linked to an engineering change notice, and
 * each endpoint is checked against a permission of the form ecn#saleEcnOrderDetail:action. Every
 * endpoint delegates to the single injected SaleEcnOrderDetailService. Paging uses a query built
 * from request parameters, writes and deletes call the service's dedicated save, update and delete
 * methods, and the by-id read filters by the current tenant.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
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
 * @Description: ecn关联订单明细
 */
@Api(tags="ecn关联订单明细")
@RestController
@RequestMapping("/ecn/saleEcnOrderDetail")
public class SaleEcnOrderDetailController extends BaseController<SaleEcnOrderDetail, SaleEcnOrderDetailService> {
	/**
	 * The one service behind every endpoint in this controller.
	 */
	@Autowired
	private SaleEcnOrderDetailService saleEcnOrderDetailService;
    /**
     * 分页列表查询
     *
     * @param saleEcnOrderDetail
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("ecn#saleEcnOrderDetail:list")	  
	public Result<?> queryPageList(SaleEcnOrderDetail saleEcnOrderDetail,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		// Builds conditions from the bound saleEcnOrderDetail fields together with every request
		// parameter, so query-string filters narrow the page.
		QueryWrapper<SaleEcnOrderDetail> queryWrapper = QueryGenerator.initQueryWrapper(saleEcnOrderDetail, req.getParameterMap());
		// The page index is one-based, so omitting both parameters gives page 1 of 10 rows.
		Page<SaleEcnOrderDetail> page = new Page<SaleEcnOrderDetail>(pageNo, pageSize);
		IPage<SaleEcnOrderDetail> pageList = saleEcnOrderDetailService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
     * 添加
     *
     * @param saleEcnOrderDetail
     * @return
     */
    @SrmValidated
	@AutoLog(value = "ecn关联订单明细-添加")
	@ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
	@RequiresPermissions("ecn#saleEcnOrderDetail:add")
    public Result<?> add(@RequestBody SaleEcnOrderDetail saleEcnOrderDetail) {
		// Returns the same object handed to the service instead of re-reading the saved row.
		saleEcnOrderDetailService.saveSaleEcnOrderDetail(saleEcnOrderDetail);
		return Result.ok(saleEcnOrderDetail);
    }
    
    /**
     * 编辑
     *
     * @param saleEcnOrderDetail
     * @return
     */
    @SrmValidated
	@AutoLog(value = "ecn关联订单明细-编辑")
	@ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
	@RequiresPermissions("ecn#saleEcnOrderDetail:edit")
    public Result<?> edit(@RequestBody SaleEcnOrderDetail saleEcnOrderDetail) {
		// Unlike add, the response carries no entity, only the base controller's common success
		// result.
		saleEcnOrderDetailService.updateSaleEcnOrderDetail(saleEcnOrderDetail);
		return commonSuccessResult(3);
    }
    
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
	@AutoLog(value = "ecn关联订单明细-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("ecn#saleEcnOrderDetail:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletes through the service's own method rather than a generic remove, and answers with
		// the shared success result from the base controller.
		saleEcnOrderDetailService.delSaleEcnOrderDetail(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "ecn关联订单明细-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("ecn#saleEcnOrderDetail:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// "x,y" gives ids x and y; a trailing comma adds nothing because String.split drops
		// trailing empty strings, while ",x" gives an empty first id. The resulting list cannot be
		// resized.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEcnOrderDetailService.delBatchSaleEcnOrderDetail(idList);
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
	@RequiresPermissions("ecn#saleEcnOrderDetail:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both the id and the tenant account from TenantContext must match. When no row matches,
		// the result still reports success with null data, and MyBatis-Plus getOne with a wrapper
		// throws if more than one row matches.
		SaleEcnOrderDetail saleEcnOrderDetail = saleEcnOrderDetailService.getOne(new QueryWrapper<SaleEcnOrderDetail>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleEcnOrderDetail);
	}
	
}
