/*
 * Exposes endpoints under /tender/evaluationGroup for reading and saving a subpackage's evaluation
 * method groups through PurchaseTenderEvaluationGroupService. Add and edit build a new head entity
 * by copying the request VO's like-named properties, take the evaluation group VO list from the
 * same request and pass both to the service. They answer with the unchanged request object instead
 * of re-querying. Writes are annotated with a status check on BIDDING_HAS_ENDED, and reads need
 * only the queryById permission.
 */
package com.selbelor.modules.tender.attachment.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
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
 * @description: 采购标书文件评标办法  Controller
 */
@Api(tags = "招标大厅-招标文件-评标办法")
@RestController
@RequestMapping("/tender/evaluationGroup")
public class PurchaseTenderProjectEvaluationGroupController extends BaseController<PurchaseTenderEvaluationGroup, PurchaseTenderEvaluationGroupService> {

    /**
     * Every endpoint uses this injected field, not the service type given to BaseController.
     */
    @Autowired
    private PurchaseTenderEvaluationGroupService purchaseTenderEvaluationGroupService;

    @AutoLog(value = "招标文件-查询招标文件下评标办法")
    @ApiOperation(value = "查询招标文件下评标办法", notes = "查询招标文件下评标办法")
    @GetMapping(value = "/queryEvaluationGroup")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryEvaluationGroup(@RequestParam(name = "subpackageId") String subpackageId) {
        // Returns the same view VO type as the attachment info query, filled by this service for
        // evaluation groups.
        PurchaseTenderProjectAttachmentHeadViewVO viewVo = purchaseTenderEvaluationGroupService.queryEvaluationGroup(subpackageId);
        return Result.ok(viewVo);
    }

    @AutoLog(value = "招标文件-添加评标办法")
    @ApiOperation(value = "添加评标办法", notes = "添加评标办法")
    @PostMapping(value = "/addEvaluationGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> addEvaluationGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // Copies only matching readable and writable properties, so the evaluation group list
        // reaches the service as a separate argument, not on the entity.
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        // The list stays as VOs, not entities, so any conversion happens in the service. It is not
        // checked for null or emptiness here.
        List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList = tenderProjectAttachmentHeadVo.getTenderEvaluationInfoVoList();
        purchaseTenderEvaluationGroupService.addEvaluationGroup(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
        // Answers with the request as sent, so the client sees no ids or values assigned during
        // saving.
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

    @AutoLog(value = "招标文件-修改评标办法")
    @ApiOperation(value = "修改评标办法", notes = "修改评标办法")
    @PostMapping(value = "/editEvaluationGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = {TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED})
    public Result<?> editEvaluationGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // Same copy rules as addEvaluationGroup apply, and a property missing from the head entity
        // is dropped without error.
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList = tenderProjectAttachmentHeadVo.getTenderEvaluationInfoVoList();
        // Edit passes the same pair of arguments as add, so both service methods receive
        // identically built input.
        purchaseTenderEvaluationGroupService.editEvaluationGroup(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
        return Result.ok(tenderProjectAttachmentHeadVo);
    }
}
