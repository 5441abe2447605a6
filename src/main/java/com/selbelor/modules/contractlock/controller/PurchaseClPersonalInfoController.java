/*
 * Serves the purchaser-side personal records for contract-lock through paged and name-based
 * listing, create, edit, delete, detail, certification submission, certification-status refresh
 * and one unauthenticated callback. The list endpoints build MyBatis-Plus query wrappers, and
 * every write or certification action hands straight to PurchaseClPersonalInfoService. The
 * callback first checks that the sent signature equals the MD5 hex of timestamp plus the
 * configured secret key. It then AES-decrypts the content parameter with that same key and passes
 * the plaintext to the service. The only shared state is the injected service and IpaasConfig,
 * which the callback reads on every call.
 */
package com.selbelor.modules.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 契约锁-个人信息
 */
@Api(tags = "契约锁-个人信息")
@RestController
@RequestMapping("/contractLock/purchaseClPersonalInfo")
public class PurchaseClPersonalInfoController extends BaseController<PurchaseClPersonalInfo, PurchaseClPersonalInfoService> {
    /**
     * Only the callback writes to this logger, recording the raw request parameters.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseClPersonalInfoController.class);

    /**
     * This is the same service type that BaseController is parameterised with, and every
     * persistence and certification step goes through it.
     */
    @Autowired
    private PurchaseClPersonalInfoService purchaseClPersonalInfoService;

    /**
     * Supplies the "contract-lock.secretkey" entry, which the callback fetches on each request for
     * both signature checking and decryption.
     */
    @Autowired
    private IpaasConfig ipaasConfig;
    /**
     * 分页列表查询
     *
     * @param purchaseClPersonalInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#purchasePersonalInfo:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> queryPageList(PurchaseClPersonalInfo purchaseClPersonalInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Records that the admin view was asked for, because roleStr is cleared below and the
        // wrapper can no longer show it.
        boolean sealFlag = false;
        //按管理员查询时要同时查出管理员和印章管理员
        if ("ADMIN".equals(purchaseClPersonalInfo.getRoleStr())) {
            // Clearing roleStr before the wrapper is generated keeps the plain value ADMIN out of
            // the entity-derived conditions, so the wider role filter added below is the only role
            // condition.
            purchaseClPersonalInfo.setRoleStr(null);
            sealFlag = true;
        }
        // Conditions come from the bound entity fields together with the raw request parameter
        // map.
        QueryWrapper<PurchaseClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseClPersonalInfo, req.getParameterMap());
        // With the defaults pageNo=1 and pageSize=10 the first ten rows come back; pageNo=2 would
        // give rows 11 to 20.
        Page<PurchaseClPersonalInfo> page = new Page<>(pageNo, pageSize);
        // The first argument is a condition flag, so the IN clause is added only when sealFlag is
        // true. For example, roleStr=ADMIN becomes role_str IN ('ADMIN','SEAL_ADMIN'), while any
        // other roleStr adds nothing here.
        queryWrapper.in( sealFlag,"role_str", Arrays.asList("ADMIN", "SEAL_ADMIN"));
        IPage<PurchaseClPersonalInfo> pageList = purchaseClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param name
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions("contractLock#purchasePersonalInfo:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> queryList(String name) {
        // Built by hand rather than from request parameters, so only the name and company
        // conditions apply, and with no paging every match is returned.
        QueryWrapper queryWrapper =new QueryWrapper<>();
        // Matches the name anywhere inside apply_user_name.
        queryWrapper.like("apply_user_name","%" +name+"%");
        // Restricts results to records that have no company_id set.
        queryWrapper.isNull("company_id");
        List<PurchaseClPersonalInfo> list = purchaseClPersonalInfoService.list(queryWrapper);
        return Result.ok(list);
    }

    /**
     * 添加
     *
     * @param purchaseClPersonalInfo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-采方个人信息", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("contractLock#purchasePersonalInfo:edit")
    public Result<?> add(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        // Returns the very instance given to the service, so any fields the service sets on it are
        // echoed back to the caller.
        purchaseClPersonalInfoService.add(purchaseClPersonalInfo);
        return Result.ok(purchaseClPersonalInfo);
    }

    /**
     * 编辑
     *
     * @param purchaseClPersonalInfo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-采方个人信息", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contractLock#purchasePersonalInfo:edit")
    public Result<?> edit(@RequestBody PurchaseClPersonalInfo purchaseClPersonalInfo) {
        purchaseClPersonalInfoService.edit(purchaseClPersonalInfo);
        // Unlike add, the edited entity is not returned, only the base controller's standard
        // success result.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "契约锁-采方个人信息", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#purchasePersonalInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseClPersonalInfoService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractLock#purchasePersonalInfo:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById yields null for an unknown id, which is then wrapped in an ok
        // result.
        PurchaseClPersonalInfo purchaseClPersonalInfo = purchaseClPersonalInfoService.getById(id);
        return Result.ok(purchaseClPersonalInfo);
    }

    /**
     * 个人提交认证
     *
     * @param req
     * @return
     */
    @AutoLog(busModule = "契约锁-采方个人信息", value = "提交认证")
    @ApiOperation(value = "提交认证", notes = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("contractLock#purchasePersonalInfo:submitCertification")
    public Result<?> submitCertification(@RequestBody PurchaseClPersonalInfo req) {
        // The request object itself is returned after the service has processed it.
        purchaseClPersonalInfoService.submitCertification(req);
        return Result.ok(req);
    }

    /**
     * 个人认证回调
     *
     * @param params
     */
    @AutoLog(busModule = "契约锁-采方个人信息", value = "个人认证回调")
    @ApiOperation(value = "个人认证回调req", notes = "个人认证回调")
    @PostMapping(value = "/noToken/callback/personal")
    public void callbackAuthCompany(@RequestParam Map<String, String> params) {
        // Logged before verification, so rejected requests still leave their parameters in the
        // log.
        log.info("契约锁-purchase-个人认证回调req:{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // 签名须等于 MD5(timestamp + secretKey)
        String md5Signature = MD5.create().digestHex(timestamp + secretKey);
        // Hutool's Assert.isTrue throws when the two differ, which stops the handler before any
        // decryption. For example, timestamp "t" and key "k" require signature = MD5 hex of "tk".
        Assert.isTrue(signature.equals(md5Signature), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        String content = params.get("content");
        try {
            // The same secret key used for the signature also decrypts the payload, and the
            // resulting plaintext is what the service parses.
            String contents = CryptUtils.aesDerypt(content, secretKey);
            purchaseClPersonalInfoService.handleCallBackAuth(contents);
        } catch (Exception e) {
            // Any decryption or handling failure is rethrown unchecked so it propagates out of
            // this void endpoint.
            throw new RuntimeException(e);
        }
    }

    /**
     * Refreshes certification status through the service, and the caller receives only an empty ok
     * result, not the fetched information.
     */
    @AutoLog(busModule = "契约锁-采方个人信息", value = "获取认证信息")
    @ApiOperation(value = "获取认证信息", notes = "获取认证信息")
    @GetMapping(value = "/getCertificationInfo")
    @RequiresPermissions("contractLock#purchasePersonalInfo:refreshStatus")
    public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
        purchaseClPersonalInfoService.getCertificationInfo(id);
        return Result.ok();
    }
}
