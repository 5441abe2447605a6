/*
 * REST endpoints for managing buyer company records in an electronic-signature integration, most
 * of which hand their input straight to PurchaseCLCompanyInfoService and wrap whatever comes back
 * in Result.ok. The two list endpoints build a MyBatis-Plus query from the request and page it
 * through the same service. The two callback endpoints under /noToken carry no permission
 * annotation, so each checks a request signature first. That check hashes the timestamp with a
 * secret key read from IpaasConfig, then decrypts the content with the same key, and only then
 * passes it to the service. edit reuses queryById so that its response shows the stored row.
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
import com.selbelor.modules.electronsign.contractlock.dto.SealAuthDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseCLCompanyInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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
 * @Description: 契约锁-企业信息
 */
@Tag(name = "契约锁-企业信息")
@RestController
@RequestMapping("/contractLock/purchaseCLCompanyInfo")
@Slf4j
public class PurchaseCLCompanyInfoController extends BaseController<PurchaseCLCompanyInfo, PurchaseCLCompanyInfoService> {
	/**
	 * Every endpoint delegates its business work to this service, including login, certification,
	 * staff, seal and callback handling.
	 */
	@Autowired
	private PurchaseCLCompanyInfoService purchaseCLCompanyInfoService;
	/**
	 * Only the callbacks use this; they look up the secret key in its config map on every request
	 * rather than caching it in a field.
	 */
	@Autowired
	private IpaasConfig ipaasConfig;

