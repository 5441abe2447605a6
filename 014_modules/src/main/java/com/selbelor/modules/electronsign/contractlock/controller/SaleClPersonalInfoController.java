/*
 * REST endpoints for supplier-side personal identity records used in electronic signing. The list
 * endpoints first build a filter from the bound entity and the raw request parameters through
 * QueryGenerator, then add fixed conditions, so the tenant scope is ANDed with whatever the client
 * sent. Add, edit, delete, certification submission and certification refresh all pass through to
 * SaleClPersonalInfoService. Edit re-reads the record through queryById, so its response holds the
 * stored state. A token-free callback checks an MD5 signature over the timestamp and the
 * configured secret key, decrypts the content with the same key, and passes the plaintext to the
 * service.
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
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.qiyuesuo.sdk.v2.utils.CryptUtils;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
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
 * @Description: 个人信息
 */
@Tag(name = "契约锁-个人信息")
@RestController
@RequestMapping("/contractLock/saleClPersonalInfo")
@Slf4j
public class SaleClPersonalInfoController extends BaseController<SaleClPersonalInfo, SaleClPersonalInfoService> {

    /**
     * Service that does the persistence and the remote work; the controller keeps no per-request
     * state of its own.
     */
    @Autowired
    private SaleClPersonalInfoService saleClPersonalInfoService;
    /**
     * Source of the "contract-lock.secretkey" entry, which the callback looks up on every request
     * rather than holding in a field.
     */
    @Autowired
    private IpaasConfig ipaasConfig;

