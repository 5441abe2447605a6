/*
 * Exposes the bidding-hall document submission endpoints for suppliers. These cover saving,
 * publishing, editing and revoking a submission, reading it back, listing its attachments and
 * switching the bid letter's encryption state. Every endpoint is a thin pass-through to the price
 * openings service, which holds the logic. The controller only binds the request, applies Shiro
 * permission checks and, on several endpoints, the tender role check, and wraps the outcome in a
 * Result. Every write endpoint carries SrmValidated, and most carry AutoLog.
 */
package com.selbelor.modules.tender.sale.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoViewVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 投标大厅- "文件递交-基本信息" 管理控制层
 */
@Slf4j
@RestController
@RequestMapping("/tender/sale/supplierTenderDocumentSubmitInfo")
@Tag(name = "投标大厅-文件递交-基本信息")
public class SaleTenderDocumentSubmitInfoController extends BaseController<SaleTenderPriceOpenings, SaleTenderPriceOpeningsService> {

    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    /**
     * 添加所有
     *
     * @param documentSubmitInfoVO
     * @return
     */
    @AutoLog(busModule = "投标大厅-文件递交-基本信息" , value = "添加所有")
    @Operation(summary = "添加所有", description = "添加所有")
    @PostMapping(value = "/addAll")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    public Result<?> addAll(@RequestBody SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        // The request body object itself is returned after the service call, so anything the
        // service sets on it appears in the reply.
        saleTenderPriceOpeningsService.addAll(documentSubmitInfoVO);
        return Result.ok(documentSubmitInfoVO);
    }

    /**
     * 发布
     *
     * @param documentSubmitInfoVO
     * @return
     */
    @AutoLog(busModule = "投标大厅-文件递交-基本信息" , value = "添加所有")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    public Result<?> publish(@RequestBody SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        // Publishing takes the same body type as addAll and, like it, echoes the body back after
        // the service runs.
        saleTenderPriceOpeningsService.publish(documentSubmitInfoVO);
        return Result.ok(documentSubmitInfoVO);
    }

    /**
     * 编辑所有
     *
     * @param documentSubmitInfoVO
     * @return
     */
    @AutoLog(busModule = "投标大厅-文件递交-基本信息" , value = "编辑")
    @Operation(summary = "编辑所有", description = "编辑")
    @PostMapping(value = "/editAll")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    public Result<?> editAll(@RequestBody SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        // Editing answers with the shared success result instead of the edited data, so a client
        // that needs the saved state must query again.
        saleTenderPriceOpeningsService.editAll(documentSubmitInfoVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param tenderProjectSupplier
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryDocumentSubmitInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = TenderRoleEnum.BIDING_ORG)
    public Result<?> queryDocumentSubmitInfo(TenderProjectSupplier tenderProjectSupplier) {
        // There is no @RequestBody here: the supplier record is bound from the GET request's query
        // parameters and handed to the service as the lookup key.
        SaleTenderProjectDocumentSubmitInfoViewVO viewVO = saleTenderPriceOpeningsService.queryDocumentSubmitInfo(tenderProjectSupplier);
        return Result.ok(viewVO);
    }

    /**
     * 撤销保存
     *
     * @param documentSubmitInfoVO 投标大厅文件递交信息
     * @return
     */
    @AutoLog(busModule = "投标大厅-文件递交-撤销保存" , value = "撤销保存")
    @Operation(summary = "撤销保存", description = "撤销保存")
    @PostMapping(value = "/revokeSave")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> revokeSave(@RequestBody SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        // Revocation is gated by the bidding-hall operational permission rather than the project
        // add or edit permissions used by addAll and editAll.
        saleTenderPriceOpeningsService.revokeSave(documentSubmitInfoVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过供应商和分包ID查询附件
     *
     * @return
     */
    @Operation(summary = "通过供应商和分包ID查询附件", description = "通过供应商和分包ID查询附件")
    @GetMapping(value = "/queryAttachmentBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG, TenderRoleEnum.JURY_MEMBER})
    public Result<?> queryAttachmentBySubpackageId(String subpackageId, String supplierAccount) {
        // Both identifiers come from plain request parameters, and the list is returned exactly as
        // the service gives it, with no filtering here.
        List<SaleAttachmentDTO> saleAttachmentDTOList = saleTenderPriceOpeningsService.queryAttachmentBySubpackageId(subpackageId, supplierAccount);
        return Result.ok(saleAttachmentDTOList);
    }

    /**
     * 修改投标函状态
     *
     * @param saleTenderPriceOpenings：文件递交登录信息
     * @param operate：操作类型
     * @return
     */
    @Operation(summary = "更改投标函加解密状态", description = "更改投标函加解密状态")
    @PostMapping(value = "/encryptionOrDecryptionLetterStatus")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    public Result<?> encryptionOrDecryptionLetterStatus(SaleTenderPriceOpenings saleTenderPriceOpenings, String operate) {
        // Although this is a POST, both arguments bind from request parameters rather than a JSON
        // body. The operate value is passed on as received, so its allowed values are whatever the
        // service accepts.
        saleTenderPriceOpeningsService.encryptionOrDecryptionLetterStatus(saleTenderPriceOpenings, operate);
        // Replies with an empty ok result and does not return the new status.
        return Result.ok();
    }

    /**
     * 通过供应商和分包ID查询文件递交信息
     *
     * @param subpackageId：分包id
     * @return
     */
    @Operation(summary = "通过供应商和分包ID查询文件递交信息", description = "通过供应商和分包ID查询文件递交信息")
    @GetMapping(value = "/querySaleSunmitInfoBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.BIDING_ORG, TenderRoleEnum.JURY_MEMBER})
    public Result<?> querySaleSubmitInfoBySubpackageId(String subpackageId, String supplierId) {
        // The second argument is a supplier id passed straight through. Clients reach this
        // endpoint through the mapped path string above, which differs from the method name.
        SaleTenderProjectDocumentSubmitInfoViewVO submitInfoViewVO = saleTenderPriceOpeningsService.querySaleSubmitInfoBySubpackageId(subpackageId, supplierId);
        return Result.ok(submitInfoViewVO);
    }

}
