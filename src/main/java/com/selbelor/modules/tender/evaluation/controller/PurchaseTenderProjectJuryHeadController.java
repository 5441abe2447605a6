/*
 * Serves the jury head of a tender project: create, edit, publish, change, a condition query, and
 * specialist extraction with confirm and reject. The write endpoints copy the request VO onto a
 * new head entity with BeanUtils and hand it to the single jury service. Most of them also pass
 * the VO's member, member record and attachment lists. add, edit, publish and change are guarded
 * by ValidatedTenderStatus with BIDDING_HAS_ENDED, while queryByCondition is limited by
 * TenderPermissions to two roles.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryHeadService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectJuryHeadVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 投标大厅-评委会-基本信息
 */
@RestController
@RequestMapping("/tender/jury/purchaseTenderProjectJuryHead")
@Tag(name = "投标大厅-评委会-基本信息")
@Slf4j
public class PurchaseTenderProjectJuryHeadController extends BaseController<PurchaseTenderProjectJuryHead, PurchaseTenderProjectJuryHeadService>{

    /**
     * The only collaborator; every endpoint delegates its work to this service.
     */
    @Autowired
    private PurchaseTenderProjectJuryHeadService juryHeadService;

    @AutoLog(busModule = "投标大厅-评委会-基本信息", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseTenderProjectJuryHeadVO purchaseTenderProjectJuryHeadPage) {
        // A fresh entity is built per request, so only properties present on both the VO and the
        // entity reach the service.
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = new PurchaseTenderProjectJuryHead();
        BeanUtils.copyProperties(purchaseTenderProjectJuryHeadPage, purchaseTenderProjectJuryHead);
        // The head goes to saveMain together with three child lists taken from the VO: members,
        // member records and attachments.
        juryHeadService.saveMain(purchaseTenderProjectJuryHead, purchaseTenderProjectJuryHeadPage.getPurchaseTenderProjectJuryMemberList(),purchaseTenderProjectJuryHeadPage.getJuryMemberRecordList(), purchaseTenderProjectJuryHeadPage.getPurchaseAttachmentList());
        // add returns the head object that was passed to saveMain, unlike edit, publish and
        // change.
        return Result.ok(purchaseTenderProjectJuryHead);
    }

    @AutoLog(busModule = "投标大厅-评委会-基本信息", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseTenderProjectJuryHeadVO purchaseTenderProjectJuryHeadPage) {
        // Built the same way as in add, so edit and add accept the same payload shape.
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = new PurchaseTenderProjectJuryHead();
        BeanUtils.copyProperties(purchaseTenderProjectJuryHeadPage, purchaseTenderProjectJuryHead);
        juryHeadService.updateMain(purchaseTenderProjectJuryHead, purchaseTenderProjectJuryHeadPage.getPurchaseTenderProjectJuryMemberList(),purchaseTenderProjectJuryHeadPage.getJuryMemberRecordList(), purchaseTenderProjectJuryHeadPage.getPurchaseAttachmentList());
        // Returns the base controller's commonSuccessResult with argument 3, as publish and change
        // also do.
        return commonSuccessResult(3);
    }

    @Operation(summary = "通过条件查询组委会信息", description = "通过条件查询组委会信息")
    @GetMapping(value = "/queryByCondition")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryByCondition(PurchaseTenderProjectJuryHead juryHead) {
        // The head is bound from query parameters, and the service builds the whole VO from it.
        PurchaseTenderProjectJuryHeadVO vo = juryHeadService.queryByCondition(juryHead);
        return Result.ok(vo);
    }

    @AutoLog(busModule = "投标大厅-评委会-基本信息", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    @PostMapping(value = "/publish")
    public Result<?> publish(@RequestBody PurchaseTenderProjectJuryHeadVO purchaseTenderProjectJuryHeadPage) {
        // The same copy step as add and edit, so publish accepts the same VO shape.
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = new PurchaseTenderProjectJuryHead();
        BeanUtils.copyProperties(purchaseTenderProjectJuryHeadPage, purchaseTenderProjectJuryHead);
        // saveOrUpdatePublish receives the same three child lists as saveMain and updateMain.
        juryHeadService.saveOrUpdatePublish(purchaseTenderProjectJuryHead,purchaseTenderProjectJuryHeadPage.getPurchaseTenderProjectJuryMemberList(),purchaseTenderProjectJuryHeadPage.getJuryMemberRecordList(),purchaseTenderProjectJuryHeadPage.getPurchaseAttachmentList());
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "投标大厅-评委会-变更", value = "投标大厅-评委会-变更")
    @Operation(summary = "变更", description = "变更")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    @PostMapping(value = "/change")
    public Result<?> change(@RequestBody PurchaseTenderProjectJuryHeadVO purchaseTenderProjectJuryHeadPage) {
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = new PurchaseTenderProjectJuryHead();
        BeanUtils.copyProperties(purchaseTenderProjectJuryHeadPage, purchaseTenderProjectJuryHead);
        // Only the head is passed, so any member, record or attachment lists in the request body
        // are not used here.
        juryHeadService.change(purchaseTenderProjectJuryHead);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "组委会-专家抽取", value = "组委会-专家抽取")
    @Operation(summary = "组委会-专家抽取", description = "组委会-专家抽取")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @PostMapping(value = "/extract/specialist")
    public Result<?> extractSpecialist(@RequestBody PurchaseTenderProjectJuryHeadVO juryHeadVO) {
        // Extraction needs no tender status, unlike add, edit, publish and change, but still
        // requires the operational permission.
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = new PurchaseTenderProjectJuryHead();
        BeanUtils.copyProperties(juryHeadVO, purchaseTenderProjectJuryHead);
        // Members, jury conditions and attachments are passed, but not member records; the records
        // the service produces are returned to the caller.
        List<PurchaseTenderProjectJuryMemberRecord> memberRecordList = juryHeadService.extractSpecialist(purchaseTenderProjectJuryHead,juryHeadVO.getPurchaseTenderProjectJuryMemberList(),juryHeadVO.getJuryConditionList(),juryHeadVO.getPurchaseAttachmentList());
        return Result.ok(memberRecordList);
    }

    @AutoLog(busModule = "组委会-专家抽取(确认参加)", value = "组委会-专家抽取(确认参加)")
    @Operation(summary = "组委会-专家抽取(确认参加)", description = "组委会-专家抽取(确认参加)")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @PostMapping(value = "/extract/specialist/confirmed")
    public Result<?> extractSpecialistConfirmed(@RequestBody PurchaseTenderProjectJuryMemberRecord juryMemberRecord) {
        // Confirming takes one member record from the body and returns no data.
        juryHeadService.extractSpecialistConfirmed(juryMemberRecord);
        return Result.ok();
    }

    @AutoLog(busModule = "组委会-专家抽取(拒绝参加)", value = "组委会-专家抽取(拒绝参加)")
    @Operation(summary = "组委会-专家抽取(拒绝参加)", description = "组委会-专家抽取(拒绝参加)")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @PostMapping(value = "/extract/specialist/reject")
    public Result<?> extractSpecialistReject(@RequestBody PurchaseTenderProjectJuryMemberRecord juryMemberRecord) {
        // Rejecting mirrors confirming: one member record goes in and an empty success result
        // comes back.
        juryHeadService.extractSpecialistReject(juryMemberRecord);
        return Result.ok();
    }

}
