/*
 * Serves CRUD, paged listing and export for contract invoice information. The HTTP layer is kept
 * thin: each endpoint checks a contract#bpContractInvoiceInfo permission, delegates to
 * BpContractInvoiceInfoService and wraps the result in a Result. The paged list is the only place
 * here that adds a tenant filter. Add, edit and both deletes are recorded through AutoLog, and
 * export goes through the BaseController helper with an invoice-specific export class.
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
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.excel.BpContractInvoiceInfoExportServiceImpl;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;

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
 * @Description: 合同发票信息
 */
@Api(tags="合同发票信息")
@RestController
@RequestMapping("/contract/bpContractInvoiceInfo")
public class BpContractInvoiceInfoController extends BaseController<BpContractInvoiceInfo, BpContractInvoiceInfoService> {
	@Autowired
	private BpContractInvoiceInfoService bpContractInvoiceInfoService;
	
	/**
	 * 分页列表查询
	 *
	 * @param bpContractInvoiceInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contract#bpContractInvoiceInfo:list")
	public Result<?> queryPageList(BpContractInvoiceInfo bpContractInvoiceInfo,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity and every request parameter into conditions, so
		// unrelated parameters such as pageNo also reach it along with the filters.
		QueryWrapper<BpContractInvoiceInfo> queryWrapper = QueryGenerator.initQueryWrapper(bpContractInvoiceInfo, req.getParameterMap());
		// Restricts the page to the caller's tenant by matching the els_account column against
		// TenantContext.getTenant().
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Page numbers start at 1. For example, pageNo=2 with pageSize=10 covers records 11 to 20,
		// and the defaults cover the first ten.
		Page<BpContractInvoiceInfo> page = new Page<BpContractInvoiceInfo>(pageNo, pageSize);
		// The resulting IPage bundles the records with paging fields such as the total, which the
		// client uses to draw pagination.
		IPage<BpContractInvoiceInfo> pageList = bpContractInvoiceInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param bpContractInvoiceInfo
	 * @return
	 */
	@AutoLog(value = "合同发票信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("contract#bpContractInvoiceInfo:add")
	public Result<?> add(@RequestBody BpContractInvoiceInfo bpContractInvoiceInfo) {
		bpContractInvoiceInfoService.add(bpContractInvoiceInfo);
		// Returns the object that was passed to add, so the response shows whatever state the
		// service left on it.
		return Result.ok(bpContractInvoiceInfo);
	}
	
	/**
	 * 编辑
	 *
	 * @param bpContractInvoiceInfo
	 * @return
	 */
	@AutoLog(value = "合同发票信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contract#bpContractInvoiceInfo:edit")
	public Result<?> edit(@RequestBody BpContractInvoiceInfo bpContractInvoiceInfo) {
		bpContractInvoiceInfoService.edit(bpContractInvoiceInfo);
		// Edit returns the shared commonSuccessResult helper's response, not the entity, so
		// callers must reload it with queryById to see stored values.
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "合同发票信息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contract#bpContractInvoiceInfo:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		bpContractInvoiceInfoService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "合同发票信息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contract#bpContractInvoiceInfo:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids are separated by commas only, and spaces are kept. "x, y" becomes [x, " y"], a
		// trailing comma is ignored, and an empty string becomes a list with one empty id. The
		// list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		bpContractInvoiceInfoService.deleteBatch(idList);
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
	@RequiresPermissions("contract#bpContractInvoiceInfo:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Yields null for an unknown id, which Result.ok returns as a successful response with an
		// empty payload.
		BpContractInvoiceInfo bpContractInvoiceInfo = bpContractInvoiceInfoService.getById(id);
		return Result.ok(bpContractInvoiceInfo);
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
    @RequiresPermissions("contract#bpContractInvoiceInfo:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Reuses the generic export in BaseController, which takes the request and the JSON
        // options body. BpContractInvoiceInfoExportServiceImpl supplies the invoice-specific
        // export behaviour.
        return super.exportXls(request, object, BpContractInvoiceInfoExportServiceImpl.class);
    }
}
