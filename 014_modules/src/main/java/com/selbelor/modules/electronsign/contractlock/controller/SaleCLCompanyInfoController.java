/*
 * Exposes HTTP endpoints for supplier company records used in electronic signing: tenant-scoped
 * paged listings, create, edit and delete, staff and administrator membership, certification,
 * authorization pages and default seals. Each handler passes its input to the injected service and
 * wraps the outcome in a Result. Every route except the certification callback is gated by a Shiro
 * permission string. The callback instead takes form parameters and checks an MD5 signature built
 * from the timestamp and a configured secret. It then decrypts the AES content with that same
 * secret and hands the plaintext to the service.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.SaleCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.SaleCLCompanyInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: 供方企业信息
 */
@Slf4j
@Tag(name="契约锁-企业信息")
@RestController
@RequestMapping("/contractLock/saleCLCompanyInfo")
public class SaleCLCompanyInfoController extends BaseController<SaleCLCompanyInfo, SaleCLCompanyInfoService> {
	/**
	 * All handlers send their work through this service instance.
	 */
	@Autowired
	private SaleCLCompanyInfoService saleCLCompanyInfoService;
	/**
	 * Supplies the shared secret used by the callback, read from the map returned by getConfig()
	 * under the key contract-lock.secretkey.
	 */
	@Autowired
	private IpaasConfig ipaasConfig;

	/**
	 * 分页列表查询
	 *
	 * @param saleCLCompanyInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractLock#sale2CompanyInfo:list")
	public Result<?> queryPageList(SaleCLCompanyInfo saleCLCompanyInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds filters from the bound entity and the raw request parameters. The tenant
		// condition below is added afterwards, so it is ANDed with whatever these filters produce.
		QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
		// pageNo is 1-based, so with the defaults the first 10 rows are returned.
		Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
		// Restricts rows to the current request's tenant, as held in TenantContext.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 分页列表查询
	  *
	  * @param saleCLCompanyInfo
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @Operation(summary = "分页列表查询", description = "分页列表查询")
	 @GetMapping(value = "/getSignList")
	 @RequiresPermissions(value = {"contractLock#sale2CompanyInfo:detail", "contractLock#saleCompanyInfo:detail"}, logical = Logical.OR)
	 public Result<?> getSignList(SaleCLCompanyInfo saleCLCompanyInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		 // Runs the same query as queryPageList. Only the route and the accepted permissions
		 // differ, and holding either detail permission is enough.
		 QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
		 Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
		 queryWrapper.eq("els_account", TenantContext.getTenant());
		 IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }

	 /**
	  * 分页列表查询
	  *
	  * @param saleCLCompanyInfo
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @Operation(summary = "分页列表查询", description = "分页列表查询")
	 @GetMapping(value = "/saleList")
	 @RequiresPermissions("contractLock#saleCompanyInfo:list")
	 public Result<?> querySalePageList(SaleCLCompanyInfo saleCLCompanyInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		 // Uses the same tenant-scoped paging as the other two listings, but is guarded by the
		 // sale-side list permission.
		 QueryWrapper<SaleCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleCLCompanyInfo, req.getParameterMap());
		 Page<SaleCLCompanyInfo> page = new Page<SaleCLCompanyInfo>(pageNo, pageSize);
		 queryWrapper.eq("els_account", TenantContext.getTenant());
		 IPage<SaleCLCompanyInfo> pageList = saleCLCompanyInfoService.page(page, queryWrapper);
		 return Result.ok(pageList);
	 }

	/**
	 *   添加
	 *
	 * @param saleCLCompanyInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-供方企业信息", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("contractLock#sale2CompanyInfo:add")
	public Result<?> add(@RequestBody SaleCLCompanyInfo saleCLCompanyInfo) {
		// The same instance is echoed back, so whatever the service changed on that object is
		// visible to the caller.
		saleCLCompanyInfoService.add(saleCLCompanyInfo);
		return Result.ok(saleCLCompanyInfo);
	}


	 @AutoLog(busModule = "契约锁-供方企业信息", value = "添加员工")
	 @Operation(summary = "添加员工", description = "添加员工")
	 @PostMapping(value = "/addStaff")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:staffManage")
	 public Result<?> addStaff(@RequestBody SaleClPersonalInfo personalInfo) {
		 // The handler returns the fixed value 2 once the service call completes without throwing.
		 saleCLCompanyInfoService.addStaff(personalInfo);
		 return Result.ok(2);
	 }

	 @AutoLog(busModule = "契约锁-供方企业信息", value = "移除员工")
	 @Operation(summary = "移除员工", description = "移除员工")
	 @PostMapping(value = "/removeStaff")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:staffManage")
	 public Result<?> removeStaff(@RequestBody SaleClPersonalInfo personalInfo) {
		 // Exceptions from the service propagate. An empty ok Result is returned only when the
		 // removal completes.
		 saleCLCompanyInfoService.removeStaff(personalInfo);
		 return Result.ok();
	 }

	/**
	 *  编辑
	 *
	 * @param saleCLCompanyInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-供方企业信息", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contractLock#sale2CompanyInfo:edit")
	public Result<?> edit(@RequestBody SaleCLCompanyInfo saleCLCompanyInfo) {
		// @SrmValidated appears on add and edit only, not on the staff or certification endpoints.
		saleCLCompanyInfoService.edit(saleCLCompanyInfo);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-供方企业信息", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractLock#sale2CompanyInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion by id is delegated entirely to the service, which receives only the id string.
		saleCLCompanyInfoService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions(value = {"contractLock#sale2CompanyInfo:detail", "contractLock#saleCompanyInfo:detail"}, logical = Logical.OR)
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null for an unknown id, which gives an ok Result with no data.
		SaleCLCompanyInfo saleCLCompanyInfo = saleCLCompanyInfoService.getById(id);
		return Result.ok(saleCLCompanyInfo);
	}


	@AutoLog(busModule = "契约锁-供方企业信息", value = "企业认证回调")
	@Operation(summary = "企业认证回调", description = "企业认证回调")
	@PostMapping(value = "/noToken/callback/authCompany")
	public void callbackAuthCompany(@RequestParam Map<String, String> params) {
		// The full parameter map, including signature and encrypted content, is logged before any
		// check.
		log.info("契约锁-sale-企业认证回调req:{}", params);
		// 企业签名
		String signature = params.get("signature");
		//当前时间戳
		String timestamp = params.get("timestamp");
		// The same secret serves both to verify the signature and as the AES key.
		String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
		// The expected signature is the hex MD5 of the timestamp followed by the secret; for
		// timestamp "123" and secret "abc", the digest is taken over "123abc". On a mismatch,
		// Assert.isTrue throws IllegalArgumentException with the translated message, so nothing is
		// decrypted or processed.
		Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp+secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2","非法请求"));
		//加密后的内容（使用AES）
		String content = params.get("content");
		String contents = null;
		// Decryption and handling share one try block, so a failure in either step aborts the
		// callback the same way.
		try {
			contents = CryptUtils.aesDerypt(content, secretKey);
			saleCLCompanyInfoService.handleCallBackAuth(contents);
		} catch (Exception e) {
			// Every caught exception is rethrown wrapped in a RuntimeException, with the original
			// kept as the cause.
			throw new RuntimeException(e);
		}
	}

	 /**
	  *   提交认证
	  */
	 @AutoLog(busModule = "契约锁-供方企业信息", value = "提交认证")
	 @Operation(summary = "提交认证", description = "提交认证")
	 @PostMapping(value = "/submitCertification")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:submitCertification")
	 public Result<?> submitCertification(@RequestBody SaleCLCompanyInfo req) {
		 // The request body itself is returned after the service call, reflecting any changes the
		 // service made to it.
		 saleCLCompanyInfoService.submitCertification(req);
		 return Result.ok(req);
	 }

