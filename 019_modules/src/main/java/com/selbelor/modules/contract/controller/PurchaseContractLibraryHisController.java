/*
 * Serves HTTP endpoints to page, add, edit, delete and read PurchaseContractLibraryHis rows, each
 * guarded by a Shiro permission string and delegated to PurchaseContractLibraryHisService. Paging
 * takes its filter from the request, while single reads also match els_account against
 * TenantContext.getTenant(). Edit answers through queryById, so its response shows the row as
 * stored after the update.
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
 * @Description: 条款历史库
 */
@Api(tags="条款历史库")
@RestController
@RequestMapping("/contract/purchaseContractLibraryHis")
public class PurchaseContractLibraryHisController extends BaseController<PurchaseContractLibraryHis, PurchaseContractLibraryHisService> {
	/**
	 * Every endpoint here goes through this service: reads use its generic page and getOne, and
	 * writes use its entity-specific save, update and delete methods.
	 */
	@Autowired
	private PurchaseContractLibraryHisService purchaseContractLibraryHisService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseContractLibraryHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:list")
	public Result<?> queryPageList(PurchaseContractLibraryHis purchaseContractLibraryHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The WHERE clause comes from both the bound entity fields and the whole request parameter
		// map, and no els_account condition is added here as it is in queryById.
		QueryWrapper<PurchaseContractLibraryHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseContractLibraryHis, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10; for example pageNo=3 and pageSize=10 asks for
		// rows 21 to 30 of the filtered result.
		Page<PurchaseContractLibraryHis> page = new Page<PurchaseContractLibraryHis>(pageNo, pageSize);
		IPage<PurchaseContractLibraryHis> pageList = purchaseContractLibraryHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseContractLibraryHis
	 * @return
	 */
	@ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:add")
    public Result<?> add(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
		// The request object itself is returned, so whatever the service sets on it while saving
		// appears in the response.
		purchaseContractLibraryHisService.savePurchaseContractLibraryHis(purchaseContractLibraryHis);
		return Result.ok(purchaseContractLibraryHis);
	}
	
	/**
	 *  编辑 
	 *
	 * @param purchaseContractLibraryHis
	 * @return
	 */
	@ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:edit")
    public Result<?> edit(@RequestBody PurchaseContractLibraryHis purchaseContractLibraryHis) {
		purchaseContractLibraryHisService.updatePurchaseContractLibraryHis(purchaseContractLibraryHis);
		// The id comes from the request body, and the reply is a fresh read that also requires
		// els_account to match the current tenant, so a row under another account comes back as
		// null data even after the update call returns.
		String id = purchaseContractLibraryHis.getId();
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		// The response comes from the inherited commonSuccessResult, not from anything the service
		// returns.
		purchaseContractLibraryHisService.delPurchaseContractLibraryHis(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// String.split drops trailing empties, so "a,b," gives [a, b], while "a,,b" keeps an empty
		// middle id and "" gives one empty id; Arrays.asList gives a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseContractLibraryHisService.delBatchPurchaseContractLibraryHis(idList);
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
    @RequiresPermissions(value = "contractLibrary#purchaseContractLibrary:view")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// getOne yields null when no row has both this id and the tenant's els_account, and that
		// null is wrapped by Result.ok rather than turned into an error.
		PurchaseContractLibraryHis purchaseContractLibraryHis =
				purchaseContractLibraryHisService.getOne(new QueryWrapper<PurchaseContractLibraryHis>()
						.eq("id",id)
						.eq("els_account",TenantContext.getTenant()));
		return Result.ok(purchaseContractLibraryHis);
	}
}