	/**
	 * 分页列表查询
	 * @param PurchaseCLCompanyInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:list")
	public Result<?> queryPageList(PurchaseCLCompanyInfo PurchaseCLCompanyInfo,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from both the request-bound entity and the raw parameter map, so
		// filter values can come from either source.
		QueryWrapper<PurchaseCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(PurchaseCLCompanyInfo, req.getParameterMap());
		// Page numbers start at 1, so pageNo=2 with pageSize=10 asks for rows 11 to 20.
		Page<PurchaseCLCompanyInfo> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseCLCompanyInfo> pageList = purchaseCLCompanyInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 单点登录到契约锁
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "单点登录到契约锁", value = "单点登录到契约锁")
	@Operation(summary = "单点登录到契约锁", description = "单点登录到契约锁")
	@GetMapping(value = "/signUrl")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
	public Result<?> signUrl(@RequestParam(name = "id") String id) {
		// The service result is returned as the payload without changes.
		return Result.ok(purchaseCLCompanyInfoService.signUrl(id));
	}


	/**
	 * 分页列表查询
	 * @param PurchaseCLCompanyInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/getSignList")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
	public Result<?> getSignList(PurchaseCLCompanyInfo PurchaseCLCompanyInfo,
								 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								 HttpServletRequest req) {
		QueryWrapper<PurchaseCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(PurchaseCLCompanyInfo, req.getParameterMap());
		Page<PurchaseCLCompanyInfo> page = new Page<>(pageNo, pageSize);
		// This condition is added on top of the generated ones, so only companies that already
		// hold a company_id are listed; a record with every other filter matching but a null
		// company_id is left out.
		queryWrapper.isNotNull("company_id");
		IPage<PurchaseCLCompanyInfo> pageList = purchaseCLCompanyInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 * 添加
	 *
	 * @param purchaseCLCompanyInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-采方企业信息", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions(value = {"contractLock#purchaseCompanyInfo:add", "contractLock#purchaseCompanyInfo:edit"}, logical = Logical.OR)
	public Result<?> add(@RequestBody PurchaseCLCompanyInfo purchaseCLCompanyInfo) {
        // The response is the same object the client sent, so any fields the service sets on it
        // during add show up in the reply.
        purchaseCLCompanyInfoService.add(purchaseCLCompanyInfo);
		return Result.ok(purchaseCLCompanyInfo);
	}

	/**
	 * 添加员工
	 *
	 * @param purchaseClPersonalInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-采方企业信息", value = "添加员工")
	@Operation(summary = "添加员工", description = "添加员工")
	@PostMapping(value = "/addStaff")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:addStaff")
	public Result<?> addStaff(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        purchaseCLCompanyInfoService.addStaff(purchaseClPersonalInfo);
		// The payload is the literal 2, not the saved staff record.
		return Result.ok(2);
	}

	/**
	 * 移除员工
	 *
	 * @param purchaseClPersonalInfo
	 * @return
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "移除员工")
	@Operation(summary = "移除员工", description = "移除员工")
	@PostMapping(value = "/removeStaff")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:staffManage")
	public Result<?> removeStaff(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // Unlike addStaff, this endpoint is not annotated with @SrmValidated, and it returns an
        // empty success result.
        purchaseCLCompanyInfoService.removeStaff(purchaseClPersonalInfo);
		return Result.ok();
	}

	/**
	 * 编辑
	 *
	 * @param PurchaseCLCompanyInfo
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-采方企业信息", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:edit")
	public Result<?> edit(@RequestBody PurchaseCLCompanyInfo PurchaseCLCompanyInfo) {
		// The service call runs first so that the read below sees the edited row.
		purchaseCLCompanyInfoService.edit(PurchaseCLCompanyInfo);
        String id = PurchaseCLCompanyInfo.getId();
        // Calling queryById as a plain method returns the row as stored, not the request body.
        return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseCLCompanyInfoService.delete(id);
		// The result comes from the inherited commonSuccessResult with the code 4; it carries no
		// record data.
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// MyBatis-Plus getById gives null when no row has this id, and that null is then returned
		// inside a successful result.
		PurchaseCLCompanyInfo PurchaseCLCompanyInfo = purchaseCLCompanyInfoService.getById(id);
		return Result.ok(PurchaseCLCompanyInfo);
	}

	/**
	 * 企业认证回调
	 * @param params
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "企业认证回调")
	@Operation(summary = "企业认证回调", description = "企业认证回调")
	@PostMapping(value = "/noToken/callback/authCompany")
	public void callbackAuthCompany(@RequestParam Map<String, String> params) {
        // The raw parameters, including the encrypted content, are logged before the signature is
        // checked.
        log.info("企业认证回调-purchase-req:{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
		// The same key both verifies the signature and decrypts the content below.
		String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
		// Hutool's Assert throws IllegalArgumentException with the translated message, so a
		// request that fails the check never reaches decryption or the service.
		Assert.isTrue(signatureMatches(signature, timestamp, secretKey), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        String content = params.get("content");
        try {
            // content is AES-decrypted with the shared secret key before the service sees it.
            content = CryptUtils.aesDerypt(content, secretKey);
			purchaseCLCompanyInfoService.handleCallBackAuth(content);
        } catch (Exception e) {
            // Decryption failures and service exceptions alike are rethrown unchecked, so the
            // request ends in an error instead of returning normally.
            throw new RuntimeException(e);
        }
    }

	/**
	 * 契约锁单点登录回调
	 * @param params
	 */
	@AutoLog(busModule = "契约锁-契约锁单点登录回调", value = "契约锁单点登录回调")
	@Operation(summary = "契约锁单点登录回调", description = "契约锁单点登录回调")
	@PostMapping(value = "/noToken/casVerifyUrl")
	public Result<?> noTokenCasVerifyUrl(@RequestParam Map<String, String> params) {
        log.info("契约锁单点登录回调req:{}", params);
		// Only the ticket parameter is read; if it is absent, null is passed to the service.
		return Result.ok(purchaseCLCompanyInfoService.handleCasVerify(params.get("ticket")));
	}

	/**
	 * 提交认证
	 * @param req
	 * @return
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "提交认证")
	@Operation(summary = "提交认证", description = "提交认证")
	@PostMapping(value = "/submitCertification")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:submitCertification")
	public Result<?> submitCertification(@RequestBody PurchaseCLCompanyInfo req) {
        // As with add, the reply echoes the request object after the service has handled it.
        purchaseCLCompanyInfoService.submitCertification(req);
		return Result.ok(req);
	}

	/**
	 * 获取认证信息
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "获取认证信息")
	@Operation(summary = "获取认证信息", description = "获取认证信息")
	@GetMapping(value = "/getCertificationInfo")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:refreshStatus")
	public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
		// Whatever the service returns is not used; the reply carries no data.
		purchaseCLCompanyInfoService.getCertificationInfo(id);
		return Result.ok();
	}

	/**
	 * Returns the service's authorization page result for the company with this id, guarded by the
	 * auth permission.
	 */
	@AutoLog(busModule = "契约锁-采方企业信息", value = "授权")
	@Operation(summary = "获取认证信息", description = "授权")
	@GetMapping(value = "/getAuthPage")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:auth")
	public Result<?> getAuthPage(@RequestParam(name = "id") String id) {
		return Result.ok(purchaseCLCompanyInfoService.getAuthPage(id));
	}

