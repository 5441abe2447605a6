/*
 * Exposes HTTP endpoints for contract collection records: paged listing, add, edit, delete by id
 * or in batch, lookup by id, and spreadsheet export. Each handler is guarded by a Shiro permission
 * of the form contract#bpContractCollection:action, hands the work to the autowired service and
 * wraps the outcome in a Result. Only the list query adds the current tenant as a condition here.
 * Write actions also carry an AutoLog label, and reads do not.
 */
package com.selbelor.modules.contract.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.excel.BpContractCollectionExportServiceImpl;
import com.selbelor.modules.contract.service.BpContractCollectionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 合同收款
 */
@Api(tags="合同收款")
@RestController
@RequestMapping("/contract/bpContractCollection")
public class BpContractCollectionController extends BaseController<BpContractCollection, BpContractCollectionService> {
	@Autowired
	private BpContractCollectionService bpContractCollectionService;
	
	/**
	 * 分页列表查询
	 *
	 * @param bpContractCollection
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contract#bpContractCollection:list")
	public Result<?> queryPageList(BpContractCollection bpContractCollection,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the bound entity fields and the raw request parameters, so a
		// client filters by sending query parameters alongside pageNo and pageSize.
		QueryWrapper<BpContractCollection> queryWrapper = QueryGenerator.initQueryWrapper(bpContractCollection, req.getParameterMap());
		// Added after the generated conditions so that results are always limited to rows whose
		// els_account equals the tenant held by TenantContext for this request.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// MyBatis-Plus pages are 1-based. With the defaults pageNo=1 and pageSize=10 the query
		// returns rows 1 to 10, and pageNo=3 returns rows 21 to 30.
		Page<BpContractCollection> page = new Page<BpContractCollection>(pageNo, pageSize);
		IPage<BpContractCollection> pageList = bpContractCollectionService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param bpContractCollection
	 * @return
	 */
	@AutoLog(value = "合同收款-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("contract#bpContractCollection:add")
	public Result<?> add(@RequestBody BpContractCollection bpContractCollection) {
		bpContractCollectionService.add(bpContractCollection);
		// The same request object is returned, so any values the service sets on it while adding
		// show up in the response.
		return Result.ok(bpContractCollection);
	}
	
	/**
	 * 编辑
	 *
	 * @param bpContractCollection
	 * @return
	 */
	@AutoLog(value = "合同收款-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contract#bpContractCollection:edit")
	public Result<?> edit(@RequestBody BpContractCollection bpContractCollection) {
		bpContractCollectionService.edit(bpContractCollection);
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "合同收款-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contract#bpContractCollection:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		bpContractCollectionService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "合同收款-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contract#bpContractCollection:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas with no trimming. "a,b" gives [a, b], "a, b" gives [a, " b"], and
		// "a,b," gives [a, b] because split drops trailing empty strings. An empty ids value
		// yields one empty id. The list from Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		bpContractCollectionService.deleteBatch(idList);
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
	@RequiresPermissions("contract#bpContractCollection:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// getById returns null when no row has this id, and Result.ok then wraps null instead of
		// reporting an error.
		BpContractCollection bpContractCollection = bpContractCollectionService.getById(id);
		return Result.ok(bpContractCollection);
	}
	
    /**
    * 导出
    *
    * @param request
    * @param object
    * @return
    */
    @ApiOperation(value="导出", notes="导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("contract#bpContractCollection:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Passes the request, the JSON body of export options and the export class to the
		// inherited BaseController.exportXls, which returns the view that writes the file.
		return super.exportXls(request, object, BpContractCollectionExportServiceImpl.class);
    }
}
