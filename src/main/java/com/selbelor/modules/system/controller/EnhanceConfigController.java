/*
 * Exposes REST endpoints under /base/enhanceConfig for EnhanceConfig records: two paged listings,
 * add, edit, company-level edit, delete, lookup by id and a code test. Every handler hands the
 * work to EnhanceConfigService and wraps the outcome in a Result. The write endpoints carry an
 * AutoLog label and a Shiro permission check, while the listings and the id lookup declare
 * neither. Both listings build their filter the same way, from the bound entity plus the raw
 * request parameter map, before paging.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.EnhanceConfig;
import com.selbelor.modules.system.service.EnhanceConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 增强配置
 */
@Api(tags = "增强配置")
@RestController
@RequestMapping("/base/enhanceConfig")
public class EnhanceConfigController extends BaseController<EnhanceConfig, EnhanceConfigService> {
	/**
	 * Injected service that every handler calls; the controller keeps no other state.
	 */
	@Autowired
	private EnhanceConfigService enhanceConfigService;

	/**
	 * 分页列表查询-系统级
	 */
	@ApiOperation(value="分页列表查询-系统级", notes="分页列表查询系统级")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(EnhanceConfig enhanceConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The full parameter map is passed along with the bound entity, so filter conditions come
		// from both.
		QueryWrapper<EnhanceConfig> queryWrapper = QueryGenerator.initQueryWrapper(enhanceConfig, req.getParameterMap());
		// pageNo and pageSize fall back to 1 and 10 when absent. For example, pageNo=2 and
		// pageSize=10 asks for the second block of ten rows.
		Page<EnhanceConfig> page = new Page<>(pageNo, pageSize);
		// This condition is added after the request-derived ones, so the system-level list only
		// returns rows with this els_account value, whatever filters the caller sends.
		queryWrapper.eq("els_account", "100000");
		IPage<EnhanceConfig> pageList = enhanceConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 分页列表查询-企业级
     */
	@ApiOperation(value="分页列表查询-企业级", notes="分页列表查询-企业级")
	@GetMapping(value = "/companyList")
	public Result<?> queryCompanyPageList(EnhanceConfig enhanceConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<EnhanceConfig> queryWrapper = QueryGenerator.initQueryWrapper(enhanceConfig, req.getParameterMap());
	    Page<EnhanceConfig> page = new Page<>(pageNo, pageSize);
	    // The caller's tenant id comes from BaseController and is passed separately from the
	    // wrapper, so tenant scoping is applied inside the service.
	    IPage<EnhanceConfig> pageList = enhanceConfigService.findPageList(page, this.getTenantId(), queryWrapper);
	    return Result.ok(pageList);
    }

	
	/**
	 * 添加
	 */
	@AutoLog(value = "二开配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#enhanceConfig:add")
	public Result<?> add(@RequestBody EnhanceConfig enhanceConfig) {
		enhanceConfigService.saveEnhanceConfig(enhanceConfig);
		// The response echoes the request object after the save call rather than reloading the
		// stored row.
		return Result.ok(enhanceConfig);
	}

	/**
	 * 编辑
	 */
	@AutoLog(value = "二开配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#enhanceConfig:edit")
	public Result<?> edit(@RequestBody EnhanceConfig enhanceConfig) {
		enhanceConfigService.updateEnhanceConfig(enhanceConfig);
		// Uses the same success code as companyEdit and codeTest; delete uses 4.
		return commonSuccessResult(3);
	}

	/**
	 * 编辑企业级
	 */
	@AutoLog(value = "二开配置企业级-编辑")
	@ApiOperation(value="编辑企业级", notes="编辑企业级")
	@PostMapping(value = "/companyEdit")
	@RequiresPermissions("system#enhanceConfig:companyEdit")
	public Result<?> companyEdit(@RequestBody EnhanceConfig enhanceConfig) {
		// Company-level edits go through saveCompanyConfig, not updateEnhanceConfig, so the two
		// edit paths can persist differently.
		enhanceConfigService.saveCompanyConfig(enhanceConfig);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog(value = "二开配置-删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#enhanceConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The id is a required query parameter on a GET mapping; a request without it is rejected
		// before this line.
		enhanceConfigService.delEnhanceConfig(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// An unknown id still yields an ok Result, with a null body.
		EnhanceConfig enhanceConfig = enhanceConfigService.getById(id);
		return Result.ok(enhanceConfig);
	}

	/**
	 * 编译测试
	 */
	@AutoLog(value = "二开配置-编译测试")
	@ApiOperation(value = "编译测试", notes = "编译测试")
	@PostMapping(value = "/codeTest")
	@RequiresPermissions("system#enhanceConfig:codeTest")
	public Result<?> codeTest(@RequestBody EnhanceConfig enhanceConfig) {
		// The success result is returned only when this call returns normally; an exception thrown
		// here propagates out of the handler.
		enhanceConfigService.codeTest(enhanceConfig);
		return commonSuccessResult(3);
	}

}