	 /**
	  *   获取认证信息
	  */
	 @AutoLog(busModule = "契约锁-供方企业信息", value = "获取认证信息")
	 @Operation(summary = "获取认证信息", description = "获取认证信息")
	 @GetMapping(value = "/getCertificationInfo")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:refreshStatus")
	 public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
		 // Nothing from the service call is put in the Result, which is always empty on success.
		 saleCLCompanyInfoService.getCertificationInfo(id);
		 return Result.ok();
	 }

	 /**
	  *   获取授权页面
	  */
	 @AutoLog(busModule = "契约锁-供方企业信息", value = "授权")
	 @Operation(summary = "获取认证信息", description = "获取认证信息")
	 @GetMapping(value = "/getAuthPage")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:auth")
	 public Result<?> getAuthPage(@RequestParam(name = "id") String id) {
		 // Unlike getCertificationInfo, this endpoint returns the service's result to the client.
		 return Result.ok(saleCLCompanyInfoService.getAuthPage(id));
	 }

	 /**
	  *   生成默认印章
	  */
	 @PostMapping(value = "/generateDefaultSeal")
	 @RequiresPermissions("contractLock#saleCompanyInfo:defaultSealAdmin")
	 public Result<?> generateDefaultSeal(@RequestBody SealDto sealRq) {
		 // Seal generation takes a SealDto rather than a company id, and success yields an empty
		 // Result.
		 saleCLCompanyInfoService.generateDefaultSeal(sealRq);
		 return Result.ok();
	 }

	 /**
	  *   获取默认印章
	  */
	 @GetMapping(value = "/defaultSeal")
	 @RequiresPermissions("contractLock#saleCompanyInfo:defaultSealAdmin")
	 public Result<?> defaultSeal(@RequestParam(name = "id") String id) {
		 // Shares the defaultSealAdmin permission with generateDefaultSeal, so the same users can
		 // both create and read the default seal.
		 return Result.ok(saleCLCompanyInfoService.defaultSeal(id));
	 }

	 /**
	  *   设置/取消管理员
	  */
	 @GetMapping(value = "/roleAdmin")
	 @RequiresPermissions("contractLock#sale2CompanyInfo:staffManage")
	 public Result<?> roleAdmin(@RequestParam(name = "id") String id, @RequestParam(name = "operate") String operate) {
		 // operate is passed on as a raw string, and the service decides how to interpret it.
		 saleCLCompanyInfoService.roleAdmin(id, operate);
		 return Result.ok();
	 }




}
