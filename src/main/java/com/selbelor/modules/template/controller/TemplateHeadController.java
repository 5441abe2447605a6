/*
 * Exposes REST endpoints under /template/templateHead for business templates. A template is a head
 * record with three child lists: groups, header field configs and row field configs. These are
 * listed, saved, copied, versioned, cancelled, imported and exported through TemplateHeadService
 * and its sibling services. Generating a template turns the head and its children into a
 * JavaScript file under <uploadpath>/js/<account>, marks the head GENERATED and deletes the Redis
 * keys for that template number and version. getTemplate later reads the file back, fills
 * placeholders with dictionary options, org lists and the current user's org codes, and streams
 * it. Most lookups fall back from the requested account to the purchase account and then to
 * account "100000" when nothing is found.
 */
package com.selbelor.modules.template.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.org.api.dto.OrgInfoDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.impl.DictServiceImpl;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.excel.TemplateHeadExportServiceImpl;
import com.selbelor.modules.template.excel.TemplateItemExportServiceImpl;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.util.ConfigPageGeneJsUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 业务模板配置
 */
@RestController
@RequestMapping("/template/templateHead")
@Tag(name = "业务模板配置")
@Slf4j
public class TemplateHeadController extends BaseController<TemplateHead, TemplateHeadService> {
    /**
     * Saves, updates, copies and lists head rows; saveMain and updateMain take the three child
     * lists alongside the head and persist them with it.
     */
    @Autowired
    private TemplateHeadService templateHeadService;
    /**
     * Child-row services; each offers selectByMainId(headId), which loads one template's groups,
     * header field configs or row field configs.
     */
    @Autowired
    private TemplateGroupService templateGroupService;
    @Autowired
    private TemplateConfigHeadService templateConfigHeadService;
    @Autowired
    private TemplateConfigItemService templateConfigItemService;

    /**
     * Deletes cached template configs after generation and caches per-user org lists in
     * getAccountOrgList.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Root for generated template scripts, which live in <uploadpath>/js/<account>/; getTemplate
     * refuses any path that normalizes to somewhere outside <uploadpath>/js.
     */
    @Value("${els.path.upload}")
    private String uploadpath;
    /**
     * Never reassigned in this class; generateConfig passes it to
     * fileStoreSignServiceImpl.generatorJs as the storage type.
     */
    private String fileServerType = "local";
    /**
     * Matches ${name} placeholders in row formulas. Group 1 is everything up to the first closing
     * brace, so "${price}*${qty}" yields "price" and then "qty".
     */
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");


    /**
     * Writes the generated script in generateConfig; batchGenerateConfig calls
     * ConfigPageGeneJsUtil.generatorJs directly instead of going through this service.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;


    /**
     * 分页列表查询
     *
     * @param templateHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "busTemplate")
    @RequiresPermissions("template#templateHead:list")
    public Result<?> queryPageList(TemplateHead templateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the entity and the request parameters into conditions. The account
        // filter is then added on top: the entity's elsAccount when it was sent and is not blank,
        // otherwise the current tenant.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        Page<TemplateHead> page = new Page<TemplateHead>(pageNo, pageSize);
        String elsAccount = StrUtil.isNotBlank(templateHead.getElsAccount()) ? templateHead.getElsAccount() : TenantContext.getTenant();

        queryWrapper.eq("els_account", elsAccount);
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param businessType
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/noToken/listByBusiness")
    public Result<?> queryPageList(@RequestParam(name = "businessType") String businessType,
                                   @RequestParam(name = "elsAccount", required = false) String elsAccount,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // Returns GENERATED templates of one business type, ordered by sortOrder and then newest
        // first. Up to three accounts are tried in turn: the elsAccount parameter (or the
        // logged-in user's account when it is blank), then SysUtil.getPurchaseAccount(), then
        // "100000". The same Page object is reused, so every attempt asks for the same pageNo and
        // pageSize.
        Page<TemplateHead> page = new Page<>(pageNo, pageSize);

        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", StrUtil.isNotBlank(elsAccount) ? elsAccount : SysUtil.getLoginUser().getElsAccount());
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
        queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        // The next account is tried only when the previous query found no records on the requested
        // page; a non-empty result from an earlier account is returned as is.
        if (pageList.getRecords().isEmpty()) {
            // 当前账号下没有模板时，查询采购方账号的模板
            queryWrapper.clear();
            // clear() drops every condition and ordering, so business type, status and both sort
            // orders have to be added again for each fallback query.
            queryWrapper.eq("els_account", SysUtil.getPurchaseAccount());
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            pageList = templateHeadService.page(page, queryWrapper);
        }
        if (pageList.getRecords().isEmpty()) {
            // 仍没有模板时，查询100000号的模板
            queryWrapper.clear();
            // Last fallback; no further account is tried, so an empty page from this query is
            // returned as is.
            queryWrapper.eq("els_account", "100000");
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            pageList = templateHeadService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }

    /**
     * 根据业务类型获取模板列表
     *
     * @param templateHead
     * @param req
     * @return
     */
    @Operation(summary = "根据业务类型获取模板列表", description = "根据业务类型获取模板列表")
    @GetMapping(value = "/getListByType")
    @PermissionDataView(businessType = "busTemplate")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryList(TemplateHead templateHead, HttpServletRequest req) {
        // Uses the same three-step account fallback as the noToken list but returns an unpaged
        // list. The first query starts from the QueryGenerator conditions plus the entity's
        // account or the tenant.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        String elsAccount = StrUtil.isNotBlank(templateHead.getElsAccount()) ? templateHead.getElsAccount() : TenantContext.getTenant();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("business_type", templateHead.getBusinessType());
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
        queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        if (list.isEmpty()) {
            // 当前账号下没有模板时，查询采购方账号的模板
            queryWrapper.clear();
            // The fallback wrapper is rebuilt after clear(), so request-parameter conditions that
            // applied to the first query do not apply here.
            queryWrapper.eq("els_account", SysUtil.getPurchaseAccount());
            queryWrapper.eq("business_type", templateHead.getBusinessType());
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            list = templateHeadService.list(queryWrapper);
        }
        if (list.isEmpty()) {
            // 仍没有模板时，查询100000号的模板
            queryWrapper.clear();
            // Final attempt against account "100000"; its result is returned even when empty.
            queryWrapper.eq("els_account", "100000");
            queryWrapper.eq("business_type", templateHead.getBusinessType());
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            list = templateHeadService.list(queryWrapper);
        }
        return Result.ok(list);
    }

