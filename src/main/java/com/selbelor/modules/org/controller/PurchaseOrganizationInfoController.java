/*
 * Exposes HTTP endpoints under /org/purchaseOrganizationInfo for listing, creating, editing,
 * deleting, freezing and exporting organization records, and for fetching several organization
 * trees. Each handler does light request shaping, such as tenant filters, required-field checks
 * and splitting comma lists, then hands the real work to PurchaseOrganizationInfoService and wraps
 * what it returns in Result. Most reads restrict rows to the els_account value from TenantContext,
 * so the tenant must already be set for the request thread before a handler runs. edit reuses add
 * and queryById, so changes to either of those also change what edit does.
 */
package com.selbelor.modules.org.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.entity.TreeOrgNode;
import com.selbelor.modules.org.enumerate.PurchaseOrganizationStatus;
import com.selbelor.modules.org.excel.PurchaseOrganizationInfoExportServiceImpl;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.vo.PurchaseOrganizationInfoVo;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 企业组织信息
 */
@Tag(name = "企业组织信息")
@RestController
@RequestMapping("/org/purchaseOrganizationInfo")
@BusinessModule(module = "org")
public class PurchaseOrganizationInfoController extends
        BaseController<PurchaseOrganizationInfo, PurchaseOrganizationInfoService> {
    /**
     * Every handler below calls the service through this field; exportXls instead delegates to the
     * inherited exportXls.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;


    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    @PermissionDataView(businessType="org")
    public Result<?> queryPageList(PurchaseOrganizationInfo purchaseOrganizationInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity fields and the raw request
        // parameters. The tenant condition is appended afterwards and ANDed with whatever the
        // generator produced.
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseOrganizationInfo, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, with pageSize defaulting to 10; for example,
        // pageNo=3 and pageSize=10 asks for rows 21 to 30.
        Page<PurchaseOrganizationInfo> page = new Page<PurchaseOrganizationInfo>(pageNo, pageSize);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant());
        // The returned IPage carries both the records of the requested page and the total count
        // matching the conditions.
        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "组织架构-新增", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "org", beanClass = PurchaseOrganizationInfoService.class)
    public Result<?> add(@RequestBody PurchaseOrganizationInfo purchaseOrganizationInfo) {

        // Only the companyCode category needs a charge currency. StrUtil.isBlank treats null,
        // empty and whitespace-only values as missing, so a chargeCurrency of " " is also rejected
        // before anything is saved.
        if ("companyCode".equals(purchaseOrganizationInfo.getOrgCategoryCode()) && StrUtil.isBlank(purchaseOrganizationInfo.getChargeCurrency())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VRAcLRCKWtevLlxOLV_b07102b1", "组织类型为公司时，记账本位币不能为空"));
        }
        // Every new record starts in NORMAL status whatever status the client sent; frozen is the
        // endpoint that later changes it.
        purchaseOrganizationInfo.setStatus(PurchaseOrganizationStatus.NORMAL.getValue());
        // The same instance is returned below, so any values the service sets on it while saving
        // also appear in the response.
        purchaseOrganizationInfoService.savePurchaseOrganizationInfo(purchaseOrganizationInfo);
        return Result.ok(purchaseOrganizationInfo);

    }

    /**
     * 编辑
     */
    @AutoLog("组织架构-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "org", beanClass = PurchaseOrganizationInfoService.class)
    public Result<?> edit(@RequestBody PurchaseOrganizationInfo purchaseOrganizationInfo) {
        // Assert.hasText throws IllegalArgumentException with the translated message when the
        // value is null, empty or only whitespace. The three checks run in this order, so only the
        // first missing field is reported.
        Assert.hasText(purchaseOrganizationInfo.getOrgCode(), I18nUtil.translate("i18n_alert_VSMVRAo_a6c425b3", "请填写组织编码"));
        Assert.hasText(purchaseOrganizationInfo.getOrgName(), I18nUtil.translate("i18n_alert_VSMVRRL_a6bef18b", "请填写组织名称"));
        Assert.hasText(purchaseOrganizationInfo.getOrgNature(), I18nUtil.translate("i18n_alert_ViFVRcR_82df405b", "请选择组织性质"));

        // A blank id routes through add, which checks the company currency, sets NORMAL status and
        // saves. Processing then continues to the update below with the same object.
        if (StrUtil.isBlank(purchaseOrganizationInfo.getId())) {
            add(purchaseOrganizationInfo);
        }
        // Exactly one of the two links is kept. A purchaseOrganization keeps relateBusinessId and
        // loses superBusinessId, while any other category, including a null one, keeps
        // superBusinessId and loses relateBusinessId.
        if ("purchaseOrganization".equals(purchaseOrganizationInfo.getOrgCategoryCode())) {
            purchaseOrganizationInfo.setSuperBusinessId(null);
        } else {
            purchaseOrganizationInfo.setRelateBusinessId(null);
        }
        purchaseOrganizationInfoService.updatePurchaseOrganizationInfo(purchaseOrganizationInfo);
        String id = purchaseOrganizationInfo.getId();
        // The record is re-read through queryById, so the response shows the stored row matched by
        // id and tenant, not the request body.
        return queryById(id);
    }

    @AutoLog("组织架构-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:delete")
    @PermissionDataOpt(businessType = "org", beanClass = PurchaseOrganizationInfoService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal of the record by id is left entirely to the service; this handler adds no tenant
        // check of its own.
        purchaseOrganizationInfoService.delPurchaseOrganizationInfo(id);
        return commonSuccessResult(4);
    }

    @AutoLog("组织架构-通过id删除")
    @Operation(summary = "清除缓存", description = "清除缓存")
    @PostMapping(value = "/deleteCache")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:deleteCache")
    public Result<?> deleteCache() {
        // Clears the cache the service keeps in Redis; no organization record is changed.
        purchaseOrganizationInfoService.deleteRedisCache();
        return commonSuccessResult(4);
    }

    @AutoLog("组织架构-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The split does not trim. For example, "a, b" yields "a" and " b", "a,,b" yields an empty
        // middle id, and an empty string yields a one-element list holding "".
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseOrganizationInfoService.delBatchPurchaseOrganizationInfo(idList);
        return commonSuccessResult(4);
    }

    @AutoLog("组织架构-获取上级业务组织树")
    @Operation(summary = "获取上级业务组织树", description = "获取上级业务组织树")
    @GetMapping(value = "/getSuperOrgByBus")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getSuperOrgByBus() {
        // getSuperiorOrganization returns both trees in one map; this endpoint picks the
        // "business" entry, and if that key were absent the data would be null.
        Map<String, Object> resule = purchaseOrganizationInfoService.getSuperiorOrganization();
        return Result.ok(resule.get("business"));//业务组织树
    }

    @AutoLog("组织架构-获取上级行政组织树")
    @Operation(summary = "获取上级行政组织树", description = "获取上级行政组织树")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    @GetMapping(value = "/getSuperOrgByExecutive")
    public Result<?> getSuperOrgByExecutive() {
        // Same service call as getSuperOrgByBus, but only the "executive" entry of the map is
        // returned.
        Map<String, Object> resule = purchaseOrganizationInfoService.getSuperiorOrganization();
        return Result.ok(resule.get("executive"));//行政组织树
    }

    @AutoLog("组织架构-获取行政组织树")
    @Operation(summary = "获取行政组织树", description = "获取行政组织树")
    @GetMapping(value = "/getOrgTree")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getOrgTree() {
        // The executive tree list comes straight from the service with no filtering here.
        List<TreeOrgNode> list = purchaseOrganizationInfoService.getExecutiveOrganization();
        return Result.ok(list);//行政组织树
    }


    @AutoLog("组织架构-获取行政组织树")
    @Operation(summary = "获取行政组织树", description = "获取行政组织树")
    @GetMapping(value = "/getNatureOrgTree")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getNatureOrgTree() {
        // Uses the service's nature-based executive tree, which is a separate call from getOrgTree
        // even though both share the same log label.
        List<TreeOrgNode> list = purchaseOrganizationInfoService.getNatureExecutiveOrganizationNew();
        return Result.ok(list);//行政组织树
    }

    @AutoLog("组织架构-获取工厂组织树")
    @Operation(summary = "获取工厂组织树", description = "获取工厂组织树")
    @GetMapping(value = "/getOrgFactoryTree")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getOrgFactoryTree() {
        // The factory tree list is returned unchanged from the service.
        List<TreeOrgNode> list = purchaseOrganizationInfoService.getFactoryOrganization();
        return Result.ok(list);//工厂组织树
    }

    @AutoLog(value = "组织架构-获取级联组织架构", busModule = "组织架构")
    @Operation(summary = "获取级联组织架构", description = "获取级联组织架构")
    @GetMapping(value = "/getOrgCascader")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getOrgCascader() {
        // Returns the service's cascader-shaped node list for cascading selectors.
        List<TreeOrgNode> list = purchaseOrganizationInfoService.getOrgCascader();
        return Result.ok(list);//级联组织树
    }


    @AutoLog("组织架构-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:queryById")
    @PermissionDataOpt(businessType = "org", beanClass = PurchaseOrganizationInfoService.class)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching both id and els_account means an id belonging to another tenant gives null data
        // instead of that row.
        PurchaseOrganizationInfo purchaseOrganizationInfo = purchaseOrganizationInfoService.getOne(new QueryWrapper<PurchaseOrganizationInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseOrganizationInfo);
    }

    @AutoLog("组织架构-通过id冻结")
    @Operation(summary = "通过id冻结", description = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:frozen")
    @PermissionDataOpt(businessType = "org", beanClass = PurchaseOrganizationInfoService.class)
    public Result<?> frozen(@RequestParam(name = "id") String id, @RequestParam(name = "status") String status) {
        // The status value is passed through unchanged, with no check here; the service decides
        // how it is applied.
        purchaseOrganizationInfoService.frozen(id, status);
        return commonSuccessResult(4);
    }


    @AutoLog("组织架构-根据子账号获取对应的组织")
    @Operation(summary = "根据子账号获取对应的组织", description = "根据子账号获取对应的组织")
    @GetMapping(value = "/getOrgBySubAccount")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getOrgBySubAccount(String subAccount) {
        // A null, empty or whitespace-only subAccount is rejected before any lookup.
        if (StrUtil.isBlank(subAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UVLLV_b45dfc16", "申请人为空"));
        }
        // Only the part before the first underscore is kept. "acct_01" becomes "acct", a value
        // with no underscore stays whole, and "_x" becomes an empty string.
        subAccount = subAccount.split("_")[0];
        List<PurchaseOrganizationInfo> orgList = purchaseOrganizationInfoService.getOrgBySubAccount(subAccount);
        // The list is wrapped in a Page so the response has the same records shape as the paged
        // endpoints; only the records are set, and the other Page fields keep their defaults.
        Page<PurchaseOrganizationInfo> page = new Page<>();
        page.setRecords(orgList);
        return Result.ok(page);
    }

    /**
     * excel 导出
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base class drives the export, with PurchaseOrganizationInfoExportServiceImpl
        // supplying the rows and layout.
        return super.exportXls(request, object, PurchaseOrganizationInfoExportServiceImpl.class);
    }

    @AutoLog("组织架构-获取公司组织信息")
    @Operation(summary = "获取公司组织信息", description = "获取公司组织信息")
    @GetMapping(value = "/queryCompanyByCode")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> queryCompanyByCode(@RequestParam(name = "orgCode") String orgCode,
                                        @RequestParam(name = "elsAccount", required = false) String elsAccount) {
        // The elsAccount condition is added only when that parameter is non-blank. With it blank,
        // rows are matched on orgCode and category alone.
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCode, orgCode);
        queryWrapper.lambda().eq(StrUtil.isNotBlank(elsAccount), PurchaseOrganizationInfo::getElsAccount, elsAccount);
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCategoryCode, "company");
        List<PurchaseOrganizationInfo> list = purchaseOrganizationInfoService.list(queryWrapper);
        return Result.ok(list);
    }

    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:getDataByErp")
    public Result<?> getDataByErp() {
        // Triggers the service's ERP pull and returns an empty success result; nothing from the
        // pull comes back in the response.
        purchaseOrganizationInfoService.getDataByErp();
        return Result.ok();
    }

    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // Unlike deleteBatch, the comma-separated ids string goes to the service unsplit.
        purchaseOrganizationInfoService.pushDataToErp(ids);
        return Result.ok();
    }


    @Operation(summary = "查询elsAccount账号下的公司", description = "查询elsAccount账号下的公司")
    @GetMapping(value = "/getCompanyByElsAccount")
    @RequiresPermissions("purchaseOrganizationInfo#purchaseOrganizationInfo:list")
    public Result<?> getCompanyByElsAccount() {
        // Selects companyCode organizations of the current tenant whose deleted flag equals
        // DEL_FLAG_0.
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getOrgCategoryCode, "companyCode");
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getDeleted, CommonConstant.DEL_FLAG_0);
        List<PurchaseOrganizationInfo> orgList = purchaseOrganizationInfoService.list(queryWrapper);
        List<PurchaseOrganizationInfoVo> list = new ArrayList<>();
        // Only the code and name are copied into each VO, so each company in the response carries
        // just those two fields; no matches give an empty list.
        for (PurchaseOrganizationInfo purchaseOrganizationInfo : orgList) {
            PurchaseOrganizationInfoVo purchaseOrganizationInfoVo = new PurchaseOrganizationInfoVo();
            purchaseOrganizationInfoVo.setOrgCode(purchaseOrganizationInfo.getOrgCode());
            purchaseOrganizationInfoVo.setOrgName(purchaseOrganizationInfo.getOrgName());
            list.add(purchaseOrganizationInfoVo);
        }
        return Result.ok(list);
    }

    @Operation(summary = "计算单查询组织分页列表", description = "计算单查询组织分页列表")
    @GetMapping(value = "/queryPageListByCalculation")
    public Result<?> queryPageListByCalculation(PurchaseOrganizationInfo purchaseOrganizationInfo,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {

        // The raw "ids" parameter is read separately from the generic query; Map.get gives null
        // when it is absent.
        String[] filterPurchaseTypes = req.getParameterMap().get("ids");
        QueryWrapper<PurchaseOrganizationInfo> queryWrapper = QueryGenerator.initQueryWrapper(purchaseOrganizationInfo, req.getParameterMap());
        Page<PurchaseOrganizationInfo> page = new Page<PurchaseOrganizationInfo>(pageNo, pageSize);
        // These fixed conditions restrict results to the tenant, the shop category and status "1",
        // whatever other parameters were sent.
        queryWrapper.lambda().eq(PurchaseOrganizationInfo::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseOrganizationInfo::getOrgCategoryCode, "shop")
                .eq(PurchaseOrganizationInfo::getStatus, "1");
        // 传入 ids 时只查询这些组织
        if (null != filterPurchaseTypes && filterPurchaseTypes.length > 0 && !StrUtil.isBlank(filterPurchaseTypes[0])) {
            // Only the first "ids" value is used and split on commas. For example, ids=a,b adds an
            // id IN (a, b) condition inside its own bracketed group.
            List<String> filterPurchaseType = Lists.newArrayList(filterPurchaseTypes[0].split(","));
            queryWrapper.lambda().and(wrapper -> wrapper.in(PurchaseOrganizationInfo::getId, filterPurchaseType));
            pageSize = Integer.MAX_VALUE;
        }
        // The page object was built from the pageNo and pageSize values received before the ids
        // check.
        IPage<PurchaseOrganizationInfo> pageList = purchaseOrganizationInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "组织架构", description = "根据组织类型获取当前账号组织列表")
    @GetMapping(value = "/getCurrentAccountOrgList")
    public Result<?> getCurrentAccountOrgList(@RequestParam(name = "orgCategoryCode") String orgCategoryCode) {
        // The tenant comes from the inherited getTenantId rather than TenantContext, and the
        // category is passed on for the service to filter by.
        return Result.ok(purchaseOrganizationInfoService.getCurrentAccountOrgList(getTenantId(), orgCategoryCode));
    }
}
