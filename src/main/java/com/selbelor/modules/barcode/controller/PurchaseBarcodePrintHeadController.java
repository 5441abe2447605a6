/*
 * REST endpoints for barcode print jobs: a header record with print settings, plus a list of item
 * rows that each carry a design-content script fragment. Add and edit first merge the hidden rows
 * into the visible rows and keep one row per design content, then hand the header and rows to the
 * service. Reads and previews look up the header by id and the current tenant's els_account, then
 * load the rows by that header id. The preview checks each variable barcode against its pool's
 * remaining print allowance. It then builds one page of script per data-source value and joins the
 * pages into a single LODOP script.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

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
import com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintItem;
import com.selbelor.modules.barcode.enumerate.ElsBarcodeFiledType;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePrintHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePrintItemService;
import com.selbelor.modules.barcode.vo.PurchaseBarcodePrintHeadVO;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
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
 * @Description: 采购条码打印头表
 */
@Slf4j
@RestController
@RequestMapping("/base/barcode/purchaseBarcodePrintHead")
@Tag(name = "采购条码打印头表")
public class PurchaseBarcodePrintHeadController extends BaseController<PurchaseBarcodePrintHead, PurchaseBarcodePrintHeadService> {
    @Autowired
    private PurchaseBarcodePrintHeadService purchaseBarcodePrintHeadService;
    @Autowired
    private PurchaseBarcodePrintItemService purchaseBarcodePrintItemService;
    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;