    /**
     * 根据业务类型获取默认模版列表
     *
     * @param templateHead
     * @param req
     * @return
     */
    @Operation(summary = "根据业务类型获取模板列表", description = "根据业务类型获取模板列表")
    @GetMapping(value = "/getListByTypeDefault")
    @PermissionDataView(businessType = "busTemplate")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryListDefault(TemplateHead templateHead, HttpServletRequest req) {
        // Follows the queryList pattern, but the first query also requires defaultType "1" next to
        // the account, business type and status conditions.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        String elsAccount = StrUtil.isNotBlank(templateHead.getElsAccount()) ? templateHead.getElsAccount() : TenantContext.getTenant();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("business_type", templateHead.getBusinessType());
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.lambda().eq(TemplateHead::getDefaultType, "1");
        queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
        queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        if (list.isEmpty()) {
            // 当前账号下没有模板时，查询采购方账号的模板
            queryWrapper.clear();
            // Fallback conditions here are the same as in queryList's purchase-account step.
            queryWrapper.eq("els_account", SysUtil.getPurchaseAccount());
            queryWrapper.eq("business_type", templateHead.getBusinessType());
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            list = templateHeadService.list(queryWrapper);
        }
        if (list.isEmpty()) {
            // 仍没有模板时，查询100000号的模板
            queryWrapper.clear();
            // Final attempt against account "100000", built the same way as queryList's last step.
            queryWrapper.eq("els_account", "100000");
            queryWrapper.eq("business_type", templateHead.getBusinessType());
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
            queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
            list = templateHeadService.list(queryWrapper);
        }
        return Result.ok(list);
    }

    /**
     * 根据业务类型获取所有模板列表
     *
     * @param templateHead
     * @param req
     * @return
     */
    @Operation(summary = "根据业务类型获取所有模板列表", description = "根据业务类型获取所有模板列表")
    @GetMapping(value = "/all/getListByType")
    @PermissionDataView(businessType = "busTemplate")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryAllList(TemplateHead templateHead, HttpServletRequest req) {
        // The QueryGenerator wrapper is only a starting point: the account is resolved first, then
        // clear() wipes every generated condition, so only account, business type and status
        // filter the result.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        String elsAccount = StrUtil.isNotBlank(templateHead.getElsAccount()) ? templateHead.getElsAccount() : TenantContext.getTenant();

        queryWrapper.clear();
        // Rows of the resolved account and of "100000" come back together in one list, ordered
        // only by sortOrder and creation time, with no preference between the two accounts.
        queryWrapper.in("els_account", Arrays.asList(elsAccount, "100000"));
        queryWrapper.eq("business_type", templateHead.getBusinessType());
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.lambda().orderByAsc(TemplateHead::getSortOrder);
        queryWrapper.lambda().orderByDesc(TemplateHead::getCreateTime);
        List<TemplateHead> list = templateHeadService.list(queryWrapper);
        return Result.ok(list);
    }

