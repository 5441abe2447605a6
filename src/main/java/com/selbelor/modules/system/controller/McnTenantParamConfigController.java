/*
 * Exposes create, read, update and maintenance endpoints for per-tenant parameter configuration
 * records, handing storage and rules to McnTenantParamConfigService. The paged list is filtered by
 * the tenant in TenantContext. The company-level list and the count reset take the account from
 * the request instead. Writes answer with the shared success results from BaseController. A
 * separate endpoint deducts usage through ApiCallCountRpcService and logs the balance that
 * remains.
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
import com.selbelor.modules.account.api.service.ApiCallCountRpcService;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.service.McnTenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
@Api(tags = "租户参数配置")
@RestController
@RequestMapping("/mcn/tenantParamConfig")
public class McnTenantParamConfigController extends BaseController<McnTenantParamConfig, McnTenantParamConfigService> {
	private static final Logger log = LoggerFactory.getLogger(McnTenantParamConfigController.class);
	@Autowired
	private McnTenantParamConfigService mcnTenantParamConfigService;

	/**
	 * Used only by deductionCount, to spend and read remaining call counts for a config code.
	 */
	@Autowired
	private ApiCallCountRpcService apiCallCountRpcService;



	/**
	 * @Description: 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(McnTenantParamConfig tenantParamConfig,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, 
			HttpServletRequest req) {
		// Builds conditions from the entity's filled fields and the raw request parameters, so
		// query string fields can narrow the results.
		QueryWrapper<McnTenantParamConfig> queryWrapper = QueryGenerator.initQueryWrapper(tenantParamConfig, req.getParameterMap());
		// Pages are 1-based with 10 rows by default; for example, pageNo=2 with pageSize=10
		// returns rows 11 to 20 of the sequence_number-descending order.
		Page<McnTenantParamConfig> page = new Page<McnTenantParamConfig>(pageNo, pageSize);
		// Added after the generated conditions and combined with them, so results stay within the
		// current tenant whatever the parameters ask for.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.orderByDesc("sequence_number");
		IPage<McnTenantParamConfig> pageList = mcnTenantParamConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * @Description: 分页列表查询-企业级
	 */
	@ApiOperation(value = "分页列表查询-企业级", notes = "分页列表查询-企业级")
	@GetMapping("/companyList")
	public Result<?> queryCompanyList(@RequestParam(name = "elsAccount") String elsAccount) {
		// No tenant condition is added here. The account comes straight from the elsAccount
		// parameter, and the service returns an unpaged list.
		List<McnTenantParamConfig> pageList = mcnTenantParamConfigService.findList(elsAccount);
		return Result.ok(pageList);
	}

	/**
	 * @Description: 添加
	 */
	@AutoLog(value = "租户参数配置-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody McnTenantParamConfig tenantParamConfig) {
		mcnTenantParamConfigService.add(tenantParamConfig);
		// Responds with the same object that was passed to the service, so any fields the service
		// set on it appear in the response.
		return Result.ok(tenantParamConfig);
	}

	/**
	 * @Description: 编辑
	 */
	@AutoLog(value = "租户参数配置-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody McnTenantParamConfig tenantParamConfig) {
		mcnTenantParamConfigService.edit(tenantParamConfig);
		// Both edit endpoints answer with commonSuccessResult(3) and delete answers with 4, all
		// built by BaseController.
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 企业级编辑
	 */
	@AutoLog(value = "租户参数配置-企业级编辑")
	@ApiOperation(value = "企业级编辑", notes = "企业级编辑")
	@PostMapping("/companyEdit")
	public Result<?> companyEdit(@RequestBody TenantParamConfigVO configVO) {
		mcnTenantParamConfigService.saveTenantConfig(configVO);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 通过id删除
	 */
	@AutoLog(value = "租户参数配置-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		mcnTenantParamConfigService.delete(id);
		return commonSuccessResult(4);
	}


	/**
	 * @Description: 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		McnTenantParamConfig tenantParamConfig = mcnTenantParamConfigService.getById(id);
		return Result.ok(tenantParamConfig);
	}

	@GetMapping("/check")
	public Result<?> check (@RequestParam("configCode") String configCode) {
		// Only an empty ok result is returned, so nothing the check computes is placed in the
		// response; the same holds for checkDetail.
		mcnTenantParamConfigService.check(configCode);
		return Result.ok();
	}

	@GetMapping("/checkDetail")
	public Result<?> checkDetail (@RequestParam("configCode") String configCode) {
		mcnTenantParamConfigService.checkDetail(configCode);
		return Result.ok();
	}

	@GetMapping("/resetCount")
	public Result<?> resetCount (@RequestParam("configCode") String configCode, @RequestParam("elsAccount") String elsAccount) {
		// Unlike check, the account is passed in explicitly, so the reset applies to whichever
		// account the request names.
		mcnTenantParamConfigService.resetCount(configCode, elsAccount);
		return Result.ok();
	}

	@GetMapping("/deductionCount")
	public Result<?> deductionCount (@RequestParam("configCode") String configCode) {
		// Deducts a fixed 5 from the count for configCode, with null as the third argument.
		apiCallCountRpcService.deductionCount(configCode, 5, null);
		// Read after the deduction, so the log shows the balance left after this call.
		log.info("剩余次数:{}", apiCallCountRpcService.getCount(configCode));
		return Result.ok();
	}



}
