/*
 * Serves HTTP endpoints for barcode level header records and their item lines under the current
 * tenant, backed by four injected services. Add, edit and publish accept a view object that
 * carries header fields plus an item list. Each copies the header fields into a fresh entity and
 * hands it, with the items, to the header service. Detail reads join a tenant-filtered header with
 * its items, and edit answers by re-reading through that same detail path. Barcode lookups try the
 * pool service first and fall back to the info detail service.
 */
package com.selbelor.modules.barcode.controller;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelItem;
import com.selbelor.modules.barcode.enumerate.I18nBarCodeEnum;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoDetailService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelHeadService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeLevelItemService;
import com.selbelor.modules.barcode.service.PurchaseBarcodePoolHeadService;
import com.selbelor.modules.barcode.vo.BarcodeInfoVO;
import com.selbelor.modules.barcode.vo.PurchaseBarcodeLevelHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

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
 * @Description: 采购条码层级头表
 */
@RestController
@RequestMapping("/base/barcode/purchaseBarcodeLevelHead")
@Slf4j
@Tag(name = "采购条码层级头表")
public class PurchaseBarcodeLevelHeadController extends BaseController<PurchaseBarcodeLevelHead, PurchaseBarcodeLevelHeadService> {
    /**
     * Header service that runs paging, the master-detail save, update, publish and delete, and the
     * tenant-filtered single read.
     */
    @Autowired
    private PurchaseBarcodeLevelHeadService purchaseBarcodeLevelHeadService;
    /**
     * Item service used to load item lines by their header id for both detail endpoints.
     */
    @Autowired
    private PurchaseBarcodeLevelItemService purchaseBarcodeLevelItemService;
    /**
     * Pool service consulted for barcode info, in a status-independent form when adding and a
     * plain form in the lookup endpoint.
     */
    @Autowired
    private PurchaseBarcodePoolHeadService purchaseBarcodePoolHeadService;
    /**
     * Fallback source for barcode info when the pool service finds nothing.
     */
    @Autowired
    private PurchaseBarcodeInfoDetailService purchaseBarcodeInfoDetailService;

