/*
 * Serves REST endpoints for connector field mappings plus lookups that feed a mapping editor.
 * Create, edit and delete are handed to ConnectorFieldMappingService, while the list and fetch by
 * id are scoped to the current tenant. importJson turns a pasted JSON string into a flat list of
 * JSONConversionVO through JSONParsingUtil. The three template endpoints pick a generated business
 * template by business type, flatten one template's head and item field configs into
 * ConnectorFieldTemplateMappingVO nodes with an in-memory keyword filter and paging, and page
 * template heads. The template lookups try the current tenant first and fall back to rows whose
 * els account is "100000".
 */
package com.selbelor.modules.third.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.third.entity.ConnectorFieldMapping;
import com.selbelor.modules.third.service.ConnectorFieldMappingService;
import com.selbelor.modules.third.util.JSONParsingUtil;
import com.selbelor.modules.third.vo.ConnectorFieldTemplateMappingVO;
import com.selbelor.modules.third.vo.CreateJsonStructureVO;
import com.selbelor.modules.third.vo.JSONConversionVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 平台连接器字段映射表
 */
@Tag(name = "平台连接器字段映射")
@RestController
@RequestMapping("/base/connectorFieldMapping")
public class ConnectorFieldMappingController extends BaseController<ConnectorFieldMapping, ConnectorFieldMappingService> {
    /**
     * add, edit and delete call this service's own methods rather than generic save, update or
     * remove, so any tenant rules for those writes live in the service.
     */
    @Autowired
    private ConnectorFieldMappingService connectorFieldMappingService;
    /**
     * These template services are used only by the template lookup endpoints below and never touch
     * the connector mapping table.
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
     * 分页列表查询
     *
     * @param connectorFieldMapping
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("connector#connectorFieldMapping:list")
    public Result<?> queryPageList(ConnectorFieldMapping connectorFieldMapping,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Request filters come first and the tenant condition is appended after them, so the list
        // never leaves the caller's tenant.
        QueryWrapper<ConnectorFieldMapping> queryWrapper = QueryGenerator.initQueryWrapper(connectorFieldMapping, req.getParameterMap());
        queryWrapper.lambda().eq(ConnectorFieldMapping::getElsAccount, TenantContext.getTenant());
        Page<ConnectorFieldMapping> page = new Page<>(pageNo, pageSize);
        IPage<ConnectorFieldMapping> pageList = connectorFieldMappingService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param connectorFieldMapping
     * @return
     */
    @AutoLog(value = "平台连接器字段映射表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("connector#connectorFieldMapping:add")
    public Result<?> add(@RequestBody ConnectorFieldMapping connectorFieldMapping) {
        connectorFieldMappingService.add(connectorFieldMapping);
        return Result.ok(connectorFieldMapping);
    }

    /**
     * 编辑
     *
     * @param connectorFieldMapping
     * @return
     */
    @AutoLog(value = "平台连接器字段映射表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("connector#connectorFieldMapping:edit")
    public Result<?> edit(@RequestBody ConnectorFieldMapping connectorFieldMapping) {
        connectorFieldMappingService.edit(connectorFieldMapping);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "平台连接器字段映射表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("connector#connectorFieldMapping:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        connectorFieldMappingService.delete(id);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // This handler has no permission annotation, so the els_account condition is all that
        // limits which row can be read; when no row matches, null is returned inside an ok result.
        ConnectorFieldMapping connectorFieldMapping = connectorFieldMappingService.getOne(new QueryWrapper<ConnectorFieldMapping>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(connectorFieldMapping);
    }

    /**
     * 根据Json结构解析字段key
     *
     * @param structureVO
     * @return
     */
    @Operation(summary = "解析json结构", description = "解析json结构")
    @PostMapping(value = "/importJson")
    @RequiresPermissions("connector#connectorFieldMapping:importJson")
    public Result<?> importJson(@RequestBody CreateJsonStructureVO structureVO) {
        // isEmpty treats null and "" alike, so either is rejected with a translated message before
        // parsing; text made only of whitespace still goes on to the parser.
        if (CharSequenceUtil.isEmpty(structureVO.getJsonString())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VuNWWWWWF_f5f40606", "请导入json数据"));
        }
        // The parser's result is returned unchanged, with no tenant data involved, so this
        // endpoint reads nothing from the database.
        List<JSONConversionVO> list = JSONParsingUtil.parsing(structureVO);
        return Result.ok(list);
    }

    /**
     * 根据业务类型查询出对应的业务模板
     *
     * @param businessType
     * @return
     */
    @GetMapping(value = "/queryTemplateForConnector/{businessType}")
    @RequiresPermissions("connector#connectorInterface:listField")
    public Result<?> queryTemplateForConnector(@PathVariable("businessType") String businessType) {
        // A candidate must match the business type, belong to the current tenant and have
        // GENERATED status.
        LambdaQueryWrapper<TemplateHead> wrapper = Wrappers.<TemplateHead>lambdaQuery()
                .eq(TemplateHead::getBusinessType, businessType)
                .eq(TemplateHead::getElsAccount, TenantContext.getTenant())
                .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
        // Sorting by defaultType and then by updateTime, both descending, puts the highest
        // defaultType first and breaks ties by the latest update; getOne with false takes the
        // first row instead of throwing when several match.
        wrapper.orderByDesc(TemplateHead::getDefaultType);
        wrapper.orderByDesc(BaseEntity::getUpdateTime);
        TemplateHead one = templateHeadService.getOne(wrapper, false);
        if (null == one) {
            // clear drops both the conditions and the ordering, which is why both orderByDesc
            // calls are issued again for the fallback query on the "100000" account.
            wrapper.clear();
            wrapper.eq(TemplateHead::getBusinessType, businessType)
                    .eq(TemplateHead::getElsAccount, "100000")
                    .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
            wrapper.orderByDesc(TemplateHead::getDefaultType);
            wrapper.orderByDesc(BaseEntity::getUpdateTime);
            one = templateHeadService.getOne(wrapper, false);
        }
        // Null here means neither the tenant nor the fallback account has a generated template of
        // this type, and the caller gets a translated error instead of an empty ok.
        if (null == one) {
            return Result.error(I18nUtil.translate("i18n_alert_ESIrxMKWShnMuESIrAWF_63c8e876", "业务模板不存在，无法拉取到业务模板列数据"));
        }
        return Result.ok(one);
    }

    /**
     * 根据模板ID查询业务模板列数据
     *
     * @param templateId
     * @param keyWord
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GetMapping(value = "/queryTemplateColumnForConnectorById/{templateId}")
    @RequiresPermissions("connector#connectorInterface:listField")
    public Result<?> queryTemplateColumnForConnectorById(@PathVariable("templateId") String templateId,
                                                         @RequestParam(value = "keyWord", defaultValue = "") String keyWord,
                                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        // 查询业务模板
        TemplateHead templateHead = templateHeadService.getById(templateId);
        // The template must exist and belong either to the current tenant or to "100000"; a
        // template from any other tenant gets the same not-found message as a missing id.
        if (null == templateHead
                || !(TenantContext.getTenant().equals(templateHead.getElsAccount()) || "100000".equals(templateHead.getElsAccount()))) {
            return Result.error(I18nUtil.translate("i18n_alert_ESIrxMKWShnMuESIrAWF_63c8e876", "业务模板不存在，无法拉取到业务模板列数据"));
        }
        // 模板ID查询模板配置
        List<TemplateGroup> groupList = templateGroupService.selectByMainId(templateId);
        // Head field configs and item field configs for the template are loaded separately and
        // flattened into one list below.
        List<TemplateConfigHead> headItemList = templateConfigHeadService.selectByMainId(templateId);
        List<TemplateConfigItem> itemList = templateConfigItemService.selectByMainId(templateId);
        Map<String, String> groupMap = groupList.stream().filter(x -> "head".equals(x.getGroupType()) || "item".equals(x.getGroupType())).collect(Collectors.toMap(TemplateGroup::getGroupCode, x -> I18nUtil.translate(x.getGroupNameI18nKey(), x.getGroupName()), (v1, v2) -> v2));
        // A plain mutable list; the lambdas below append to it through finalDataList.
        List<ConnectorFieldTemplateMappingVO> dataList = Lists.newArrayList();
        // 把表头数据拉出来
        List<ConnectorFieldTemplateMappingVO> finalDataList = dataList;
        // Head fields are added before any item field, so when paging, every head field comes
        // ahead of the item fields, each group kept in the order its service returned.
        headItemList.forEach(head -> {
            ConnectorFieldTemplateMappingVO headVo = new ConnectorFieldTemplateMappingVO();
            headVo.setNodeKey(head.getFieldName());
            headVo.setNodeValue(head.getDefaultValue());
            headVo.setNodeName(head.getFieldLabel());
            // A blank default gives a "string" node, and any other default gives a "const" node
            // carrying that value; for example, a default of "CNY" gives nodeType const and
            // nodeValue "CNY", while a default of " " gives a string node.
            if (StrUtil.isBlank(head.getDefaultValue())) {
                headVo.setNodeType("string");
            } else {
                headVo.setNodeType("const");
                headVo.setNodeValue(head.getDefaultValue());
            }
            finalDataList.add(headVo);
        });
        // 把行表头数据拉到对象数据中
        itemList.forEach(head -> {
            // Item field configs become nodes by the same rules as head fields, and a field name
            // found in both lists yields two separate nodes.
            ConnectorFieldTemplateMappingVO headVo = new ConnectorFieldTemplateMappingVO();
            headVo.setNodeKey(head.getFieldName());
            headVo.setNodeValue(head.getDefaultValue());
            headVo.setNodeName(head.getFieldLabel());
            if (StrUtil.isBlank(head.getDefaultValue())) {
                headVo.setNodeType("string");
            } else {
                headVo.setNodeType("const");
                headVo.setNodeValue(head.getDefaultValue());
            }
            finalDataList.add(headVo);
        });
        // 模糊搜索字段
        if (CharSequenceUtil.isNotEmpty(keyWord)) {
            // dataList is reassigned here, which is why the lambdas above had to use the
            // effectively final alias finalDataList; the match is a case-sensitive substring test
            // on nodeKey.
            dataList = dataList.stream().filter(x -> x.getNodeKey().contains(keyWord)).collect(Collectors.toList());
        }

        // Paging happens in memory; for example, with 25 nodes, pageNo 3 and pageSize 10 skip 20
        // and keep 5, and a pageNo past the end gives empty records with the total unchanged.
        List<ConnectorFieldTemplateMappingVO> pageList = dataList.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
        Page<ConnectorFieldTemplateMappingVO> page = new Page<>(pageNo, pageSize);
        page.setRecords(pageList);
        // The total counts the filtered list, not the current page, so the client can work out the
        // number of pages.
        page.setTotal(dataList.size());
        return Result.ok(page);
    }

    /**
     * 根据业务类型分页拉取业务模板表头
     *
     * @param businessType
     * @param keyWord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/listTemplateByBusinessType")
    @RequiresPermissions("connector#connectorInterface:listField")
    public Result<?> listTemplateByBusinessType(@RequestParam("businessType") String businessType,
                                                @RequestParam(value = "keyWord", defaultValue = "") String keyWord,
                                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                HttpServletRequest req) {
        // This probe entity carries businessType and keyWord so that QueryGenerator turns them
        // into conditions along with the request parameters.
        TemplateHead head = new TemplateHead();
        head.setBusinessType(businessType);
        head.setKeyWord(keyWord);
        QueryWrapper<TemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        Page<TemplateHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda()
                .eq(TemplateHead::getElsAccount, TenantContext.getTenant())
                .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
        IPage<TemplateHead> pageList = templateHeadService.page(page, queryWrapper);
        // The fallback runs only when the tenant has no matching template at all; if the tenant
        // has any, only its rows are paged, even when the requested page is empty.
        if (pageList.getTotal() == 0) {
            queryWrapper.clear();
            // The wrapper is rebuilt from the same probe and parameters, so the fallback applies
            // the same filters with only the account changed; the same Page object is passed again
            // and receives the second query's records and total.
            queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
            queryWrapper.lambda()
                    .eq(TemplateHead::getElsAccount, "100000")
                    .eq(TemplateHead::getTemplateStatus, TemplateStatusEnum.GENERATED.getValue());
            pageList = templateHeadService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }
}
