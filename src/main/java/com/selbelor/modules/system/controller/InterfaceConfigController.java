/*
 * Provides list, add, edit, delete and lookup endpoints under /base/interfaceConfig for system
 * interface configuration records. Each handler delegates to InterfaceConfigService and returns a
 * Result. Every endpoint checks its own system#interfaceConfig Shiro permission, add, edit and
 * delete are recorded through AutoLog, and add and edit also carry SrmValidated.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.InterfaceConfig;
import com.selbelor.modules.system.service.InterfaceConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
 * @Description: 系统接口配置
 */
@Tag(name = "系统接口配置")
@RestController
@RequestMapping("/base/interfaceConfig")
public class InterfaceConfigController extends BaseController<InterfaceConfig, InterfaceConfigService> {

	@Autowired
	private InterfaceConfigService interfaceConfigService;

	/**
	 * 分页列表查询
	 *
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#interfaceConfig:list")
	public Result<?> queryPageList(InterfaceConfig interfaceConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter combines the bound entity fields with the raw request parameters; when the
		// paging parameters are absent, the request gets page 1 with 10 rows.
		QueryWrapper<InterfaceConfig> queryWrapper = QueryGenerator.initQueryWrapper(interfaceConfig, req.getParameterMap());
		Page<InterfaceConfig> page = new Page<InterfaceConfig>(pageNo, pageSize);
		IPage<InterfaceConfig> pageList = interfaceConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 */
	@AutoLog(value = "系统接口配置-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("system#interfaceConfig:add")
	public Result<?> add(@RequestBody InterfaceConfig interfaceConfig) {
		// The response returns the same object passed to saveInterfaceConfig, so any field the
		// service sets on it during saving reaches the caller.
		interfaceConfigService.saveInterfaceConfig(interfaceConfig);
		return Result.ok(interfaceConfig);
	}

	/**
	 * 编辑
	 *
	 */
	@AutoLog(value = "系统接口配置-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("system#interfaceConfig:edit")
	public Result<?> edit(@RequestBody InterfaceConfig interfaceConfig) {
		// Only the shared success result for code 3 is returned, not the updated record.
		interfaceConfigService.updateInterfaceConfig(interfaceConfig);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 */
	@AutoLog(value = "系统接口配置-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#interfaceConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Spring's @RequestParam defaults to required, so a request without an id is rejected
		// before this handler runs; the removal itself is done by the service.
		interfaceConfigService.delInterfaceConfig(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#interfaceConfig:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		QueryWrapper<InterfaceConfig> queryWrapper = new QueryWrapper();
		// Matching els_account against TenantContext as well as id keeps lookups within the
		// current tenant; a foreign or unknown id returns an ok result with null data.
		queryWrapper.eq("id", id);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		InterfaceConfig interfaceConfig = interfaceConfigService.getOne(queryWrapper);
		return Result.ok(interfaceConfig);
	}

}
