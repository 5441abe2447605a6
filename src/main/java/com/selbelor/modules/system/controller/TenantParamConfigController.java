/*
 * Maintains TenantParamConfig rows through these endpoints: a tenant-scoped paged list, a
 * per-company list chosen by an explicit elsAccount parameter, add, edit, a company-level edit via
 * TenantParamConfigVO, delete and lookup by id. The standard list and queryById are limited to
 * TenantContext.getTenant(), while companyList uses the account passed in the request. Writes and
 * deletes go straight to service methods. Apart from add, the write endpoints reply with
 * BaseController's commonSuccessResult instead of the saved data.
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
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.service.TenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 租户参数配置
 */
@Tag(name="租户参数配置")
@RestController
@RequestMapping("/base/tenantParamConfig")
public class TenantParamConfigController extends BaseController<TenantParamConfig, TenantParamConfigService> {
	/**
	 * Service behind every endpoint here, including the per-company list and the company-level
	 * save.
	 */
	@Autowired
	private TenantParamConfigService tenantParamConfigService;

	/**
	 * 分页列表查询
	 * @param tenantParamConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#tenantParamConfig:list")
	public Result<?> queryPageList(TenantParamConfig tenantParamConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the bound entity and the raw parameters. With the defaults the
		// page is page 1 of 10 rows.
		QueryWrapper<TenantParamConfig> queryWrapper = QueryGenerator.initQueryWrapper(tenantParamConfig, req.getParameterMap());
		Page<TenantParamConfig> page = new Page<TenantParamConfig>(pageNo, pageSize);
		// The tenant condition is added after the Page is created. The order does not matter,
		// because the wrapper is only read when page() runs.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<TenantParamConfig> pageList = tenantParamConfigService.page(page, queryWrapper);	
		return Result.ok(pageList);
	}

	  /**
	   * 分页列表查询-企业级
	   * @param elsAccount
	   * @return
	   */
	  @Operation(summary="分页列表查询-企业级", description="分页列表查询-企业级")
	  @GetMapping(value = "/companyList")
	  @RequiresPermissions("system#tenantParamConfig:companyList")
	  public Result<?> queryCompanyList(@RequestParam(name="elsAccount") String elsAccount) {
		  // The result is not paged despite the variable name: findList returns a plain list for
		  // the given elsAccount. That account comes from the request, not from TenantContext.
		  List<TenantParamConfig> pageList = tenantParamConfigService.findList(elsAccount);
		  return Result.ok(pageList);
	  }
	
	/**
	 *   添加
	 * @param tenantParamConfig
	 * @return
	 */
	@AutoLog("租户参数配置-添加")
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
    @SrmValidated
	@RequiresPermissions("system#tenantParamConfig:add")
	public Result<?> add(@RequestBody TenantParamConfig tenantParamConfig) {
		// Returns the same object that was handed to add, so any values the service sets on it
		// appear in the reply.
		tenantParamConfigService.add(tenantParamConfig);
		return Result.ok(tenantParamConfig);
	}
	
	/**
	 *  编辑
	 * @param tenantParamConfig
	 * @return
	 */
	@AutoLog("租户参数配置-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("system#tenantParamConfig:edit")
    public Result<?> edit(@RequestBody TenantParamConfig tenantParamConfig) {
		// Unlike add, the reply carries no record data, only the shared success result.
		tenantParamConfigService.edit(tenantParamConfig);
		return commonSuccessResult(3);
	  }

	/**
	 *  企业级编辑
	 * @param configVO
	 * @return
	 */
	@AutoLog("租户参数配置-企业级编辑")
	@Operation(summary="企业级编辑", description="企业级编辑")
	@PostMapping(value = "/companyEdit")
	@SrmValidated
	@RequiresPermissions("system#tenantParamConfig:companyEdit")
	public Result<?> companyEdit(@RequestBody TenantParamConfigVO configVO) {
		// The whole VO form is handed to saveTenantConfig. The controller applies no tenant
		// condition of its own.
		tenantParamConfigService.saveTenantConfig(configVO);
		return commonSuccessResult(3);
  }

	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("租户参数配置-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#tenantParamConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The id is passed to the service as given. The controller adds no tenant condition here.
		tenantParamConfigService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#tenantParamConfig:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both the id and the current tenant must match. With no match, the reply is Result.ok
		// with null data.
		TenantParamConfig tenantParamConfig = tenantParamConfigService.getOne(new QueryWrapper<TenantParamConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(tenantParamConfig);
	}

}
