/*
 * Serves the REST endpoints for barcode print templates: a head record, its item lines (split into
 * visible and hidden lines) and a supplier list. Add, edit and publish first merge the hidden
 * lines back into the visible list and drop lines with repeated design content. They then copy the
 * request VO onto a head entity and hand the head, items and suppliers to the head service in one
 * call. Reads scope the head by id and the current tenant account, and belongsToCurrentTenant
 * guards the id-only endpoints before any child data is returned or changed. queryById produces
 * the split item lists that edit and publish later expect back.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.BarcodeConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.BarcodeTemplateSupplierList;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.service.BarcodeTemplateSupplierListService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeTemplateHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeTemplateItemService;
import com.selbelor.modules.barcode.vo.PurchaseBarcodeTemplateHeadVO;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购条码模板头表
 */
@RestController
@RequestMapping("/base/barcode/purchaseBarcodeTemplateHead")
@Tag(name = "采购条码模板头表")
@Slf4j
public class PurchaseBarcodeTemplateHeadController extends BaseController<PurchaseBarcodeTemplateHead, PurchaseBarcodeTemplateHeadService> {
    /**
     * Head service used for paging, saving, publishing, deleting, copying and the tenant ownership
     * counts.
     */
    @Autowired
    private PurchaseBarcodeTemplateHeadService purchaseBarcodeTemplateHeadService;
    /**
     * Item service that loads template lines by head id and resolves template input.
     */
    @Autowired
    private PurchaseBarcodeTemplateItemService purchaseBarcodeTemplateItemService;
    /**
     * Supplier service that loads the supplier list attached to a head.
     */
    @Autowired
    private BarcodeTemplateSupplierListService barcodeTemplateSupplierListService;

    /*--------------------------------主表处理-begin-------------------------------------*/

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("barcode#template:list")
    @PermissionDataView(businessType = "barcodeTemplate")
    public Result<?> queryPageList(PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity and the raw request parameters, as built by
        // QueryGenerator.
        QueryWrapper<PurchaseBarcodeTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBarcodeTemplateHead, req.getParameterMap());
        // pageNo is 1-based and defaults to 1, with 10 rows per page when not given.
        Page<PurchaseBarcodeTemplateHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBarcodeTemplateHead> pageList = purchaseBarcodeTemplateHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码模板头表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = PurchaseBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#template:add")
    public Result<?> add(@RequestBody PurchaseBarcodeTemplateHeadVO purchaseBarcodeTemplateHeadPage) {
        // Must run before the copy below, so the service receives the merged, de-duplicated
        // template list rather than the split lists sent by the client.
        handleDuplicateItem(purchaseBarcodeTemplateHeadPage);
        PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = new PurchaseBarcodeTemplateHead();
        // Copies same-named properties from the VO to the entity; the item and supplier lists go
        // to saveMain as separate arguments.
        BeanUtils.copyProperties(purchaseBarcodeTemplateHeadPage, purchaseBarcodeTemplateHead);
        purchaseBarcodeTemplateHeadService.saveMain(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateHeadPage.getTemplateList(), purchaseBarcodeTemplateHeadPage.getSupplierList());
        // The returned head is the same instance passed to saveMain, so it carries whatever the
        // service set on it during the save.
        return Result.ok(purchaseBarcodeTemplateHead);
    }

