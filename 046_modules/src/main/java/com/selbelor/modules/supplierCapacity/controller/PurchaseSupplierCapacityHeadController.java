/*
 * Exposes REST endpoints for purchase-side supplier capacity documents, each made of a header and
 * its item lines. Write endpoints copy the header fields from the request object into a fresh
 * entity with BeanUtils, then pass that entity, and usually the item list, to the head service.
 * The update endpoint changes only the document status, and it also marks the linked sale-side
 * document when a relation id is present. Reads filter the header by the current tenant and
 * combine it with its items. Every endpoint declares its own permission string.
 */
package com.selbelor.modules.supplierCapacity.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.entity.PurchaseSupplierCapacityItem;
import com.selbelor.modules.supplierCapacity.entity.SaleSupplierCapacityHead;
import com.selbelor.modules.supplierCapacity.enumerate.SupplierCapacityStatusEnum;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.service.PurchaseSupplierCapacityItemService;
import com.selbelor.modules.supplierCapacity.service.SaleSupplierCapacityHeadService;
import com.selbelor.modules.supplierCapacity.vo.PurchaseSupplierCapacityHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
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
 * @Description: 供应商产能头
 */
@Slf4j
@RestController
@RequestMapping("/supplierCapacity/purchaseSupplierCapacityHead")
@Tag(name = "供应商产能头")
@BusinessModule(module = "purchaseSupplierCapacity")
public class PurchaseSupplierCapacityHeadController extends BaseController<PurchaseSupplierCapacityHead, PurchaseSupplierCapacityHeadService> {

    /**
     * The head service does the header and item persistence behind saveMain, publish, cancel,
     * updateMain and the delete methods.
     */
    @Autowired
    private PurchaseSupplierCapacityHeadService purchaseSupplierCapacityHeadService;
    /**
     * Loads item lines by header id for the two read endpoints.
     */
    @Autowired
    private PurchaseSupplierCapacityItemService purchaseSupplierCapacityItemService;
    /**
     * Used only by update, to flag the sale-side document linked through the header's relation id.
     */
    @Autowired
    private SaleSupplierCapacityHeadService saleSupplierCapacityHeadService;

    /**
     * 分页列表查询
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:list")
    @GetMapping("/list")
    public Result<?> queryPageList(PurchaseSupplierCapacityHead purchaseSupplierCapacityHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from the fields bound onto the entity together with the raw
        // request parameter map.
        QueryWrapper<PurchaseSupplierCapacityHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierCapacityHead, req.getParameterMap());
        // The page number counts from 1, and the defaults are page 1 with 10 rows. For example,
        // pageNo=3 and pageSize=10 selects rows 21 to 30.
        Page<PurchaseSupplierCapacityHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSupplierCapacityHead> pageList = purchaseSupplierCapacityHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "供应商产能头", value = "添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
        // BeanUtils copies only the properties that the entity can write, so the item list is
        // handed to the service as a separate argument.
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
        BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
        purchaseSupplierCapacityHeadService.saveMain(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
        return Result.ok(purchaseSupplierCapacityHead);
    }

    /**
     * Uses the same copy step as add, but calls the service's publish with the header and its
     * items.
     */
    @AutoLog(busModule = "供应商产能头", value = "发布")
    @Operation(summary="发布", description="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:publish")
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
        BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
        purchaseSupplierCapacityHeadService.publish(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
        return Result.ok(purchaseSupplierCapacityHead);
    }

    /**
     * Unlike add and publish, cancel passes only the header and not the item list.
     */
    @AutoLog(busModule = "供应商产能头", value = "作废")
    @Operation(summary="作废", description="作废")
    @PostMapping(value = "/cancel")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:cancel")
    @SrmValidated
    public Result<?> cancel(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
        BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
        purchaseSupplierCapacityHeadService.cancel(purchaseSupplierCapacityHead);
        return Result.ok(purchaseSupplierCapacityHead);
    }

