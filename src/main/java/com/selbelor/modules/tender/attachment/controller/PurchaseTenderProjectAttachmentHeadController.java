/*
 * Exposes REST endpoints for reading and writing a subpackage's tender document head, its bid
 * letters and their price columns, all delegating to PurchaseTenderProjectAttachmentHeadService.
 * The add, edit and publish endpoints first run setCustomizeFieldParam to move each bid letter's
 * custom field model and data into a new price-openings template on that letter. Each then calls
 * the service and answers with a fresh queryAll of the same subpackage, so the client receives
 * stored state rather than its own request. queryTenderBidLetterList writes the current step into
 * TenderFlagInjectionContext before querying and reads the process type from that context
 * afterwards. Access and status checks are declared by annotations, not coded in the method
 * bodies.
 */
package com.selbelor.modules.tender.attachment.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 采购标书文件HeadController
 */
@Api(tags = "招标大厅-招标文件-头表信息")
@RestController
@RequestMapping("/tender/tenderProjectAttachmentInfo")
public class PurchaseTenderProjectAttachmentHeadController
        extends BaseController<PurchaseTenderProjectAttachmentHead, PurchaseTenderProjectAttachmentHeadService> {
    private static final Logger log =
            LoggerFactory.getLogger(PurchaseTenderProjectAttachmentHeadController.class);

    /**
     * Injected separately from the service type given to BaseController, and every endpoint here
     * calls this field.
     */
    @Autowired
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @AutoLog(value = "招标文件-查询招标文件下所有信息")
    @ApiOperation(value = "查询招标文件下所有信息", notes = "查询招标文件下所有信息")
    @GetMapping(value = "/query")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.BIDING_ORG})
    public Result<?> query(@RequestParam(name = "subpackageId") String subpackageId) {
        // Returns the whole aggregate for the subpackage in one VO. Add, edit and publish reuse
        // this call to build their responses.
        PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVo = attachmentHeadService.queryAll(subpackageId);
        return Result.ok(purchaseTenderProjectAttachmentHeadVo);
    }

    @AutoLog(value = "招标文件-查询招标文件下投标函信息")
    @ApiOperation(value = "查询招标文件下投标函信息", notes = "查询招标文件下投标函信息")
    @GetMapping(value = "/queryBidLetterFormatGroup")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBidLetterFormatGroup(@RequestParam(name = "subpackageId") String subpackageId) {
        PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
        return Result.ok(tenderBidLetterFormatGroupVo);
    }

    @AutoLog(value = "招标文件-添加所有")
    @ApiOperation(value = "添加招标文件中所有信息", notes = "添加招标文件中所有信息")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // Must run before insertMain so the service receives letters whose priceOpenings are
        // already filled from the flat custom field strings.
        setCustomizeFieldParam(tenderProjectAttachmentInfoVo);
        attachmentHeadService.insertMain(tenderProjectAttachmentInfoVo);
        // Re-reads by subpackage id instead of echoing the request, so generated ids and any
        // service-side changes are visible to the caller.
        return Result.ok(attachmentHeadService.queryAll(tenderProjectAttachmentInfoVo.getSubpackageId()));
    }

    /**
     * Returns without change when the bid letter group is null or its letter list is null or
     * empty. Otherwise it gives each letter its own new PurchaseTenderPriceOpeningsTemplate,
     * replacing any priceOpenings sent in the request. It copies the two strings even when they
     * are null. For example, a list of three letters ends with three separate template objects,
     * each holding only that letter's model and data.
     */
    public void setCustomizeFieldParam(PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo = tenderProjectAttachmentInfoVo.getTenderBidLetterFormatGroupVo();
        if (tenderBidLetterFormatGroupVo == null) {
            return;
        }
        List<PurchaseTenderBidLetterVO> tenderBidTetterVoList = tenderBidLetterFormatGroupVo.getTenderBidTetterVoList();
        if (CollectionUtil.isEmpty(tenderBidTetterVoList)) {
            return;
        }
        for (PurchaseTenderBidLetterVO purchaseTenderBidLetterVO : tenderBidTetterVoList) {
            String customizeFieldModel = purchaseTenderBidLetterVO.getCustomizeFieldModel();
            String customizeFieldData = purchaseTenderBidLetterVO.getCustomizeFieldData();
            // A new object per letter keeps letters from sharing one template, so a later change
            // to one letter's price openings cannot leak into another.
            PurchaseTenderPriceOpeningsTemplate priceOpenings = new PurchaseTenderPriceOpeningsTemplate();
            priceOpenings.setCustomizeFieldData(customizeFieldData);
            priceOpenings.setCustomizeFieldModel(customizeFieldModel);
            purchaseTenderBidLetterVO.setPriceOpenings(priceOpenings);
        }
    }

    @AutoLog(value = "招标文件-编辑所有")
    @ApiOperation(value = "编辑所有", notes = "编辑所有")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // Same preparation as add, so the update sees the same shape of bid letter data.
        setCustomizeFieldParam(tenderProjectAttachmentInfoVo);
        attachmentHeadService.updateMain(tenderProjectAttachmentInfoVo);
        return Result.ok(attachmentHeadService.queryAll(tenderProjectAttachmentInfoVo.getSubpackageId()));
    }

    @AutoLog(value = "招标文件-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publish(@RequestBody PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        // Publishing also carries the full payload, so the custom fields are prepared the same way
        // before the service runs.
        setCustomizeFieldParam(tenderProjectAttachmentInfoVo);
        attachmentHeadService.publish(tenderProjectAttachmentInfoVo);
        return Result.ok(attachmentHeadService.queryAll(tenderProjectAttachmentInfoVo.getSubpackageId()));
    }

    @AutoLog(value = "招标文件-获取投标函列表")
    @ApiOperation(value = "获取投标函列表", notes = "获取投标函列表")
    @GetMapping(value = "/queryTenderBidLetter")
    @RequiresPermissions(value = {"tender#tenderProject:queryById"})
    public Result<?> queryTenderBidLetterList(@RequestParam(name = "subpackageId") String subpackageId,
                                              @RequestParam(name = "currentStep", required = false) String currentStep) {
        // Set before the query so the service call can see the step. currentStep is optional and
        // may be null.
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
        List<PurchaseTenderBidLetter> customColumnList = attachmentHeadService.queryTenderBidLetterList(subpackageId);
        // Filters only when the context's process type is exactly "1" and the list is non-empty.
        // For example, with type "1" and letters of format types OTHER and a non-OTHER value, only
        // the second is returned. Collecting an ordered parallel stream keeps the original letter
        // order.
        if ("1".equals(TenderFlagInjectionContext.getTenderProcessType()) && CollectionUtil.isNotEmpty(customColumnList)) {
            customColumnList = customColumnList.parallelStream().filter(purchaseTenderBidLetter -> !BidLetterFormatTypeEnum.OTHER.getValue().equals(purchaseTenderBidLetter.getFormatType()))
                    .collect(Collectors.toList());
        }
        return Result.ok(customColumnList);
    }

    @AutoLog(value = "招标文件-获取价格列信息")
    @ApiOperation(value = "获取价格列信息", notes = "获取价格列信息")
    @RequiresPermissions("tender#tenderProject:queryById")
    @GetMapping(value = "/queryPriceColumn")
    public Result<?> queryPriceColumn(@RequestParam(name = "bidLetterId") String bidLetterId) {
        // Looks up columns by bid letter id, not by subpackage id, so the caller needs a letter id
        // from queryTenderBidLetter first.
        List<CustomColumnModel> customColumnList = attachmentHeadService.queryPriceColumn(bidLetterId);
        return Result.ok(customColumnList);
    }
}
