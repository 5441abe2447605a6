/*
 * Serves the web API for buyer-side company records in the electronic-signing integration: paged
 * queries, create, edit, delete and lookup, staff and role management, certification,
 * authorization pages, default seals and automatic seal authorization. Almost every handler is a
 * thin wrapper that passes its input to one method of the company-info service and wraps the
 * outcome in a Result. Shiro permission strings guard most paths. The paths under noToken carry no
 * permission annotation and are called by the signing platform. The two callback handlers share
 * one pattern: they check the signature parameter against an MD5 hex digest of timestamp plus the
 * configured secret key, then AES-decrypt the content parameter with that same key and give the
 * plain text to the service.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 契约锁-企业信息
 */
@Api(tags = "契约锁-企业信息")
@RestController
@RequestMapping("/contractLock/purchaseCLCompanyInfo")
public class PurchaseCLCompanyInfoController extends BaseController<PurchaseCLCompanyInfo, PurchaseCLCompanyInfoService> {

    /**
     * Used only by the noToken handlers, to record their incoming parameters and, for the seal
     * callback, the decrypted content.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseCLCompanyInfoController.class);

    @Autowired
    private PurchaseCLCompanyInfoService purchaseCLCompanyInfoService;

    /**
     * Source of the configured secret key read by both callbacks.
     */
    @Autowired
    private IpaasConfig ipaasConfig;

    /**
     * 分页列表查询
     *
     * @param PurchaseCLCompanyInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:list")
    public Result<?> queryPageList(PurchaseCLCompanyInfo PurchaseCLCompanyInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator receives both the bound entity and the full request parameter map and
        // builds the conditions from them.
        QueryWrapper<PurchaseCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(PurchaseCLCompanyInfo, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so a request without them returns the first ten
        // matching rows.
        Page<PurchaseCLCompanyInfo> page = new Page<PurchaseCLCompanyInfo>(pageNo, pageSize);
        IPage<PurchaseCLCompanyInfo> pageList = purchaseCLCompanyInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 单点登录到契约锁
     *
     * @param id
     * @return
     */
    @AutoLog(value = "单点登录到契约锁", busModule = "单点登录到契约锁")
    @ApiOperation(value = "单点登录到契约锁", notes = "单点登录到契约锁")
    @GetMapping(value = "/signUrl")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
    public Result<?> signUrl(@RequestParam(name = "id") String id) {
        return Result.ok(purchaseCLCompanyInfoService.signUrl(id));
    }

