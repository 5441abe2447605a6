/*
 * Reads and writes the attachment list of a subpackage's tender document through
 * PurchaseTenderProjectAttachmentInfoService. It shares its base path with the head controller, so
 * only the sub-paths keep the two apart. Add and edit copy the request VO's like-named properties
 * into a new head entity and pass it, with the request's attachment list, to the service. Unlike
 * the head controller's writes, they answer with the request object itself and do not re-query.
 */
package com.selbelor.modules.tender.attachment.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentInfoService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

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
 * @description: 采购标书文件Controller
 */
@Api(tags = "招标大厅-招标文件-附件信息")
@RestController
@RequestMapping("/tender/tenderProjectAttachmentInfo")
public class PurchaseTenderProjectAttachmentInfoController
        extends BaseController<PurchaseTenderProjectAttachmentInfo, PurchaseTenderProjectAttachmentInfoService> {

    /**
     * All three endpoints call this field rather than the service type held by BaseController.
     */
    @Autowired
    private PurchaseTenderProjectAttachmentInfoService purchaseTenderProjectAttachmentInfoService;

    @AutoLog(value = "招标文件-查询招标文件下附件信息")
    @ApiOperation(value = "查询招标文件下附件信息", notes = "查询招标文件下附件信息")
    @GetMapping(value = "/queryAttachmentInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> query(@RequestParam(name = "subpackageId") String subpackageId) {
        // Returns a view VO, a different type from the head VO that the write endpoints accept.
        PurchaseTenderProjectAttachmentHeadViewVO viewVo = purchaseTenderProjectAttachmentInfoService.queryAttachmentInfo(subpackageId);
        return Result.ok(viewVo);
    }

    @AutoLog(value = "招标文件-添加附件信息")
    @ApiOperation(value = "添加附件信息", notes = "添加附件信息")
    @PostMapping(value = "/addAttachmentInfo")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> addAttachmentInfo(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // A new entity per request, so fields the VO lacks stay at their defaults.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // Spring copies only readable and writable properties with matching names and compatible
        // types. VO fields with no counterpart on the head entity, such as the lists, are not
        // copied.
        BeanUtils.copyProperties(tenderProjectAttachmentInfoVo, purchaseTenderProjectAttachmentHead);
        // Taken straight from the request without a null or empty check here. How such a list is
        // handled is left to the service.
        List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = tenderProjectAttachmentInfoVo.getPurchaseTenderProjectAttachmentInfoList();
        purchaseTenderProjectAttachmentInfoService.addAttachmentInfo(purchaseTenderProjectAttachmentHead, purchaseTenderProjectAttachmentInfoList);
        // Echoes the request body instead of re-reading stored data.
        return Result.ok(tenderProjectAttachmentInfoVo);
    }

    @AutoLog(value = "招标文件-修改附件信息")
    @ApiOperation(value = "修改附件信息", notes = "修改附件信息")
    @PostMapping(value = "/editAttachmentInfo")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> editAttachmentInfo(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // Same head-building steps as addAttachmentInfo, so any VO property renamed on only one
        // side is silently skipped by the copy.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        BeanUtils.copyProperties(tenderProjectAttachmentInfoVo, purchaseTenderProjectAttachmentHead);
        List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = tenderProjectAttachmentInfoVo.getPurchaseTenderProjectAttachmentInfoList();
        // The head and the attachment list travel as separate arguments, so the service receives
        // both even though the list is not copied onto the entity.
        purchaseTenderProjectAttachmentInfoService.editAttachmentInfo(purchaseTenderProjectAttachmentHead, purchaseTenderProjectAttachmentInfoList);
        return Result.ok(tenderProjectAttachmentInfoVo);
    }
}
