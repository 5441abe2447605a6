/*
 * Exposes HTTP endpoints for supplier capacity heads and their item lines: paged listing, create,
 * edit, single and batch delete, and lookups by id. Create and edit take a VO holding head fields
 * plus an item list; the head fields are copied into a fresh entity, and that entity and the items
 * go to the head service together. The lookup by id joins a head, found within the current tenant,
 * with the items the item service loads for it. Each endpoint requires a Shiro permission, and the
 * write endpoints also carry auto-logging.
 */
package com.selbelor.modules.supplierCapacity.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityItemService;
import com.selbelor.modules.supplierCapacity.vo.SaleSupplierCapacityHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 供应商产能头
 */
@RestController
@RequestMapping("/supplierCapacity/saleSupplierCapacityHead")
@Api(tags = "供应商产能头")
public class SaleSupplierCapacityHeadController extends BaseController<SaleSupplierCapacityHead, SaleSupplierCapacityHeadService>{
	private static final Logger log = LoggerFactory.getLogger(SaleSupplierCapacityHeadController.class);

	/**
	 * Handles head reads and the combined head-and-item writes and deletes.
	 */
	@Autowired
	private SaleSupplierCapacityHeadService saleSupplierCapacityHeadService;
	/**
	 * Loads item lines by their head id for both lookup endpoints.
	 */
	@Autowired
	private SaleSupplierCapacityItemService saleSupplierCapacityItemService;

	 /**
	 * 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:list")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SaleSupplierCapacityHead saleSupplierCapacityHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound head fields and the raw request parameters, so fields
		// the entity lacks can still reach the query builder.
		QueryWrapper<SaleSupplierCapacityHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSupplierCapacityHead, req.getParameterMap());

		// Page numbers start at 1; with the defaults, pageNo 2 and pageSize 10 ask for rows 11 to
		// 20.
		Page<SaleSupplierCapacityHead> page = new Page<SaleSupplierCapacityHead>(pageNo, pageSize);
		IPage<SaleSupplierCapacityHead> pageList = saleSupplierCapacityHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */
    @AutoLog(busModule = "供应商产能头", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:add")
	public Result<?> add(@RequestBody SaleSupplierCapacityHeadVO saleSupplierCapacityHeadPage) {
		SaleSupplierCapacityHead saleSupplierCapacityHead = new SaleSupplierCapacityHead();
		// Copies only properties whose names match; the item list is not taken from the entity but
		// passed separately below.
		BeanUtils.copyProperties(saleSupplierCapacityHeadPage, saleSupplierCapacityHead);
		// Head and items are handed over in one call, so the service decides how both are stored.
		saleSupplierCapacityHeadService.saveMain(saleSupplierCapacityHead, saleSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
		// The response holds the head entity given to the service, not the VO, so the item list is
		// not echoed back.
		return Result.ok(saleSupplierCapacityHead);
	}

	/**
	 * 编辑
	 */
    @AutoLog(busModule = "供应商产能头", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:edit")
	public Result<?> edit(@RequestBody SaleSupplierCapacityHeadVO saleSupplierCapacityHeadPage) {
		SaleSupplierCapacityHead saleSupplierCapacityHead = new SaleSupplierCapacityHead();
		BeanUtils.copyProperties(saleSupplierCapacityHeadPage, saleSupplierCapacityHead);
		// Same split as in add: copied head fields plus the VO's item list.
		saleSupplierCapacityHeadService.updateMain(saleSupplierCapacityHead, saleSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
		// Unlike add, no record is returned, only the shared success result from the base
		// controller.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
    @AutoLog(busModule = "供应商产能头", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Only the id is passed; removing the head's items is left to the service.
		saleSupplierCapacityHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
    @AutoLog(busModule = "供应商产能头", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas, so "a,b" becomes two ids; "a,,b" yields an empty middle id, while
		// trailing commas are dropped. The list from asList has a fixed size.
		saleSupplierCapacityHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matches on both id and els_account, so a head from another tenant reads as not found.
		SaleSupplierCapacityHead saleSupplierCapacityHead = saleSupplierCapacityHeadService.getOne(new QueryWrapper<SaleSupplierCapacityHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (saleSupplierCapacityHead == null) {
			// Returned before any items are loaded, so a missing head never exposes item lines.
			return Result.error("未找到对应数据");
		}
		SaleSupplierCapacityHeadVO saleSupplierCapacityHeadVO = new SaleSupplierCapacityHeadVO();
		BeanUtils.copyProperties(saleSupplierCapacityHead, saleSupplierCapacityHeadVO);
		// Items are fetched by the request id, which at this point matches a head in the current
		// tenant.
		List<SaleSupplierCapacityItem> saleSupplierCapacityItemList = saleSupplierCapacityItemService.selectByMainId(id);
		saleSupplierCapacityHeadVO.setPurchaseSupplierCapacityItemList(saleSupplierCapacityItemList);
		return Result.ok(saleSupplierCapacityHeadVO);

	}

	/**
	 * 通过供应商产能头id查询供应商产能行表
	 */
	@ApiOperation(value = "通过供应商产能头id查询供应商产能行表", notes = "通过供应商产能头id查询供应商产能行表")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:queryById")
	@GetMapping(value = "/querysaleSupplierCapacityItemByMainId")
	public Result<?> querysaleSupplierCapacityItemListByMainId(@RequestParam(name = "id") String id) {
		// Filters by head id alone, with no tenant check here, and returns the bare list without
		// head data.
		List<SaleSupplierCapacityItem> saleSupplierCapacityItemList = saleSupplierCapacityItemService.selectByMainId(id);
		return Result.ok(saleSupplierCapacityItemList);
	}

}
