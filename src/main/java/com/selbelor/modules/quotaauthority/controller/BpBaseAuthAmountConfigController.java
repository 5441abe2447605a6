/*
 * REST endpoints to list, create, edit, delete and fetch BpBaseAuthAmountConfig records, each
 * gated by its own Shiro permission string. Every handler hands the work to the injected service
 * and wraps the outcome in Result. Listing builds its filter from the bound entity plus the raw
 * request parameters, then pages it. Create, edit and delete go through the service's own add,
 * edit, delete and deleteBatch methods. Edit and both deletes answer with BaseController's
 * commonSuccessResult: code 3 for edit, code 4 for either delete.
 */
package com.selbelor.modules.quotaauthority.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.quotaauthority.entity.BpBaseAuthAmountConfig;
import com.selbelor.modules.quotaauthority.service.BpBaseAuthAmountConfigService;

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
 * @Description: 费用额度权限表
 */
@Api(tags="费用额度权限表")
@RestController
@RequestMapping("/quotaauthority/bpBaseAuthAmountConfig")
public class BpBaseAuthAmountConfigController extends BaseController<BpBaseAuthAmountConfig, BpBaseAuthAmountConfigService> {
	/**
	 * Every handler below calls the service through this field, not through anything in
	 * BaseController.
	 */
	@Autowired
	private BpBaseAuthAmountConfigService bpBaseAuthAmountConfigService;
	
	/**
	 * 分页列表查询
	 *
	 * @param bpBaseAuthAmountConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:list")
	public Result<?> queryPageList(BpBaseAuthAmountConfig bpBaseAuthAmountConfig,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
		// The parameter map also holds pageNo and pageSize, so QueryGenerator receives the paging
		// values together with the filter fields.
		QueryWrapper<BpBaseAuthAmountConfig> queryWrapper = QueryGenerator.initQueryWrapper(bpBaseAuthAmountConfig, req.getParameterMap());
		// MyBatis-Plus pages are 1-based, so the defaults pageNo=1 and pageSize=10 select rows 1
		// to 10, and pageNo=3 selects rows 21 to 30.
		Page<BpBaseAuthAmountConfig> page = new Page<BpBaseAuthAmountConfig>(pageNo, pageSize);
		// The returned IPage carries the rows for this page together with the total row count.
		IPage<BpBaseAuthAmountConfig> pageList = bpBaseAuthAmountConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param bpBaseAuthAmountConfig
	 * @return
	 */
	@AutoLog(value = "费用额度权限表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:add")
	public Result<?> add(@RequestBody BpBaseAuthAmountConfig bpBaseAuthAmountConfig) {
		// The reply echoes the same request-body object after the service call, so any field the
		// service sets on it shows up in the response.
		bpBaseAuthAmountConfigService.add(bpBaseAuthAmountConfig);
		return Result.ok(bpBaseAuthAmountConfig);
	}
	
	/**
	 *  编辑
	 *
	 * @param bpBaseAuthAmountConfig
	 * @return
	 */
	@AutoLog(value = "费用额度权限表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:edit")
	public Result<?> edit(@RequestBody BpBaseAuthAmountConfig bpBaseAuthAmountConfig) {
		bpBaseAuthAmountConfigService.edit(bpBaseAuthAmountConfig);
		// Only a fixed success result comes back, not the edited record.
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "费用额度权限表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// One id is handed to the service as given, and the response depends only on the service
		// returning without an exception.
		bpBaseAuthAmountConfigService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "费用额度权限表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// String.split drops trailing empty parts but keeps inner ones: "a,b," gives [a, b],
		// "a,,b" gives [a, "", b], and an empty ids string gives a single empty id. Arrays.asList
		// makes a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		bpBaseAuthAmountConfigService.deleteBatch(idList);
		// A batch delete answers with the same code 4 as a single delete.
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
	@RequiresPermissions("quotaauthority#bpBaseAuthAmountConfig:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// An unknown id makes getById return null, and that null goes to Result.ok unchanged
		// rather than becoming an error.
		BpBaseAuthAmountConfig bpBaseAuthAmountConfig = bpBaseAuthAmountConfigService.getById(id);
		return Result.ok(bpBaseAuthAmountConfig);
	}
	
}
