/*
 * REST endpoints under /base/companyInterfaceConfig for interface configuration header records and
 * their item lines, each gated by a Shiro permission string. The two list endpoints build a query
 * from the request parameters through QueryGenerator and then pin the elsAccount column, either to
 * the current tenant or to the fixed value "100000". Write endpoints hand the request body
 * straight to CompanyInterfaceConfigService or CompanyInterfaceConfigItemService. queryById checks
 * the record's account before joining the header with its items into a CompanyInterfaceConfigVO,
 * and the two SSO endpoints wrap a service-built URL in a small JSON object.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.modules.system.vo.CompanyInterfaceConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业接口配置
 */
@Tag(name="企业接口配置")
@RestController
@RequestMapping("/base/companyInterfaceConfig")
public class CompanyInterfaceConfigController extends BaseController<CompanyInterfaceConfig, CompanyInterfaceConfigService> {
	/**
	 * Header-record service, used for paging, saving, updating, deleting, single lookup and
	 * building the SSO links.
	 */
	@Autowired
	private CompanyInterfaceConfigService companyInterfaceConfigService;

	/**
	 * Item-line service, used only by editItem and queryById.
	 */
	@Autowired
	private CompanyInterfaceConfigItemService companyInterfaceConfigItemService;

	/**
	 * 分页列表查询
	 *
	 * @param companyInterfaceConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#companyInterfaceConfig:list")
	public Result<?> queryPageList(CompanyInterfaceConfig companyInterfaceConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity fields and the raw parameter map into conditions;
		// the account condition below is appended afterwards, so it is ANDed on top of whatever
		// filters the client sent.
		QueryWrapper<CompanyInterfaceConfig> queryWrapper = QueryGenerator.initQueryWrapper(companyInterfaceConfig, req.getParameterMap());
		// pageNo is 1-based: pageNo=2 with pageSize=10 asks for rows 11 to 20.
		Page<CompanyInterfaceConfig> page = new Page<CompanyInterfaceConfig>(pageNo, pageSize);
		// Restricting to the tenant from TenantContext keeps rows from other accounts out of the
		// page; a client-supplied elsAccount filter can only narrow the result further, never
		// widen it.
		queryWrapper.lambda().eq(CompanyInterfaceConfig::getElsAccount, TenantContext.getTenant());
		IPage<CompanyInterfaceConfig> pageList = companyInterfaceConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param companyInterfaceConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("system#companyInterfaceConfig:list")
	public Result<?> querySysPageList(CompanyInterfaceConfig companyInterfaceConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<CompanyInterfaceConfig> queryWrapper = QueryGenerator.initQueryWrapper(companyInterfaceConfig, req.getParameterMap());
		Page<CompanyInterfaceConfig> page = new Page<CompanyInterfaceConfig>(pageNo, pageSize);
		// Same flow as queryPageList, but the account is fixed to "100000" instead of the current
		// tenant, so every tenant receives the same list here.
		queryWrapper.lambda().eq(CompanyInterfaceConfig::getElsAccount, "100000");
		IPage<CompanyInterfaceConfig> pageList = companyInterfaceConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param companyInterfaceConfig
	 * @return
	 */
	@AutoLog(value = "企业接口配置-新增")
	@Operation(summary = "新增", description = "新增")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#companyInterfaceConfig:edit")
	public Result<?> add(@RequestBody CompanyInterfaceConfig companyInterfaceConfig) {
		// Returning the same object that was saved lets the caller see any fields filled in during
		// the save.
		companyInterfaceConfigService.save(companyInterfaceConfig);
		return Result.ok(companyInterfaceConfig);
	}

	/**
	 * 企业接口配置-新增(平台)
	 *
	 * @param companyInterfaceConfig
	 * @return
	 */
	@AutoLog(value = "企业接口配置-新增(平台)")
	@Operation(summary = "新增(平台)", description = "新增(平台)")
	@PostMapping(value = "/addBySys")
	@RequiresPermissions("system#companyInterfaceConfig:edit")
	public Result<?> addBySys(@RequestBody CompanyInterfaceConfig companyInterfaceConfig) {
		// All logic for this variant is in the service; the response echoes the request object as
		// the service left it.
		companyInterfaceConfigService.addBySys(companyInterfaceConfig);
		return Result.ok(companyInterfaceConfig);
	}