    /**
     * 合并隐藏行后按设计内容去重
     */
    private void handleDuplicateItem(PurchaseBarcodeTemplateHeadVO purchaseBarcodeTemplateHeadPage) {
        // Hidden lines are those queryById split off by element type; a client that echoes both
        // lists back sends them here.
        List<PurchaseBarcodeTemplateItem> templateList = purchaseBarcodeTemplateHeadPage.getTemplateList();
        List<PurchaseBarcodeTemplateItem> hideList = purchaseBarcodeTemplateHeadPage.getHideTemplateList();
        // When the visible list is null or empty nothing changes, and any hidden lines are not
        // merged into the template list either.
        if (CollUtil.isNotEmpty(templateList)) {
            if (CollUtil.isNotEmpty(hideList)) {
                // Appends to the VO's own list in place; hidden lines go after visible ones, so a
                // visible line wins when both share design content.
                templateList.addAll(hideList);
            }
            List<PurchaseBarcodeTemplateItem> newList = Lists.newArrayList();
            Set<String> flag = Sets.newHashSet();
            // Keeps the first line for each designContent value in original order, e.g. visible
            // [A, B] plus hidden [B, C] gives [A, B, C] with the visible B; lines with null
            // content also collapse to the first one, since HashSet accepts null.
            templateList.forEach(x -> {
                if (!flag.contains(x.getDesignContent())) {
                    newList.add(x);
                    flag.add(x.getDesignContent());
                }
            });
            purchaseBarcodeTemplateHeadPage.setTemplateList(newList);
        }
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码模板头表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = PurchaseBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#template:edit")
    public Result<?> edit(@RequestBody PurchaseBarcodeTemplateHeadVO purchaseBarcodeTemplateHeadPage) {
        // Same merge as in add, so a template loaded through queryById and sent back keeps its
        // hidden lines.
        handleDuplicateItem(purchaseBarcodeTemplateHeadPage);
        PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = new PurchaseBarcodeTemplateHead();
        BeanUtils.copyProperties(purchaseBarcodeTemplateHeadPage, purchaseBarcodeTemplateHead);
        purchaseBarcodeTemplateHeadService.updateMain(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateHeadPage.getTemplateList(), purchaseBarcodeTemplateHeadPage.getSupplierList());
        // Re-reads the saved template by id, so the client gets the split and sorted item lists
        // again rather than the merged request data.
        return queryById(purchaseBarcodeTemplateHeadPage.getId());
    }


    /**
     * 发布
     */
    @RequiresPermissions("barcode#template:publish")
    @AutoLog(busModule = "采购条码模板头表", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = PurchaseBarcodeTemplateHeadService.class)
    public Result<?> publish(@RequestBody PurchaseBarcodeTemplateHeadVO purchaseBarcodeTemplateHeadPage) {
        // Publishing also takes the full edited template, so lines are merged and de-duplicated
        // exactly as for add and edit.
        handleDuplicateItem(purchaseBarcodeTemplateHeadPage);
        PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = new PurchaseBarcodeTemplateHead();
        BeanUtils.copyProperties(purchaseBarcodeTemplateHeadPage, purchaseBarcodeTemplateHead);
        purchaseBarcodeTemplateHeadService.publish(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateHeadPage.getTemplateList(), purchaseBarcodeTemplateHeadPage.getSupplierList());
        // Uses the same common success result as enable, disable and copy.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "采购条码模板头表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("barcode#template:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // An id of another tenant gets the same "data does not exist" error as a missing id, so
        // other tenants' records cannot be confirmed.
        if (!belongsToCurrentTenant(id)) {
            return Result.error("数据不存在");
        }
        purchaseBarcodeTemplateHeadService.delMain(id);
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("barcode#template:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Looks up the head by id, restricted to the current tenant account in els_account.
        PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = purchaseBarcodeTemplateHeadService.getOne(new QueryWrapper<PurchaseBarcodeTemplateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseBarcodeTemplateHeadVO purchaseBarcodeTemplateHeadVO = new PurchaseBarcodeTemplateHeadVO();
        BeanUtils.copyProperties(purchaseBarcodeTemplateHead, purchaseBarcodeTemplateHeadVO);
        List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList = purchaseBarcodeTemplateItemService.selectByMainId(id);
        // Lines whose element type is in HIDE_ELEMENT_TYPE are returned separately in
        // hideTemplateList; handleDuplicateItem merges them back on save.
        purchaseBarcodeTemplateHeadVO.setHideTemplateList(purchaseBarcodeTemplateItemList.stream().filter(x -> BarcodeConstant.HIDE_ELEMENT_TYPE.contains(x.getElementType())).collect(Collectors.toList()));
        // The remaining visible lines are ordered by filedType in descending order.
        purchaseBarcodeTemplateItemList = purchaseBarcodeTemplateItemList.stream()
                .filter(x -> !BarcodeConstant.HIDE_ELEMENT_TYPE.contains(x.getElementType()))
                .sorted(Comparator.comparing(PurchaseBarcodeTemplateItem::getFiledType).reversed())
                .collect(Collectors.toList());
        purchaseBarcodeTemplateHeadVO.setTemplateList(purchaseBarcodeTemplateItemList);
        List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList = barcodeTemplateSupplierListService.selectByMainId(id);
        purchaseBarcodeTemplateHeadVO.setSupplierList(barcodeTemplateSupplierListList);
        return Result.ok(purchaseBarcodeTemplateHeadVO);
    }

    /*--------------------------------子表处理-采购条码模板行表-begin----------------------------------------------*/

    @RequiresPermissions("barcode#template:detail")
    @Operation(summary = "通过采购条码模板头表id查询采购条码模板行表", description = "通过采购条码模板头表id查询采购条码模板行表")
    @GetMapping(value = "/queryPurchaseBarcodeTemplateItemByMainId")
    public Result<?> queryPurchaseBarcodeTemplateItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns an empty list rather than an error when the head is missing or belongs to
        // another tenant.
        if (!belongsToCurrentTenant(id)) {
            return Result.ok(Lists.newArrayList());
        }
        List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList = purchaseBarcodeTemplateItemService.selectByMainId(id);
        return Result.ok(purchaseBarcodeTemplateItemList);
    }

    /*--------------------------------子表处理-条码模板供应商列表-begin----------------------------------------------*/

    @RequiresPermissions("barcode#template:detail")
    @Operation(summary = "通过采购条码模板头表id查询条码模板供应商列表", description = "通过采购条码模板头表id查询条码模板供应商列表")
    @GetMapping(value = "/queryBarcodeTemplateSupplierListByMainId")
    public Result<?> queryBarcodeTemplateSupplierListListByMainId(@RequestParam(name = "id") String id) {
        // Same tenant guard as the item query: an empty list for an unknown or foreign head id.
        if (!belongsToCurrentTenant(id)) {
            return Result.ok(Lists.newArrayList());
        }
        List<BarcodeTemplateSupplierList> barcodeTemplateSupplierListList = barcodeTemplateSupplierListService.selectByMainId(id);
        return Result.ok(barcodeTemplateSupplierListList);
    }

    @RequiresPermissions("barcode#template:templateResolve")
    @AutoLog(busModule = "采购条码模板头表", value = "模板解析")
    @Operation(summary = "模板解析", description = "模板解析")
    @PostMapping("/templateResolve")
    public Result<?> templateResolve(@RequestBody Map<String, String> map, HttpServletRequest httpServletRequest) {
        // The body map is passed as-is to the item service, and its resulting template lines are
        // returned; this endpoint itself stores nothing.
        List<PurchaseBarcodeTemplateItem> itemList = purchaseBarcodeTemplateItemService.templateResolve(map);
        return Result.ok(itemList);
    }

    @AutoLog(busModule = "采购条码模板头表", value = "模板预览")
    @Operation(summary = "模板预览", description = "模板预览")
    @GetMapping(value = "/templatePreview")
    @RequiresPermissions("barcode#template:preview")
    public Result<?> templatePreview(@RequestParam(name = "id") String id) {
        PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead = purchaseBarcodeTemplateHeadService.getOne(new QueryWrapper<PurchaseBarcodeTemplateHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList = purchaseBarcodeTemplateItemService.selectByMainId(id);
        // Builds one script string: a PRINT_INIT call with the head name padded by a space on each
        // side, then every line's design content followed by a semicolon, e.g. name T with
        // contents a and b gives LODOP.PRINT_INIT(" T ");a;b; . Hidden lines are included, in the
        // order selectByMainId returns them.
        StringBuffer buffer = new StringBuffer("LODOP.PRINT_INIT(\" " + purchaseBarcodeTemplateHead.getName() + " \");");
        for (PurchaseBarcodeTemplateItem item : purchaseBarcodeTemplateItemList) {
            buffer.append(item.getDesignContent()).append(";");
        }
        return Result.ok(buffer.toString());
    }

    @AutoLog("状态启用")
    @Operation(summary = "状态启用", description = "状态启用")
    @PostMapping(value = "/enabled")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = PurchaseBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#template:enable")
    public Result<?> enabled(@RequestBody PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead) {
        // Ownership is checked by the body's id before the status is overwritten.
        if (!belongsToCurrentTenant(purchaseBarcodeTemplateHead.getId())) {
            return Result.error("数据不存在");
        }
        purchaseBarcodeTemplateHead.setStatus(SrmEnabledStatusEnum.ENABLED.getValue());
        // The whole request body goes to updateById, so any other field it carries besides status
        // is part of the same update.
        purchaseBarcodeTemplateHeadService.updateById(purchaseBarcodeTemplateHead);
        return commonSuccessResult(3);
    }

    @AutoLog("状态禁用")
    @Operation(summary = "状态禁用", description = "状态禁用")
    @PostMapping(value = "/disabled")
    @PermissionDataOpt(businessType = "barcodeTemplate", beanClass = PurchaseBarcodeTemplateHeadService.class)
    @RequiresPermissions("barcode#template:disabled")
    public Result<?> disabled(@RequestBody PurchaseBarcodeTemplateHead purchaseBarcodeTemplateHead) {
        // Same guard and update path as enabled; only the status value differs.
        if (!belongsToCurrentTenant(purchaseBarcodeTemplateHead.getId())) {
            return Result.error("数据不存在");
        }
        purchaseBarcodeTemplateHead.setStatus(SrmEnabledStatusEnum.DISABLED.getValue());
        purchaseBarcodeTemplateHeadService.updateById(purchaseBarcodeTemplateHead);
        return commonSuccessResult(3);
    }

    @AutoLog("模板复制")
    @Operation(summary = "模板复制", description = "模板复制")
    @GetMapping(value = "/templateCopy")
    @RequiresPermissions("barcode#template:copy")
    public Result<?> templateCopy(@RequestParam(name = "id") String id) {
        // Only an empty string is rejected here; a missing parameter is refused by the required
        // request parameter binding before the method runs.
        if (id.isEmpty()) {
            // The message is looked up by i18n key, with the given Chinese text as the default.
            return Result.error(I18nUtil.translate("i18n_alert_WWxOLV_de170bab","id不能为空"));
        }
        // The copy itself, including which lines and suppliers come along, is done by the head
        // service.
        purchaseBarcodeTemplateHeadService.templateCopy(id);
        return commonSuccessResult(3);
    }

    @RequiresPermissions("barcode#template:detail")
    @Operation(summary = "通过id查询明细数据", description = "通过id查询明细数据")
    @GetMapping(value = "/queryItemByHeadId")
    public Result<?> queryItemByHeadId(@RequestParam(name = "id") String id) {
        // Same tenant guard and result as queryPurchaseBarcodeTemplateItemListByMainId.
        if (!belongsToCurrentTenant(id)) {
            return Result.ok(Lists.newArrayList());
        }
        List<PurchaseBarcodeTemplateItem> purchaseBarcodeTemplateItemList = purchaseBarcodeTemplateItemService.selectByMainId(id);
        return Result.ok(purchaseBarcodeTemplateItemList);
    }

    private boolean belongsToCurrentTenant(String id) {
        // A null id returns false without querying; otherwise it is true only when at least one
        // head row has this id and the current tenant's account.
        return id != null && purchaseBarcodeTemplateHeadService.count(new QueryWrapper<PurchaseBarcodeTemplateHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
    }


}
