/*
 * Exposes REST endpoints for supplier capacity head records and their item lines, each guarded by
 * a Shiro permission string. Add and edit receive a VO that holds the head fields plus an item
 * list. The head fields are copied into an entity, and the head service's saveMain or updateMain
 * then gets both the entity and the list. Reads fetch the head through the head service and the
 * items through the item service, keyed by head id. Deletes go to delMain and delBatchMain, and
 * every response is wrapped in Result.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: 供应商产能头
 */
@Slf4j
@RestController
@RequestMapping("/supplierCapacity/saleSupplierCapacityHead")
@Tag(name="供应商产能头")
public class SaleSupplierCapacityHeadController extends BaseController<SaleSupplierCapacityHead, SaleSupplierCapacityHeadService> {
	/**
	 * Head service, used for paging, the tenant-scoped single lookup and the combined
	 * head-and-item writes and deletes.
	 */
	@Autowired
	private SaleSupplierCapacityHeadService saleSupplierCapacityHeadService;
	/**
	 * Item service, used here only to read item lines by head id.
	 */
	@Autowired
	private SaleSupplierCapacityItemService saleSupplierCapacityItemService;
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:list")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SaleSupplierCapacityHead saleSupplierCapacityHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the where conditions from the entity fields bound from the request plus the full
		// request parameter map.
		QueryWrapper<SaleSupplierCapacityHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSupplierCapacityHead, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so pageNo=3 and pageSize=10 ask for rows 21 to 30; the
		// defaults are page 1 of 10 rows.
		Page<SaleSupplierCapacityHead> page = new Page<SaleSupplierCapacityHead>(pageNo, pageSize);
		IPage<SaleSupplierCapacityHead> pageList = saleSupplierCapacityHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 添加
     */
	@AutoLog(busModule = "供应商产能头",value = "添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:add")
    public Result<?> add(@RequestBody SaleSupplierCapacityHeadVO saleSupplierCapacityHeadPage) {
    	SaleSupplierCapacityHead saleSupplierCapacityHead = new SaleSupplierCapacityHead();
		// Copies only properties with matching names and compatible types onto a fresh entity; the
		// item list is passed to the service separately.
		BeanUtils.copyProperties(saleSupplierCapacityHeadPage, saleSupplierCapacityHead);
		saleSupplierCapacityHeadService.saveMain(saleSupplierCapacityHead, saleSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
        // Returns the same instance given to saveMain, so the response shows whatever that call
        // set on it.
        return Result.ok(saleSupplierCapacityHead);
    }
    
    /**
     * 编辑
     */
	@AutoLog(busModule = "供应商产能头",value = "编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:edit")
    public Result<?> edit(@RequestBody SaleSupplierCapacityHeadVO saleSupplierCapacityHeadPage) {
    	SaleSupplierCapacityHead saleSupplierCapacityHead = new SaleSupplierCapacityHead();
		BeanUtils.copyProperties(saleSupplierCapacityHeadPage, saleSupplierCapacityHead);
		// The head and its item list go to the service together in one updateMain call.
		saleSupplierCapacityHeadService.updateMain(saleSupplierCapacityHead, saleSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
        // Unlike add, returns BaseController's common success result built from 3 rather than the
        // saved entity.
        return commonSuccessResult(3);
    }
    
    /**
     * 通过id删除
     */
	@AutoLog(busModule = "供应商产能头",value = "通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// Removal of the head, and of anything tied to it, is left to delMain.
		saleSupplierCapacityHeadService.delMain(id);
        // Uses the same common success result, built from 4, as deleteBatch.
        return commonSuccessResult(4);
    }
    
    /**
     * 批量删除
     */
	@AutoLog(busModule = "供应商产能头",value = "批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
    	// String.split drops trailing empty tokens, so "a,b," gives ["a","b"], while "a,,b" keeps
    	// an empty middle id; Arrays.asList wraps the result as a fixed-size list.
    	this.saleSupplierCapacityHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }
    
    /**
     * 通过id查询
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:queryById")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
    	// Matches on both the id and els_account equal to the current tenant, so a head owned by
    	// another tenant comes back null.
    	SaleSupplierCapacityHead saleSupplierCapacityHead = (SaleSupplierCapacityHead)saleSupplierCapacityHeadService.getOne(new QueryWrapper<SaleSupplierCapacityHead>()
    		.eq("id", id).eq("els_account", TenantContext.getTenant()));
    	// A missing or other-tenant head ends here, and the items are never loaded.
    	if (saleSupplierCapacityHead == null) {
    		return Result.error("未找到对应数据");
    	}
    	SaleSupplierCapacityHeadVO saleSupplierCapacityHeadVO = new SaleSupplierCapacityHeadVO();
    	// Head fields are copied into the VO first so that the item list can be attached to the
    	// same object.
    	BeanUtils.copyProperties(saleSupplierCapacityHead, saleSupplierCapacityHeadVO);
    	// This runs only after the head passed the tenant check above.
    	List<SaleSupplierCapacityItem> saleSupplierCapacityItemList = saleSupplierCapacityItemService.selectByMainId(id);
    	saleSupplierCapacityHeadVO.setPurchaseSupplierCapacityItemList(saleSupplierCapacityItemList);
        return Result.ok(saleSupplierCapacityHeadVO);
    }

	/**
	 * 通过供应商产能头id查询
	 */
	@Operation(summary="通过供应商产能头id查询供应商产能行表", description="通过供应商产能头id查询供应商产能行表")
    @RequiresPermissions("supplierCapacity#saleSupplierCapacityHead:queryById")
	@GetMapping(value = "/querysaleSupplierCapacityItemByMainId")
	public Result<?> querysaleSupplierCapacityItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// Reads item lines by head id straight from the item service without loading the head
		// first, so this endpoint never returns the not-found error.
		List<SaleSupplierCapacityItem> saleSupplierCapacityItemList = saleSupplierCapacityItemService.selectByMainId(id);
		return Result.ok(saleSupplierCapacityItemList);
	}

}