	/**
	 * 编辑
	 *
	 * @param companyInterfaceConfig
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "企业接口配置-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#companyInterfaceConfig:edit")
	public Result<?> edit(@RequestBody CompanyInterfaceConfig companyInterfaceConfig) {
		// The update itself is in the service; BaseController.commonSuccessResult returns a
		// generic success instead of the entity.
		companyInterfaceConfigService.updateCompanyInterfaceConfig(companyInterfaceConfig);
		return super.commonSuccessResult();
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "SRM开放接口管理", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#companyInterfaceConfig:edit")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removal is keyed only by the id query parameter and is exposed through GET.
		companyInterfaceConfigService.deleteAbsoluteById(id);
		return super.commonSuccessResult();
	}

	/**
	 * 编辑行
	 *
	 * @param companyInterfaceConfigVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "企业接口配置-编辑行")
	@Operation(summary = "编辑行", description = "编辑行")
	@PostMapping(value = "/editItem")
	@RequiresPermissions("system#companyInterfaceConfig:edit")
	public Result<?> editItem(@RequestBody CompanyInterfaceConfigVO companyInterfaceConfigVO) {
		// The VO carries the header together with its item list for the item service to apply; the
		// response echoes the VO.
		companyInterfaceConfigItemService.edit(companyInterfaceConfigVO);
		return Result.ok(companyInterfaceConfigVO);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#companyInterfaceConfig:queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		CompanyInterfaceConfig companyInterfaceConfig = companyInterfaceConfigService.getById(id);
		// A missing record and a record with a null account both end in the same error branch as a
		// foreign account.
		String elsAccount = companyInterfaceConfig == null ? null : companyInterfaceConfig.getElsAccount();
		// A record is visible only if its account equals the current tenant or is "100000": with
		// tenant "200001", a record under "100000" passes, while one under "300001" gets the same
		// not-found message as a missing id, so the caller cannot tell the two apart.
		if (elsAccount == null || !(elsAccount.equals(TenantContext.getTenant()) || "100000".equals(elsAccount))) {
			return Result.error("未找到对应数据");
		}
		CompanyInterfaceConfigVO companyInterfaceConfigVO = new CompanyInterfaceConfigVO();
		// Copies same-named properties from the entity into the VO; the items are loaded
		// separately below, using the header id as their main id.
		BeanUtils.copyProperties(companyInterfaceConfig, companyInterfaceConfigVO);
		List<CompanyInterfaceConfigItem> companyInterfaceConfigItemList = companyInterfaceConfigItemService
				.selectByMainId(id);
		companyInterfaceConfigVO.setCompanyInterfaceConfigItemList(companyInterfaceConfigItemList);
		return Result.ok(companyInterfaceConfigVO);
	}

	/**
	 * 获取接口平台单点登录授权链接
	 *
	 * @return
	 */
	@Operation(summary = "获取接口平台单点登录授权链接", description = "获取接口平台单点登录授权链接")
	@GetMapping(value = "/getSsoUrl")
	@RequiresPermissions("system#companyInterfaceConfig:getSsoUrl")
	public Result<?> getSsoUrl() {
		// The tenant id comes from BaseController; the URL is returned under the key "ssoUrl".
		String ssoUrl = companyInterfaceConfigService.getSsoUrl(this.getTenantId());
		JSONObject obj = new JSONObject();
		obj.put("ssoUrl",ssoUrl);
		return Result.ok(obj);
	}

	/**
	 * 获取IPASS单点登录授权链接
	 *
	 * @return
	 */
	@Operation(summary = "获取IPASS单点登录授权链接", description = "获取IPASS单点登录授权链接")
	@GetMapping(value = "/getIpassSsoUrl")
	@RequiresPermissions("system#companyInterfaceConfig:getSsoUrl")
	public Result<?> getIPassSsoUrl() {
		// Same response shape as getSsoUrl but a different service method; both endpoints share
		// one permission string, so any user allowed one is allowed the other.
		String ssoUrl = companyInterfaceConfigService.getIpassSsoUrl(this.getTenantId());
		JSONObject obj = new JSONObject();
		obj.put("ssoUrl", ssoUrl);
		return Result.ok(obj);
	}
}