    /**
     * 分页列表查询
     *
     * @param saleClPersonalInfo
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#sale2PersonalInfo:list")
    public Result<?> queryPageList(SaleClPersonalInfo saleClPersonalInfo, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Client-driven filters come first; the tenant condition below is appended to them, so a
        // client cannot widen the result past its own tenant.
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
        // Scopes rows to those whose els_account equals the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleClPersonalInfo
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/noCompanyList")
    @RequiresPermissions("contractLock#salePersonalInfo:list")
    public Result<?> noCompanyList(SaleClPersonalInfo saleClPersonalInfo, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Same base filter as queryPageList, but this list is scoped by purchase_account instead
        // of els_account.
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
        queryWrapper.eq("purchase_account", TenantContext.getTenant());
        // Keeps only rows whose is_real_name is the string "1".
        queryWrapper.eq("is_real_name", "1");
        // The and(...) wraps the OR in parentheses, so it cannot loosen the tenant or real-name
        // conditions. An empty string and NULL both count as "no company"; for example, company_id
        // "" passes, NULL passes, "C1" is dropped.
        queryWrapper.lambda().and(wrapper -> wrapper.eq(SaleClPersonalInfo::getCompanyId, "").or(orWrapper -> orWrapper.isNull(SaleClPersonalInfo::getCompanyId)));
        // The same blank-or-null rule for company name; a row must pass both this check and the
        // company-id check.
        queryWrapper.lambda().and(wrapper -> wrapper.eq(SaleClPersonalInfo::getCompanyName, "").or(orWrapper -> orWrapper.isNull(SaleClPersonalInfo::getCompanyName)));
        IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleClPersonalInfo
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("contractLock#salePersonalInfo:list")
    public Result<?> querySalePageList(SaleClPersonalInfo saleClPersonalInfo,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        boolean sealFlag = false;
        if("ADMIN".equals(saleClPersonalInfo.getRoleStr())){
            saleClPersonalInfo.setRoleStr(null);
            sealFlag = true;
        }
        QueryWrapper<SaleClPersonalInfo> queryWrapper = QueryGenerator.initQueryWrapper(saleClPersonalInfo, req.getParameterMap());
        Page<SaleClPersonalInfo> page = new Page<SaleClPersonalInfo>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // When sealFlag is false the condition argument makes in() add nothing, so other roles get
        // no extra filter.
        queryWrapper.in(sealFlag, "role_str", Arrays.asList("ADMIN", "SEAL_ADMIN"));
        IPage<SaleClPersonalInfo> pageList = saleClPersonalInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param name
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/queryList")
    @RequiresPermissions(value = {"contractLock#sale2PersonalInfo:detail", "contractLock#salePersonalInfo:detail"}, logical = Logical.OR)
    public Result<?> queryList(String name) {
        // Built by hand without QueryGenerator, so name is the only client-controlled filter here.
        QueryWrapper queryWrapper = new QueryWrapper<SaleClPersonalInfo>();
        queryWrapper.like("apply_user_name", "%" + name + "%");
        // Only a NULL company_id qualifies here, unlike noCompanyList, which also accepts an empty
        // string.
        queryWrapper.isNull("company_id");
        // Scoped by create_account, the third tenant column used in this controller.
        queryWrapper.eq("create_account", TenantContext.getTenant());
        List<SaleClPersonalInfo> list = saleClPersonalInfoService.list(queryWrapper);
        return Result.ok(list);
    }

    /**
     * 添加
     *
     * @param saleClPersonalInfo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-供方个人信息", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("contractLock#sale2PersonalInfo:edit")
    public Result<?> add(@RequestBody SaleClPersonalInfo saleClPersonalInfo) {
        // Returns the request-body object after the service call, so the response carries whatever
        // the service set on it.
        saleClPersonalInfoService.add(saleClPersonalInfo);
        return Result.ok(saleClPersonalInfo);
    }

    /**
     * 编辑
     *
     * @param saleClPersonalInfo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-供方个人信息", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contractLock#sale2PersonalInfo:edit")
    public Result<?> edit(@RequestBody SaleClPersonalInfo saleClPersonalInfo) {
        // After saving, the id from the body is used to reload the row, so the response reflects
        // storage, not the submitted fields.
        saleClPersonalInfoService.edit(saleClPersonalInfo);
        String id = saleClPersonalInfo.getId();
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "契约锁-供方个人信息", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#sale2PersonalInfo:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleClPersonalInfoService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"contractLock#sale2PersonalInfo:detail", "contractLock#salePersonalInfo:detail"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById yields null when no row matches, so an unknown id gives an ok result with no
        // data.
        SaleClPersonalInfo saleClPersonalInfo = saleClPersonalInfoService.getById(id);
        return Result.ok(saleClPersonalInfo);
    }

    @AutoLog(busModule = "契约锁-供方个人信息", value = "提交认证")
    @Operation(summary = "提交认证", description = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("contractLock#sale2PersonalInfo:submitCertification")
    public Result<?> submitCertification(@RequestBody SaleClPersonalInfo req) {
        // The response is the request object as it stands after the service has processed it.
        saleClPersonalInfoService.submitCertification(req);
        return Result.ok(req);
    }

    /**
     * Has no permission annotation and sits under the noToken path, so it is reached without a
     * login; the signature check below is its only gate.
     */
    @AutoLog(busModule = "契约锁-供方个人信息", value = "个人认证回调req")
    @Operation(summary = "个人认证回调req", description = "个人认证回调req")
    @PostMapping(value = "/noToken/callback/personal")
    public void callbackAuthCompany(@RequestParam Map<String, String> params) {
        log.info("契约锁-sale-个人认证回调req:{}", params);
        // The expected signature is the MD5 hex of timestamp concatenated with the secret key; for
        // timestamp "t" and key "k", the code compares against digestHex("tk").
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // A mismatch makes Assert throw with the translated message, before any decryption or
        // service call happens.
        Assert.isTrue(signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        String content = params.get("content");
        String contents;
        try {
            // The signature check and the AES decryption share one secret key. Any failure in
            // decryption or in the handler is rethrown unchecked as a RuntimeException.
            contents = CryptUtils.aesDerypt(content, (String) ipaasConfig.getConfig().get("contract-lock.secretkey"));
            saleClPersonalInfoService.handleCallBackAuth(contents);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @AutoLog(busModule = "契约锁-供方个人信息", value = "获取认证信息")
    @Operation(summary = "获取认证信息", description = "获取认证信息")
    @GetMapping(value = "/getCertificationInfo")
    @RequiresPermissions("contractLock#sale2PersonalInfo:refreshStatus")
    public Result<?> getCertificationInfo(@RequestParam(name = "id") String id) {
        // The service's return is not used and the response is an empty ok, so the client must
        // re-read the record to see any change.
        saleClPersonalInfoService.getCertificationInfo(id);
        return Result.ok();
    }

}
