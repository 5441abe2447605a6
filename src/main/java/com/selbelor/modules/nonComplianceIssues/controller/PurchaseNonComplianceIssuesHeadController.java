/*
 * Exposes REST endpoints for supplier non-compliance issue records: paged listing, lookup by id,
 * add, edit, an opinion-handling update, and single and batch delete. Every endpoint requires a
 * Shiro permission, and the two delete endpoints share one. The write endpoints also carry an
 * audit-log annotation. Handlers do almost no work themselves and delegate to the service, which
 * assigns issue numbers and persists. Edit and opinion handling share the service's edit path;
 * opinion handling first forces the status.
 */
package com.selbelor.modules.nonComplianceIssues.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.nonComplianceIssues.entity.PurchaseNonComplianceIssuesHead;
import com.selbelor.modules.nonComplianceIssues.service.PurchaseNonComplianceIssuesHeadService;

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
 * @Description: 供应商不符合问题登记
 */
@Api(tags="供应商不符合问题登记")
@RestController
@RequestMapping("/purchaseNonComplianceIssuesHead/purchaseNonComplianceIssuesHead")
public class PurchaseNonComplianceIssuesHeadController extends BaseController<PurchaseNonComplianceIssuesHead, PurchaseNonComplianceIssuesHeadService> {
	/**
	 * Injected service that every handler here delegates to.
	 */
	@Autowired
	private PurchaseNonComplianceIssuesHeadService purchaseNonComplianceIssuesHeadService;
	
	/**
	 * 分页列表查询
	 * @param purchaseNonComplianceIssuesHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:list")
	public Result<?> queryPageList(PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from QueryGenerator, which is given both the entity bound from
		// request parameters and the raw parameter map.
		QueryWrapper<PurchaseNonComplianceIssuesHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNonComplianceIssuesHead, req.getParameterMap());
		// pageNo is 1-based, so the defaults 1 and 10 return the first ten matches, and pageNo=3
		// with pageSize=10 covers rows 21 to 30.
		Page<PurchaseNonComplianceIssuesHead> page = new Page<PurchaseNonComplianceIssuesHead>(pageNo, pageSize);
		IPage<PurchaseNonComplianceIssuesHead> pageList = purchaseNonComplianceIssuesHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseNonComplianceIssuesHead
	 * @return
	 */
	@AutoLog("供应商不符合问题登记-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:add")
	public Result<?> add(@RequestBody PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead) {
		// The service may set the issue number on this same object before inserting it, which is
		// why the argument itself is returned.
		purchaseNonComplianceIssuesHeadService.add(purchaseNonComplianceIssuesHead);
		return Result.ok(purchaseNonComplianceIssuesHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseNonComplianceIssuesHead
	 * @return
	 */
	@AutoLog("供应商不符合问题登记-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:edit")
	public Result<?> edit(@RequestBody PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead) {
		// The service fills a blank issue number and throws if no row was updated, so a stale or
		// unknown id ends in an error rather than a success.
		purchaseNonComplianceIssuesHeadService.edit(purchaseNonComplianceIssuesHead);
	// The argument selects the base controller's standard success response, and opinion handling
	// passes the same value.
	return commonSuccessResult(3);
	}
	/**
	 *  意见处理	
	 * @param purchaseNonComplianceIssuesHead
	 * @return
	 */
    @AutoLog("供应商不符合问题登记-意见处理")
	@ApiOperation(value = "意见处理", notes = "意见处理")
	@PostMapping(value = "/Opinionhandling")
    @RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:Opinionhandling")
	public Result<?> Opinionhandling(@RequestBody PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead) {
        // Status becomes "2" whatever the client sent, so this endpoint differs from edit only in
        // that field.
        purchaseNonComplianceIssuesHead.setStatus("2");
        purchaseNonComplianceIssuesHeadService.edit(purchaseNonComplianceIssuesHead);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("供应商不符合问题登记-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The deleted row count is not checked, so an unknown id still gets the success result.
		purchaseNonComplianceIssuesHeadService.delete(id);
	return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("供应商不符合问题登记-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
	    // A comma-separated string such as "a1,b2,c3" gives three ids. split drops trailing empty
	    // pieces, so "a1,b2," gives two, but "a1,,b2" keeps an empty id in the middle.
	    List<String> idList = Arrays.asList(ids.split(","));
		purchaseNonComplianceIssuesHeadService.deleteBatch(idList);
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
	@RequiresPermissions("purchaseNonComplianceIssuesHead#purchaseNonComplianceIssuesHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// getById yields null when no row has this id, and that null is wrapped in a success
		// result rather than reported as an error.
		PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead = purchaseNonComplianceIssuesHeadService.getById(id);
		return Result.ok(purchaseNonComplianceIssuesHead);
	}
	
}
