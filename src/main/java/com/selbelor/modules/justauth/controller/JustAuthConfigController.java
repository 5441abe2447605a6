/*
 * Exposes REST endpoints under /account/justAuthConfig to list, add, edit and delete third-party
 * login configurations, to list the current user's bindings and to produce a QR code for an
 * enterprise WeChat authorization link. Each endpoint checks a Shiro permission string before it
 * calls JustAuthConfigService. The two edit endpoints also clear the cached third-party token for
 * the edited auth type and account, so the next call fetches a new token. The QR endpoint loads
 * one stored configuration, builds the authorization URL from it through WechatEnterpriseApiUtil
 * and encodes that URL with QRCodeUtil.
 */
package com.selbelor.modules.justauth.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.modules.justauth.util.WechatEnterpriseApiUtil;
import com.selbelor.common.system.wp.WechatEnterpriseProperties;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.system.util.QRCodeUtil;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: JustAuth配置
 */
@Api(tags="JustAuth配置")
@RestController
@RequestMapping("/account/justAuthConfig")
public class JustAuthConfigController extends BaseController<JustAuthConfig, JustAuthConfigService> {
	/**
	 * Performs the queries and writes; the base controller is typed with the same service class.
	 */
	@Autowired
	private JustAuthConfigService justAuthConfigService;
	/**
	 * Builds the customized-app authorization URL that the QR endpoint encodes.
	 */
	@Autowired
	private WechatEnterpriseApiUtil wechatEnterpriseApiUtil;
	@Autowired
	private WechatEnterpriseProperties wpProperties;


	/**
	 * 分页列表查询
	 *
	 * @param justAuthConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:list")
	@PermissionDataView(businessType = "justAuthConfig")
	public Result<?> queryPageList(
        JustAuthConfig justAuthConfig,
        @RequestParam(name = "pageNo", defaultValue = "1")
        Integer pageNo,
        @RequestParam(name = "pageSize", defaultValue = "10")
        Integer pageSize,
		HttpServletRequest req) {

		// Builds the filter from the non-null fields of the bound entity together with the raw
		// request parameters.
		QueryWrapper<JustAuthConfig> queryWrapper = QueryGenerator.initQueryWrapper(justAuthConfig, req.getParameterMap());
		// pageNo and pageSize fall back to 1 and 10, so a bare request returns the first ten rows.
		Page<JustAuthConfig> page = new Page<JustAuthConfig>(pageNo, pageSize);
		// Adds a condition that elsAccount equals the tenant in TenantContext, so this list only
		// shows the current tenant's rows whatever filters the caller sends.
		queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		IPage<JustAuthConfig> pageList = justAuthConfigService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param authConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/companyList")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:companyList")
	public Result<?> queryCompanyPageList(
			JustAuthConfig authConfig,
			@RequestParam(name = "pageNo", defaultValue = "1")
			Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10")
			Integer pageSize,
			HttpServletRequest req) {

		// Unlike /list, this query adds no tenant condition here; the filtering is left to
		// findPageList.
		QueryWrapper<JustAuthConfig> queryWrapper = QueryGenerator.initQueryWrapper(authConfig, req.getParameterMap());
		Page<JustAuthConfig> page = new Page<>(pageNo, pageSize);
		IPage<JustAuthConfig> pageList = justAuthConfigService.findPageList(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param justAuthConfig
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "JustAuth配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:add")
	@PermissionDataOpt(businessType = "justAuthConfig", beanClass = JustAuthConfigService.class)
	public Result<?> add(@RequestBody JustAuthConfig justAuthConfig) {
		// The saved entity is returned as it stands after saveJustAuth runs, so any values the
		// service sets on it are visible to the caller.
		justAuthConfigService.saveJustAuth(justAuthConfig);
		return Result.ok(justAuthConfig);
	}

	/**
	 * 编辑
	 *
	 * @param justAuthConfig
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "JustAuth配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:edit")
	@PermissionDataOpt(businessType = "justAuthConfig", beanClass = JustAuthConfigService.class)
	public Result<?> edit(@RequestBody JustAuthConfig justAuthConfig) {
		// The auth type is read before the update and is used afterwards to pick which cached
		// token to clear.
		String authType = justAuthConfig.getAuthType();
		// If the update throws, the token cleanup below is never reached and the old token stays
		// cached.
		justAuthConfigService.updateJustAuth(justAuthConfig);
		// 编辑后 清除token 下次重新获取新的token
		ThirdTokenUtil.cleanToken(authType, justAuthConfig.getElsAccount());
		return commonSuccessResult(3);
	}

	/**
	 * 企业级编辑
	 *
	 * @param justAuthConfig
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "JustAuth配置-企业级编辑")
	@ApiOperation(value="企业级编辑", notes="企业级编辑")
	@PostMapping(value = "/companyEdit")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:companyEdit")
	public Result<?> companyEdit(@RequestBody JustAuthConfig justAuthConfig) {
		// Runs through the service's separate companyEdit path, and this endpoint has no
		// data-permission check.
		justAuthConfigService.companyEdit(justAuthConfig);
		// 编辑后清除token 下次重新获取新的token
		ThirdTokenUtil.cleanToken(justAuthConfig.getAuthType(), justAuthConfig.getElsAccount());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "JustAuth配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("justAuthConfig#JustAuthConfig:delete")
	@PermissionDataOpt(businessType = "justAuthConfig", beanClass = JustAuthConfigService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletes by primary key only, with no check here that the id belongs to the current
		// tenant.
		justAuthConfigService.removeById(id);
		return commonSuccessResult(4);
	}

	/**
	 * 获取当前用户绑定第三方列表
	 * @return
	 */
	@ApiOperation(value="获取当前用户绑定第三方列表", notes="获取当前用户绑定第三方列表")
	@GetMapping(value = "/getBindList")
	@RequiresPermissions(value = {"justAuthConfig#JustAuthConfig:list", "justAuthConfig#JustAuthConfig:companyEdit"}, logical = Logical.OR)
	public Result<?> getBindList() {
		// Combines the tenant id from the base controller with the logged-in user's id, so each
		// caller sees only their own bindings.
		return Result.ok(justAuthConfigService.findBindList(getTenantId(), SysUtil.getLoginUser().getId()));
	}

	// 生成企业微信代开发应用的授权链接二维码
	@RequiresPermissions("justAuthConfig#JustAuthConfig:getCustomizedAuthQCode")
	@GetMapping("/getCustomizedAuthQCode")
	public Result<?> getCustomizedAuthUrlCode() throws Exception {
		// Looks up the single configuration identified by the fixed account, auth type and
		// template arguments.
		JustAuthConfig wechatMp = justAuthConfigService.getOneConfig("100000", "WECHAT_ENTERPRISE_DEVELOP", "templateConfig");
		// Without this configuration there is no client id, secret or suite id to build the URL
		// from, so the request fails with a translated message.
		if (null == wechatMp) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKLVAEovhdjER_6ecca920","不存在微信企业代开发应用配置"));
		}
		// The returned value is the QR code produced from the URL, not the URL itself.
		String qrCode = QRCodeUtil.createQRCode(wechatEnterpriseApiUtil.getCustomizedAuthUrl(
				wechatMp.getClientId(), wechatMp.getClientSecret(), "123456", Lists.newArrayList(wechatMp.getSuiteId().split(","))));
		return Result.ok(qrCode);
	}

}