    /**
     * 分页列表查询
     *
     * @param purchaseBarcodePrintHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("barcode#print:list")
    @PermissionDataView(businessType = "barcodePrint")
    public Result<?> queryPageList(PurchaseBarcodePrintHead purchaseBarcodePrintHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The query is built from the sample entity bound from request parameters together with
        // the raw parameter map, so any filter the request sends is applied to the page query.
        QueryWrapper<PurchaseBarcodePrintHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBarcodePrintHead, req.getParameterMap());
        // Page numbers start at 1, and the defaults of 1 and 10 give the first ten headers.
        Page<PurchaseBarcodePrintHead> page = new Page<PurchaseBarcodePrintHead>(pageNo, pageSize);
        IPage<PurchaseBarcodePrintHead> pageList = purchaseBarcodePrintHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseBarcodePrintHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码打印头表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("barcode#print:add")
    @PermissionDataOpt(businessType = "barcodePrint", beanClass = PurchaseBarcodePrintHeadService.class)
    public Result<?> add(@RequestBody PurchaseBarcodePrintHeadVO purchaseBarcodePrintHeadPage) {
        // Deduplication runs before anything is copied or saved, so the rows passed to saveMain
        // are the merged and deduplicated list rather than the raw request lists.
        handleDuplicateItem(purchaseBarcodePrintHeadPage);
        PurchaseBarcodePrintHead purchaseBarcodePrintHead = new PurchaseBarcodePrintHead();
        // Copies the header properties whose names match from the VO into a fresh entity; the row
        // lists are passed to the service separately.
        BeanUtils.copyProperties(purchaseBarcodePrintHeadPage, purchaseBarcodePrintHead);
        purchaseBarcodePrintHeadService.saveMain(purchaseBarcodePrintHead, purchaseBarcodePrintHeadPage.getItemList());
        return Result.ok(purchaseBarcodePrintHead);
    }

    /**
     * 编辑
     *
     * @param purchaseBarcodePrintHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码打印头表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("barcode#print:edit")
    @PermissionDataOpt(businessType = "barcodePrint", beanClass = PurchaseBarcodePrintHeadService.class)
    public Result<?> edit(@RequestBody PurchaseBarcodePrintHeadVO purchaseBarcodePrintHeadPage) {
        // Same merge and dedup as add, so saved rows never repeat a design content.
        handleDuplicateItem(purchaseBarcodePrintHeadPage);
        PurchaseBarcodePrintHead purchaseBarcodePrintHead = new PurchaseBarcodePrintHead();
        BeanUtils.copyProperties(purchaseBarcodePrintHeadPage, purchaseBarcodePrintHead);
        purchaseBarcodePrintHeadService.updateMain(purchaseBarcodePrintHead, purchaseBarcodePrintHeadPage.getItemList());
        String id = purchaseBarcodePrintHead.getId();
        // The response is reloaded through queryById, so it shows what is stored for the current
        // tenant rather than echoing the request body.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购条码打印头表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("barcode#print:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseBarcodePrintHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 合并隐藏行后按设计内容去重
     *
     * @param purchaseBarcodePrintHeadVO
     */
    private void handleDuplicateItem(PurchaseBarcodePrintHeadVO purchaseBarcodePrintHeadVO) {
        // The VO's own list is modified in place by addAll below, so it must be a mutable list.
        List<PurchaseBarcodePrintItem> itemList = purchaseBarcodePrintHeadVO.getItemList();
        List<PurchaseBarcodePrintItem> hideList = purchaseBarcodePrintHeadVO.getHideItemList();
        // When itemList is null or empty, nothing changes and the hidden rows are not merged in.
        if (CollUtil.isNotEmpty(itemList)) {
            if (CollUtil.isNotEmpty(hideList)) {
                itemList.addAll(hideList);
            }
            // Visible rows come before hidden ones in the merged list, and the first row seen for
            // each design content is kept. A hidden row that repeats a visible row's content is
            // therefore dropped. Example: visible [A, B] plus hidden [B, C] gives [A, B, C],
            // keeping the visible B.
            List<PurchaseBarcodePrintItem> newList = Lists.newArrayList();
            // HashSet accepts null, so among rows with a null design content only the first is
            // kept.
            Set<String> flag = Sets.newHashSet();
            itemList.forEach(x -> {
                if (!flag.contains(x.getDesignContent())) {
                    newList.add(x);
                    flag.add(x.getDesignContent());
                }
            });
            purchaseBarcodePrintHeadVO.setItemList(newList);
        }
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("barcode#print:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Filtering on els_account as well as id means an id that belongs to another tenant finds
        // no header.
        PurchaseBarcodePrintHead purchaseBarcodePrintHead = purchaseBarcodePrintHeadService.getOne(new QueryWrapper<PurchaseBarcodePrintHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        PurchaseBarcodePrintHeadVO purchaseBarcodePrintHeadVO = new PurchaseBarcodePrintHeadVO();
        BeanUtils.copyProperties(purchaseBarcodePrintHead, purchaseBarcodePrintHeadVO);
        List<PurchaseBarcodePrintItem> purchaseBarcodePrintItemList = purchaseBarcodePrintItemService.selectByMainId(id);
        // Rows whose element type is in HIDE_ELEMENT_TYPE are returned separately as hideItemList.
        // These are the same rows that add and edit merge back into itemList.
        purchaseBarcodePrintHeadVO.setHideItemList(purchaseBarcodePrintItemList.stream().filter(x -> BarcodeConstant.HIDE_ELEMENT_TYPE.contains(x.getElementType())).collect(Collectors.toList()));
        purchaseBarcodePrintHeadVO.setItemList(purchaseBarcodePrintItemList.stream().filter(x -> !BarcodeConstant.HIDE_ELEMENT_TYPE.contains(x.getElementType())).sorted(Comparator.comparing(PurchaseBarcodePrintItem::getFiledType).reversed()).collect(Collectors.toList()));
        // The itemList returned holds every row that selectByMainId gave, in that order.
        purchaseBarcodePrintHeadVO.setItemList(purchaseBarcodePrintItemList);
        return Result.ok(purchaseBarcodePrintHeadVO);
    }

    /**
     * 通过采购条码打印头表id查询采购条码打印行表
     *
     * @param id
     * @return
     */
    @RequiresPermissions("barcode#print:detail")
    @Operation(summary = "通过采购条码打印头表id查询采购条码打印行表", description = "通过采购条码打印头表id查询采购条码打印行表")
    @GetMapping(value = "/queryPurchaseBarcodePrintItemByMainId")
    public Result<?> queryPurchaseBarcodePrintItemListByMainId(@RequestParam(name = "id") String id) {
        List<PurchaseBarcodePrintItem> purchaseBarcodePrintItemList = purchaseBarcodePrintItemService.selectByMainId(id);
        return Result.ok(purchaseBarcodePrintItemList);
    }

    /**
     * 生成 LODOP 打印脚本, 可变字段的每个数据源值各占一页
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购条码打印预览", value = "采购条码打印预览")
    @Operation(summary = "采购条码打印预览", description = "采购条码打印预览")
    @GetMapping(value = "/templatePreview")
    @RequiresPermissions("barcode#print:print")
    public Result<?> templatePreview(@RequestParam(name = "id") String id) {
        // The header lookup is limited to the current tenant, in the same way as queryById.
        PurchaseBarcodePrintHead purchaseBarcodePrintHead = purchaseBarcodePrintHeadService.getOne(new QueryWrapper<PurchaseBarcodePrintHead>().eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        List<PurchaseBarcodePrintItem> purchaseBarcodePrintItemList = purchaseBarcodePrintItemService.selectByMainId(id);

        // The print count is stored as a string, and a blank one stops the preview before any pool
        // check or script building.
        if (StrUtil.isBlank(purchaseBarcodePrintHead.getPrintNumber())) {
            return Result.error(I18nUtil.translate("i18n_alert_fWzWxOLV_2fb2a260", "打印份数不能为空"));
        }
        List<String> barcodeList = new ArrayList<>();
        // Only BARCODE elements whose field type is CHANGE are checked against the pool. Each such
        // row's datasource is a comma-separated list of barcode values.
        List<PurchaseBarcodePrintItem> barcodeItemList = purchaseBarcodePrintItemList.stream().filter(item -> "BARCODE".equals(item.getElementType()) && ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType())).collect(Collectors.toList());
        for (PurchaseBarcodePrintItem item : barcodeItemList) {
            if (StrUtil.isNotBlank(item.getDatasource())) barcodeList.addAll(Arrays.asList(item.getDatasource().split(",")));
        }
        if (barcodeList.size() > 0) {
            QueryWrapper<PurchaseBarcodePoolHead> poolHeadQueryWrapper = new QueryWrapper<>();
            poolHeadQueryWrapper.lambda().in(PurchaseBarcodePoolHead::getBarcode, barcodeList);
            List<PurchaseBarcodePoolHead> poolList = purchaseBarcodePoolHeadService.list(poolHeadQueryWrapper);
            // A pool entry is rejected when the requested count exceeds what it has left. Example:
            // printNumber "5" with a pool allowance of 10 and 7 already printed leaves 3, and 5 >
            // 3 rejects it. A non-numeric printNumber makes parseInt throw NumberFormatException.
            poolList = poolList.stream().filter(pool -> Integer.parseInt(purchaseBarcodePrintHead.getPrintNumber()) > (pool.getPrintNumber() - pool.getPrintedNumber())).collect(Collectors.toList());
            if (poolList.size() > 0) {
                // Rejected barcodes are deduplicated before they are joined into one error
                // message, so each appears once even if it is listed in several rows.
                List<String> list = poolList.stream().map(PurchaseBarcodePoolHead::getBarcode).distinct().collect(Collectors.toList());
                return Result.error(I18nUtil.translate("i18n_alert_ToW_1929b9b", "条码[") + String.join(",", list) + I18nUtil.translate("i18n_alert_WIBRiTfWzW_1c56afe", "]已超过允许打印份数"));
            }
        }
        // A one-element array is used so the lambda below can update the running maximum. It ends
        // as the largest number of comma-separated values among the CHANGE rows with a non-blank
        // datasource. Example: "A,B,C" and "X,Y" give 3.
        Integer[] maxLength = {0};
        purchaseBarcodePrintItemList.stream().filter(item -> ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType())).forEach(info -> maxLength[0] = (StrUtil.isNotBlank(info.getDatasource()) && (info.getDatasource().split(",").length > maxLength[0])) ? info.getDatasource().split(",").length : maxLength[0]);

        // Every row's design content is joined with ";", and this full script is the starting text
        // of each page.
        StringBuffer buffer = new StringBuffer();
        for (PurchaseBarcodePrintItem item : purchaseBarcodePrintItemList) {
            buffer.append(item.getDesignContent() + ";");
        }
        // With no CHANGE row holding data, the else branch emits the script once as a single page.
        if (maxLength[0] > 0) {
            String[] result = new String[maxLength[0]];
            for (int i = 0; i < maxLength[0]; i++) {
                result[i] = buffer.toString();
            }
            // Only CHANGE rows have their design content replaced; fixed rows stay identical on
            // every page.
            List<PurchaseBarcodePrintItem> list = purchaseBarcodePrintItemList.stream().filter(item -> ElsBarcodeFiledType.CHANGE.value().equals(item.getFiledType())).collect(Collectors.toList());

            list.forEach(info -> {
                // The page index restarts at 0 for each variable row, so the k-th value of every
                // row lands on page k. A row with fewer values than maxLength leaves its original
                // content on the later pages.
                int i = 0;
                if (StrUtil.isBlank(info.getDatasource())) {
                    result[i] = "";
                } else {
                    String[] datasourceArr = info.getDatasource().split(",");
                    for (String datasource : datasourceArr) {
                        // The last argument of the design content is replaced. Everything up to
                        // and including the last comma is kept, then the escaped value is appended
                        // in quotes with a closing parenthesis. Example: F(1,"old") with value A1
                        // becomes F(1,"A1"). With no comma at all, lastIndexOf gives -1, the
                        // prefix is empty and only "A1") remains.
                        String newDataSource = info.getDesignContent().substring(0, info.getDesignContent().lastIndexOf(",") + 1) + "\"" + escapeJsString(datasource) + "\")";
                        // String.replace swaps every occurrence of the row's design content on
                        // that page. This is one reason add and edit keep a single row per design
                        // content.
                        result[i] = result[i].replace(info.getDesignContent(), newDataSource);
                        i++;
                    }
                }
            });
            Map<String, Object> resultMap = new HashMap<>();
            // Pages are separated by NewPage calls. Example: three pages give PRINT_INIT, NewPage,
            // page 1, NewPage, page 2, NewPage, page 3. A null template name escapes to null, and
            // string concatenation then writes the text null into PRINT_INIT.
            resultMap.put("template", "LODOP.PRINT_INIT(\" " + escapeJsString(purchaseBarcodePrintHead.getTemplateName()) + " \");LODOP.NewPage();" + StrUtil.join("LODOP.NewPage();", result));
            // The copy count is returned next to the script instead of being written into it.
            resultMap.put("printNumber", purchaseBarcodePrintHead.getPrintNumber());
            return Result.ok(resultMap);
        } else {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("template", "LODOP.PRINT_INIT(\" " + escapeJsString(purchaseBarcodePrintHead.getTemplateName()) + " \");LODOP.NewPage();" + buffer.toString());
            resultMap.put("printNumber", purchaseBarcodePrintHead.getPrintNumber());
            return Result.ok(resultMap);
        }

    }

    /**
     * 转义为 JavaScript 字符串字面量内容
     *
     * @param value
     * @return
     */
    private static String escapeJsString(String value) {
        // Null is passed through unchanged so that callers concatenating the result decide how it
        // appears.
        if (value == null) {
            return null;
        }
        // The 16 extra characters give room for a few escape sequences before the builder has to
        // grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

}
