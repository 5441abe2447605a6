/*
 * Serves the supplier side of tender margin handling over REST: paged and filtered reads of margin
 * heads, margin payment items and refunds, plus add, edit and submit of a margin item. Reads build
 * MyBatis-Plus query wrappers from the request, then add project details looked up by subpackage
 * id through the purchase tender project service. Item reads also attach files fetched through an
 * RPC attachment service keyed by the item id. Writes pass the item VO to the margin head service;
 * only add first sets the status and the logged-in supplier's account and company name. Access is
 * gated by Shiro permission strings and, on most reads, by a tender role check for the bidding
 * organisation.
 */
package com.selbelor.modules.tender.sale.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemStatusEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginItemService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectRefundService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginHeadVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginItemVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 保证金缴纳信息行头-供应商
 */
@Slf4j
@RestController
@RequestMapping("/tender/sale/saleTenderProjectMarginHead")
@Tag(name = "保证金缴纳信息行头-供应商")
public class SaleTenderProjectMarginHeadController extends BaseController<SaleTenderProjectMarginHead, SaleTenderProjectMarginHeadService> {

    /**
     * Head service used for paging, the subpackage lookup and all three margin write operations.
     */
    @Autowired
    private SaleTenderProjectMarginHeadService saleTenderProjectMarginHeadService;

    /**
     * Reads margin payment items for the item list and single-item endpoints.
     */
    @Autowired
    private SaleTenderProjectMarginItemService saleTenderProjectMarginItemService;

    /**
     * Reads refund rows for the refund list endpoint.
     */
    @Autowired
    private SaleTenderProjectRefundService saleTenderProjectRefundService;

    /**
     * Gives project name, number, subpackage name and the project head's account for a subpackage
     * id.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG})
    public Result<?> queryPageList(SaleTenderProjectMarginHead saleTenderProjectMarginHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from both the bound entity fields and the raw request parameter map.
        QueryWrapper<SaleTenderProjectMarginHead> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderProjectMarginHead, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10, so a request with neither returns the first ten
        // matching heads.
        Page<SaleTenderProjectMarginHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleTenderProjectMarginHead> pageList = saleTenderProjectMarginHeadService.page(page, queryWrapper);
        // The returned page carries the records together with the paging totals filled in by
        // MyBatis-Plus.
        return Result.ok(pageList);
    }

    /**
     * 通过分包id查询
     */
    @Operation(summary = "通过分包id查询", description = "通过分包id查询")
    @GetMapping("/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId,
                                         @RequestParam(name = "supplierAccount") String supplierAccount) {
        // Both parameters are required; the filter is an AND of exact matches on subpackage id and
        // supplier account.
        LambdaQueryWrapper<SaleTenderProjectMarginHead> qw = new LambdaQueryWrapper<>();
        qw.eq(SaleTenderProjectMarginHead::getSubpackageId, subpackageId).eq(SaleTenderProjectMarginHead::getSupplierAccount, supplierAccount);
        List<SaleTenderProjectMarginHead> list = saleTenderProjectMarginHeadService.list(qw);
        // No matching head is not an error: the call succeeds with no data, so callers must handle
        // an empty result.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok();
        }
        // When several heads match the subpackage and supplier, only the first returned row is
        // used.
        SaleTenderProjectMarginHead saleTenderProjectMarginHead = list.get(0);
        // Copies the entity into a VO so the display fields below can be set without touching the
        // stored row.
        SaleTenderProjectMarginHeadVO saleTenderProjectMarginHeadVO = SysUtil.copyProperties(saleTenderProjectMarginHead, SaleTenderProjectMarginHeadVO.class);

