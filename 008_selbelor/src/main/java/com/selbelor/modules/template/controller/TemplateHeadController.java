/*
 * Serves the REST endpoints for business templates. Each template is a head row with three child
 * lists (groups, header field configs and line-item field configs), all keyed by the head id.
 * Reads filter on els_account, and two lookups fall back to rows of account "100000" when the
 * caller's account has no generated template of the requested business type. The generate
 * endpoints build a TemplateHeadVO from a head and its children, mark formula-referenced items
 * through setCompute, write JS via ConfigPageGeneJsUtil under the upload path, then set the status
 * to generated and delete the matching Redis cache key. Saving, copying, versioning and JSON
 * export/import are handed to TemplateHeadService.
 */
package com.selbelor.modules.template.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.ListColumnQueryBuilder;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.util.ConfigPageGeneJsUtil;
import com.selbelor.modules.template.vo.TemplateHeadVO;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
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
@Api(tags = "业务模板配置")
public class TemplateHeadController extends BaseController<TemplateHead, TemplateHeadService> {

    private static final Logger log = LoggerFactory.getLogger(TemplateHeadController.class);
    /**
     * Every head query and write in this controller goes through this injected service; the three
     * child services below are only read from.
     */
    @Autowired
    private TemplateHeadService templateHeadService;
    @Autowired
    private TemplateGroupService templateGroupService;
    @Autowired
    private TemplateConfigHeadService templateConfigHeadService;
    @Autowired
    private TemplateConfigItemService templateConfigItemService;
    /**
     * Used only to delete cached template entries, keyed
     * "srm:template:{tenantId}:{templateNumber}:{templateVersion}", once a template has been
     * regenerated.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Root directory for generated JS files, which are written under {uploadpath}/js/{tenant}.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * Matches ${name} placeholders, and group 1 captures the text between the braces. For example,
     * "${price}*${qty}" yields price and then qty. Because of "+", an empty "${}" never matches.
     * It is used only by setCompute.
     */
    private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(TemplateHead templateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The account condition is added after the generated conditions. An elsAccount on the
        // request is used when it is non-blank; otherwise the current tenant from TenantContext is
        // used.
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        // Pages are numbered from 1 and default to page 1 with 10 rows.
        Page<TemplateHead> page = new Page<TemplateHead>(pageNo, pageSize);
        if (StringUtils.isNotBlank(templateHead.getElsAccount())) {
            queryWrapper.eq("els_account", templateHead.getElsAccount());
        } else {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        }
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/noToken/listByBusiness")
    public Result<?> queryPageList(@RequestParam(name = "businessType") String businessType,
                                   @RequestParam(name = "elsAccount", required = false) String elsAccount,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // This one Page object is reused by the fallback query below, so the fallback returns the
        // same page number of the "100000" rows.
        Page<TemplateHead> page = new Page<TemplateHead>(pageNo, pageSize);
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<TemplateHead>();
        if (StringUtils.isNotBlank(elsAccount)) {
            queryWrapper.eq("els_account", elsAccount);
        } else {
            // With no elsAccount given, the logged-in user's account is used instead of
            // TenantContext.
            queryWrapper.eq("els_account", SysUtil.getLoginUser().getElsAccount());
        }
        queryWrapper.eq("business_type", businessType);
        // Only templates in GENERATED status are offered, newest update first.
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.orderByDesc("update_time");
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        // The fallback depends only on this page being empty. For example, a tenant with 12
        // generated templates asked for pageNo 3 with pageSize 10 gets no records, so the "100000"
        // rows are returned instead.
        if (pageList.getRecords().isEmpty()){
            // clear() drops every condition and the ordering, which is why all four are added
            // again for the fallback query.
            queryWrapper.clear();
            queryWrapper.eq("els_account", "100000");
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.orderByDesc("update_time");
            pageList = templateHeadService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }

    /**
     * 根据业务类型获取模板列表
     */
    @ApiOperation(value = "根据业务类型获取模板列表", notes = "根据业务类型获取模板列表")
    @GetMapping(value = "/getListByType")
    public Result<?> queryList(@RequestParam(name = "businessType") String businessType,
                                   @RequestParam(name = "elsAccount") String elsAccount) {
        // elsAccount is a required parameter but may still be blank. In that case the
        // TenantContext tenant is used.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<TemplateHead>();
        if (StringUtils.isNotBlank(elsAccount)) {
            queryWrapper.eq("els_account", elsAccount);
        } else {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        }
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
        queryWrapper.orderByDesc("update_time");
        List<TemplateHead> List = templateHeadService.list(queryWrapper);
        // This is the same fallback as listByBusiness, but over the full unpaged list. Account
        // "100000" is searched only when the first account has no generated template of this type.
        if (List.isEmpty()){
            queryWrapper.clear();
            queryWrapper.eq("els_account", "100000");
            queryWrapper.eq("business_type", businessType);
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            queryWrapper.orderByDesc("update_time");
            List = templateHeadService.list(queryWrapper);
        }
        return Result.ok(List);
    }

    /**
     * 100000数据分页列表查询
     */
    @ApiOperation(value = "100000数据分页列表查询", notes = "100000数据分页列表查询")
    @GetMapping(value = "/sysList")
    public Result<?> querySysPageList(TemplateHead templateHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, req.getParameterMap());
        // Restricted to account "100000". Templates still in NEW status are excluded, so every
        // other status is listed.
        queryWrapper.eq("els_account", "100000");
        queryWrapper.ne("template_status", TemplateStatusEnum.NEW.getValue());
        Page<TemplateHead> page = new Page<TemplateHead>(pageNo, pageSize);
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "业务模板配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("template#templateHead:add")
    public Result<?> add(@RequestBody TemplateHeadVO templateHeadPage) {
        TemplateHead templateHead = new TemplateHead();
        // Only the scalar properties are copied onto the entity; the three child lists go to
        // saveMain as separate arguments.
        BeanUtils.copyProperties(templateHeadPage, templateHead);
        templateHeadService.saveMain(templateHead, templateHeadPage.getTemplateGroupList(), templateHeadPage.getTemplateConfigHeadList(), templateHeadPage.getTemplateConfigItemList());
        // The entity given to saveMain is returned, so whatever saveMain writes into it reaches
        // the caller. generateConfig relies on this for the template number and version.
        return Result.ok(templateHead);
    }

    /**
     * 从100000添加模板
     */
    @ApiOperation(value = "选择100000数据添加模板", notes = "选择100000数据添加模板")
    @RequiresPermissions("template#templateHead:addToEnterprise")
    @GetMapping(value = "/addBy100000")
    public Result<?> addBy100000(@RequestParam(name = "id") String id) {
        //复制操作
        templateHeadService.copyById(id);
        // Calls the same service copyById as /copyById. The two endpoints differ only in the
        // permission they require and in audit logging.
        return commonSuccessResult(3);
    }

    /**
     * 复制
     */
    @AutoLog(value = "业务模板配置-复制")
    @ApiOperation(value = "复制模板", notes = "复制模板")
    @RequiresPermissions("template#templateHead:copyById")
    @GetMapping(value = "/copyById")
    public Result<?> copyById(@RequestParam(name = "id") String id) {
        //复制操作
        templateHeadService.copyById(id);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     */
    @AutoLog(value = "业务模板配置-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @RequiresPermissions("template#templateHead:cancel")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Only id and status are set on a fresh entity, so the update is aimed at template_status
        // alone. There is no existence check, and an unknown id updates no row.
        TemplateHead templateHead = new TemplateHead();
        templateHead.setId(id);
        templateHead.setTemplateStatus(TemplateStatusEnum.CANCEL.getValue());
        templateHeadService.updateById(templateHead);
        return commonSuccessResult(3);
    }

    /**
     * 批量生成配置
     */
    @AutoLog(value = "业务模板配置-批量生成配置")
    @ApiOperation(value = "批量生成配置", notes = "批量生成配置")
    @PostMapping(value = "/batchGenerateConfig")
    @Transactional(rollbackFor = RuntimeException.class)
    @RequiresPermissions("template#templateHead:batchGenerateConfig")
    public Result<?> batchGenerateConfig(@RequestBody List<String> templateIds) {
        // A null or empty id list fails here through Spring's Assert, before anything is queried.
        Assert.isTrue(!CollectionUtil.isEmpty(templateIds), I18nUtil.translate(
                "i18n_alert_VRRiFImCrHcERbLW_3e9c0018", "请至少选择一个模版进行配置生成！"));
        List<TemplateHead> templateHeadList = templateHeadService.listByIds(templateIds);
        // Cancelled templates are split off and skipped. Their numbers are joined into
        // cancelNumber, for example "T01,T02", or an empty string when none were cancelled.
        List<TemplateHead> cancelList = templateHeadList.stream().filter(x -> TemplateStatusEnum.CANCEL.getValue().equals(x.getTemplateStatus())).collect(Collectors.toList());
        templateHeadList.removeAll(cancelList);
        List<String> newTemplateIds = templateHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        String cancelNumber = cancelList.stream().map(TemplateHead::getTemplateNumber).collect(Collectors.joining(","));
        // This is reached when every selected template is cancelled, or when none of the ids
        // exist. In the second case cancelNumber is empty and the message holds only the
        // translated text.
        if (CollUtil.isEmpty(newTemplateIds)) {
            throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrIOkur_28cc9928", "模板已经作废了"));
        }
        // Each child table is loaded once for all selected heads, grouped into a map by headId and
        // sorted on sortOrder. This avoids three queries per template inside the loop.
        Map<String, List<TemplateGroup>> templateGroupMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
                Function.identity(),TemplateGroup::getHeadId,(wrapper) -> templateGroupService.list(wrapper),null,
                Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateGroup::getSortOrder, false)));

        Map<String, List<TemplateConfigHead>> templateConfigHeadMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
                Function.identity(),TemplateConfigHead::getHeadId,(wrapper) -> templateConfigHeadService.list(wrapper),null,
                Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateConfigHead::getSortOrder, false)));

        Map<String, List<TemplateConfigItem>> templateConfigItemMap = ListColumnQueryBuilder.batchQueryByColumnListToMap(newTemplateIds,
                Function.identity(),TemplateConfigItem::getHeadId,(wrapper) -> templateConfigItemService.list(wrapper),null,
                Lists.newArrayList(ListColumnQueryBuilder.SortColumn.builder(TemplateConfigItem::getSortOrder, false)));
        // The default enterprise template of account "100000" is looked up once before the loop.
        // It is used only for supplierMasterData templates, and only its first row.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", "enterprise");
        queryWrapper.eq("els_account", "100000");
        queryWrapper.eq("is_default_type", "1");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        List<String> successIds = Lists.newArrayList();
        List<String> cacheKeys = Lists.newArrayList();
        for (TemplateHead templateHead : templateHeadList) {
            TemplateHeadVO headVO = new TemplateHeadVO();
            BeanUtils.copyProperties(templateHead, headVO);
            // A template with no child rows gets empty lists rather than null before it is handed
            // to the generator.
            headVO.setTemplateConfigHeadList(ObjectUtil.defaultIfNull(templateConfigHeadMap.get(templateHead.getId()), Lists.newArrayList()));
            headVO.setTemplateConfigItemList(ObjectUtil.defaultIfNull(templateConfigItemMap.get(templateHead.getId()), Lists.newArrayList()));
            headVO.setTemplateGroupList(ObjectUtil.defaultIfNull(templateGroupMap.get(templateHead.getId()), Lists.newArrayList()));
            // For supplierMasterData, the default enterprise groups are placed before the
            // template's own groups. The enterprise header fields, with elsAccount renamed to
            // toElsAccount and purchase/sale editing set to "0", are placed before the template's
            // own fields. These changes only shape the VO passed to the generator; this method
            // never saves them.
            if ("supplierMasterData".equals(headVO.getBusinessType()) && !headList.isEmpty()) {
                String id = headList.get(0).getId();
                List<TemplateGroup> templateGroupList = Lists.newArrayList(templateGroupService.selectByMainId(id));
                templateGroupList.addAll(headVO.getTemplateGroupList());
                headVO.setTemplateGroupList(templateGroupList);
                List<TemplateConfigHead> templateConfigHeadList = Lists.newArrayList(templateConfigHeadService.selectByMainId(id));
                for (TemplateConfigHead templateConfigHead : templateConfigHeadList) {
                    if (templateConfigHead.getFieldName().equals("elsAccount")) {
                        templateConfigHead.setFieldName("toElsAccount");
                    }
                    templateConfigHead.setPurchaseEdit("0");
                    templateConfigHead.setSaleEdit("0");
                }
                templateConfigHeadList.addAll(headVO.getTemplateConfigHeadList());
                headVO.setTemplateConfigHeadList(templateConfigHeadList);
            }
            // Compute flags are set on the in-memory items only, so they affect the generated JS
            // but not the stored item rows.
            setCompute(headVO.getTemplateConfigItemList());
            // For example, uploadpath "/data/upload" and tenant "T1" give "/data/upload/js/T1".
            String savePathDir = uploadpath + File.separator + "js" + File.separator + TenantContext.getTenant();
            // A failure is logged and that template is skipped, so the others still generate. Only
            // templates that succeed get the status update and cache eviction below.
            try {
                ConfigPageGeneJsUtil.generatorJs(savePathDir, headVO);
                successIds.add(headVO.getId());
                // The cache key is built from getTenantId(), while the save path above uses
                // TenantContext.getTenant(). An example key is "srm:template:T1:TN001:2".
                StringBuilder redisKey = new StringBuilder("srm:template:").append(getTenantId()).append(":")
                        .append(headVO.getTemplateNumber()).append(":").append(headVO.getTemplateVersion());
                cacheKeys.add(redisKey.toString());
            } catch (Exception e) {
                log.error(":::业务模板生成异常,id:{}===>{}", headVO.getId(), e.getMessage());
            }
        }
        // Thrown only when every remaining template failed to generate. The message is prefixed
        // with the cancelled numbers, which may be empty.
        if (CollUtil.isEmpty(successIds)){
            throw new ELSBootException(cancelNumber + I18nUtil.translate("i18n_alert_IrbLKm_32d4d23", "模板生成失败!"));
        }
        // One UPDATE sets GENERATED for the successful ids only. Failed templates keep their
        // previous status.
        LambdaUpdateWrapper<TemplateHead> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.set(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue())
                .in(BaseEntity::getId, successIds);
        templateHeadService.update(updateWrapper);
        //redis删除值
        redisUtil.del(cacheKeys.toArray(new String[0]));
        String msg = "批量生成配置成功";
        // The success message lists any cancelled templates that were skipped, for example
        // "...，其中T01,T02已经作废".
        if (StrUtil.isNotEmpty(cancelNumber)) {
            msg = msg+"，其中" + cancelNumber + "已经作废";
        }
        return Result.ok(msg);
    }

    /**
     * 生成配置
     */
    @AutoLog(value = "业务模板配置-生成配置")
    @ApiOperation(value = "生成配置", notes = "生成配置")
    @PostMapping(value = "/generateConfig")
    @Transactional(rollbackFor = RuntimeException.class)
    @RequiresPermissions("template#templateHead:generateConfig")
    public Result<?> generateConfig(@RequestBody TemplateHeadVO headVO) {
        // The status is forced to GENERATED before saving, so the saved row already carries it
        // whether the row is new or updated.
        TemplateHead templateHead = new TemplateHead();
        BeanUtils.copyProperties(headVO, templateHead);
        templateHead.setTemplateStatus(TemplateStatusEnum.GENERATED.getValue());
        // A blank id means a new template. The number and version that saveMain leaves on the
        // entity are copied back into the VO, because the JS generation and the cache key below
        // need them. On update, the number and version sent by the client are used as they are.
        if (StrUtil.isBlank(templateHead.getId())) {
            templateHeadService.saveMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
            headVO.setTemplateNumber(templateHead.getTemplateNumber());
            headVO.setTemplateVersion(templateHead.getTemplateVersion());
        } else {
            templateHeadService.updateMain(templateHead, headVO.getTemplateGroupList(), headVO.getTemplateConfigHeadList(), headVO.getTemplateConfigItemList());
        }
        //供应商主数据：合并100000企业默认模板的分组与表头字段，表头字段设为不可编辑
        if ("supplierMasterData".equals(headVO.getBusinessType())) {
            // This merge runs after the save, so the enterprise groups and fields are added only
            // to the generator's input, not to this template's stored children.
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
        // As in the batch path, compute flags are set after saving and so reach only the generated
        // JS.
        setCompute(headVO.getTemplateConfigItemList());
        String savePathDir = uploadpath + File.separator + "js" + File.separator + TenantContext.getTenant();
        // Unlike the batch endpoint, a failure here is not caught. It leaves the method, and with
        // rollbackFor = RuntimeException the save or update above is rolled back along with it.
        ConfigPageGeneJsUtil.generatorJs(savePathDir, headVO);
        StringBuilder redisKey = new StringBuilder("srm:template:").append(getTenantId()).append(":")
                .append(headVO.getTemplateNumber()).append(":").append(headVO.getTemplateVersion());
        // The cache entry for this number and version is removed after generation, so the next
        // read goes past Redis.
        redisUtil.del(redisKey.toString());
        return Result.ok(templateHead);
    }

    /**
     * Marks each item whose fieldName appears as a ${name} in any non-blank formula of the same
     * list by setting compute to "1". For example, an item "total" with formula "${price}*${qty}"
     * marks the items price and qty, not total itself. Items that are not referenced keep their
     * existing compute value, and a null or empty list does nothing.
     */
    private void setCompute(List<TemplateConfigItem> itemList) {
        // 查询公式中存在的字段
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<TemplateConfigItem> formulaList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getFormula())).collect(Collectors.toList());
            // Used as a set: every stored value is true, so a field's presence alone decides the
            // mark.
            Map<String, Boolean> computeMap = new HashMap<>();
            for (TemplateConfigItem item : formulaList) {
                Matcher matcher = pattern.matcher(item.getFormula());
                while (matcher.find()) {
                    String key = matcher.group(1);
                    computeMap.put(key, true);
                }
            }
            for (TemplateConfigItem item : itemList) {
                // get returns null for names that no formula mentions, hence the null check before
                // reading the flag.
                if (computeMap.get(item.getFieldName()) != null && computeMap.get(item.getFieldName())) {
                    item.setCompute("1");
                }
            }
        }

    }

    /**
     * 升级版本
     */
    @ApiOperation(value = "升级版本", notes = "升级版本")
    @RequiresPermissions("template#templateHead:upgradeVersion")
    @GetMapping(value = "/upgradeVersion")
    public Result<?> upgradeVersion(@RequestParam(name = "id") String id) {
        // Version handling is left entirely to the service; this endpoint only reports success.
        templateHeadService.upgradeVersion(id);
        return commonSuccessResult(3);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "业务模板配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("template#templateHead:edit")
    public Result<?> edit(@RequestBody TemplateHeadVO templateHeadPage) {
        TemplateHead templateHead = new TemplateHead();
        // Mirrors add but calls updateMain, so the head id from the request body decides which
        // template and children are replaced.
        BeanUtils.copyProperties(templateHeadPage, templateHead);
        templateHeadService.updateMain(templateHead, templateHeadPage.getTemplateGroupList(), templateHeadPage.getTemplateConfigHeadList(), templateHeadPage.getTemplateConfigItemList());
        return Result.ok(templateHead);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "业务模板配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("template#templateHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the head and its children is done by the service's delMain.
        templateHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "业务模板配置-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("template#templateHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string. For example, "a,b" becomes ["a","b"], and "a,,b" also
        // passes an empty id string in the middle.
        this.templateHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id gives null here, which BeanUtils.copyProperties rejects with an exception.
        // The child lists are then loaded with the requested id rather than the entity's.
        TemplateHead templateHead = templateHeadService.getById(id);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        templateHeadVO.setTemplateGroupList(templateGroupList);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        templateHeadVO.setTemplateConfigHeadList(templateConfigHeadList);
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        templateHeadVO.setTemplateConfigItemList(templateConfigItemList);
        return Result.ok(templateHeadVO);
    }
    /**
     * 通过业务编码查询100000号配置系统级信息
     *
     * @param businessType 业务编码
     */
    @ApiOperation(value="通过业务编码查询100000号配置系统级信息", notes="通过业务编码查询100000号配置系统级信息")
    @GetMapping(value = "/querySysByBusinessType")
    public Result<?> querySysByBusinessType(@RequestParam(name="businessType",required=true) String businessType) {
        // Finds the default template (is_default_type "1") of account "100000" for this business
        // type. If several match, only the first row is used.
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("els_account", "100000");
        queryWrapper.eq("is_default_type", "1");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            // The translated message receives businessType to fill its ${0} placeholder.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWWjWF_3368276c", "未找到100000配置类型：${0} 的数据",businessType));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = headList.get(0);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        templateHeadVO.setTemplateGroupList(templateGroupList);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        // Only fields flagged sys "1" are kept; collect on the ordered stream keeps the service's
        // order. When there are no header rows, the list is not set on the VO.
        if (!templateConfigHeadList.isEmpty()) {
            List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> "1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigHeadList(configHeadList);
        }
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        if (!templateConfigItemList.isEmpty()) {
            // Same filter for line-item fields: only sys "1" rows are returned.
            List<TemplateConfigItem> configItemList = templateConfigItemList.parallelStream().filter(vo -> "1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigItemList(configItemList);
        }
        return Result.ok(templateHeadVO);
    }

    /**
     * 通过业务编码查询100000号配置表头字段（除系统级字段外）
     *
     * @param businessType 业务编码
     */
    @ApiOperation(value="通过业务编码查询100000号配置表头字段（除系统级字段外）", notes="通过业务编码查询100000号配置表头字段（除系统级字段外）")
    @GetMapping(value = "/queryHeadFieldsByBusinessType")
    public Result<?> queryHeadFieldsByBusinessType(@RequestParam(name="businessType",required=true) String businessType) {
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("is_default_type", "1");
        queryWrapper.eq("els_account", "100000");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWWjWF_3368276c", "未找到100000配置类型：${0}的默认配置",businessType));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = headList.get(0);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        if (!templateConfigHeadList.isEmpty()) {
            // This is the complement of querySysByBusinessType. Every header field whose sys is
            // not "1", including a null sys, is returned, and groups and items are not loaded.
            List<TemplateConfigHead> configHeadList = templateConfigHeadList.parallelStream().filter(vo -> !"1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigHeadList(configHeadList);
        }
        return Result.ok(templateHeadVO);
    }

    /**
     * 通过业务编码查询100000号配置表行字段（除系统级字段外）
     *
     * @param businessType 业务编码
     */
    @ApiOperation(value="通过业务编码查询100000号配置表行字段（除系统级字段外）", notes="通过业务编码查询100000号配置表行字段（除系统级字段外）")
    @GetMapping(value = "/queryItemFieldsByBusinessType")
    public Result<?> queryItemFieldsByBusinessType(
            @RequestParam(name="businessType",required=true) String businessType) {
        QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("business_type", businessType);
        queryWrapper.eq("is_default_type", "1");
        queryWrapper.eq("els_account", "100000");
        List<TemplateHead> headList = templateHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuWWWWWWERAcWWWWWWWWjWF_3368276c", "未找到100000配置类型：${0}的默认配置",businessType));
        }
        String id = headList.get(0).getId();
        TemplateHead templateHead = headList.get(0);
        TemplateHeadVO templateHeadVO = new TemplateHeadVO();
        BeanUtils.copyProperties(templateHead, templateHeadVO);
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        if (!templateConfigItemList.isEmpty()) {
            // Returns the line-item fields whose sys is not "1", null included. Groups and header
            // fields are not loaded.
            List<TemplateConfigItem> configItemList = templateConfigItemList.parallelStream().filter(vo -> !"1".equals(vo.getSys())).collect(Collectors.toList());
            templateHeadVO.setTemplateConfigItemList(configItemList);
        }
        return Result.ok(templateHeadVO);
    }

    /**
     * 通过业务模板配置id查询业务模板分组
     *
     * @param id 主表ID
     */
    @ApiOperation(value = "通过业务模板配置id查询业务模板分组", notes = "通过业务模板配置id查询业务模板分组")
    @GetMapping(value = "/queryTemplateGroupByMainId")
    public Result<?> queryTemplateGroupListByMainId(@RequestParam(name = "id") String id) {
        // Returns the groups of one template as given by the service, with no account filter.
        List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(id);
        return Result.ok(templateGroupList);
    }

    /**
     * 通过业务模板配置id查询业务模板配置信息表
     *
     * @param id 主表ID
     */
    @ApiOperation(value = "通过业务模板配置id查询业务模板配置信息表", notes = "通过业务模板配置id查询业务模板配置信息表")
    @GetMapping(value = "/queryTemplateConfigHeadByMainId")
    public Result<?> queryTemplateConfigHeadListByMainId(@RequestParam(name = "id") String id) {
        // Returns the header field configs of one template as given by the service.
        List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(id);
        return Result.ok(templateConfigHeadList);
    }

    /**
     * 通过业务模板配置id查询业务模板配置行信息表
     *
     * @param id 主表ID
     */
    @ApiOperation(value = "通过业务模板配置id查询业务模板配置行信息表", notes = "通过业务模板配置id查询业务模板配置行信息表")
    @GetMapping(value = "/queryTemplateConfigItemByMainId")
    public Result<?> queryTemplateConfigItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the line-item field configs of one template as given by the service.
        List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(id);
        return Result.ok(templateConfigItemList);
    }
    /**
     * 导出excel
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("template#templateHead:export")
    public ModelAndView exportXls(HttpServletRequest request, TemplateHead templateHead, @RequestBody SelectionsDto selectionsDto) {
        // Step.1 组装查询条件
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(templateHead, request.getParameterMap());
        // The principal is cast to LoginUser only to put the exporter's real name into the sheet
        // title.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        // When rows are selected, the conditions generated from the request are dropped. Only the
        // multi-field ordering from the request is applied again, plus id IN the selection.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, templateHead);
                queryWrapper.in("id", selectionList);
            }
        }
        // Step.2 AutoPoi 导出Excel
        List<TemplateHeadVO> pageList = new ArrayList<TemplateHeadVO>();
        // Children are loaded per head, three queries for each exported template, so every VO
        // carries its full groups, header fields and items.
        List<TemplateHead> templateHeadList = templateHeadService.list(queryWrapper);
        for (TemplateHead temp : templateHeadList) {
            TemplateHeadVO vo = new TemplateHeadVO();
            BeanUtils.copyProperties(temp, vo);
            List<TemplateGroup> templateGroupList = templateGroupService.selectByMainId(temp.getId());
            vo.setTemplateGroupList(templateGroupList);
            List<TemplateConfigHead> templateConfigHeadList = templateConfigHeadService.selectByMainId(temp.getId());
            vo.setTemplateConfigHeadList(templateConfigHeadList);
            List<TemplateConfigItem> templateConfigItemList = templateConfigItemService.selectByMainId(temp.getId());
            vo.setTemplateConfigItemList(templateConfigItemList);
            pageList.add(vo);
        }
        //导出文件名称
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "业务模板配置");
        mv.addObject("entity", TemplateHeadVO.class);
        // The optional defineColumnCode request parameter is passed to ExportParams along with the
        // titles.
        mv.addObject("params", new ExportParams("业务模板配置数据", "导出人:" + sysUser.getRealname(), "业务模板配置", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        return mv;
    }

    /**
     * 通过excel导入数据
     */
    @PostMapping(value = "/importExcel")
    @RequiresPermissions("template#templateHead:import")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The loop returns inside its first pass, so when several files are uploaded only the
        // first one is imported.
        for (Iterator it = fileMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, MultipartFile> entity = (Map.Entry<String, MultipartFile>) it.next();
            // 获取上传文件对象
            MultipartFile file = entity.getValue();
            ImportParams params = new ImportParams();
            // The sheet must start with 2 title rows and 1 header row before the data rows.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<TemplateHeadVO> list = ExcelImportUtil.importExcel(file.getInputStream(), TemplateHeadVO.class, params);
                // Each imported row is saved with its children through saveMain. This method is
                // not transactional, so if a later row fails, earlier saves are not undone here.
                for (TemplateHeadVO page : list) {
                    TemplateHead po = new TemplateHead();
                    BeanUtils.copyProperties(page, po);
                    templateHeadService.saveMain(po, page.getTemplateGroupList(), page.getTemplateConfigHeadList(), page.getTemplateConfigItemList());
                }
                return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc", "文件导入成功！数据行数:${0}",String.valueOf(list.size())));
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // The failure response appends the exception message to the translated prefix.
                return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败:") + e.getMessage());
            } finally {
                try {
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request carries no files at all.
        return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败!"));
    }

    /**
     * 导出Json
     */
    @RequiresPermissions("template#templateHead:exportJson")
    @GetMapping(value = "/exportJson")
    public Result<?> exportJson(TemplateHead templateHead, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // The service receives the response object together with the query entity and request.
        templateHeadService.exportJson(templateHead, req, res);
        return Result.ok("导出成功");
    }

    /**
     * 导入Json
     */
    @RequiresPermissions("template#templateHead:importJson")
    @PostMapping(value = "/importJson")
    public Result<?> importJson(HttpServletRequest req, HttpServletResponse res) {
        try {
            MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) req;
            Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
            // The upload must be a part named "file". If it is missing, the null result fails on
            // the next line and is reported through the catch below.
            MultipartFile file = fileMap.get("file");
            InputStream inputStream = file.getInputStream();
            // The content is decoded as UTF-8 and read one character at a time into a buffer.
            Reader reader = new InputStreamReader(inputStream, "utf-8");
            int ch = 0;
            StringBuffer stringBuffer = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                stringBuffer.append((char) ch);
            }
            reader.close();
            int length = stringBuffer.length();
            // An empty file is rejected before any parsing.
            if (0 == length) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            }
            String jsonString = stringBuffer.toString();
            // The content must be a JSON array of TemplateHeadVO. "[]" parses to an empty list and
            // gets the same empty-data error.
            List<TemplateHeadVO> headVOList = JSON.parseArray(jsonString, TemplateHeadVO.class);
            if (headVOList.isEmpty()) {
                return Result.error(I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空!"));
            }
            templateHeadService.importJson(headVOList);
        } catch (Exception e) {
            log.error("导入Json数据文件失败：" + e.getMessage(), e);
            return Result.error(
                    I18nUtil.translate("i18n_alert_importJson_errorText", "文件格式有误或者文件的json数据压缩有误，json转义失败!"));
        }
        return Result.ok();
    }

}