    /**
     * 分页列表查询
     *
     * @param purchaseBarcodeLevelHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("barcode#level:list")
    @PermissionDataView(businessType = "barcodeLevel")
    public Result<?> queryPageList(PurchaseBarcodeLevelHead purchaseBarcodeLevelHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filter conditions from the bound entity's fields together with the raw request
        // parameters, so extra query-string filters also shape the query.
        QueryWrapper<PurchaseBarcodeLevelHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBarcodeLevelHead, req.getParameterMap());
        // MyBatis-Plus pages are 1-based: pageNo 3 with pageSize 10 skips 20 rows and returns rows
        // 21 to 30.
        Page<PurchaseBarcodeLevelHead> page = new Page(pageNo, pageSize);
        // Runs the count and the page query together; the returned page holds the records and the
        // total.
        IPage<PurchaseBarcodeLevelHead> pageList = purchaseBarcodeLevelHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param purchaseBarcodeLevelHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码层级头表", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("barcode#level:add")
    @PermissionDataOpt(businessType = "barcodeLevel", beanClass = PurchaseBarcodeLevelHeadService.class)
    public Result<?> add(@RequestBody PurchaseBarcodeLevelHeadVO purchaseBarcodeLevelHeadPage) {
        // Looks the barcode up regardless of its status, so a barcode in any state can still be
        // found for the check below.
        BarcodeInfoVO vo = purchaseBarcodePoolHeadService.getBarcodeInfoNoStatus(purchaseBarcodeLevelHeadPage.getBarcode());
        // When no pool record exists, the status check is skipped and saving goes ahead.
        if (ObjectUtil.isNotEmpty(vo)) {
            //条码已被禁用
            AssertI18nUtil.isTrue(!SrmEnabledStatusEnum.ENABLED.getValue().equals(vo.getBarcodeStatus()), I18nBarCodeEnum.DISABLE_BARCODE_INVALID);
        }
        // Copies the header properties by matching name; the item list is passed separately
        // because the entity does not receive it.
        PurchaseBarcodeLevelHead purchaseBarcodeLevelHead = new PurchaseBarcodeLevelHead();
        BeanUtils.copyProperties(purchaseBarcodeLevelHeadPage, purchaseBarcodeLevelHead);
        // Saves the header and its item lines together in the service.
        purchaseBarcodeLevelHeadService.saveMain(purchaseBarcodeLevelHead, purchaseBarcodeLevelHeadPage.getBarcodeLevelItemList());
        // Returns the entity after saving, so any values the save fills in on it are sent back.
        return Result.ok(purchaseBarcodeLevelHead);
    }

    /**
     * 编辑
     *
     * @param purchaseBarcodeLevelHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购条码层级头表", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("barcode#level:edit")
    @PermissionDataOpt(businessType = "barcodeLevel", beanClass = PurchaseBarcodeLevelHeadService.class)
    public Result<?> edit(@RequestBody PurchaseBarcodeLevelHeadVO purchaseBarcodeLevelHeadPage) {
        PurchaseBarcodeLevelHead purchaseBarcodeLevelHead = new PurchaseBarcodeLevelHead();
        BeanUtils.copyProperties(purchaseBarcodeLevelHeadPage, purchaseBarcodeLevelHead);
        // The service updates the header and its item lines; the id comes from the request body,
        // so edit needs that id to be present.
        purchaseBarcodeLevelHeadService.updateMain(purchaseBarcodeLevelHead, purchaseBarcodeLevelHeadPage.getBarcodeLevelItemList());
        String id = purchaseBarcodeLevelHead.getId();
        // Re-reads through queryById so the response shows the stored header and items rather than
        // the request body.
        return queryById(id);
    }

    /**
     * 发布
     */
    @RequiresPermissions("barcode#level:publish")
    @SrmValidated
    @AutoLog(busModule = "采购条码层级头表", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @PermissionDataOpt(businessType = "barcodeLevel", beanClass = PurchaseBarcodeLevelHeadService.class)
    public Result<?> publish(@RequestBody PurchaseBarcodeLevelHeadVO purchaseBarcodeLevelHeadPage) {
        PurchaseBarcodeLevelHead purchaseBarcodeLevelHead = new PurchaseBarcodeLevelHead();
        BeanUtils.copyProperties(purchaseBarcodeLevelHeadPage, purchaseBarcodeLevelHead);
        // Publishing takes the same header-plus-items input as edit, so the current edits are
        // passed along with the publish call.
        purchaseBarcodeLevelHeadService.publish(purchaseBarcodeLevelHead, purchaseBarcodeLevelHeadPage.getBarcodeLevelItemList());
        // Returns the base controller's shared success result, selected by this code.
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购条码层级头表", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("barcode#level:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service removes the header by id, along with whatever dependent item handling it
        // performs.
        purchaseBarcodeLevelHeadService.delMain(id);
        // Returns the base controller's shared success result, selected by this code.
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
    @RequiresPermissions("barcode#level:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Filters on els_account as well as id, so a record belonging to another tenant is not
        // matched.
        PurchaseBarcodeLevelHead purchaseBarcodeLevelHead = purchaseBarcodeLevelHeadService
                .getOne(new QueryWrapper<PurchaseBarcodeLevelHead>()
                        .eq("id", id)
                        .eq("els_account", TenantContext.getTenant()));
        PurchaseBarcodeLevelHeadVO purchaseBarcodeLevelHeadVO = new PurchaseBarcodeLevelHeadVO();
        // Copies the header into the view object, which also carries the item list.
        BeanUtils.copyProperties(purchaseBarcodeLevelHead, purchaseBarcodeLevelHeadVO);
        // Items are loaded by the requested id rather than the fetched header's id.
        List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList = purchaseBarcodeLevelItemService.selectByMainId(id);
        // Attaches the items so callers get the header and its lines in one response.
        purchaseBarcodeLevelHeadVO.setBarcodeLevelItemList(purchaseBarcodeLevelItemList);
        return Result.ok(purchaseBarcodeLevelHeadVO);
    }

    /**
     * 通过主表ID查询
     *
     * @param id 主表ID
     * @return
     */
    @RequiresPermissions("barcode#level:detail")
    @Operation(summary = "通过采购条码层级头表id查询采购条码层级行表", description = "通过采购条码层级头表id查询采购条码层级行表")
    @GetMapping(value = "/queryPurchaseBarcodeLevelItemByMainId")
    public Result<?> queryPurchaseBarcodeLevelItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the bare item list for a header id, without loading the header itself.
        List<PurchaseBarcodeLevelItem> purchaseBarcodeLevelItemList = purchaseBarcodeLevelItemService.selectByMainId(id);
        return Result.ok(purchaseBarcodeLevelItemList);
    }

    /**
     * 通过条码查询条码信息
     */
    @RequiresPermissions("barcode#level:getBarcodeInfo")
    @Operation(summary = "获取条码信息", description = "获取条码信息")
    @GetMapping(value = "/getBarcodeInfo")
    public Result<?> getBarcodeInfo(@RequestParam(name = "barcode") String barcode) {
        // The pool result has priority; when one is found, the detail service is not queried at
        // all.
        BarcodeInfoVO poolBarcodeInfo = purchaseBarcodePoolHeadService.getBarcodeInfo(barcode);
        if (poolBarcodeInfo != null) {
            return Result.ok(poolBarcodeInfo);
        }
        // Fallback lookup used when the pool service returns null.
        BarcodeInfoVO barcodeInfo = purchaseBarcodeInfoDetailService.getBarcodeInfo(barcode);
        // Wraps the fallback result as a success even when it is null, so callers must handle an
        // empty payload.
        return Result.ok(barcodeInfo);
    }

}