    /**
     * 分页列表查询
     *
     * @param PurchaseCLCompanyInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/getSignList")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
    public Result<?> getSignList(PurchaseCLCompanyInfo PurchaseCLCompanyInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseCLCompanyInfo> queryWrapper = QueryGenerator.initQueryWrapper(PurchaseCLCompanyInfo, req.getParameterMap());
        Page<PurchaseCLCompanyInfo> page = new Page<PurchaseCLCompanyInfo>(pageNo, pageSize);
        // This condition is added on top of the generated filter, so only rows whose company_id
        // column is set are returned. It is the only difference from the list query above.
        queryWrapper.isNotNull("company_id");
        IPage<PurchaseCLCompanyInfo> pageList = purchaseCLCompanyInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @SrmValidated
    @AutoLog(value = "添加", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"contractLock#purchaseCompanyInfo:add", "contractLock#purchaseCompanyInfo:edit"}, logical = Logical.OR)
    public Result<?> add(@RequestBody PurchaseCLCompanyInfo purchaseCLCompanyInfo) {
        // The reply echoes the same request object after the service call, so any changes the
        // service makes to it appear in the response.
        purchaseCLCompanyInfoService.add(purchaseCLCompanyInfo);
        return Result.ok(purchaseCLCompanyInfo);
    }

    @SrmValidated
    @AutoLog(value = "添加员工", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "添加员工", notes = "添加员工")
    @PostMapping(value = "/addStaff")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:staffManage")
    public Result<?> addStaff(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // The service works on the posted personal record; the reply's payload is a fixed value
        // and does not depend on the outcome.
        purchaseCLCompanyInfoService.addStaff(purchaseClPersonalInfo);
        return Result.ok(2);
    }

    @AutoLog(value = "移除员工", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "移除员工", notes = "移除员工")
    @PostMapping(value = "/removeStaff")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:staffManage")
    public Result<?> removeStaff(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // Removal is delegated as a whole object rather than by id, so the service decides which
        // fields identify the staff member.
        purchaseCLCompanyInfoService.removeStaff(purchaseClPersonalInfo);
        return Result.ok();
    }


    @SrmValidated
    @AutoLog(value = "编辑", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:edit")
    public Result<?> edit(@RequestBody PurchaseCLCompanyInfo PurchaseCLCompanyInfo) {
        // The record is read back by the request's id after the update, so the reply shows what
        // the service stored rather than the submitted body.
        purchaseCLCompanyInfoService.edit(PurchaseCLCompanyInfo);
        String id = PurchaseCLCompanyInfo.getId();
        return queryById(id);
    }

    @AutoLog(value = "通过id删除", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Same pattern as the attachment delete: the common success helper is reached only if the
        // service returns without throwing.
        purchaseCLCompanyInfoService.delete(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the row as loaded, with no further processing; edit reuses this method to build
        // its reply.
        PurchaseCLCompanyInfo PurchaseCLCompanyInfo = purchaseCLCompanyInfoService.getById(id);
        return Result.ok(PurchaseCLCompanyInfo);
    }

    @AutoLog(value = "企业认证回调", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "企业认证回调", notes = "企业认证回调")
    @PostMapping(value = "/noToken/callback/authCompany")
    public void callbackAuthCompany(@RequestParam Map<String, String> params) {
        // The full parameter map, including signature and the encrypted content, is logged before
        // verification.
        log.info("企业认证回调-purchase-req:{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        // The same secret serves both as the signature salt and as the AES key. The cast requires
        // the configured value to be a String.
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // The call is rejected unless signature equals the MD5 hex of timestamp followed by the
        // secret; for timestamp 1700000000 and secret abc, the digest is taken over the string
        // 1700000000abc. On mismatch, Hutool's Assert throws IllegalArgumentException with the
        // translated message. A missing signature parameter fails earlier with a
        // NullPointerException from equals.
        Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"), new Object[0]);
        String content = params.get("content");
        try {
            // Decryption and the service handler sit in one try block, so a failure in either is
            // rethrown wrapped in a RuntimeException. On success the void method sends back no
            // body.
            String contents = CryptUtils.aesDerypt(content, secretKey);
            purchaseCLCompanyInfoService.handleCallBackAuth(contents);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @AutoLog(value = "契约锁单点登录回调", busModule = "契约锁-契约锁单点登录回调")
    @ApiOperation(value = "契约锁单点登录回调", notes = "契约锁单点登录回调")
    @PostMapping(value = "/noToken/casVerifyUrl")
    public Result<?> noTokenCasVerifyUrl(@RequestParam Map<String, String> params) {
        log.info("契约锁单点登录回调req:{}", params);
        // Only the ticket parameter reaches the service, as null when it is absent; the reply
        // payload is whatever the service returns.
        return Result.ok(purchaseCLCompanyInfoService.handleCasVerify(params.get("ticket")));
    }

    @AutoLog(value = "提交认证", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "提交认证", notes = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:submitCertification")
    public Result<?> submitCertification(@RequestBody PurchaseCLCompanyInfo req) {
        // The posted object is returned after the service call, reflecting any fields the service
        // changed on it.
        purchaseCLCompanyInfoService.submitCertification(req);
        return Result.ok(req);
    }

    @AutoLog(value = "获取认证信息", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "获取认证信息", notes = "获取认证信息")
    @GetMapping(value = "/getCertificationInfo")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:refreshStatus")
    public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
        // Any result of the service call is discarded, so the reply carries no data.
        purchaseCLCompanyInfoService.getCertificationInfo(id);
        return Result.ok();
    }

    @AutoLog(value = "授权", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "获取认证信息", notes = "授权")
    @GetMapping(value = "/getAuthPage")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:auth")
    public Result<?> getAuthPage(@RequestParam(name = "id") String id) {
        // The payload is the service's return value for this company id, passed through unchanged.
        return Result.ok(purchaseCLCompanyInfoService.getAuthPage(id));

    }

    @PostMapping(value = "/generateDefaultSeal")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:defaultSealAdmin")
    public Result<?> generateDefaultSeal(@RequestBody SealDto sealRq) {

        // The seal request goes to the service as posted, and the reply is an empty success.
        purchaseCLCompanyInfoService.generateDefaultSeal(sealRq);
        return Result.ok();
    }


    @GetMapping(value = "/defaultSeal")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:defaultSealAdmin")
    public Result<?> defaultSeal(@RequestParam(value = "id") String id) {
        // The service looks up the default seal for the given company id, and its result becomes
        // the payload.
        return Result.ok(purchaseCLCompanyInfoService.defaultSeal(id));

    }

    @GetMapping(value = "/roleAdmin")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:staffManage")
    public Result<?> roleAdmin(@RequestParam(value = "id") String id,
                               @RequestParam(value = "operate") String operate
    ) {
        // The operate string is passed through unchecked, so the service alone decides which
        // values are accepted.
        purchaseCLCompanyInfoService.roleAdmin(id, operate);
        return Result.ok();
    }

    /**
     * 自动签印章授权
     *
     * @param sealAuthDto
     * @return
     */
    @SrmValidated
    @AutoLog(value = "自动签印章授权", busModule = "契约锁-采方企业信息")
    @ApiOperation(value = "自动签印章授权", notes = "自动签印章授权")
    @PostMapping(value = "/automaticSealAuth")
    @RequiresPermissions("contractLock#purchaseCompanyInfo:automaticSealAuth")
    public Result<?> automaticSealAuth(@RequestBody SealAuthDto sealAuthDto) {

        // The DTO is checked by the SrmValidated aspect before this line runs, and the service's
        // return value becomes the payload.
        return Result.ok(purchaseCLCompanyInfoService.automaticSealAuth(sealAuthDto));

    }

    /**
     * 印章授权回调
     *
     * @param params
     */
    @PostMapping(value = "/noToken/callback/authSeal")
    public void callbackAuthSeal(@RequestParam Map<String, String> params) {
        log.info("自动印章授权回调{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        // Same key and verification as the certification callback: signature must match the MD5
        // hex of timestamp plus this secret, or Assert throws before any decryption.
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"), new Object[0]);

        String content = params.get("content");
        try {
            String contents = CryptUtils.aesDerypt(content, secretKey);
            // The decrypted plain text is logged before it is handled, so the logs contain the
            // callback content in readable form.
            log.info("契约锁自动印章授权解密后参数为：{}", contents);
            purchaseCLCompanyInfoService.handleCallBackSealAuth(contents);
        } catch (Exception e) {
            // Failures in decryption or in seal-authorization handling both leave the method as an
            // unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}