    /**
     * 分页列表查询
     *
     * @param templateHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "100000数据分页列表查询", description = "100000数据分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("template#templateHead:sysList")
    public Result<?> querySysPageList(TemplateHead templateHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // Request conditions are kept and narrowed to GENERATED rows of account "100000".
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        queryWrapper.eq("els_account", "100000");
        queryWrapper.lambda().eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
        Page<TemplateHead> page = new Page<TemplateHead>(pageNo, pageSize);
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @SrmValidated
    @AutoLog("业务模板-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("template#templateHead:add")
    public Result<?> add(@RequestBody TemplateHeadVO headVO) {
        // Head fields are copied from the VO by matching property names, and the three child lists
        // are passed to saveMain separately. The response carries the same instance that was
        // handed to saveMain.
        TemplateHead templateHead = new TemplateHead();
        BeanUtils.copyProperties(headVO, templateHead);
        templateHeadService.saveMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
        return Result.ok(templateHead);
    }

    /**
     * 选择100000数据添加模板
     *
     * @param id
     * @return
     */
    @AutoLog("业务模板-选择100000数据添加模板")
    @Operation(summary = "选择100000数据添加模板", description = "选择100000数据添加模板")
    @GetMapping(value = "/addBy100000")
    @RequiresPermissions("template#templateHead:addBy100000")
    public Result<?> addBy100000(@RequestParam(name = "id") String id) {
        // Runs the same service copy as copyById; the two endpoints differ only in their
        // permission and log label.
        templateHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 复制模板
     *
     * @param id
     * @return
     */
    @AutoLog("业务模板-复制模板")
    @Operation(summary = "复制模板", description = "复制模板")
    @GetMapping(value = "/copyById")
    @RequiresPermissions("template#templateHead:copyById")
    public Result<?> copyById(@RequestParam(name = "id") String id) {
        // The controller adds no checks; the copy is done wholly by templateHeadService.copyById.
        templateHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog("业务模板-作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("template#templateHead:cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Users whose admin flag is "1" skip the ownership check. Anyone else may cancel only a
        // template whose createBy is blank or contains their sub-account as a substring.
        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            TemplateHead dbHead = templateHeadService.getById(id);
            String subAccount = getCurrentUser().getSubAccount();
            if (StrUtil.isNotBlank(dbHead.getCreateBy()) && !dbHead.getCreateBy().contains(subAccount)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ROkuJtcIjIr_5c8c4c66", "只能作废自己创建的模板!"));
            }
        }
        // A fresh entity carrying only the id and the CANCEL status is passed to updateById; no
        // other field is set on it.
        TemplateHead templateHead = new TemplateHead();
        templateHead.setId(id);
        templateHead.setTemplateStatus(TemplateStatusEnum.CANCEL.getValue());
        templateHeadService.updateById(templateHead);
        return commonSuccessResult(3);
    }

    /**
     * 批量生成配置
     *
     * @param templateIds
     * @return
     */
    @AutoLog("业务模板-批量生成配置")
    @Operation(summary = "批量生成配置", description = "批量生成配置")
    @PostMapping(value = "/batchGenerateConfig")
    @RequiresPermissions("template#templateHead:batchGenerateConfig")
    public Result<?> batchGenerateConfig(@RequestBody List<String> templateIds) {
        // A null or empty id list fails the Spring Assert with the translated message before any
        // query runs.
        Assert.isTrue(!CollectionUtil.isEmpty(templateIds), I18nUtil.translate("i18n_alert_VRRiFImCrHcERbLW_3e9c0018", "请至少选择一个模版进行配置生成！"));
        // 获取前端选中的模板列表
        List<TemplateHead> templateHeadList = templateHeadService.listByIds(templateIds);
        // 先获取配置候选集（非"作废"状态的模板）
        List<TemplateHead> cancelList = templateHeadList.stream().filter(x -> TemplateStatusEnum.CANCEL.getValue().equals(x.getTemplateStatus())).collect(Collectors.toList());
        // Cancelled templates are taken out of the working list and later reported by number.
        // removeAll matches the very instances that were filtered from this list.
        templateHeadList.removeAll(cancelList);
        // Ids of the templates that remain; ids that matched no row are simply absent, because
        // listByIds returns only existing heads.
        List<String> newTemplateIds = templateHeadList.stream().map(TemplateHead::getId).collect(Collectors.toList());
        // Comma-joined numbers of the cancelled templates, e.g. "T001,T003". It is empty when none
        // were cancelled, and that decides whether the final message mentions them.
        String cancelNumber = cancelList.stream().map(TemplateHead::getTemplateNumber).collect(Collectors.joining(","));
        // Thrown only when every selected template that was found is cancelled; the message starts
        // with their numbers.
        if (CollUtil.isEmpty(newTemplateIds)) {
            throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrIOkur_28cc9928", "模板已经作废了"));
        }
        // 批量查询子表数据
        Map<String, List<TemplateGroup>> templateGroupMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds, Function.identity(),
                TemplateGroup::getHeadId, wrapper -> templateGroupService.list(wrapper), null, Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateGroup::getSortOrder, false)));
        // Each child table is read in one batched query keyed by headId and sorted by sortOrder,
        // instead of one query per template. A template with no rows in a table has no entry in
        // that map.
        Map<String, List<TemplateConfigHead>> templateConfigHeadMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds, Function.identity(),
                TemplateConfigHead::getHeadId, wrapper -> templateConfigHeadService.list(wrapper), null, Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateConfigHead::getSortOrder, false)));
        Map<String, List<TemplateConfigItem>> templateConfigItemMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds, Function.identity(),
                TemplateConfigItem::getHeadId, wrapper -> templateConfigItemService.list(wrapper), null, Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateConfigItem::getSortOrder, false)));

        // 准备供应商基础模板数据
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        // The default enterprise template of account "100000" is looked up once here and reused
        // for every supplierMasterData template in the loop.
        queryWrapper.eq("business_type", "enterprise");
        queryWrapper.eq("els_account", "100000");
        queryWrapper.eq("is_default_type", "1");
        // May be empty, in which case supplierMasterDataTemplateDealOnBatch leaves each VO as it
        // is.
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);

        // 批量生成配置
        List<String> successIds = Lists.newArrayList();
        // Cache keys to delete, one per successfully generated template, in the form
        // srm:template:<tenantId>:<templateNumber>:<templateVersion>.
        List<String> cacheKeys = Lists.newArrayList();
        for (TemplateHead templateHead : templateHeadList) {
            // Each template gets its own VO built from the head's properties, so changes below
            // never touch the loaded entities.
            TemplateHeadVO headVO = new TemplateHeadVO();
            BeanUtils.copyProperties(templateHead, headVO);
            // Missing child lists become empty lists, so the merge loops and setCompute below can
            // iterate without null checks.
            headVO.setTemplateConfigHeadList(ObjectUtil.defaultIfNull(templateConfigHeadMap.get(templateHead.getId()), Lists.newArrayList()));
            headVO.setTemplateConfigItemList(ObjectUtil.defaultIfNull(templateConfigItemMap.get(templateHead.getId()), Lists.newArrayList()));
            headVO.setTemplateGroupList(ObjectUtil.defaultIfNull(templateGroupMap.get(templateHead.getId()), Lists.newArrayList()));
            // A supplierMasterData template must contain the enterpriseForm group. When its group
            // list is empty or lacks that code, the default enterprise groups and header fields
            // are merged in front. For example, groups [baseForm] trigger the merge, while
            // [enterpriseForm, baseForm] do not.
            if ("supplierMasterData".equals(headVO.getBusinessType())) {
                // 如果业务模板为供应商那么必须生成【供应商主数据】分组
                List<TemplateGroup> supplierMasterDataTemplateGroupList = headVO.getTemplateGroupList();
                if (!supplierMasterDataTemplateGroupList.isEmpty() && supplierMasterDataTemplateGroupList.size() > 0) {
                    Boolean trag = false;
                    for (TemplateGroup group : supplierMasterDataTemplateGroupList) {
                        if ("enterpriseForm".equals(group.getGroupCode())) {
                            trag = true;
                            break;
                        }
                    }
                    if (!trag) {
                        supplierMasterDataTemplateDealOnBatch(headList, headVO);
                    }
                } else {
                    supplierMasterDataTemplateDealOnBatch(headList, headVO);
                }
                // Within enterpriseForm, an elsAccount field is renamed toElsAccount, and
                // toElsAccount and name are made read-only on both sides by setting purchaseEdit
                // and saleEdit to "0". This also covers fields that the template already had
                // itself.
                for (TemplateConfigHead templateConfigHead : headVO.getTemplateConfigHeadList()) {
                    if ("enterpriseForm".equals(templateConfigHead.getGroupCode())) {
                        if ("elsAccount".equals(templateConfigHead.getFieldName())) {
                            templateConfigHead.setFieldName("toElsAccount");
                        }
                        if ("toElsAccount".equals(templateConfigHead.getFieldName()) || "name".equals(templateConfigHead.getFieldName())) {
                            templateConfigHead.setPurchaseEdit("0");
                            templateConfigHead.setSaleEdit("0");
                        }
                    }
                }
            }

            // Compute flags, merged groups and renamed fields exist only on headVO, which feeds
            // the script generator; none of them is saved to the database in this method.
            setCompute(headVO.getTemplateConfigItemList());
            // Scripts go to <uploadpath>/js/<current tenant>, the directory that getTemplate later
            // reads through its templateAccount parameter.
            String savePathDir = uploadpath + File.separator + "js" + File.separator + TenantContext.getTenant();
            // A failure for one template is logged and skipped: its id never reaches successIds,
            // so its status stays unchanged and its cache key is kept.
            try {
                ConfigPageGeneJsUtil.generatorJs(savePathDir, headVO);
                successIds.add(headVO.getId());
                // Same key format that generateConfig deletes after a single generation.
                StringBuilder redisKey = new StringBuilder("srm:template:").append(getTenantId()).append(":").append(headVO.getTemplateNumber()).append(":").append(headVO.getTemplateVersion());
                cacheKeys.add(redisKey.toString());
            } catch (Exception e) {
                log.error(":::业务模板生成异常,id:{}===>{}", headVO.getId(), e.getMessage());
            }

        }
        // Reached when every remaining template failed; the message is prefixed with the cancelled
        // numbers, which may be empty.
        if (CollUtil.isEmpty(successIds)) {
            throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrbLKm_32d4d23", "模板生成失败!"));
        }
        // 批量更改状态
        LambdaUpdateWrapper<TemplateHead> updateWrapper = Wrappers.lambdaUpdate();
        // Only the successfully generated ids are switched to GENERATED, in a single update
        // statement.
        updateWrapper.set(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue()).in(ParentEntity::getId, successIds);
        // The status changes only after all scripts were attempted, so a template whose script
        // failed never shows as GENERATED because of this call.
        templateHeadService.update(updateWrapper);
        // 清空缓存
        redisUtil.del(cacheKeys.toArray(new String[0]));
        // When templates were skipped as cancelled, their numbers are appended to the success text
        // after the translated joining phrase.
        String msg = I18nUtil.translate("i18n_zRbLERLR_146c57", "批量生成配置成功");
        if (StrUtil.isNotEmpty(cancelNumber)) {
            msg += I18nUtil.translate("i18n_As_3c79783", "，其中") + cancelNumber + I18nUtil.translate("i18n_IOku_2c9a86a0", "已经作废");
        }
        return Result.ok(msg);
    }

    /**
     * 生成配置
     *
     * @param headVO
     * @return
     */
    @AutoLog("业务模板-生成配置")
    @SrmValidated
    @Operation(summary = "生成配置", description = "生成配置")
    @PostMapping(value = "/generateConfig")
    @RequiresPermissions("template#templateHead:generateConfig")
    public Result<?> generateConfig(@RequestBody TemplateHeadVO headVO) {
        // Persistence comes first. A blank id creates the template through saveMain, otherwise
        // updateMain rewrites it, and both save status GENERATED. The supplier merge, formula
        // flags and default version below reach only the generated script.
        TemplateHead templateHead = new TemplateHead();
        BeanUtils.copyProperties(headVO, templateHead);
        templateHead.setTemplateStatus(TemplateStatusEnum.GENERATED.getValue()); // 更改模板状态
        if (StrUtil.isBlank(templateHead.getId())) {
            templateHead.setTemplateStatus(TemplateStatusEnum.GENERATED.getValue());
            templateHeadService.saveMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
            // For a new template the saved entity supplies the number and version; headVO passes
            // them on to the script generator and the cache key.
            headVO.setTemplateNumber(templateHead.getTemplateNumber());
            headVO.setTemplateVersion(templateHead.getTemplateVersion());
        } else {
            templateHead.setTemplateStatus(TemplateStatusEnum.GENERATED.getValue());
            templateHeadService.updateMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
        }
        // Same enterpriseForm merge as in batchGenerateConfig, but supplierMasterDataTemplateDeal
        // queries the default enterprise template again on every call.
        if ("supplierMasterData".equals(headVO.getBusinessType())) {
            // 如果业务模板为供应商那么必须生成【供应商主数据】分组
            List<TemplateGroup> supplierMasterDataTemplateGroupList = headVO.getTemplateGroupList();
            if (!supplierMasterDataTemplateGroupList.isEmpty() && supplierMasterDataTemplateGroupList.size() > 0) {
                Boolean trag = false;
                for (TemplateGroup group : supplierMasterDataTemplateGroupList) {
                    if ("enterpriseForm".equals(group.getGroupCode())) {
                        trag = true;
                        break;
                    }
                }
                if (!trag) {
                    supplierMasterDataTemplateDeal(headVO);
                }
            } else {
                supplierMasterDataTemplateDeal(headVO);
            }
            // Renames elsAccount to toElsAccount and locks toElsAccount and name, exactly as in
            // the batch path.
            for (TemplateConfigHead templateConfigHead : headVO.getTemplateConfigHeadList()) {
                if ("enterpriseForm".equals(templateConfigHead.getGroupCode())) {
                    if ("elsAccount".equals(templateConfigHead.getFieldName())) {
                        templateConfigHead.setFieldName("toElsAccount");
                    }
                    if ("toElsAccount".equals(templateConfigHead.getFieldName()) || "name".equals(templateConfigHead.getFieldName())) {
                        templateConfigHead.setPurchaseEdit("0");
                        templateConfigHead.setSaleEdit("0");
                    }
                }
            }
        }
        // Flags row fields that formulas reference; see setCompute.
        setCompute(headVO.getTemplateConfigItemList());
        // Output directory follows the current tenant, matching the directory used by
        // batchGenerateConfig.
        String savePathDir = uploadpath + File.separator + "js" + File.separator + TenantContext.getTenant();
        // A missing version defaults to 1, both for the script and for the cache key built below.
        if (headVO.getTemplateVersion() == null) {
            headVO.setTemplateVersion(1);
        }
        // fileServerType is always "local" here, as nothing in this class reassigns it.
        fileStoreSignServiceImpl.generatorJs(savePathDir, headVO, fileServerType);

        // Head and item dictionary caches are keyed by account, number and version; both are
        // removed only when the head key exists.
        if (redisUtil.hasKey("dictTemplate_" + templateHead.getElsAccount() + "_" + templateHead.getTemplateNumber() + "_" + templateHead.getTemplateVersion() + "_head")) {
            redisUtil.del("dictTemplate_" + templateHead.getElsAccount() + "_" + templateHead.getTemplateNumber() + "_" + templateHead.getTemplateVersion() + "_head");
            redisUtil.del("dictTemplate_" + templateHead.getElsAccount() + "_" + templateHead.getTemplateNumber() + "_" + templateHead.getTemplateVersion() + "_item");
        }
        // 清空缓存
        StringBuilder redisKey = new StringBuilder("srm:template:").append(getTenantId()).append(":").append(headVO.getTemplateNumber()).append(":").append(headVO.getTemplateVersion());
        // Drops the srm:template cache for this number and version so that later reads pick up the
        // newly generated config.
        redisUtil.del(redisKey.toString());
        return Result.ok(templateHead);
    }

    /**
     * 合并100000号默认企业模板的分组和表头字段
     *
     * @param headVO
     */
    public void supplierMasterDataTemplateDeal(@RequestBody TemplateHeadVO headVO) {
        // Finds the default enterprise template of account "100000" and uses the first row when
        // several match. With none found, headVO is left unchanged. Otherwise the default's groups
        // come first, followed by headVO's own groups, and its adjusted header fields precede
        // headVO's header fields in the same way.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", "enterprise");
        queryWrapper.eq("els_account", "100000");
        queryWrapper.eq("is_default_type", "1");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (!headList.isEmpty()) {
            String id = headList.get(0).getId();
            List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
            templateGroupList.addAll(headVO.getTemplateGroupList());
            headVO.setTemplateGroupList(templateGroupList);
            List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
            for (TemplateConfigHead templateConfigHead : templateConfigHeadList) {
                // 将字段名为elsAccount重置为:toElsAccount
                if (templateConfigHead.getFieldName().equals("elsAccount")) {
                    templateConfigHead.setFieldName("toElsAccount");
                }
                // Every merged default header field is made read-only for both purchase and sale
                // sides, whatever its name; only fields named elsAccount are also renamed.
                templateConfigHead.setPurchaseEdit("0");
                templateConfigHead.setSaleEdit("0");
            }
            templateConfigHeadList.addAll(headVO.getTemplateConfigHeadList());
            headVO.setTemplateConfigHeadList(templateConfigHeadList);
        }
    }

    /**
     * 批量生成时合并已查询的默认企业模板的分组和表头字段
     *
     * @param headList
     * @param headVO
     */
    public void supplierMasterDataTemplateDealOnBatch(List<TemplateHead> headList, TemplateHeadVO headVO) {
        // Same merge as supplierMasterDataTemplateDeal, but it takes the default template list
        // that the caller queried once. The service results are wrapped in new lists before
        // headVO's own entries are appended.
        if (!headList.isEmpty()) {
            String id = headList.get(0).getId();
            List<TemplateGroup> templateGroupList = Lists.newArrayList(templateGroupService.selectByMainId(id));
            templateGroupList.addAll(headVO.getTemplateGroupList());
            headVO.setTemplateGroupList(templateGroupList);
            List<TemplateConfigHead> templateConfigHeadList = Lists.newArrayList(templateConfigHeadService.selectByMainId(id));
            for (TemplateConfigHead templateConfigHead : templateConfigHeadList) {
                // 将字段名为elsAccount重置为:toElsAccount
                if (templateConfigHead.getFieldName().equals("elsAccount")) {
                    templateConfigHead.setFieldName("toElsAccount");
                }
                templateConfigHead.setPurchaseEdit("0");
                templateConfigHead.setSaleEdit("0");
            }
            templateConfigHeadList.addAll(headVO.getTemplateConfigHeadList());
            headVO.setTemplateConfigHeadList(templateConfigHeadList);
        }
    }


    /**
     * 将被公式 ${字段名} 引用的行字段标记为计算字段
     */
    private void setCompute(List<TemplateConfigItem> itemList) {
        // Null or empty lists are left alone. The method only ever sets compute to "1"; an item
        // that is already flagged keeps its flag even when no formula refers to it any more.
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<TemplateConfigItem> formulaList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
            // Collects every field name that any formula references. For example, a total item
            // with formula "${price}*${qty}" adds price and qty, so the price and qty items get
            // compute "1", while total itself is not changed.
            Map<String, Boolean> computeMap = new HashMap<>();
            for (TemplateConfigItem item : formulaList) {
                Matcher matcher = this.pattern.matcher(item.getFormula());
                while (matcher.find()) {
                    computeMap.put(matcher.group(1), true);
                }
            }
            for (TemplateConfigItem item : itemList) {
                // Matching is by exact fieldName on the captured text, which is not trimmed, so
                // "${ price }" does not flag the price item.
                if (computeMap.get(item.getFieldName()) != null && computeMap.get(item.getFieldName())) {
                    item.setCompute("1");
                }
            }
        }
    }


    /**
     * 升级版本
     *
     * @param id
     * @return
     */
    @FormCommit
    @AutoLog("业务模板-升级版本")
    @Operation(summary = "升级版本", description = "升级版本")
    @GetMapping(value = "/upgradeVersion")
    @RequiresPermissions("template#templateHead:upgradeVersion")
    public Result<?> upgradeVersion(@RequestParam(name = "id") String id) {
        // Version handling lives entirely in templateHeadService.upgradeVersion; the controller
        // only reports success.
        templateHeadService.upgradeVersion(id);
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     *
     * @param templateHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog("业务模板-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("template#templateHead:edit")
    public Result<?> edit(@RequestBody TemplateHeadVO templateHeadPage) {
        // Unlike generateConfig, editing sets no status of its own, so the status is whatever the
        // VO carries, and no script or cache is changed.
        TemplateHead templateHead = new TemplateHead();
        BeanUtils.copyProperties(templateHeadPage, templateHead);
        templateHeadService.updateMain(templateHead, templateHeadPage.getTemplateGroupList(), templateHeadPage.getTemplateConfigHeadList(), templateHeadPage.getTemplateConfigItemList());
        return Result.ok(templateHead);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("业务模板-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("template#templateHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Only the id goes to delMain; this endpoint makes no status or ownership check.
        templateHeadService.delMain(id);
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
    @RequiresPermissions("template#templateHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Builds the full edit view: head fields, the three child lists loaded by head id, and
        // attachments fetched through the PurchaseAttachmentRpcService that SrmRpcUtil resolves.
        TemplateHead templateHead = templateHeadService.getById(id);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        templateHeadVO.setTemplateGroupList(templateGroupList);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        templateHeadVO.setTemplateConfigHeadList(templateConfigHeadList);
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        templateHeadVO.setTemplateConfigItemList(templateConfigItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        templateHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return Result.ok(templateHeadVO);
    }

    /**
     * 导出json文件
     *
     * @param templateHead
     * @param req
     * @param res
     * @return
     */
    @AutoLog("业务模板-导出")
    @GetMapping(value = "/exportJson")
    @RequiresPermissions("template#templateHead:exportJson")
    public Result<?> exportJson(TemplateHead templateHead, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // The service writes the export to the response; the Result returned afterwards carries
        // only a fixed message.
        templateHeadService.exportJson(templateHead, req, res);
        return Result.ok("导出成功");
    }

    /**
     * 导入json文件
     *
     * @param req
     * @return
     */
    @AutoLog("业务模板-导入")
    @PostMapping(value = "/importJson")
    @RequiresPermissions("template#templateHead:importJson")
    public Result<?> importJson(HttpServletRequest req) {
        // Any failure, such as a request that is not multipart, a missing "file" part or malformed
        // JSON, is caught and turned into one generic error result instead of an exception.
        try {
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) req;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            MultipartFile file = fileMap.get("file");
            InputStream inputStream = file.getInputStream();
            // The upload is decoded as UTF-8 and read one character at a time into a buffer that
            // holds the whole file before parsing.
            Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            StringBuffer stringBuffer = new StringBuffer();
            int ch;
            while ((ch = reader.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            reader.close();
            int length = stringBuffer.length();
            // A zero-length file and a JSON empty array "[]" both produce the same empty-data
            // error.
            if (length == 0) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            }
            String jsonString = stringBuffer.toString();
            // The content has to parse as a JSON array of TemplateHeadVO objects; the whole list
            // then goes to the service in a single importJson call.
            List<TemplateHeadVO> headVOList = JSON.parseArray(jsonString, TemplateHeadVO.class);
            if (headVOList.isEmpty()) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            }
            templateHeadService.importJson(headVOList);
        } catch (Exception e) {
            log.error("导入Json数据文件失败：" + e.getMessage(), e);
            return Result.error(I18nUtil.translate("i18n_alert_importJson_errorText", "文件格式有误或者文件的json数据压缩有误，json转义失败!"));
        }
        return Result.ok();
    }

    /**
     * 通过业务编码查询100000号配置系统级信息
     *
     * @param businessType
     * @return
     */
    @Operation(summary = "通过业务编码查询100000号配置系统级信息", description = "通过业务编码查询100000号配置系统级信息")
    @GetMapping(value = "/querySysByBusinessType")
    @RequiresPermissions("template#templateHead:add")
    public Result<?> querySysByBusinessType(@RequestParam(name = "businessType") String businessType) {
        // Reads the default template (is_default_type "1") of account "100000" for the business
        // type and keeps only the system-level config rows, those whose sys is "1". If several
        // heads match, the first one is used.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("els_account", "100000");
        queryWrapper.eq("is_default_type", "1");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWjWF_504c6e16", "未找到100000配置类型：[${0}]的数据", new String[]{businessType}));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = templateHeadService.getById(id);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        templateHeadVO.setTemplateGroupList(templateGroupList);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        // When a child list is empty its setter is not called, so that VO field keeps whatever
        // copyProperties left there.
        if (!templateConfigHeadList.isEmpty()) {
            List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> "1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigHeadList(configHeadList);
        }
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        if (!templateConfigItemList.isEmpty()) {
            List<TemplateConfigItem> configItemList = templateConfigItemList.parallelStream().filter(vo -> "1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigItemList(configItemList);
        }
        return Result.ok(templateHeadVO);
    }

    /**
     * 通过业务编码查询100000号配置表头字段（除系统级字段外）
     *
     * @param businessType
     * @return
     */
    @Operation(summary = "通过业务编码查询100000号配置表头字段（除系统级字段外）", description = "通过业务编码查询100000号配置表头字段（除系统级字段外）")
    @GetMapping(value = "/queryHeadFieldsByBusinessType")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryHeadFieldsByBusinessType(@RequestParam(name = "businessType") String businessType) {
        // Complement of querySysByBusinessType for header fields: it keeps the rows whose sys is
        // anything but "1", rows with null sys included.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("is_default_type", "1");
        queryWrapper.eq("els_account", "100000");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWjWF_504c6e16", "未找到100000配置类型：[${0}],模板名为：标准类型的配置", new String[]{businessType}));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = templateHeadService.getById(id);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        if (!templateConfigHeadList.isEmpty()) {
            List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> !"1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigHeadList(configHeadList);
        }
        return Result.ok(templateHeadVO);
    }

    /**
     * 通过业务编码查询100000号配置表行字段（除系统级字段外）
     *
     * @param businessType
     * @return
     */
    @Operation(summary = "通过业务编码查询100000号配置表行字段（除系统级字段外）", description = "通过业务编码查询100000号配置表行字段（除系统级字段外）")
    @GetMapping(value = "/queryItemFieldsByBusinessType")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryItemFieldsByBusinessType(@RequestParam(name = "businessType") String businessType) {
        // The row configs of the default "100000" template are returned whole, with no sys filter
        // applied.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("is_default_type", "1");
        queryWrapper.eq("els_account", "100000");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYu100000ERAc[0]IrRLBrAcjER_f16379c7", "未找到100000配置类型：[${0}],模板名为：标准类型的配置", new String[]{businessType}));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = templateHeadService.getById(id);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        templateHeadVO.setTemplateConfigItemList(templateConfigItemList);
        return Result.ok(templateHeadVO);
    }


    /**
     * 通过业务模板配置id查询业务模板分组
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过业务模板配置id查询业务模板分组", description = "通过业务模板配置id查询业务模板分组")
    @GetMapping(value = "/queryTemplateGroupByMainId")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryTemplateGroupListByMainId(@RequestParam(name = "id") String id) {
        // Returns one head's groups in the order selectByMainId gives them.
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        return Result.ok(templateGroupList);
    }

    /**
     * 通过业务模板配置id查询业务模板配置信息表
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过业务模板配置id查询业务模板配置信息表", description = "通过业务模板配置id查询业务模板配置信息表")
    @GetMapping(value = "/queryTemplateConfigHeadByMainId")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryTemplateConfigHeadListByMainId(@RequestParam(name = "id") String id) {
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        return Result.ok(templateConfigHeadList);
    }

    /**
     * 通过业务模板配置id查询业务模板配置行信息表
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过业务模板配置id查询业务模板配置行信息表", description = "通过业务模板配置id查询业务模板配置行信息表")
    @GetMapping(value = "/queryTemplateConfigItemByMainId")
    @RequiresPermissions("template#templateHead:base")
    public Result<?> queryTemplateConfigItemListByMainId(@RequestParam(name = "id") String id) {
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        return Result.ok(templateConfigItemList);
    }

    /**
     * Exports one template's field configuration as a spreadsheet through the base class. Type
     * "head" picks the header exporter, and any other value, not only "item", picks the row
     * exporter. Both exporters receive the head id under the key headId.
     */
    @PostMapping("/exportTemplateColumnConfig")
    @RequiresPermissions("template#templateHead:exportJson")
    public ModelAndView exportHead(@RequestParam("headId") String headId, @RequestParam("type") String type, HttpServletRequest req, HttpServletResponse res) throws Exception {
        Map<String, Object> object = new HashMap<>();
        object.put("headId", headId);

        if ("head".equals(type)) {
            return super.exportXls(req, object, TemplateHeadExportServiceImpl.class);
        } else {
            return super.exportXls(req, object, TemplateItemExportServiceImpl.class);
        }

    }

    /**
     * 获取模板js
     *
     * @param templateNumber  模板编码
     * @param templateVersion 模板版本
     * @param templateType    模板类型
     * @param businessType    模板业务类型
     * @param purchaseAccount 请求接口的账号，即采购商账号
     * @param templateAccount 模板所属租户账号
     * @param response        response
     */
    @Operation(summary = "获取模板js", description = "获取模板js")
    @GetMapping(value = "/getTemplate.js")
    public void getTemplate(
            @RequestParam(name = "templateNumber") String templateNumber,
            @RequestParam(name = "templateVersion") String templateVersion,
            @RequestParam(name = "templateType") String templateType,
            @RequestParam(name = "businessType") String businessType,
            @RequestParam(name = "purchaseAccount") String purchaseAccount,
            @RequestParam(name = "templateAccount") String templateAccount,
            HttpServletResponse response) {

        // The script path is
        // <uploadpath>/js/<templateAccount>/<templateType>_<businessType>_<templateNumber>_<templateVersion>.js.
        // For example, type "purchase", business type "enquiry", number "T001" and version "2"
        // give purchase_enquiry_T001_2.js.
        String savePathDir = uploadpath + File.separator + "js" + File.separator + templateAccount;
        String jsPath = savePathDir + File.separator + templateType + "_" + businessType + "_" + templateNumber + "_" + templateVersion + ".js";
        // 只允许读取js目录下的文件
        Path jsRoot = Paths.get(uploadpath, "js").toAbsolutePath().normalize();
        // After normalization the path must still lie under <uploadpath>/js; a parameter whose ..
        // segments climb out of that directory is rejected before any file is opened.
        if (!Paths.get(jsPath).toAbsolutePath().normalize().startsWith(jsRoot)) {
            throw new ELSBootException("获取js模板失败");
        }
        // A missing file or any later failure is logged and rethrown as ELSBootException carrying
        // the cause's message.
        try (OutputStream outputStream = response.getOutputStream(); InputStream inputStream = new BufferedInputStream(new FileInputStream(jsPath));) {
            response.setContentType("application/javascript; charset=utf-8");
            response.setHeader("X-Content-Type-Options", "nosniff");
            response.setHeader("X-Frame-Options", "SAMEORIGIN");
            response.setHeader("X-Xss-Protection", "1; mode=block");
            String jsContent = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            // Config rows come from the account that owns the template, while the dictionary and
            // org options below are resolved for purchaseAccount.
            TemplateHeadVO template = service.getAllConfig(templateAccount, templateNumber, templateVersion);
            List<TemplateConfigHead> templateConfigHeadList = template.getTemplateConfigHeadList();
            List<TemplateConfigItem> templateConfigItemList = template.getTemplateConfigItemList();
            // Distinct non-blank dictionary codes from header and row fields; a code used in both
            // is processed only once.
            List<String> headDictCodeList = templateConfigHeadList.parallelStream().map(TemplateConfigHead::getDictCode).filter(CharSequenceUtil::isNotBlank).distinct().toList();
            List<String> itemDictCodeList = templateConfigItemList.parallelStream().map(TemplateConfigItem::getDictCode).filter(CharSequenceUtil::isNotBlank).distinct().toList();
            List<String> allDictCodeList = Stream.concat(headDictCodeList.stream(), itemDictCodeList.stream()).distinct().toList();
            // 将js中的[字典编码]替换为组织或字典选项
            if (CollectionUtil.isNotEmpty(allDictCodeList)) {
                for (String dictCode : allDictCodeList) {
                    // Every occurrence of "[code]" in the script is replaced by a JSON array of
                    // {value, label} options. Codes that PurchaseOrgCategoryStatus.isOrg accepts
                    // are filled from the purchase account's orgs of that category, and all other
                    // codes from that account's dictionary items.
                    String target = "[" + dictCode + "]";
                    JSONArray replacement = new JSONArray();
                    if (PurchaseOrgCategoryStatus.isOrg(dictCode)) {
                        List<OrgInfoDTO> orgInfoList = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).getCurrentAccountOrgList(purchaseAccount, dictCode);
                        for (OrgInfoDTO info : orgInfoList) {
                            JSONObject object = new JSONObject();
                            object.put("value", info.getOrgCode());
                            object.put("label", info.getOrgName());
                            replacement.add(object);
                        }
                    } else {
                        List<DictItem> dictItemList = ((DictServiceImpl) SpringContextUtils.getBean(DictServiceImpl.class)).getItemListByCode(purchaseAccount, dictCode);
                        for (DictItem item : dictItemList) {
                            // Only items whose status equals SrmConstant.YES_1 become options.
                            // Dictionary options also carry their i18nKey, which org options do
                            // not.
                            if (!SrmConstant.YES_1.equals(item.getStatus())) {
                                continue;
                            }
                            JSONObject object = new JSONObject();
                            object.put("value", item.getItemValue());
                            object.put("label", item.getItemText());
                            object.put("i18nKey", item.getItemTextI18nKey());
                            replacement.add(object);
                        }
                    }
                    // When no option qualifies, the placeholder becomes "[]", so the script always
                    // receives an array at that spot.
                    jsContent = jsContent.replace(target, replacement.toJSONString());
                }
            }
            // 将{{组织类别}}形式的默认值替换为当前用户的组织编码
            List<String> headDefaultValueList = templateConfigHeadList.parallelStream().map(TemplateConfigHead::getDefaultValue).filter(CharSequenceUtil::isNotBlank).filter(defaultValue -> defaultValue.startsWith("{{") && defaultValue.endsWith("}}")).distinct().toList();
            // Collects default values written in the {{category}} form. The text between the
            // braces is trimmed, so "{{ company }}" gives "company".
            List<String> itemDefaultValueList = templateConfigItemList.parallelStream().map(TemplateConfigItem::getDefaultValue).filter(CharSequenceUtil::isNotBlank).filter(defaultValue -> defaultValue.startsWith("{{") && defaultValue.endsWith("}}")).distinct().toList();
            List<String> allDefaultValueList = Stream.concat(headDefaultValueList.stream(), itemDefaultValueList.stream()).distinct().toList();
            LoginUserDTO user = LoginUserContext.getUser();
            // With a logged-in user, each org-category default becomes the org code of the user's
            // first sub-account org of that category, or an empty string when there is none.
            // Without a user, every such default is blanked. Defaults whose category isOrg rejects
            // stay in the script untouched.
            if (user != null) {
                List<SubAccountOrgDTO> accountOrgList = this.getAccountOrgList(user.getId());
                for (String defaultValue : allDefaultValueList) {
                    String trim = defaultValue.substring(2, defaultValue.length() - 2).trim();
                    if (PurchaseOrgCategoryStatus.isOrg(trim)) {
                        Optional<SubAccountOrgDTO> first = accountOrgList.stream().filter(accountOrg -> trim.equals(accountOrg.getOrgCategoryCode())).findFirst();
                        jsContent = jsContent.replace(defaultValue, first.isPresent() ? first.get().getOrgCode() : "");
                    }
                }
            } else {
                for (String defaultValue : allDefaultValueList) {
                    String trim = defaultValue.substring(2, defaultValue.length() - 2).trim();
                    if (PurchaseOrgCategoryStatus.isOrg(trim)) {
                        jsContent = jsContent.replace(defaultValue, "");
                    }
                }
            }
            // The rewritten script is sent as UTF-8 after the content type and headers set above.
            outputStream.write(jsContent.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log.error("获取js模板失败", e);
            throw new ELSBootException("获取js模板失败:" + e.getMessage());
        }
    }

    /**
     * Looks up a user's sub-account orgs, reading the cache first. A cached list is returned as
     * is. Otherwise the RPC result is stored, with a null or empty result replaced by an empty
     * list, so later calls hit the cache instead of repeating the RPC.
     */
    private List<SubAccountOrgDTO> getAccountOrgList(String id) {
        String redisKey = RedisKeyUtil.getAccountOrgListRedisKey(id);
        List<SubAccountOrgDTO> accountOrgList = (List<SubAccountOrgDTO>) redisUtil.get(redisKey);
        if (accountOrgList != null) {
            return accountOrgList;
        }
        accountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(id);
        if (CollectionUtil.isEmpty(accountOrgList)) {
            accountOrgList = new ArrayList<>();
        }
        redisUtil.set(redisKey, accountOrgList);
        return accountOrgList;
    }

    /**
     * 获取模板js
     *
     * @param templateNumber  模板编码
     * @param templateVersion 模板版本
     * @param templateType    模板类型
     * @param businessType    模板业务类型
     * @param purchaseAccount 请求接口的账号，即采购商账号
     * @param templateAccount 模板所属租户账号
     * @param response        response
     */
    @Operation(summary = "获取模板js", description = "获取模板js")
    @GetMapping(value = "/noToken/getTemplate.js")
    public void getNoTokenTemplate(
            @RequestParam(name = "templateNumber") String templateNumber,
            @RequestParam(name = "templateVersion") String templateVersion,
            @RequestParam(name = "templateType") String templateType,
            @RequestParam(name = "businessType") String businessType,
            @RequestParam(name = "purchaseAccount") String purchaseAccount,
            @RequestParam(name = "templateAccount") String templateAccount,
            HttpServletResponse response) {
        // Only enquiry, ebidding and bidding templates are served on this path; any other business
        // type fails the Assert before a file is touched. Everything after that check is done by
        // getTemplate.
        List<String> businessTypeList = Lists.newArrayList("enquiry", "ebidding", "bidding");
        Assert.isTrue(businessTypeList.contains(businessType), I18nUtil.translate("该模板不可用"));
        this.getTemplate(templateNumber, templateVersion, templateType, businessType, purchaseAccount, templateAccount, response);
    }


    @GetMapping("/modelTemplateList/{businessType}")
    public Result<?> modelTemplateList(@PathVariable("businessType") String businessType) throws Exception {
        // The first default template that TemplateRpcService returns for the business type decides
        // which fields are offered; an empty list fails the Assert.
        List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(businessType);
        Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置业务模板。"));
        // 根据模板展示下载模板数据
        TemplateHeadDTO templateHeadDTO = templateList.get(0);
        // The full config is fetched again by account, number and version to obtain its header and
        // row field lists.
        templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateHeadDTO.getElsAccount(), templateHeadDTO.getTemplateNumber(), String.valueOf(templateHeadDTO.getTemplateVersion()));
        // 模板表头字段 + 表行字段
        List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadDTO.getTemplateConfigHeadList();
        // Row fields are converted to header DTOs with Convert.toList and appended after the
        // header fields.
        List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();
        List<TemplateConfigHeadDTO> templateConfigHeadDTOS = Convert.toList(TemplateConfigHeadDTO.class, templateConfigItemList);
        // Fields whose name contains "fbk" are then dropped and duplicates by fieldName are
        // collapsed, keeping the first. A header field therefore wins over a row field of the same
        // name, and the LinkedHashMap keeps the header-then-row order.
        templateConfigHeadList.addAll(templateConfigHeadDTOS);
        // 过滤字段名含fbk的字段，并按字段名去重
        templateConfigHeadList = templateConfigHeadList.stream().filter(x -> !x.getFieldName().contains("fbk")).collect(Collectors.collectingAndThen(
                Collectors.toMap(TemplateConfigHeadDTO::getFieldName, Function.identity(), (v1, v2) -> v1, LinkedHashMap::new),
                map -> new ArrayList<>(map.values())
        ));
        return Result.ok(templateConfigHeadList);
    }
}
