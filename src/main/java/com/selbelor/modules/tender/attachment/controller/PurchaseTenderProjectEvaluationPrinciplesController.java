/*
 * Exposes HTTP endpoints under /tender/evaluationPrinciples for reading and saving the evaluation
 * principles of one subpackage's tender document. The GET call forwards the subpackage id to the
 * service and wraps the returned view object in a Result. The two POST calls copy the request body
 * onto a new attachment head entity, take the single principles object carried in the same body,
 * and pass both to the service's add or edit method. Each write endpoint requires a Shiro
 * permission and also carries @SrmValidated and @ValidatedTenderStatus. Apart from the injected
 * service, nothing is shared between calls.
 */
package com.selbelor.modules.tender.attachment.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
 * @description: 招标文件-评标原则
 */
@Tag(name = "招标大厅-招标文件-评标原则")
@RestController
@RequestMapping("/tender/evaluationPrinciples")
public class PurchaseTenderProjectEvaluationPrinciplesController extends BaseController<PurchaseTenderEvaluationPrinciples, PurchaseTenderEvaluationPrinciplesService> {

    /**
     * Field-injected service that performs every read and write; the endpoints only build the head
     * entity and forward the principles object.
     */
    @Autowired
    private PurchaseTenderEvaluationPrinciplesService purchaseTenderEvaluationPrinciplesService;

    /**
     * 查询招标文件下评标原则
     *
     * @param subpackageId 标包ID
     */
    @AutoLog(value = "招标文件-查询招标文件下评标原则")
    @Operation(summary = "查询招标文件下评标原则", description = "查询招标文件下评标原则")
    @GetMapping(value ="/queryEvaluationPrinciples")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryEvaluationPrinciples(@RequestParam(name = "subpackageId") String subpackageId) {
        // The request fails in Spring's parameter binding when subpackageId is absent, because the
        // parameter is required by default.
        PurchaseTenderProjectAttachmentHeadViewVO viewVo = purchaseTenderEvaluationPrinciplesService.queryEvaluationPrinciples(subpackageId);
        return Result.ok(viewVo);
    }

    /**
     * 添加评标原则
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-添加评标原则")
    @Operation(summary = "添加评标原则", description = "添加评标原则")
    @PostMapping(value = "/addEvaluationPrinciples")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> addEvaluationPrinciples(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // A separate head entity is created so the service works on an entity type; only
        // same-named, type-compatible properties of the VO end up in it.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        // The copy is shallow: nested objects and collections are shared with the VO rather than
        // duplicated.
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        // The principles arrive as an entity inside the VO and are handed over without conversion;
        // a body without them passes null to the service.
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = tenderProjectAttachmentHeadVo.getPurchaseTenderEvaluationPrinciples();
        purchaseTenderEvaluationPrinciplesService.addEvaluationPrinciples(purchaseTenderProjectAttachmentHead, evaluationPrinciples);
        // The response returns the request VO itself, so scalar values the service assigns to the
        // head entity do not appear in it.
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

    /**
     * 修改评标原则
     *
     * @param tenderProjectAttachmentHeadVo 招标附件实体
     */
    @AutoLog(value = "招标文件-修改评标原则")
    @Operation(summary = "修改评标原则", description = "修改评标原则")
    @PostMapping(value = "/editEvaluationPrinciples")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editEvaluationPrinciples(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentHeadVo) {
        // The edit path builds its inputs exactly like the add path and differs only in the
        // service method called.
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = new PurchaseTenderProjectAttachmentHead();
        BeanUtils.copyProperties(tenderProjectAttachmentHeadVo, purchaseTenderProjectAttachmentHead);
        PurchaseTenderEvaluationPrinciples evaluationPrinciples = tenderProjectAttachmentHeadVo.getPurchaseTenderEvaluationPrinciples();
        purchaseTenderEvaluationPrinciplesService.editEvaluationPrinciples(purchaseTenderProjectAttachmentHead, evaluationPrinciples);
        // As with add, the reply is the request object rather than anything read back from the
        // service.
        return Result.ok(tenderProjectAttachmentHeadVo);
    }

}
