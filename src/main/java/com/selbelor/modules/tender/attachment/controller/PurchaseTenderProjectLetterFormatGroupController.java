/*
 * Exposes HTTP endpoints under /tender/bidLetterFormatGroup for reading and saving the bid-letter
 * format group of one subpackage's tender document. The GET call forwards the subpackage id to the
 * service and wraps the returned view in a Result. Before either POST call copies the body onto a
 * head entity, setCustomizeFieldParam walks every bid letter in the body and attaches a new
 * price-openings template holding that letter's custom field model and data. The prepared format
 * group VO then goes to the service together with the head entity. Each write endpoint requires a
 * Shiro permission and also carries @SrmValidated and @ValidatedTenderStatus.
 */
package com.selbelor.modules.tender.attachment.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
 * @description: 招标文件-投标函信息
 */
@Tag(name = "招标大厅-招标文件-投标函信息")
@RestController
@RequestMapping("/tender/bidLetterFormatGroup")
public class PurchaseTenderProjectLetterFormatGroupController extends BaseController<PurchaseTenderBidLetterFormatGroup, PurchaseTenderBidLetterFormatGroupService> {

    /**
     * Field-injected service behind all three endpoints; the controller's own work is limited to
     * request preparation and mapping.
     */
    @Autowired
    private PurchaseTenderBidLetterFormatGroupService purchaseTenderBidLetterFormatGroupService;

    /**
     * 查询招标文件下投标函信息
     *
     * @param subpackageId 标包ID
     */
    @AutoLog(value = "招标文件-查询招标文件下投标函信息")
    @Operation(summary = "查询招标文件下投标函信息", description = "查询招标文件下投标函信息")
    @GetMapping(value ="/queryBidLetterFormatGroup")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBidLetterFormatGroup(@RequestParam(name = "subpackageId") String subpackageId) {
        // subpackageId is required, so a request without it is rejected before the service is
        // called.
        PurchaseTenderProjectAttachmentHeadViewVO viewVo = purchaseTenderBidLetterFormatGroupService.queryBidLetterFormatGroup(subpackageId);
        return Result.ok(viewVo);
    }

    /**
     * 添加投标函信息
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-添加投标函信息")
    @Operation(summary = "添加投标函信息", description = "添加投标函信息")
    @PostMapping(value = "/addBidLetterFormatGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> addBidLetterFormatGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // Must run before the group VO is handed to the service, so that each letter already
        // carries its price-openings template when it is saved.
        this.setCustomizeFieldParam(tenderProjectAttachmentHeadVo);
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // The copy is shallow and name-matched; the nested format group is not duplicated, so the
        // letters just updated are the same objects the service will see.
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        // Read after setCustomizeFieldParam, so this VO's letters hold the new templates.
        PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVo = tenderProjectAttachmentHeadVo.getTenderBidLetterFormatGroupVo();
        purchaseTenderBidLetterFormatGroupService.addBidLetterFormatGroup(purchaseTenderProjectAttachmentHead, bidLetterFormatGroupVo);
        // The response is the request VO, which now includes the templates attached above, but not
        // scalar values the service set on the separate head entity.
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

    /**
     * 修改投标函信息
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-修改投标函信息")
    @Operation(summary = "修改投标函信息", description = "修改投标函信息")
    @PostMapping(value = "/editBidLetterFormatGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editBidLetterFormatGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // Edit prepares the letters the same way as add, so both paths give the service letters
        // with templates built from their own custom fields.
        this.setCustomizeFieldParam(tenderProjectAttachmentHeadVo);
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        PurchaseTenderBidLetterFormatGroupVO bidLetterFormatGroupVo = tenderProjectAttachmentHeadVo.getTenderBidLetterFormatGroupVo();
        purchaseTenderBidLetterFormatGroupService.editBidLetterFormatGroup(purchaseTenderProjectAttachmentHead, bidLetterFormatGroupVo);
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

    /**
     * 设置自定义参数
     */
    public void setCustomizeFieldParam(PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // Expects the body to carry a format group holding a letter list; a missing group or list
        // makes this line or the loop throw a NullPointerException before any letter is touched.
        PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo = tenderProjectAttachmentInfoVo.getTenderBidLetterFormatGroupVo();
        List<PurchaseTenderBidLetterVO> tenderBidTetterVoList = tenderBidLetterFormatGroupVo.getTenderBidTetterVoList();
        // An empty list leaves every letter unchanged and the method returns at once.
        for (PurchaseTenderBidLetterVO purchaseTenderBidLetterVO : tenderBidTetterVoList) {
            String customizeFieldModel = purchaseTenderBidLetterVO.getCustomizeFieldModel();
            String customizeFieldData = purchaseTenderBidLetterVO.getCustomizeFieldData();
            // Each letter gets its own new template, so no two letters share one; any template the
            // client already sent in priceOpenings is replaced.
            PurchaseTenderPriceOpeningsTemplate priceOpenings = new PurchaseTenderPriceOpeningsTemplate();
            priceOpenings.setCustomizeFieldData(customizeFieldData);
            priceOpenings.setCustomizeFieldModel(customizeFieldModel);
            // For example, a letter with model "m1" and data "d1" ends up with a template whose
            // model is "m1" and data is "d1", and no other fields set by this method.
            purchaseTenderBidLetterVO.setPriceOpenings(priceOpenings);
        }
    }

}
