/*
 * Serves HTTP endpoints under /contract/purchaseContractLibraryHis for listing, adding, editing,
 * deleting and reading clause-history records, each guarded by a Shiro permission from the
 * purchaseContractLibrary set. Each handler does little itself: it hands the request body, id or
 * id list to the injected service and wraps the outcome in a Result. The edit handler ends by
 * calling the read-by-id handler, so the reply to an edit is the row as read back through the id
 * and current-tenant filter, not the posted body.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;
import com.selbelor.modules.contract.service.PurchaseContractLibraryHisService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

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
 * @Description: 条款历史库
 */
@Tag(name="条款历史库")
@RestController
@RequestMapping("/contract/purchaseContractLibraryHis")
public class PurchaseContractLibraryHisController extends BaseController<PurchaseContractLibraryHis, PurchaseContractLibraryHisService> {
	/**
	 * Injected service that every handler here calls; the same type is the service parameter given
	 * to BaseController.
	 */
	@Autowired
	private PurchaseContractLibraryHisService purchaseContractLibraryHisService;
	

	/**
	 * 分页列表查询
	 * @param purchaseContractLibraryHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:list")
	public Result<?> queryPageList(PurchaseContractLibraryHis purchaseContractLibraryHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Passes both the bound entity and the full request parameter map to QueryGenerator, which
		// produces the wrapper used for the page query.
		QueryWrapper<PurchaseContractLibraryHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractLibraryHis, req.getParameterMap());
		// Paging defaults to page 1 with 10 rows when the client omits pageNo or pageSize; for
		// example pageNo=3 and pageSize=20 asks for rows 41 to 60.
		Page<PurchaseContractLibraryHis> page = new Page<PurchaseContractLibraryHis>(pageNo, pageSize);
		IPage<PurchaseContractLibraryHis> pageList = purchaseContractLibraryHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 * @param purchaseContractLibraryHis
	 * @return
	 */
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:add")
	public Result<?> add(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
		// The reply is the same object that was passed in, so any field the service sets on it
		// during the save shows up in the response.
		purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
		return Result.ok(purchaseContractLibraryHis);
	}
	
	/**
	 *  编辑 
	 * @param purchaseContractLibraryHis
	 * @return
	 */
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:edit")
	public Result<?> edit(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
		// The update runs before the read below so that the reply reflects the stored state.
		purchaseContractLibraryHisService.updatePurchaseContractLibraryHis(purchaseContractLibraryHis);
		String id = purchaseContractLibraryHis.getId();
		// Reads back by id with the tenant filter; if no row matches the id and current tenant,
		// the Result carries null data.
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		purchaseContractLibraryHisService.delPurchaseContractLibraryHis(id);
		// commonSuccessResult comes from BaseController and is given code 4, the same code the
		// batch delete uses.
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits the comma-separated ids, e.g. "a1,b2,c3" gives [a1, b2, c3]; String.split drops
		// trailing empty pieces, so "a1,b2," gives two ids, while "a1,,b2" keeps an empty string
		// in the middle. Arrays.asList returns a fixed-size list, so the service cannot add or
		// remove entries.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractLibraryHisService.delBatchPurchaseContractLibraryHis(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractLibrary#purchaseContractLibrary:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Matches both the id and the current tenant from TenantContext, so an id belonging to
		// another tenant yields null data instead of that row.
		PurchaseContractLibraryHis purchaseContractLibraryHis = purchaseContractLibraryHisService.getOne(new QueryWrapper<PurchaseContractLibraryHis>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseContractLibraryHis);
	}

}
