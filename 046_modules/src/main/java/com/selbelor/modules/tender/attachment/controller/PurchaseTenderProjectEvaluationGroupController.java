/*
 * Exposes HTTP endpoints under /tender/evaluationGroup for reading and saving the
 * evaluation-method groups of one subpackage's tender document. The GET call passes the subpackage
 * id straight to the service and wraps the view object it returns in a Result. The two POST calls
 * split the request body into an attachment head entity and the list of evaluation-group VOs, then
 * hand both to the service's add or edit method. Each write endpoint requires a Shiro permission
 * and also carries @SrmValidated and @ValidatedTenderStatus. The controller keeps no state between
 * calls beyond the injected service.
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
 * @description: 招标文件-评标办法
 */
@Tag(name = "招标大厅-招标文件-评标办法")
@RestController
@RequestMapping("/tender/evaluationGroup")
public class PurchaseTenderProjectEvaluationGroupController extends BaseController<PurchaseTenderEvaluationGroup, PurchaseTenderEvaluationGroupService> {

    /**
     * Field-injected service that does all lookups and persistence; the controller only maps the
     * request VO onto an entity and forwards the parts.
     */
    @Autowired
    private PurchaseTenderEvaluationGroupService purchaseTenderEvaluationGroupService;

    /**
     * 查询招标文件下评标办法
     *
     * @param subpackageId 标包ID
     */
    @AutoLog(value = "招标文件-查询招标文件下评标办法")
    @Operation(summary = "查询招标文件下评标办法", description = "查询招标文件下评标办法")
    @GetMapping(value ="/queryEvaluationGroup")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryEvaluationGroup(@RequestParam(name = "subpackageId") String subpackageId) {
        // subpackageId is a required request parameter, so Spring rejects a request that omits it
        // before this method runs.
        PurchaseTenderProjectAttachmentHeadViewVO viewVo = purchaseTenderEvaluationGroupService.queryEvaluationGroup(subpackageId);
        return Result.ok(viewVo);
    }

    /**
     * 添加评标办法
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-添加评标办法")
    @Operation(summary = "添加评标办法", description = "添加评标办法")
    @PostMapping(value = "/addEvaluationGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> addEvaluationGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // A fresh head entity is built instead of passing the VO on, so the service receives only
        // the properties whose names and types match between the two classes.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // copyProperties is a shallow, name-matched copy: scalar values are copied, nested objects
        // and collections are shared by reference, and properties present on only one side are
        // skipped.
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        // The group list travels separately from the head entity and is passed on unchanged, so a
        // null or empty list reaches the service as sent.
        List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList = tenderProjectAttachmentHeadVo.getTenderEvaluationInfoVoList();
        purchaseTenderEvaluationGroupService.addEvaluationGroup(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
        // The response echoes the request VO; scalar values the service sets on the separate head
        // entity are not copied back into it.
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

    /**
     * 修改评标办法
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-修改评标办法")
    @Operation(summary = "修改评标办法", description = "修改评标办法")
    @PostMapping(value = "/editEvaluationGroup")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editEvaluationGroup(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // Same mapping as the add path; only the service method and the required permission, edit
        // instead of add, differ.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList = tenderProjectAttachmentHeadVo.getTenderEvaluationInfoVoList();
        purchaseTenderEvaluationGroupService.editEvaluationGroup(purchaseTenderProjectAttachmentHead, evaluationGroupVOList);
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

}
