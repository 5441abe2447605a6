/*
 * REST endpoints for enterprise profile records, plus the cross-system lookups and single sign-on
 * links built from them. CRUD and paging go through ElsEnterpriseInfoService, and queries are
 * scoped by the tenant held in TenantContext. The supplier and purchase lookups first get account
 * lists from EnterpriseInvokeSupplierRpcService and then page local enterprise rows restricted to
 * those accounts. The sign-on endpoints read the logged-in user from SysUtil and build a JSON
 * identity payload. That payload is either AES-encrypted under a fresh random key, whose key is
 * then RSA-encrypted with a configured public key and placed in a URL, or posted to an external
 * endpoint. Every response is wrapped in Result.
 */
package com.selbelor.modules.enterprise.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RestUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AESUtil;
import com.selbelor.common.util.encryption.RsaEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.config.AccountProperties;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.rpc.service.EnterpriseInvokeSupplierRpcService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 企业基本信息Controller
 */
@Api(tags = "企业基本信息")
@RestController
@RequestMapping("/enterprise/elsEnterpriseInfo")
public class ElsEnterpriseInfoController extends BaseController<ElsEnterpriseInfo, ElsEnterpriseInfoService> {

    private static final Logger log = LoggerFactory.getLogger(ElsEnterpriseInfoController.class);

    /**
     * Backs every enterprise read and write in this controller, including the lookups by account
     * used by the sign-on endpoints.
     */
    @Autowired
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    /**
     * Supplies the admin flag that decides the roleCode value in both B2B sign-on payloads.
     */
    @Autowired
    private UserRoleService userRoleService;

    /**
     * Used only by getPurchaseEnterprise to page tenant records.
     */
    @Autowired
    private ElsTenantService elsTenantService;

    /**
     * Per-target settings (url, source, public key, site type) for the b2b, financialCloud and
     * mining sign-on links.
     */
    @Autowired
    private AccountProperties accountProperties;

    /**
     * Used only by getLoginB2BBusinessUrl to obtain a login token through the iPaaS interface
     * instead of building a URL locally.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Provides the account lists that getPurchaseAccount and queryAccessSupplier use to restrict
     * their paged enterprise queries.
     */
    @Resource
    private EnterpriseInvokeSupplierRpcService enterpriseInvokeSupplierRpcService;


    /**
     * 分页列表查询
     *
     * @param elsEnterpriseInfo 企业信息表
     * @param pageNo          页码（默认:1）
     * @param pageSize        每页记录数（默认:10）
     * @param req             请求
     * @return 结果
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> queryPageList(ElsEnterpriseInfo elsEnterpriseInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity fields and the raw request
        // parameters, so extra query-string parameters can also shape the where clause.
        QueryWrapper<ElsEnterpriseInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseInfo, req.getParameterMap());
        // Every tenant except the literal "100000" sees only its own row(s). For that one tenant
        // the els_account filter is skipped and all enterprises are listed. getTenant() must be
        // non-null here, or equals throws.
        if (!TenantContext.getTenant().equals("100000")) {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        }
        // MyBatis-Plus Page takes the 1-based current page and the page size. For example,
        // pageNo=2 and pageSize=10 asks for rows 11 to 20.
        Page<ElsEnterpriseInfo> page = new Page<>(pageNo, pageSize);

        IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEnterpriseInfo 企业信息表
     * @return 结果
     */
    @SrmValidated
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
    public Result<?> add(@RequestBody ElsEnterpriseInfo elsEnterpriseInfo) {
        // The service may fill generated fields on the same object, which is why the request body
        // itself is returned as the result.
        elsEnterpriseInfoService.saveElsEnterpriseInfo(elsEnterpriseInfo);
        return Result.ok(elsEnterpriseInfo);
    }