    /**
     * Only the id from the request body is used; the other fields sent are ignored, and the stored
     * document gets a new status.
     */
    @AutoLog(busModule = "供应商产能头", value = "更新")
    @Operation(summary="更新", description="更新")
    @PostMapping(value = "/update")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:update")
    @SrmValidated
    public Result<?> update(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
        //状态修改为已修改
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = purchaseSupplierCapacityHeadService.getById(purchaseSupplierCapacityHeadPage.getId());
        // An unknown id stops the request with a translated message. The second argument is the
        // fallback text.
        if (purchaseSupplierCapacityHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rRdXAOtFHemhxuW_be2081e6","该供应商产能单据系统查询不到!"));
        }
        // The update is matched by id and sets only documentStatus, so all other columns keep
        // their stored values.
        LambdaUpdateWrapper<PurchaseSupplierCapacityHead> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.eq(ParentEntity::getId, purchaseSupplierCapacityHead.getId());
        lambdaUpdateWrapper.set(PurchaseSupplierCapacityHead::getDocumentStatus, SupplierCapacityStatusEnum.UPDATE.getValue());
        purchaseSupplierCapacityHeadService.update(lambdaUpdateWrapper);

        // A blank relation id means there is no linked sale document, so only the purchase side is
        // marked.
        if (StrUtil.isNotBlank(purchaseSupplierCapacityHead.getRelationId())) {
            //关联修改销售方为已修改
            SaleSupplierCapacityHead saleSupplierCapacityHead = saleSupplierCapacityHeadService.getById(purchaseSupplierCapacityHead.getRelationId());
            // If the relation id points to a sale document that cannot be found, the sale side is
            // skipped without an error.
            if (saleSupplierCapacityHead != null) {
                LambdaUpdateWrapper<SaleSupplierCapacityHead> lambdaUpdateSaleWrapper = new LambdaUpdateWrapper<>();
                lambdaUpdateSaleWrapper.eq(ParentEntity::getId, purchaseSupplierCapacityHead.getRelationId());
                lambdaUpdateSaleWrapper.set(SaleSupplierCapacityHead::getDocumentStatus, SupplierCapacityStatusEnum.UPDATE.getValue());
                saleSupplierCapacityHeadService.update(lambdaUpdateSaleWrapper);
            }
        }
        // The returned entity was loaded before the status update, so its documentStatus field
        // still holds the earlier value.
        return Result.ok(purchaseSupplierCapacityHead);
    }

    /**
     * Saves the header and items through updateMain, then reloads them so the response shows the
     * stored state.
     */
    @AutoLog(busModule = "供应商产能头", value = "编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadPage) {
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = new PurchaseSupplierCapacityHead();
        BeanUtils.copyProperties(purchaseSupplierCapacityHeadPage, purchaseSupplierCapacityHead);
        purchaseSupplierCapacityHeadService.updateMain(purchaseSupplierCapacityHead, purchaseSupplierCapacityHeadPage.getPurchaseSupplierCapacityItemList());
        // The id comes from the request body, copied in the step above.
        String id = purchaseSupplierCapacityHead.getId();
        // The reload goes through queryById, so if the current tenant has no such header the
        // caller receives that method's error result.
        return this.queryById(id);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "供应商产能头", value = "通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the header and any related rows is left to the service's delMain.
        purchaseSupplierCapacityHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(busModule = "供应商产能头", value = "批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseSupplierCapacity#purchaseSupplierCapacityHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting "a,b,c" gives three ids. Segments are not trimmed, so "a, b" yields " b", and
        // split drops trailing empty segments, so "a,b," gives two ids.
        purchaseSupplierCapacityHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and the tenant account means a header owned by another tenant is
        // reported as not found. MyBatis-Plus getOne with a wrapper throws if more than one row
        // matches.
        PurchaseSupplierCapacityHead purchaseSupplierCapacityHead = purchaseSupplierCapacityHeadService.getOne(new QueryWrapper<PurchaseSupplierCapacityHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
        if (purchaseSupplierCapacityHead == null) {
            // This path returns an error result rather than throwing, unlike update.
            return Result.error("未找到对应数据");
        }
        PurchaseSupplierCapacityHeadVO purchaseSupplierCapacityHeadVO = new PurchaseSupplierCapacityHeadVO();
        // Copies the header columns into the view object, which also carries the item list.
        BeanUtils.copyProperties(purchaseSupplierCapacityHead,purchaseSupplierCapacityHeadVO);
        // The items are fetched by header id alone; this is reached only after the header has
        // passed the tenant check.
        List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemService.selectByMainId(id);
        purchaseSupplierCapacityHeadVO.setPurchaseSupplierCapacityItemList(purchaseSupplierCapacityItemList);
        return Result.ok(purchaseSupplierCapacityHeadVO);

    }

    /**
     * 通过供应商产能头id查询供应商产能行表
     */
    @Operation(summary="通过供应商产能头id查询供应商产能行表", description="通过供应商产能头id查询供应商产能行表")
    @RequiresPermissions("supplierCapacity#purchaseSupplierCapacityHead:queryById")
    @GetMapping(value = "/querypurchaseSupplierCapacityItemByMainId")
    public Result<?> querypurchaseSupplierCapacityItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the item rows without the header and, unlike queryById, without looking the
        // header up first.
        List<PurchaseSupplierCapacityItem> purchaseSupplierCapacityItemList = purchaseSupplierCapacityItemService.selectByMainId(id);
        return Result.ok(purchaseSupplierCapacityItemList);
    }
}