	/**
	 * 生成默认印章
	 * @param sealRq
	 * @return
	 */
	@PostMapping("/generateDefaultSeal")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:defaultSealAdmin")
	public Result<?> generateDefaultSeal(@RequestBody SealDto sealRq) {
        // No audit-log annotation is present here, unlike most write endpoints; the reply is empty
        // on success.
        purchaseCLCompanyInfoService.generateDefaultSeal(sealRq);
        return Result.ok();
    }

	/**
	 * 查询默认公章
	 * @param id
	 * @return
	 */
	@GetMapping("/defaultSeal")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:defaultSealAdmin")
	public Result<?> defaultSeal(@RequestParam("id")String id) {
        // The default seal found by the service for this id becomes the payload.
        return Result.ok(purchaseCLCompanyInfoService.defaultSeal(id));
    }
	/**
     * 管理员角色操作
	 * @param id
	 * @param operate
	 */
	@GetMapping("/roleAdmin")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:roleAdmin")
    public Result<?> roleAdmin(@RequestParam("id")String id,@RequestParam("operate")String operate) {
        // operate is passed through as a raw string; this method does not check its value.
        purchaseCLCompanyInfoService.roleAdmin(id,operate);
        return Result.ok();
    }

	/**
	 * 自动签印章授权
	 * @param sealAuthDto
	 * @return
	 */
	@SrmValidated
	@AutoLog(busModule = "契约锁-采方企业信息", value = "自动签印章授权")
	@Operation(summary = "自动签印章授权", description = "自动签印章授权")
	@PostMapping(value = "/automaticSealAuth")
	@RequiresPermissions("contractLock#purchaseCompanyInfo:automaticSealAuth")
	public Result<?> automaticSealAuth(@RequestBody SealAuthDto sealAuthDto) {
		// The SealAuthDto is validated through @SrmValidated before the service builds the result
		// returned here.
		return Result.ok(purchaseCLCompanyInfoService.automaticSealAuth(sealAuthDto));
	}

	/**
	 * 自动签印授权回调
	 * @param params
	 */
	@PostMapping(value = "/noToken/callback/authSeal")
	public void callbackAuthSeal(@RequestParam Map<String, String> params) {
        // Follows the same verify-then-decrypt steps as callbackAuthCompany, but sends the content
        // to the seal-authorization handler.
        log.info("自动印章授权回调{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
		String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
		Assert.isTrue(signatureMatches(signature, timestamp, secretKey), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        String content = params.get("content");
        try {
            content = CryptUtils.aesDerypt(content, secretKey);
            // The decrypted plaintext is logged here, which the company callback does not do.
            log.info("契约锁自动印章授权解密后参数为：{}", content);
			purchaseCLCompanyInfoService.handleCallBackSealAuth(content);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Shared by both callbacks: it recomputes the expected signature from the timestamp and key
	 * and compares the two strings byte by byte.
	 */
	private static boolean signatureMatches(String signature, String timestamp, String secretKey) {
		// Hutool's digestHex yields 32 lowercase hex characters of MD5(timestamp + secretKey); for
		// example, timestamp "123" and key "k" hash the string "123k".
		String expected = MD5.create().digestHex(timestamp + secretKey);
		// MessageDigest.isEqual compares without stopping at the first differing byte; the
		// comparison is case-sensitive, so an uppercase-hex signature does not match.
		return MessageDigest.isEqual(signature.getBytes(StandardCharsets.UTF_8), expected.getBytes(StandardCharsets.UTF_8));
	}
}