    /**
     * 编辑
     *
     * @param elsEnterpriseInfo 企业信息表
     * @return 结果
     */
    @SrmValidated
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
    public Result<?> edit(@RequestBody ElsEnterpriseInfo elsEnterpriseInfo) {
        // Success is reported with the shared message selected by code 3 in
        // BaseController.commonSuccessResult. The edited entity is not echoed back.
        elsEnterpriseInfoService.updateElsEnterpriseInfo(elsEnterpriseInfo); 
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id 列表ID
     * @return 结果
     */
    @AutoLog(value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Code 4 picks the shared delete-success message. The same code is used by deleteBatch.
        elsEnterpriseInfoService.delElsEnterpriseInfo(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids 列表ID(多个采用,分割)
     * @return 结果
     */
    @AutoLog(value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splits the comma-separated ids. For example, "a,b" gives [a, b]. Trailing empty pieces
        // from "a,b," are dropped by String.split, but an inner empty piece from "a,,b" stays as
        // "". Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        elsEnterpriseInfoService.delBatchElsEnterpriseInfo(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id 列表ID
     * @return 结果
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The id match is combined with the current tenant, so an id belonging to another tenant
        // yields a successful Result with null data rather than an error.
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getOne(new QueryWrapper<ElsEnterpriseInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(elsEnterpriseInfo);
    }

    /**
     * 通过当前账号获取企业信息
     *
     * @return 结果
     */
    @ApiOperation(value = "通过当前账号获取企业信息", notes = "通过当前账号获取当前企业信息")
    @GetMapping(value = "/queryCurrentEnterprise")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> queryCurrentEnterprise() {
        String currentAccount = TenantContext.getTenant();
        // Looks up the single enterprise row for the caller's tenant account. A missing row is
        // turned into a translated error instead of an empty success.
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(currentAccount);
        if (elsEnterpriseInfo == null) {
            return Result.error(I18nUtil.translate("i18n__mhGNWVKHRvjW_638fd67c","查询出错，请联系管理员！"));
        }
        return Result.ok(elsEnterpriseInfo);
    }

    /**
     * B2B单点登入 获取链接
     *
     * @return 结果
     */
    @ApiOperation(value = "获取B2B单点登入链接", notes = "获取B2B单点登入链接")
    @GetMapping(value = "/getLoginB2BUrl")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> getLoginB2BUrl() {
        LoginUser loginUser = SysUtil.getLoginUser();
        // A phone number is required because it is sent as "mobile" in the payload. Without it the
        // request stops before any lookup or encryption.
        if (StringUtils.isBlank(loginUser.getPhone())) {
            return Result.error(I18nUtil.translate("i18n_alert_APENLCEyoLLDWVWPTWmLGRWsHcLDW_107bddd3","当前登入人电话号码未维护，请先前往【个人设置】中进行维护。"));
        }
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();

        JSONObject object = new JSONObject();
        object.put("elsAccount", elsAccount);
        object.put("subAccount", subAccount);
        object.put("mobile", loginUser.getPhone());
        // Assert.notNull throws IllegalArgumentException when the tenant has no enterprise row.
        // The exception is not caught here, so it propagates out of this method instead of
        // producing Result.error.
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(loginUser.getElsAccount());
        Assert.notNull(elsEnterpriseInfo, I18nUtil.translate("i18n_alert_APBjAEVHWxqtk_90d06bd4","当前没有企业信息，不可操作"));
        object.put("companyName", elsEnterpriseInfo.getName());
        object.put("source", accountProperties.getB2b().getSource());
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        // "1".equals tolerates a null flag. Only a flag of exactly "1" sends roleCode "admin", and
        // any other value sends an empty string.
        object.put("roleCode", "1".equals(adminFlag) ? "admin" : "");
        // A fresh 32-character key per request encrypts the JSON payload with AES. The key itself
        // is RSA-encrypted with the configured b2b public key, so the receiver needs the matching
        // private key to recover the key and then the payload.
        String key = ConvertUtils.randomGen(32);
        try {
            // Only "&secret=" is appended after the payload, so the configured url must already
            // end with the query parameter that receives the encrypted payload. Both ciphertexts
            // are URL-encoded as UTF-8 so that characters such as '+', '/' and '=' survive in the
            // query string.
            String requestUrl = accountProperties.getB2b().getUrl() + URLEncoder.encode(AESUtil.encrypt(object.toString(), key), "utf-8") + "&secret=" + URLEncoder.encode(RsaEncryptUtil.encrypt(key, accountProperties.getB2b().getPublicKey()), "utf-8");
            return Result.ok(requestUrl);
        } catch (Exception e) {
            // Any encryption or encoding failure is logged with its stack trace and reported to
            // the caller as a generic login failure.
            log.error("单点登录失败", e);
            return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de","登入失败"));
        }
    }

    /**
     * 金融云单点登入 获取链接
     *
     * @return 结果
     */
    @ApiOperation(value = "获取金融云单点登入链接", notes = "获取金融云单点登入链接")
    @GetMapping(value = "/getLoginFinancialCloud")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result getLoginFinancialCloud() {
        LoginUser loginUser = SysUtil.getLoginUser();
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(loginUser.getElsAccount());
        // The credit code is the only value sent to the financial cloud. If there is no enterprise
        // row or the credit code is empty, the method returns a login failure without making the
        // HTTP call.
        if (elsEnterpriseInfo == null || StringUtils.isEmpty(elsEnterpriseInfo.getCreditCode())) {
            log.info("getLoginFinancialCloud data empty, {}", elsEnterpriseInfo);
            return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de","登入失败"));
        }
        String creditCode = elsEnterpriseInfo.getCreditCode();
        JSONObject param = new JSONObject();
        param.put("creditCode", creditCode);
        try {
            log.info("request for financialCloud url, {} , {} ", accountProperties.getFinancialCloud().getUrl(), JSON.toJSONString(param));
            // RestUtil.post sends {"creditCode": ...} to the configured url and returns the parsed
            // JSON reply.
            JSONObject jsonObject = RestUtil.post(accountProperties.getFinancialCloud().getUrl(),param);
            log.info("response from financialCloud, {} ", JSON.toJSONString(jsonObject));
            // The reply's code is converted through its string form. If code is absent, "null"
            // fails to parse, and the NumberFormatException, like a null reply, falls into the
            // catch below.
            final int code = Integer.parseInt(jsonObject.get("code") + "");
            // String concatenation turns any data value, including an absent one, into text. The
            // caller therefore always receives a string.
            final String data = jsonObject.get("data") + "";
            final String msg = jsonObject.get("msg") + "";
            // A code of 0 means success and returns data. Any other code passes the remote msg
            // through as the error text.
            if (0 == code) {
                return Result.ok(data);
            }
            return Result.error(msg);
        } catch (Exception e) {
            log.error("getLoginFinancialCloud error : {}", e.getMessage());
            return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de","登入失败"));
        }
    }

    /**
     * 获内采商城登入链接
     *
     * @return 结果
     */
    @ApiOperation(value = "获内采商城登入链接", notes = "获内采商城登入链接")
    @GetMapping(value = "/getLoginMiningUrl")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> getLoginMiningUrl(@RequestParam(name = "siteType", required = false) String siteType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if (StringUtils.isBlank(loginUser.getPhone())) {
            return Result.error(I18nUtil.translate("i18n_alert_APENLCEyoLLDWVWPTWmLGRWsHcLDW_107bddd3","当前登入人电话号码未维护，请先前往【个人设置】中进行维护。"));
        }
        JSONObject object = new JSONObject();
        object.put("elsAccount", loginUser.getElsAccount());
        object.put("userName", loginUser.getSubAccount());
        object.put("phone", loginUser.getPhone());
        // 企业名
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseInfoService.getByElsAccount(loginUser.getElsAccount());
        // Unlike the B2B link, a missing enterprise row is tolerated here, and companyName is
        // simply left out of the payload.
        if (elsEnterpriseInfo != null) {
            object.put("companyName", elsEnterpriseInfo.getName());
        }
        object.put("source", accountProperties.getMining().getSource());
        // An explicit siteType request parameter overrides the configured default. A blank or
        // missing parameter falls back to the mining settings.
        if (StringUtils.isBlank(siteType)) {
            object.put("siteType", accountProperties.getMining().getSiteType());
        } else {
            object.put("siteType", siteType);
        }
        object.put("languageType",1);
        // Milliseconds since the epoch at the moment the link is built, sent with the payload.
        object.put("createTime", System.currentTimeMillis());
        String key = ConvertUtils.randomGen(32);
        try {
            log.info("入参：{}", object.toJSONString());
            // Same scheme as the B2B link: the payload is AES-encrypted with the random key, the
            // key is RSA-encrypted with the mining public key, and both are URL-encoded as UTF-8.
            String requestUrl = accountProperties.getMining().getUrl() + URLEncoder.encode(AESUtil.encrypt(object.toString(), key), "utf-8") + "&secret=" + URLEncoder.encode(RsaEncryptUtil.encrypt(key, accountProperties.getMining().getPublicKey()), "utf-8");
            return Result.ok(requestUrl);
        } catch (Exception e) {
            return Result.error(I18nUtil.translate("i18n_alert_ENKm_371899de","登入失败"));
        }
    }

    @ApiOperation(value = "获取供应商对应的采购", notes = "获取供应商对应的采购")
    @GetMapping(value = "/getPurchaseAccount")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> getPurchaseAccount(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        @RequestParam(name = "toElsAccount") String toElsAccount,
                                        @RequestParam(name = "frozenFunction", required = false) String frozenFunction) {
        // The RPC returns the purchaser accounts linked to toElsAccount, optionally narrowed by
        // frozenFunction. A null or empty list ends the request with an error rather than an empty
        // page.
        List<String> elsAccounts = enterpriseInvokeSupplierRpcService.list(toElsAccount, frozenFunction);
        if (elsAccounts == null || elsAccounts.isEmpty() || elsAccounts.size() < 1) {
            return Result.error(I18nUtil.translate("i18n_alert_YxuIdjnRWF_ceeb2a8c","找不到对应的采购数据"));
        }
        QueryWrapper<ElsEnterpriseInfo> wrapper = new QueryWrapper<>();
        // Restricts the page to enterprise rows whose els_account is in the RPC result. No tenant
        // filter is added here.
        wrapper.in("els_account", elsAccounts);
        Page<ElsEnterpriseInfo> page = new Page<>(pageNo, pageSize);
        IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, wrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取采购企业
     *
     * @return 结果
     */
    @AutoLog(value = "企业多语言查询", busModule = "企业多语言")
    @ApiOperation(value = "获取所有的采购", notes = "获取所有的采购")
    @GetMapping(value = "/getPurchaseEnterprise")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> getPurchaseEnterprise(ElsTenant elsTenant,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Pages tenant records filtered by the bound ElsTenant fields and the request parameters.
        // Neither the current tenant nor enterprise rows are involved.
        QueryWrapper<ElsTenant> queryWrapper = QueryGenerator.initQueryWrapper(elsTenant, req.getParameterMap());
        Page<ElsTenant> page = new Page<>(pageNo, pageSize);
        IPage<ElsTenant> pageList = elsTenantService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 更新企业基本信息
     *
     * @return 结果
     */
    @AutoLog(value = "企业基本信息-更新企业基本信息")
    @ApiOperation(value = "更新企业基本信息", notes = "更新企业基本信息")
    @PostMapping(value = "/editEnterpriseInfo")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
    @SrmValidated
    @FormCommit
    public Result<?> editEnterpriseInfo(@RequestBody EnterpriseInfoVo enterpriseInfoVo) {
        elsEnterpriseInfoService.update(enterpriseInfoVo);
        return Result.ok(enterpriseInfoVo);
    }

    /**
     * 分页列表查询
     *
     * @param enterpriseInfo 企业信息表
     * @param pageNo            页码（默认:1）
     * @param pageSize          每页记录数（默认:10）
     * @param req               请求
     * @return 结果
     */
    @ApiOperation(value = "企业查询", notes = "企业查询")
    @GetMapping(value = "/queryAccessSupplier")
    @RequiresPermissions(value = {"enterpriseInfo#enterpriseInfo:list","supplier_master_data#supplierMasterData:list","supplierAccess#supplierAccessHead:list",
            "purchase_standard#purchaseStandardHead:list"},logical = Logical.OR)
    public Result<?> queryAccessSupplier(EnterpriseInfoVo enterpriseInfo,
                                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                HttpServletRequest req) {
        ElsEnterpriseInfo enterprise = new ElsEnterpriseInfo();
        // Copies the same-named properties of the VO onto an entity so that QueryGenerator can
        // build filters from them. Fields that exist only on the VO are instead passed to the RPC
        // below.
        BeanUtils.copyProperties(enterpriseInfo,enterprise);
        QueryWrapper<ElsEnterpriseInfo> wrapper = QueryGenerator.initQueryWrapper(enterprise, req.getParameterMap());
        // Each key of the returned map is a list of matching supplier accounts. Its value maps
        // each of those accounts to a string that is later stored in fbk1.
        Map<List<String>,Map<String,String>> map =
                enterpriseInvokeSupplierRpcService.queryAccessSupplier(enterpriseInfo.getFrozenFunctionValue(), enterpriseInfo.getCateCodeValue(),
                                                                        enterpriseInfo.getPurchaseOrgValue(), enterpriseInfo.getSupplierStatus());

        IPage<ElsEnterpriseInfo> iPage = null;
        // A null or empty map skips paging entirely and returns a success Result with no data.
        if (map != null && map.keySet().size() > 0) {
            for (List<String> list : map.keySet()) {
                List<String> accounts = list;
                Map<String,String> supplier = map.get(list);
                wrapper.in("els_account", accounts);
                // Only these four columns are loaded, so the other fields of the returned records
                // stay unset apart from fbk1.
                wrapper.select(new String[] {"id", "els_account", "name", "industry"});
                Page<ElsEnterpriseInfo> page = new Page<>(pageNo, pageSize);

                iPage = elsEnterpriseInfoService.page(page, wrapper);
                List<ElsEnterpriseInfo> infos = iPage.getRecords();
                for (ElsEnterpriseInfo elsEnterpriseInfo : infos) {
                    // Attaches the RPC-supplied value for each returned account to fbk1. An
                    // account with no entry in the inner map gets null.
                    elsEnterpriseInfo.setFbk1(supplier.get(elsEnterpriseInfo.getElsAccount()));
                }
                // With a single key the loop stops after one page. With several keys, iPage holds
                // the page produced for whichever key is iterated last.
                if (map.keySet().size() == 1) {
                    break;
                }
            }
            // Returns the page from the last iteration. For a non-empty map it is never null.
            return Result.ok(iPage);
        }
        return Result.ok();
    }

    /**
     * 获取企业基本信息
     *
     * @param toElsAccount 企业账号
     * @param pageNo       页码（默认:1）
     * @param pageSize     每页记录数（默认:10）
     * @return 结果
     */
    @ApiOperation(value = "获取企业基本信息", notes = "获取企业基本信息")
    @GetMapping(value = "/getElsEnterpriseInfo")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
    public Result<?> getElsEnterpriseInfo(@RequestParam(name = "toElsAccount") String toElsAccount,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        Page<ElsEnterpriseInfo> page = new Page<>(pageNo, pageSize);
        QueryWrapper<ElsEnterpriseInfo> queryWrapper = new QueryWrapper<>();
        // Pages the rows of an arbitrary enterprise account given by the caller, rather than the
        // current tenant.
        queryWrapper.eq("els_account", toElsAccount);
        IPage<ElsEnterpriseInfo> pageList = elsEnterpriseInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "获取企业供应商分布", notes = "获取企业供应商分布")
    @GetMapping(value = "/getEnterpriseOfSupplier")
    @RequiresPermissions("enterpriseInfo#enterpriseInfo:getEnterpriseOfSupplier")
    public Result<?> getEnterpriseOfSupplier(@RequestParam(name = "elsAccount") String elsAccount,
                                             @RequestParam(name = "type") String type) {
        // The distribution is built by the service from the given account and type, and its map is
        // returned as is.
        Map<String,Object> enterpriseOfSupplier = elsEnterpriseInfoService.getEnterpriseOfSupplier(elsAccount, type);
        return Result.ok(enterpriseOfSupplier);
    }

    /**
     * B2B商机 单点登入 获取链接
     *
     * @return 结果
     */
    @ApiOperation(value = "获取B2B商机单点登入链接", notes = "获取B2B商机单点登入链接")
    @GetMapping(value = "/getLoginB2BBusinessUrl")
    public Result<?> getLoginB2BBusinessUrl(@RequestParam(name = "detailUrl") String detailUrl) {
        LoginUser loginUser = SysUtil.getLoginUser();
        if (StringUtils.isBlank(loginUser.getPhone())) {
            return Result.error(I18nUtil.translate("i18n_alert_APENLCEyoLLDWVWPTWmLGRWsHcLDW_107bddd3","当前登入人电话号码未维护，请先前往【个人设置】中进行维护。"));
        }
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        JSONObject object = new JSONObject();
        object.put("elsAccount", elsAccount);
        object.put("subAccount", subAccount);
        object.put("mobile", loginUser.getPhone());
        // Unlike getLoginB2BUrl, the company name comes from the login user, so no enterprise row
        // lookup or null check is needed.
        object.put("companyName", loginUser.getEnterpriseName());
        object.put("source", accountProperties.getB2b().getSource());
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        object.put("roleCode", "1".equals(adminFlag) ? "admin" : "");
        // Carries the caller-supplied detail page address as redirect_uri to the external side.
        object.put("redirect_uri", detailUrl);
        // Hands the payload to the iPaaS interface whose code is resolved from
        // "get_b2b_login_token". The raw JSON reply is wrapped in Result.ok without any inspection
        // of its contents.
        JSONObject returnObject = invokeBaseRpcService.callIPaasInterface(object,
                        "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get_b2b_login_token"));
        return Result.ok(returnObject);
    }
}
