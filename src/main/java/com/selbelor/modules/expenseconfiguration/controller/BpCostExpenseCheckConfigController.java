/*
 * REST endpoints for paged listing, adding, editing, deleting and reading check configuration
 * records, each guarded by a Shiro permission string. Every handler passes its input to
 * BpCostExpenseCheckConfigService. All of them wrap the outcome in a Result except changeMan,
 * which returns nothing. Single and batch delete share one permission, and add and edit log
 * through AutoLog.
 */
package com.selbelor.modules.expenseconfiguration.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.expenseconfiguration.entity.BpCostExpenseCheckConfig;
import com.selbelor.modules.expenseconfiguration.service.BpCostExpenseCheckConfigService;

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

@Api(tags = "地区行政财务表")
@RestController
@RequestMapping("/regionaladministration/bpCostExpenseCheckConfig")
public class BpCostExpenseCheckConfigController extends BaseController<BpCostExpenseCheckConfig, BpCostExpenseCheckConfigService> {

	/**
	 * Injected separately from the service type given to BaseController. Every handler here calls
	 * this field.
	 */
	@Autowired
	private BpCostExpenseCheckConfigService bpCostExpenseCheckConfigService;

	/**
	 * 分页列表查询
	 * @param bpCostExpenseCheckConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:list")
	public Result<?> queryPageList(BpCostExpenseCheckConfig bpCostExpenseCheckConfig,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) {
		// Conditions come from both the entity bound from query parameters and the raw parameter
		// map, and pageNo and pageSize are present in that map as well.
		QueryWrapper<BpCostExpenseCheckConfig> queryWrapper = QueryGenerator.initQueryWrapper(bpCostExpenseCheckConfig, req.getParameterMap());
		// With the defaults, this asks for page 1 with 10 rows.
		Page<BpCostExpenseCheckConfig> page = new Page<>(pageNo, pageSize);
		IPage<BpCostExpenseCheckConfig> pageList = bpCostExpenseCheckConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */
	@AutoLog(value = "地区行政财务表-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:add")
	public Result<?> add(@RequestBody BpCostExpenseCheckConfig bpCostExpenseCheckConfig) {
        bpCostExpenseCheckConfigService.add(bpCostExpenseCheckConfig);
		// Returns the same object that was passed to add, so any fields the service set on it
		// appear in the response.
		return Result.ok(bpCostExpenseCheckConfig);
	}

	/**
	 * 编辑
	 */
	@AutoLog(value = "地区行政财务表-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:edit")
	public Result<?> edit(@RequestBody BpCostExpenseCheckConfig bpCostExpenseCheckConfig) {
        bpCostExpenseCheckConfigService.edit(bpCostExpenseCheckConfig);
		// Unlike add, edit returns the base controller's common success result rather than the
		// entity.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog(value = "地区行政财务表-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
        bpCostExpenseCheckConfigService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 */
	@AutoLog(value = "地区行政财务表-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits the comma-separated ids. Trailing empty parts are dropped, so "a,b," gives [a,
		// b]. The result is a fixed-size list backed by the array.
		List<String> idList = Arrays.asList(ids.split(","));
        bpCostExpenseCheckConfigService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById yields null when no record has this id, and Result.ok then carries null.
		BpCostExpenseCheckConfig bpCostExpenseCheckConfig = bpCostExpenseCheckConfigService.getById(id);
		return Result.ok(bpCostExpenseCheckConfig);
	}

	/**
	 * Unlike the other endpoints, this one returns no body.
	 */
	@PostMapping(value = "/changeMan")
	@RequiresPermissions("regionaladministration#bpCostExpenseCheckConfig:edit")
	public void changeMan(){
		// No request data is read here; what changes is decided entirely inside the service.
		bpCostExpenseCheckConfigService.changeMan();
	}
}
