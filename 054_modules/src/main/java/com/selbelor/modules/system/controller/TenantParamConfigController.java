/*
 * Exposes tenant parameter configuration over HTTP under /base/tenantParamConfig. Each handler
 * passes its input straight to TenantParamConfigService and wraps the outcome in a Result. Only
 * the paged list restricts rows to the tenant held in TenantContext. The company-level list and
 * the reset endpoint take the account from the request instead. The add, edit, company edit and
 * delete handlers carry AutoLog annotations; the reads and the check endpoints do not.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.service.TenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
@Api(tags="租户参数配置")
@RestController
@RequestMapping("/base/tenantParamConfig")
public class TenantParamConfigController extends BaseController<TenantParamConfig, TenantParamConfigService> {
	@Autowired
	private TenantParamConfigService tenantParamConfigService;

	/**
	 * 分页列表查询
	 *
	 * @param tenantParamConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TenantParamConfig tenantParamConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built first from the bound entity fields and the raw request parameters, so
		// the tenant condition and the ordering below are appended to whatever those produced.
		QueryWrapper<TenantParamConfig> queryWrapper = QueryGenerator.initQueryWrapper(tenantParamConfig, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10; for example, pageNo=3 with pageSize=10 asks for
		// the rows after the first 20.
		Page<TenantParamConfig> page = new Page<TenantParamConfig>(pageNo, pageSize);
		// The tenant restriction is added after the generic filters, so it applies on top of any
		// conditions the request supplied.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Rows with the largest sequence_number come first.
		queryWrapper.orderByDesc("sequence_number");
		IPage<TenantParamConfig> pageList = tenantParamConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询-企业级
	 *
	 * @param elsAccount
	 * @return
	 */
	@ApiOperation(value="分页列表查询-企业级", notes="分页列表查询-企业级")
	@GetMapping(value = "/companyList")
	public Result<?> queryCompanyList(@RequestParam(name="elsAccount") String elsAccount) {
		// Unlike the paged list, the account here comes from the caller's parameter rather than
		// TenantContext, and no paging is applied despite the variable name.
		List<TenantParamConfig> pageList = tenantParamConfigService.findList(elsAccount);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param tenantParamConfig
	 * @return
	 */
	@AutoLog(value = "租户参数配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TenantParamConfig tenantParamConfig) {
		tenantParamConfigService.add(tenantParamConfig);
		// The response returns the same object that was passed to the service, so any fields the
		// service set on it are included.
		return Result.ok(tenantParamConfig);
	}

	/**
	 *  编辑
	 *
	 * @param tenantParamConfig
	 * @return
	 */
	@AutoLog(value = "租户参数配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TenantParamConfig tenantParamConfig) {
		tenantParamConfigService.edit(tenantParamConfig);
		return commonSuccessResult(3);
	}

	/**
	 *  企业级编辑
	 *
	 * @param configVO
	 * @return
	 */
	@AutoLog(value = "租户参数配置-企业级编辑")
	@ApiOperation(value="企业级编辑", notes="企业级编辑")
	@PostMapping(value = "/companyEdit")
	public Result<?> companyEdit(@RequestBody TenantParamConfigVO configVO) {
		// This save takes a VO rather than the entity, unlike edit.
		tenantParamConfigService.saveTenantConfig(configVO);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "租户参数配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		tenantParamConfigService.delete(id);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		TenantParamConfig tenantParamConfig = tenantParamConfigService.getById(id);
		return Result.ok(tenantParamConfig);
	}

	@GetMapping("/check")
	public Result<?> check(@RequestParam("configCode") String configCode) {
		// The service method returns void, so the response is an empty success unless the call
		// throws.
		tenantParamConfigService.check(configCode);
		return Result.ok();
	}

	@GetMapping("/checkDetail")
	public Result<?> checkDetail(@RequestParam("configCode") String configCode) {
		// As with check, only an exception from the service changes the outcome.
		tenantParamConfigService.checkDetail(configCode);
		return Result.ok();
	}

	@GetMapping("/resetCount")
	public Result<?> resetCount(@RequestParam("configCode") String configCode,
								@RequestParam("elsAccount") String elsAccount) {
		// Both parameters are required, and the account is taken from the request, not from
		// TenantContext.
		tenantParamConfigService.resetCount(configCode, elsAccount);
		return Result.ok();
	}

}