        //根据分包id查询项目基本信息
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(saleTenderProjectMarginHeadVO.getSubpackageId());
        // Subpackage name, project name and project number come from the project lookup, not from
        // the margin head row.
        saleTenderProjectMarginHeadVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        saleTenderProjectMarginHeadVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        saleTenderProjectMarginHeadVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        return Result.ok(saleTenderProjectMarginHeadVO);
    }

    /**
     * 保证金记录添加
     */
    @AutoLog(busModule = "保证金记录添加", value = "保证金记录添加")
    @Operation(summary = "保证金记录添加", description = "保证金记录添加")
    @PostMapping("/addMargin")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    public Result<?> addMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Every new item starts as unconfirmed, and supplier account and name are overwritten from
        // the logged-in user, so client values for these three fields are ignored.
        tenderProjectMarginItemVO.setStatus(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        tenderProjectMarginItemVO.setSupplierAccount(loginUser.getElsAccount());
        tenderProjectMarginItemVO.setSupplierName(loginUser.getCompanyName());
        // The response carries the item entity as returned by the service.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.addMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    /**
     * 保证金记录修改
     */
    @AutoLog(busModule = "保证金记录修改", value = "保证金记录修改")
    @Operation(summary = "保证金记录修改", description = "保证金记录修改")
    @PostMapping("/editMargin")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    public Result<?> editMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Unlike add, no status or supplier fields are set here; the VO reaches the service as the
        // client sent it.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.editMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    /**
     * 保证金记录提交
     */
    @AutoLog(busModule = "保证金记录提交", value = "保证金记录提交")
    @Operation(summary = "保证金记录提交", description = "保证金记录提交")
    @PostMapping("/submitMargin")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    public Result<?> submitMargin(@RequestBody SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Guarded by the publish permission rather than edit; as with edit, the VO is passed on
        // unchanged.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginHeadService.submitMargin(tenderProjectMarginItemVO);
        return Result.ok(tenderProjectMarginItem);
    }

    /**
     * 查询保证金缴纳信息列表
     */
    @Operation(summary = "查询保证金缴纳信息列表", description = "查询保证金缴纳信息列表")
    @GetMapping("/queryItem")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG})
    public Result<?> queryItem(SaleTenderProjectMarginItem tenderProjectMarginItem, HttpServletRequest req) {
        // Built the same way as the head list filter, but the result is returned unpaged.
        QueryWrapper<SaleTenderProjectMarginItem> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectMarginItem, req.getParameterMap());
        List<SaleTenderProjectMarginItem> list = saleTenderProjectMarginItemService.list(queryWrapper);
        // An empty match returns an empty list rather than no data, and skips the project and
        // attachment lookups.
        if (CollectionUtil.isEmpty(list)) {
            return Result.ok(Lists.newArrayList());
        }
        // The project head is looked up once, using the subpackage id from the filter rather than
        // each item's own, so every item gets the same busAccount.
        PurchaseTenderProjectHeadVO projectHeadVO = purchaseTenderProjectHeadService.queryProjectHeadBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        List<SaleTenderProjectMarginItemVO> marginItemVOList = SysUtil.copyProperties(list, SaleTenderProjectMarginItemVO.class);
        marginItemVOList.forEach(marginItemVO -> {
            //参数赋值
            List<SaleAttachmentDTO> saleAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(marginItemVO.getId());
            marginItemVO.setAttachmentDTOList(saleAttachmentDTOS);
            // busAccount carries the elsAccount of the project head found above.
            marginItemVO.setBusAccount(projectHeadVO.getElsAccount());
        });
        return Result.ok(marginItemVOList);
    }

    /**
     * 查询保证金缴纳信息明细
     */
    @Operation(summary = "查询保证金缴纳信息明细", description = "查询保证金缴纳信息明细")
    @GetMapping("/queryItemById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryItemById(@RequestParam(name = "id") String id) {
        // Unlike the other reads, this endpoint has no tender role check, only the queryById
        // permission; an unknown id gives a successful empty response.
        SaleTenderProjectMarginItem tenderProjectMarginItem = saleTenderProjectMarginItemService.selectById(id);
        if (tenderProjectMarginItem == null) {
            return Result.ok();
        }
        SaleTenderProjectMarginItemVO tenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, SaleTenderProjectMarginItemVO.class);

        //根据分包id查询项目基本信息
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(tenderProjectMarginItem.getSubpackageId());
        // Project info is found by this item's own subpackage id, so the three display fields
        // match the item's subpackage.
        tenderProjectMarginItemVO.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
        tenderProjectMarginItemVO.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        tenderProjectMarginItemVO.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());

        //查询附件信息
        List<SaleAttachmentDTO> saleAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(tenderProjectMarginItemVO.getId());
        // Attachments are fetched by the item id, the same key the item list endpoint uses.
        tenderProjectMarginItemVO.setAttachmentDTOList(saleAttachmentDTOS);
        return Result.ok(tenderProjectMarginItemVO);
    }

    /**
     * 查询保证金退款信息列表
     */
    @Operation(summary = "查询保证金退款信息列表", description = "查询保证金退款信息列表")
    @GetMapping("/queryRefund")
    @RequiresPermissions("tender#tenderProject:list")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG})
    public Result<?> queryRefund(SaleTenderProjectRefund tenderProjectRefund, HttpServletRequest req) {
        // Refunds are returned without paging and without project or attachment details; no match
        // gives an empty list.
        QueryWrapper<SaleTenderProjectRefund> queryWrapper = QueryGenerator.initQueryWrapper(tenderProjectRefund, req.getParameterMap());
        List<SaleTenderProjectRefund> list = saleTenderProjectRefundService.list(queryWrapper);
        return Result.ok(list);
    }
}
