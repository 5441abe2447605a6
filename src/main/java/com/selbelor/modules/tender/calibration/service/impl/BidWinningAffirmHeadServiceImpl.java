/*
 * Keeps bid-winning confirmation records for a tender subpackage: a head with supplier item rows,
 * awarded material rows and attachments. saveOrUpdate is the entry point for writes. It stores the
 * record through saveMain or updateMain, checks split ratios and finished final-quote rounds, and
 * then either sends the head to workflow approval through submit or publishes it at once, while
 * updateAuditStatus maps approval results onto head status. Publishing copies award flags and
 * quota shares onto sale quote materials and sets the winner flag of every supplier in the
 * subpackage. The query methods build view objects whose shape depends on the subpackage's
 * evaluation type and quote type, and they set TenderFlagInjectionContext flags before the reads
 * that depend on them. Subpackage status changes are pushed as events, and only for heads whose
 * affirm type is "0".
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderPriceOpeningsTemplateService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.TenderFieldCategoryPriceVo;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmHeadStatusEnum;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmItemStatusEnum;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmTypeStatusEnum;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmHeadMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmItemService;
import com.selbelor.modules.tender.calibration.service.PurchaseBidWinningAffirmMaterialService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.evaluation.vo.OfflineBidEvaluationVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageEvaBidTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleQuoteColumnVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service for BidWinningAffirmHead rows built on BaseServiceImpl, so baseMapper and the
 * inherited getById, updateById and list calls act on heads, while item, material, supplier and
 * quote data are reached through the injected services and the SrmRpcUtil lookups.
 */
@Service
@Slf4j
public class BidWinningAffirmHeadServiceImpl extends BaseServiceImpl<BidWinningAffirmHeadMapper, BidWinningAffirmHead> implements BidWinningAffirmHeadService {

    /**
     * Item rows hang off a head by its id; this class replaces them as a whole with deleteByMainId
     * followed by saveBatch rather than updating single rows.
     */
    @Autowired
    private BidWinningAffirmItemService bidWinningAffirmItemService;

    /**
     * Material rows also hang off the head id and carry the supplier, material, award flag and
     * quota scale that publish, checkParams and the itemized view read.
     */
    @Autowired
    private PurchaseBidWinningAffirmMaterialService bidWinningAffirmMaterialService;

    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;

    /**
     * Source of the scored candidates that seed the item rows of a first confirmation in
     * getBaseBidWinningAffirmHead.
     */
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;

    /**
     * Subpackage suppliers; publish writes their winner flags, and the two amount builders read
     * their stored winner amounts.
     */
    @Autowired
    private TenderProjectSupplierService supplierService;

    @Resource
    private PurchaseTenderBidLetterService tenderBidLetterService;

    /**
     * Bid letter price opening templates, whose customizeFieldModel JSON defines the quote columns
     * listed by queryFieldCategoryBySubpackageId.
     */
    @Autowired
    private PurchaseTenderPriceOpeningsTemplateService purchasePriceOpeningsService;

    /**
     * Supplier price openings, whose customizeFieldData JSON holds the quoted data rows that the
     * query methods turn into columns and amounts.
     */
    @Autowired
    private SaleTenderPriceOpeningsService salePriceOpeningsService;

    /**
     * Reads the bid letter format group, whose quote type decides between itemized and total-item
     * handling in the query methods.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Final-quote heads; saveOrUpdate refuses to confirm while any of quoted type "1" for the
     * subpackage is unfinished.
     */
    @Autowired
    @Lazy
    private TenderEvaQuotedPriceHeadService tenderEvaQuotedPriceHeadService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectBidEvaHeadService purchaseTenderProjectBidEvaHeadService;

    /**
     * Gives the project number and subpackage name used to build the approval title in submit.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(BidWinningAffirmHead winningAffirmHead,
                         List<BidWinningAffirmItem> winningAffirmItemList,
                         List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList,
                         List<PurchaseAttachmentDTO> attachmentList) {
        // A new head starts as not deleted, with a new audit status and status NEW, whatever
        // values the caller set on these fields.
        winningAffirmHead.setDeleted(CommonConstant.DEL_FLAG_0);
        winningAffirmHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        winningAffirmHead.setStatus(BidWinningAffirmHeadStatusEnum.NEW.getValue());
        // The number comes from the shared code service under the rule key
        // "tenderWinningAffirmNumber" and is set before the insert, so the stored row already
        // carries it.
        winningAffirmHead.setAffirmNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCode("tenderWinningAffirmNumber", winningAffirmHead));
        baseMapper.insert(winningAffirmHead);
        // Attachments are first removed by head id and then inserted again, so the given list
        // fully replaces the stored set.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(winningAffirmHead.getId());
        // Each attachment gets the new head id; this must follow the insert, which is what sets
        // the id.
        attachmentList.parallelStream().forEach(attachment -> attachment.setHeadId(winningAffirmHead.getId()));
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        // insertData also runs after the insert, since every item and material row is given the
        // new head id as its link.
        insertData(winningAffirmHead, winningAffirmItemList, winningAffirmMaterialList);
        // Only a head whose affirm type is "0" moves the subpackage, here to the
        // candidate-confirmation edit status; heads of other types are saved without any event.
        if ("0".equals(winningAffirmHead.getAffirmType())) {
            updateTenderProjectSubpackageInfo(winningAffirmHead, TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_EDIT.getValue() + "");
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(BidWinningAffirmHead winningAffirmHead,
                           List<BidWinningAffirmItem> winningAffirmItemList,
                           List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList,
                           List<PurchaseAttachmentDTO> attachmentList) {
        // Any edit puts the head back to status NEW with a new audit status, so submit will accept
        // it again and an earlier approval result no longer shows on the head.
        winningAffirmHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        winningAffirmHead.setStatus(BidWinningAffirmHeadStatusEnum.NEW.getValue());
        // A head saved without a number gets one here, so every updated record has an affirm
        // number.
        if(StrUtil.isBlank(winningAffirmHead.getAffirmNumber())){
            winningAffirmHead.setAffirmNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getNextCode("tenderWinningAffirmNumber", winningAffirmHead));
        }
        // updateById returns the number of changed rows; the Spring assertion below turns 0 into
        // an IllegalArgumentException, a RuntimeException, which the transaction annotation names
        // for rollback.
        int count = baseMapper.updateById(winningAffirmHead);
        // Zero updated rows means the record was removed or changed since it was read, so the
        // whole update is refused.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Child rows are replaced only after the head update has passed the row-count check, so a
        // refused update never reaches them.
        insertData(winningAffirmHead, winningAffirmItemList, winningAffirmMaterialList);
        if ("0".equals(winningAffirmHead.getAffirmType())) {
            updateTenderProjectSubpackageInfo(winningAffirmHead, TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_EDIT.getValue() + "");
        }
        // Attachments are swapped here after the status event, with the same delete-by-head-id and
        // batch insert as saveMain.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(winningAffirmHead.getId());
        attachmentList.parallelStream().forEach(attachment -> {
            attachment.setHeadId(winningAffirmHead.getId());
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(BidWinningAffirmHead purchaseTenderProjectBidWinningAffirmHead) {
        // The head is reloaded by id so the existence and status checks use the stored state
        // rather than what the caller sent.
        BidWinningAffirmHead bidWinningAffirmHead = baseMapper.selectById(purchaseTenderProjectBidWinningAffirmHead.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningAffirmHead), I18nUtil.translate("i18n_alert_VWsMWFW_50306557", "请先保存数据!"));
        // Only a head in status NEW can be submitted; a head already in approval or finished fails
        // this assertion.
        Assert.isTrue(BidWinningAffirmHeadStatusEnum.NEW.getValue().equals(bidWinningAffirmHead.getStatus()), I18nUtil.translate("i18n_alert_APzExqDJUzW_9316aa0e", "当前状态不可提交审批!"));
        bidWinningAffirmHead.setStatus(BidWinningAffirmHeadStatusEnum.AUDIT.getValue());

        // The project number and subpackage name feed the process title built below.
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmHead.getSubpackageId());
        // A first confirmation keeps these defaults; the title text is handed to
        // TenderAuditSubjectUtils as the base subject.
        String businessType = "bidWinningAffirm";
        String auditSubject = "中标候选人确认";
        // A re-confirmation uses its own workflow business type and title, so each kind goes
        // through its own approval process.
        if (BidWinningAffirmTypeStatusEnum.RE_CONFIRM.getValue().equals(purchaseTenderProjectBidWinningAffirmHead.getAffirmType())) {
            businessType = "againBidWinningAffirm";
            auditSubject = "中标候选人重新确认";
        }
        // TenderAuditSubjectUtils combines the business type, base title, project number and
        // subpackage name into the process title; the fourth argument is passed as null.
        auditSubject = TenderAuditSubjectUtils.getTenderAuditSubject(
                businessType, auditSubject, purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());

        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(purchaseTenderProjectBidWinningAffirmHead.getSubpackageId());
        // The workflow receives the request object, not the record reloaded from the database.
        SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(purchaseTenderProjectBidWinningAffirmHead.getId())
                .businessType(businessType)
                .processTitle(auditSubject)
                .businessObj(JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderProjectBidWinningAffirmHead)))
                .build();
        // WorkFlowUtil.submit hands the request to the workflow with the head id as business id,
        // the business type chosen above and the head fields as a JSON business object.
        WorkFlowUtil.submit(dto);

    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType) {
        // The workflow's process instance id, audit status and process type are written onto the
        // head before the new statuses are worked out.
        BidWinningAffirmHead bidWinningAffirmHead = getById(id);
        bidWinningAffirmHead.setFlowId(processInstanceId);
        bidWinningAffirmHead.setAuditStatus(auditStatus);
        bidWinningAffirmHead.setWorkFlowType(bpmnType);
        String status = null;
        String subPackageStatus = null;
        // Each audit status maps to a head status and a subpackage status: finished gives FINISH
        // and PASS, rejected gives NEW and REJECT so the head can be edited and submitted again,
        // new gives NEW and EDIT, and any other value gives AUDIT and AUDIT.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            status = BidWinningAffirmHeadStatusEnum.FINISH.getValue();
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_PASS.getValue() + "";
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_REJECT.getValue() + "";
            status = BidWinningAffirmHeadStatusEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            status = BidWinningAffirmHeadStatusEnum.NEW.getValue();
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_EDIT.getValue() + "";
        } else {
            status = BidWinningAffirmHeadStatusEnum.AUDIT.getValue();
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_AUDIT.getValue() + "";
        }
        // The subpackage event is sent only for affirm type "0"; the head's own status is set and
        // saved below for every type.
        if ("0".equals(bidWinningAffirmHead.getAffirmType())) {
            updateTenderProjectSubpackageInfo(bidWinningAffirmHead, subPackageStatus);
        }
        bidWinningAffirmHead.setStatus(status);
        updateById(bidWinningAffirmHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BidWinningAffirmHead bidWinningAffirmHead) {
        // Publishing works from the stored head, so apart from the id the fields the caller sent
        // are not used to decide winners.
        BidWinningAffirmHead bidWinningAffirm = getById(bidWinningAffirmHead.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningAffirm), I18nUtil.translate("i18n_alert_sBSiLRLVHxMKW_8e091838", "中标候选人确认信息不存在!"));
        // The head is finished and stamped with the current time as publish time whatever status
        // it had, so publishing does not need an approval to have run first.
        bidWinningAffirm.setStatus(BidWinningAffirmHeadStatusEnum.FINISH.getValue());
        bidWinningAffirm.setPublishTime(new Date());
        updateById(bidWinningAffirm);
        // Children are read from the stored rows after the head update, so publish uses what
        // saveMain or updateMain wrote rather than the caller's lists.
        List<BidWinningAffirmItem> winningAffirmItemList = bidWinningAffirmItemService.selectByMainId(bidWinningAffirm.getId());
        List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList = bidWinningAffirmMaterialService.selectByMainId(bidWinningAffirm.getId());

        List<String> affirmSupplierList = new ArrayList<>();
        // Winners come from affirmed items when there are any; otherwise they come from awarded
        // material rows.
        if (CollectionUtil.isNotEmpty(winningAffirmItemList)) {
            affirmSupplierList = winningAffirmItemList.stream().filter(bidWinningAffirmItem1 -> "1".equals(bidWinningAffirmItem1.getAffirm())).map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        } else if (CollectionUtil.isNotEmpty(winningAffirmMaterialList)) {
            // A supplier named on several awarded material rows appears several times in the list,
            // which the contains checks below handle the same as once.
            affirmSupplierList = winningAffirmMaterialList.stream().filter(purchaseBidWinningAffirmMaterial -> "1".equals(purchaseBidWinningAffirmMaterial.getAward())).map(PurchaseBidWinningAffirmMaterial::getSupplierAccount).collect(Collectors.toList());
        }

        if (CollectionUtil.isNotEmpty(winningAffirmMaterialList)) {
            // Material rows point at the sale price openings they came from, so their quote
            // materials are loaded by those ids, and every quote material of those openings is
            // rewritten below, awarded or not.
            List<String> saleTenderPriceOpeningIdList = winningAffirmMaterialList.stream().map(PurchaseBidWinningAffirmMaterial::getPriceOpeningsId).collect(Collectors.toList());
            List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = saleTenderQuoteMaterialService.selectByMainIds(saleTenderPriceOpeningIdList, null);
            // The key is supplier account plus material id, and only awarded rows are kept, so any
            // quote material without a match is reset to not awarded with no quota.
            Map<String, List<PurchaseBidWinningAffirmMaterial>> map = winningAffirmMaterialList.stream().filter(purchaseBidWinningAffirmMaterial -> "1".equals(purchaseBidWinningAffirmMaterial.getAward())).collect(Collectors.groupingBy(winningAffirmMaterial -> winningAffirmMaterial.getSupplierAccount() + "_" + winningAffirmMaterial.getMaterialId()));
            for (SaleTenderQuoteMaterial saleTenderQuoteMaterial : saleTenderQuoteMaterialList) {
                String key = saleTenderQuoteMaterial.getSupplierAccount() + "_" + saleTenderQuoteMaterial.getMaterialId();
                List<PurchaseBidWinningAffirmMaterial> materialList = map.get(key);

                if (CollectionUtil.isNotEmpty(materialList)) {
                    // When a supplier has several awarded rows for one material, the first row's
                    // award flag and quota scale are used.
                    PurchaseBidWinningAffirmMaterial winningAffirmMaterial = materialList.get(0);
                    saleTenderQuoteMaterial.setAward(winningAffirmMaterial.getAward());
                    saleTenderQuoteMaterial.setQuotaScale(winningAffirmMaterial.getQuotaScale());
                } else {
                    // For example, if supplier S1 was awarded material M1 and S2 was not, S1's
                    // quote material for M1 takes "1" and S1's quota scale, while S2's becomes "0"
                    // with a null quota scale.
                    saleTenderQuoteMaterial.setAward("0");
                    saleTenderQuoteMaterial.setQuotaScale(null);
                }
            }
            // The quote materials are saved in one batch after every one has been set.
            saleTenderQuoteMaterialService.updateBatchById(saleTenderQuoteMaterialList);
        }

        // With no items (itemized quoting), items are built from the winning suppliers so later
        // lookups by item still find the winners.
        boolean addWinningAffirmItem = false;
        if (CollectionUtil.isEmpty(winningAffirmItemList)) {
            winningAffirmItemList = new ArrayList<>();
            addWinningAffirmItem = true;
        }

        // The supplier lookup takes an example object whose one set field is the subpackage id, so
        // it covers the suppliers of this subpackage.
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(bidWinningAffirm.getSubpackageId());
        List<TenderProjectSupplier> tenderProjectSupplierList = supplierService.selectBySubpackageId(tenderProjectSupplier);
        for (TenderProjectSupplier supplier : tenderProjectSupplierList) {
            // Every supplier of the subpackage is set to winner "1" or "0", so any earlier winner
            // flags are overwritten.
            if (affirmSupplierList.contains(supplier.getSupplierAccount())) {

                supplier.setWinner("1");
                // Built items get status CONFIRMED and affirm "1", unlike insertData which stores
                // items as NEW, and their id is cleared so saveBatch inserts them as new rows.
                if (addWinningAffirmItem) {
                    BidWinningAffirmItem bidWinningAffirmItem = new BidWinningAffirmItem();
                    bidWinningAffirmItem.setSupplierAccount(supplier.getSupplierAccount());
                    bidWinningAffirmItem.setSupplierName(supplier.getSupplierName());
                    bidWinningAffirmItem.setHeadId(bidWinningAffirm.getId());
                    bidWinningAffirmItem.setSubpackageId(bidWinningAffirm.getSubpackageId());
                    bidWinningAffirmItem.setTenderProjectId(bidWinningAffirm.getTenderProjectId());
                    bidWinningAffirmItem.setStatus(BidWinningAffirmItemStatusEnum.CONFIRMED.getValue());
                    bidWinningAffirmItem.setAffirm("1"); //中标确认
                    bidWinningAffirmItem.setDeleted(CommonConstant.DEL_FLAG_0);
                    bidWinningAffirmItem.setId(null);
                    SysUtil.setSysParam(bidWinningAffirmItem, bidWinningAffirm);
                    winningAffirmItemList.add(bidWinningAffirmItem);
                }
            } else {
                supplier.setWinner("0");
            }
        }
        // All suppliers are written back in one batch after the loop, including those whose winner
        // flag did not change.
        supplierService.updateBatchById(tenderProjectSupplierList);
        if (CollectionUtil.isNotEmpty(winningAffirmItemList)) {
            // The item rows are deleted and saved again as one set; the batch size is 2000.
            bidWinningAffirmItemService.deleteByMainId(bidWinningAffirmHead.getId());
            bidWinningAffirmItemService.saveBatch(winningAffirmItemList, 2000);
        }
        // The head's attachments are copied into the project archive under the winning-affirm
        // prefix with the head, subpackage and project ids; with no attachments nothing is
        // archived.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(bidWinningAffirm.getId());
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList,
                    bidWinningAffirm.getId(),
                    bidWinningAffirm.getSubpackageId(),
                    bidWinningAffirm.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.TENDER_WINNING_AFFIRM_PREFIX.getValue());
        }
        // A published head of affirm type "0" moves the subpackage to the candidate-confirmation
        // pass status, the same status a finished approval sets in updateAuditStatus.
        if ("0".equals(bidWinningAffirm.getAffirmType())) {
            updateTenderProjectSubpackageInfo(bidWinningAffirm, TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_AFFIRM_PASS.getValue() + "");
        }
    }

    /**
     * Sends the subpackage status change as an event instead of writing the subpackage here.
     */
    private void updateTenderProjectSubpackageInfo(BidWinningAffirmHead bidWinningAffirmHead, String subPackageStatus) {
        // The event carries the head itself as payload together with its subpackage id and the
        // target status string, and PushEventUtils.updateSubpackageInfo sends it.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(bidWinningAffirmHead)
                .subpackageId(bidWinningAffirmHead.getSubpackageId())
                .subpackageStatus(subPackageStatus)
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    private void insertData(BidWinningAffirmHead bidWinningAffirmHead,
                            List<BidWinningAffirmItem> purchaseTenderProjectBidWinningAffirmItemList,
                            List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList) {
        // An empty item or material list leaves the stored rows of that kind as they are, because
        // the delete runs only when there are new rows.
        if (!CollectionUtils.isEmpty(purchaseTenderProjectBidWinningAffirmItemList)) {
            // Every incoming item is reset before saving: not deleted, linked to the head, status
            // NEW and id null, so saveBatch inserts fresh rows rather than reusing old ids.
            for (BidWinningAffirmItem entity : purchaseTenderProjectBidWinningAffirmItemList) {
                //外键设置
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                entity.setHeadId(bidWinningAffirmHead.getId());
                entity.setStatus(BidWinningAffirmItemStatusEnum.NEW.getValue());
                //设置默认id
                entity.setId(null);
                SysUtil.setSysParam(entity, bidWinningAffirmHead);
            }
            // The old items of this head are deleted only after the new list has been prepared,
            // then the new list is saved in batches of 2000.
            bidWinningAffirmItemService.deleteByMainId(bidWinningAffirmHead.getId());
            bidWinningAffirmItemService.saveBatch(purchaseTenderProjectBidWinningAffirmItemList, 2000);
        }
        if (CollectionUtil.isNotEmpty(winningAffirmMaterialList)) {
            // Material rows get the same reset as items except for status, which keeps whatever
            // the caller sent, and they are saved with the default batch size.
            for (PurchaseBidWinningAffirmMaterial winningAffirmMaterial : winningAffirmMaterialList) {
                winningAffirmMaterial.setDeleted(CommonConstant.DEL_FLAG_0);
                winningAffirmMaterial.setHeadId(bidWinningAffirmHead.getId());
                winningAffirmMaterial.setId(null);
                SysUtil.setSysParam(winningAffirmMaterial, bidWinningAffirmHead);
            }
            bidWinningAffirmMaterialService.deleteByMainId(bidWinningAffirmHead.getId());
            bidWinningAffirmMaterialService.saveBatch(winningAffirmMaterialList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // The material rows are deleted along with the items and the head.
        bidWinningAffirmItemService.deleteByMainId(id);
        bidWinningAffirmMaterialService.deleteByMainId(id);
        // The head row is removed last, after the child rows keyed by its id.
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Only items and heads are deleted here; material rows are left in place.
        for (Serializable id : idList) {
            // Each id is turned into a string for the item service, while the head delete takes it
            // as a Serializable.
            bidWinningAffirmItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    public List<BidWinningAffirmHead> queryBidWinningBySubpackageAndAffirmType(String subpackageId, String affirmType) {
        // Callers in this class pass a null affirm type and take the last element of the returned
        // list, so the mapper's ordering decides which head they use.
        return baseMapper.selectBySubpackageId(subpackageId, affirmType);
    }

    @Override
    public BidWinningAffirmHeadVO queryBidWinningConfirmInfo(BidWinningAffirmHead bidWinningAffirmHead, String affirmType) {
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = queryBidWinningConfirmInitInfoBySubpackageId(bidWinningAffirmHead, affirmType);
        // Attachments are added only for a head that already has an id; a new head's view is not
        // given an attachment list here.
        if (StrUtil.isNotBlank(bidWinningAffirmHead.getId())) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(bidWinningAffirmHead.getId());
            bidWinningAffirmHeadVO.setAttachmentList(purchaseAttachmentDTOList);
        }
        return bidWinningAffirmHeadVO;
    }

    @Override
    public List<TenderFieldCategoryPriceVo> queryFieldCategoryBySubpackageId(String subpackageId) {
        // The result holds one entry per bid letter that has at least one tender-offer column,
        // titled with the letter's name and keyed by its id.
        List<TenderFieldCategoryPriceVo> priceVoList = new ArrayList<>();
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = tenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId);
        if (CollectionUtil.isEmpty(purchaseTenderBidLetters)) {
            // A subpackage without bid letters returns a new empty list and reads no templates.
            return new ArrayList<>(0);
        }
        List<String> bidLetters = purchaseTenderBidLetters.stream().map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());
        List<PurchaseTenderPriceOpeningsTemplate> priceOpeningsTemplates = purchasePriceOpeningsService.selectByMainIds(bidLetters);
        // Templates for all letters are loaded in one call and grouped by bid letter id.
        Map<String, List<PurchaseTenderPriceOpeningsTemplate>> priceOpeningsMaps = priceOpeningsTemplates.stream()
                .collect(Collectors.groupingBy(PurchaseTenderPriceOpeningsTemplate::getBidLetterId));
        for (PurchaseTenderBidLetter purchaseTenderBidLetter : purchaseTenderBidLetters) {
            TenderFieldCategoryPriceVo tenderFieldCategoryPriceVo = new TenderFieldCategoryPriceVo();
            List<CustomColumnModel> quoteColumnList = new ArrayList<>();
            List<PurchaseTenderPriceOpeningsTemplate> openingsTemplates = priceOpeningsMaps.get(purchaseTenderBidLetter.getId());
            // This assumes every bid letter has at least one template; a letter without one gives
            // null here and the loop throws NullPointerException.
            for (PurchaseTenderPriceOpeningsTemplate priceOpeningsTemplate : openingsTemplates) {
                String customizeFieldModel = priceOpeningsTemplate.getCustomizeFieldModel();
                // customizeFieldModel holds the column definitions as a JSON array; only those
                // whose field category is TENDER_OFFERS_COLUMN are kept, so a template with a
                // price column of that category and a remark column of another keeps only the
                // price column.
                List<CustomColumnModel> customColumnModelList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
                List<CustomColumnModel> quoteColumns = customColumnModelList.stream()
                        .filter(columnModel -> CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(columnModel.getFieldCategory()))
                        .collect(Collectors.toList());
                // Columns are appended in template order, so a letter with two templates lists the
                // first template's quote columns before the second's.
                if (CollectionUtil.isNotEmpty(quoteColumns)) {
                    quoteColumnList.addAll(quoteColumns);
                }
            }
            if (CollectionUtil.isNotEmpty(quoteColumnList)) {
                tenderFieldCategoryPriceVo.setTitle(purchaseTenderBidLetter.getName());
                tenderFieldCategoryPriceVo.setId(purchaseTenderBidLetter.getId());
                tenderFieldCategoryPriceVo.setQuoteColumnList(quoteColumnList);
                priceVoList.add(tenderFieldCategoryPriceVo);
            }
        }
        return priceVoList;
    }

    @Override
    public BidWinningAffirmHeadVO queryBidWinningConfirmInitInfoBySubpackageId(BidWinningAffirmHead bidWinningAffirmHead, String affirmType) {
        // These context flags are set before the subpackage is read, because that read and the
        // ones that follow depend on them.
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        // The subpackage read here must exist; its process type becomes a context flag and the
        // current step flag is cleared before the later reads.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(bidWinningAffirmHead.getSubpackageId());
        TenderFlagInjectionContext.setTenderProcessType(subpackageInfo.getProcessType());
        TenderFlagInjectionContext.setTenderCurrentStep(null);
        BidWinningAffirmHeadVO winningAffirmHead = null;
        // Offline evaluation skips the bid-letter format: the view is built from item rows alone
        // and is reported as total-item quotation.
        if (SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())) {
            winningAffirmHead = getBaseBidWinningAffirmHead(bidWinningAffirmHead, affirmType);
            winningAffirmHead.setQuoteType(BidLetterFormatQuoteTypeEnum.TOTAL_ITEM_QUOTATION.getValue());
            winningAffirmHead.setEvaluationType(subpackageInfo.getEvaluationType());
            return winningAffirmHead;
        }
        // Online evaluation reads the bid-letter format group; an itemized format builds material
        // rows, and any other quote type builds supplier items with their quoted columns.
        PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(bidWinningAffirmHead.getSubpackageId());
        String quoteType = formatGroupVO.getQuoteType();
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(quoteType)) {
            winningAffirmHead = getItemizedQuotationBidWinningAffirmHead(bidWinningAffirmHead, affirmType);
        } else {
            winningAffirmHead = getTotalItemQuotationBidWinningAffirmHead(bidWinningAffirmHead, affirmType);
        }
        // Evaluation type and quote type are set last, so they override any values copied from the
        // incoming head.
        winningAffirmHead.setEvaluationType(subpackageInfo.getEvaluationType());
        winningAffirmHead.setQuoteType(quoteType);
        return winningAffirmHead;
    }

    private BidWinningAffirmHeadVO getItemizedQuotationBidWinningAffirmHead(BidWinningAffirmHead bidWinningAffirmHead, String affirmType) {
        // The view starts as a property copy of the incoming head.
        BidWinningAffirmHeadVO affirmHeadVO = SysUtil.copyProperties(bidWinningAffirmHead, BidWinningAffirmHeadVO.class);
        List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList = null;
        if (bidWinningAffirmHead != null) {
            // Stored material rows are kept as they are only when there are some and the head is
            // past status NEW; otherwise the block below rebuilds them.
            winningAffirmMaterialList = bidWinningAffirmMaterialService.selectByMainId(bidWinningAffirmHead.getId());
        }

        // Material rows are rebuilt from the latest quotes when none are stored or the head is
        // still NEW, so a draft always shows current prices.
        if (CollectionUtil.isEmpty(winningAffirmMaterialList)
                || BidWinningAffirmHeadStatusEnum.NEW.getValue().equals(bidWinningAffirmHead.getStatus())) {
            // An initial confirmation takes only valid, shortlisted suppliers.
            if (BidWinningAffirmTypeStatusEnum.CONFIRM.getValue().equals(affirmType)) {
                // A first confirmation looks at suppliers of the subpackage with invalid "0" and
                // shortlisted "1".
                LambdaQueryWrapper<TenderProjectSupplier> queryWrapper = new LambdaQueryWrapper<>();
                queryWrapper.eq(TenderProjectSupplier::getSubpackageId, bidWinningAffirmHead.getSubpackageId())
                        .eq(TenderProjectSupplier::getInvalid, "0")
                        .eq(TenderProjectSupplier::getResultShortlisted, "1");
                List<TenderProjectSupplier> tenderProjectSupplierList = supplierService.list(queryWrapper);
                if (CollectionUtil.isEmpty(tenderProjectSupplierList)) {
                    // With no such supplier the view is returned without any material list.
                    return affirmHeadVO;
                }
                Set<String> supplierAccountList = tenderProjectSupplierList.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toSet());
                List<PurchaseBidWinningAffirmMaterial> lastestQuoteAffirmMaterialList = getLastestQuote(bidWinningAffirmHead, supplierAccountList);
                if (CollectionUtil.isNotEmpty(lastestQuoteAffirmMaterialList)) {
                    // The award flags and split ratios saved in a draft are carried over onto the
                    // freshly built rows.
                    List<PurchaseBidWinningAffirmMaterial> affirmMaterialList = SysUtil.copyProperties(winningAffirmMaterialList, PurchaseBidWinningAffirmMaterial.class);
                    copyAwardAndQuotaScale(lastestQuoteAffirmMaterialList, affirmMaterialList);
                }
                // The rebuilt rows replace the stored ones even when no quote matched, so the view
                // can end up with an empty material list.
                winningAffirmMaterialList = lastestQuoteAffirmMaterialList;
            } else {
                // A re-confirmation with no head id starts from the last head of the subpackage;
                // an empty list throws IndexOutOfBoundsException.
                if (bidWinningAffirmHead == null || StrUtil.isBlank(bidWinningAffirmHead.getId())) {
                    List<BidWinningAffirmHead> headList = queryBidWinningBySubpackageAndAffirmType(bidWinningAffirmHead.getSubpackageId(), null);
                    bidWinningAffirmHead = headList.get(headList.size() - 1);
                }
                // For a re-confirmation the supplier set comes from the material rows of the head
                // being shown, or of the subpackage's last head when no id was given, and the rows
                // are rebuilt from those suppliers' latest quotes.
                List<PurchaseBidWinningAffirmMaterial> affirmMaterialList = bidWinningAffirmMaterialService.selectByMainId(bidWinningAffirmHead.getId());
                Set<String> supplierAccountList = affirmMaterialList.stream().map(PurchaseBidWinningAffirmMaterial::getSupplierAccount).collect(Collectors.toSet());
                winningAffirmMaterialList = getLastestQuote(bidWinningAffirmHead, supplierAccountList);
                copyAwardAndQuotaScale(winningAffirmMaterialList, affirmMaterialList);
            }
        }
        affirmHeadVO.setWinningAffirmMaterialList(winningAffirmMaterialList);
        return affirmHeadVO;
    }

    /**
     * 结果确认信息重新确认结果回显授标供应商
     * @param winningAffirmMaterialList
     * @param affirmMaterialList
     */
    private void copyAwardAndQuotaScale(List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList,
                                        List<PurchaseBidWinningAffirmMaterial> affirmMaterialList) {
        // Collectors.toMap throws if two rows share the same material id and supplier key.
        Map<String, PurchaseBidWinningAffirmMaterial> affirmMaterialMap = affirmMaterialList.stream().collect(Collectors.toMap(item -> item.getMaterialId() + "_" + item.getSupplierAccount(), Function.identity()));
        // Incoming rows keep their quote data; only award and quota scale come from the stored row
        // with the same material id and supplier, for example key "M1_S1", and a row with no
        // stored match keeps the award left unset by getLastestQuote.
        for (PurchaseBidWinningAffirmMaterial winningAffirmMaterial : winningAffirmMaterialList) {
            PurchaseBidWinningAffirmMaterial material = affirmMaterialMap.get(winningAffirmMaterial.getMaterialId() + "_" + winningAffirmMaterial.getSupplierAccount());
            if (material == null) {
                continue;
            }
            winningAffirmMaterial.setAward(material.getAward());
            winningAffirmMaterial.setQuotaScale(material.getQuotaScale());
        }
    }

    /**
     * Builds one material row per quote-data line of each price opening, taking the quote value
     * from the field the material names as its quote field.
     */
    private List<PurchaseBidWinningAffirmMaterial> getLastestQuote(BidWinningAffirmHead bidWinningAffirmHead, Set<String> supplierAccountList) {
        List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList = new ArrayList<>();
        // Price openings are read with the itemized flag true and narrowed to the given supplier
        // accounts by their els account before quote materials are loaded.
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = salePriceOpeningsService.getSalePriceOpeningsBySubpackageId(bidWinningAffirmHead.getSubpackageId(), true);
        List<String> saleTenderPriceOpeningIdList = saleTenderPriceOpeningsList.stream().filter(saleTenderPriceOpenings -> supplierAccountList.contains(saleTenderPriceOpenings.getElsAccount())).map(SaleTenderPriceOpenings::getId).distinct().collect(Collectors.toList());
        List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = saleTenderQuoteMaterialService.selectByMainIds(saleTenderPriceOpeningIdList, null);
        Map<String, List<SaleTenderQuoteMaterial>> saleTenderQuoteMaterialListMap = saleTenderQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getPriceOpeningsId));
        // The loop walks every opening, but quote materials were loaded only for the narrowed
        // ones, so openings of other suppliers are skipped by the empty check below.
        for (SaleTenderPriceOpenings priceOpenings : saleTenderPriceOpeningsList) {
            String customizeFieldData = priceOpenings.getCustomizeFieldData();
            // customizeFieldData is a JSON array with one object per material line, read here for
            // materialId, materialNumber and the quote field.
            JSONArray customizeFieldDataList = JSON.parseArray(customizeFieldData);
            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialListMap.get(priceOpenings.getId());
            if (CollectionUtil.isEmpty(quoteMaterialList)) {
                continue;
            }
            // When material ids or numbers repeat, the later quote material wins.
            Map<String, SaleTenderQuoteMaterial> quoteMaterialIdMap = quoteMaterialList.stream().collect(Collectors.toMap(SaleTenderQuoteMaterial::getMaterialId, Function.identity(), (o1, o2) -> o2));
            Map<String, SaleTenderQuoteMaterial> quoteMaterialNumberMap = quoteMaterialList.stream().collect(Collectors.toMap(SaleTenderQuoteMaterial::getMaterialNumber, Function.identity(), (o1, o2) -> o2));
            for (Object o : customizeFieldDataList) {  //物料行数据
                JSONObject jsonObject = (JSONObject) o;
                String materialId = jsonObject.getString("materialId");
                String materialNumber = jsonObject.getString("materialNumber");
                SaleTenderQuoteMaterial saleTenderQuoteMaterial = quoteMaterialIdMap.get(materialId);
                // A line with no material id, or an id that does not match, is matched by material
                // number instead; a line with neither match is skipped.
                if (StrUtil.isBlank(materialId) || saleTenderQuoteMaterial == null) {
                    saleTenderQuoteMaterial = quoteMaterialNumberMap.get(materialNumber);
                    if (saleTenderQuoteMaterial == null) {
                        continue;
                    }
                }
                // Each matched line gives one row, so a quote material matched by several lines
                // yields several rows.
                PurchaseBidWinningAffirmMaterial winningAffirmMaterial = new PurchaseBidWinningAffirmMaterial();
                // The award flag is not copied, so a newly built row starts with no award.
                BeanUtils.copyProperties(saleTenderQuoteMaterial, winningAffirmMaterial, "award");
                winningAffirmMaterial.setHeadId(bidWinningAffirmHead.getId());
                // The field name comes from the quote material, so different materials can take
                // their quote from different columns; a missing key gives a null quote.
                String quoteValue = jsonObject.getString(saleTenderQuoteMaterial.getQuoteField());  //当前物料对应的字段
                winningAffirmMaterial.setQuote(quoteValue);     //设置当前物料对应的字段的值
                winningAffirmMaterialList.add(winningAffirmMaterial);  //返回参数
            }
        }
        return winningAffirmMaterialList;
    }

    private BidWinningAffirmHeadVO getBaseBidWinningAffirmHead(BidWinningAffirmHead bidWinningAffirmHead, String affirmType) {
        // Item rows for the head; with none stored, an initial confirmation ranks the candidates
        // by total score, highest first, and a re-confirmation takes the items of the subpackage's
        // last head.
        BidWinningAffirmHeadVO affirmHeadVO = SysUtil.copyProperties(bidWinningAffirmHead, BidWinningAffirmHeadVO.class);
        List<BidWinningAffirmItem> bidWinningAffirmItemList = null;
        if (bidWinningAffirmHead != null) {
            bidWinningAffirmItemList = bidWinningAffirmItemService.selectByMainId(bidWinningAffirmHead.getId());
        }
        if (CollectionUtil.isEmpty(bidWinningAffirmItemList)) {
            if (BidWinningAffirmTypeStatusEnum.CONFIRM.getValue().equals(affirmType)) {//初始确认加载候选人
                // Candidates of the subpackage are loaded with a null second argument; an empty
                // result returns the view with no items.
                List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList = bidWinningCandidateService.selectBidWinningResultBySubpackageId(bidWinningAffirmHead.getSubpackageId(), null);
                log.info("候选人数据：{}", JSON.toJSON(bidWinningCandidateList));
                if (CollectionUtil.isEmpty(bidWinningCandidateList)) {
                    return affirmHeadVO;
                }
                bidWinningAffirmItemList = new ArrayList<>();
                // A null total score throws NullPointerException in this comparator.
                bidWinningCandidateList = bidWinningCandidateList.stream().sorted(Comparator.comparing(PurchaseTenderProjectBidWinningCandidate::getTotalScore).reversed()).collect(Collectors.toList());
                for (int i = 0; i < bidWinningCandidateList.size(); i++) {
                    // Each candidate's fields are copied into a new item by property name, and the
                    // rank is the one value set on top.
                    BidWinningAffirmItem bidWinningAffirmItem = SysUtil.copyProperties(bidWinningCandidateList.get(i), BidWinningAffirmItem.class);
                    // Rank numbers start at 1 in score order.
                    bidWinningAffirmItem.setScopeSort(String.valueOf(i + 1));
                    bidWinningAffirmItemList.add(bidWinningAffirmItem);
                }
            } else {
                // For a re-confirmation the last head of the subpackage, of any affirm type,
                // supplies the item rows; without any head the view is returned with no items.
                List<BidWinningAffirmHead> affirmHeads = queryBidWinningBySubpackageAndAffirmType(bidWinningAffirmHead.getSubpackageId(), null);
                if (CollectionUtil.isNotEmpty(affirmHeads)) {
                    BidWinningAffirmHead winningAffirmHead = affirmHeads.get(affirmHeads.size() - 1);
                    bidWinningAffirmItemList = bidWinningAffirmItemService.selectByMainId(winningAffirmHead.getId());
                }
            }
        }

        if (CollectionUtil.isEmpty(bidWinningAffirmItemList)) {
            return affirmHeadVO;
        }

        // Items, stored or built, are copied into price item views, which the total-item path then
        // extends with quote columns.
        List<BidWinningAffirmPriceItemVo> winningAffirmPriceItemVos = SysUtil.copyProperties(bidWinningAffirmItemList, BidWinningAffirmPriceItemVo.class);
        affirmHeadVO.setBidWinningAffirmPriceItemVoList(winningAffirmPriceItemVos);
        return affirmHeadVO;
    }

    private BidWinningAffirmHeadVO getTotalItemQuotationBidWinningAffirmHead(BidWinningAffirmHead bidWinningAffirmHead, String affirmType) {
        // Total-item quoting adds every key and value from each supplier's price-opening data rows
        // onto its supplier row.
        BidWinningAffirmHeadVO affirmHeadVO = getBaseBidWinningAffirmHead(bidWinningAffirmHead, affirmType);
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemList = affirmHeadVO.getBidWinningAffirmPriceItemVoList();
        if (CollectionUtil.isEmpty(bidWinningAffirmItemList)) {
            return affirmHeadVO;
        }

        // The accounts of the shown items decide which suppliers' price openings are used.
        List<String> supplierAccountList = bidWinningAffirmItemList.stream().map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        // Passing false asks for the price openings of total-item quotes.
        List<SaleTenderPriceOpenings> saleTenderPriceOpenings = salePriceOpeningsService.getSalePriceOpeningsBySubpackageId(bidWinningAffirmHead.getSubpackageId(), false);
        saleTenderPriceOpenings = saleTenderPriceOpenings.stream().filter(tenderPriceOpenings1 -> supplierAccountList.contains(tenderPriceOpenings1.getElsAccount())).collect(Collectors.toList());
        Map<String, List<SaleTenderPriceOpenings>> salePriceOpeningMaps = saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getElsAccount));
        for (BidWinningAffirmPriceItemVo bidWinningAffirmPriceItemVo : bidWinningAffirmItemList) {
            List<SaleTenderPriceOpenings> priceOpeningsList = salePriceOpeningMaps.get(bidWinningAffirmPriceItemVo.getSupplierAccount());
            if (CollectionUtil.isEmpty(priceOpeningsList)) {
                continue;
            }
            List<SaleQuoteColumnVO> saleQuoteColumnList = new ArrayList<>();
            for (SaleTenderPriceOpenings tenderPriceOpenings : priceOpeningsList) {
                String customizeFieldData = tenderPriceOpenings.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
                // Every key of every data row becomes one column entry tagged with the bid letter
                // id, so a row {"price": 10, "tax": 1} gives two entries and several rows repeat
                // the same field names.
                for (int i = 0; i < dataJsonArray.size(); i++) {
                    JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                    Set<String> keySet = jsonObject.keySet();
                    for (String key : keySet) {
                        SaleQuoteColumnVO saleQuoteColumnVO = new SaleQuoteColumnVO();
                        saleQuoteColumnVO.setBidLetterId(tenderPriceOpenings.getBidLetterId());
                        saleQuoteColumnVO.setField(key);
                        saleQuoteColumnVO.setValue(jsonObject.get(key));
                        saleQuoteColumnList.add(saleQuoteColumnVO);
                    }
                }
            }
            bidWinningAffirmPriceItemVo.setSaleQuoteColumnVOS(saleQuoteColumnList);
        }
        return affirmHeadVO;
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdate(BidWinningAffirmHead bidWinningAffirmHead, List<BidWinningAffirmItem> bidWinningAffirmItemList,
                             List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList,
                             List<PurchaseAttachmentDTO> attachmentList) {
        // A non-blank id means the head exists and is updated; otherwise a new head is inserted.
        if (StrUtil.isNotBlank(bidWinningAffirmHead.getId())) {
            updateMain(bidWinningAffirmHead, bidWinningAffirmItemList, winningAffirmMaterialList, attachmentList);
        } else {
            saveMain(bidWinningAffirmHead, bidWinningAffirmItemList, winningAffirmMaterialList, attachmentList);
        }
        // The check runs after the save; an assertion failure throws a RuntimeException, so the
        // transaction rolls back the save as well.
        checkParams(bidWinningAffirmItemList, winningAffirmMaterialList);

        LambdaQueryWrapper<TenderEvaQuotedPriceHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(TenderEvaQuotedPriceHead::getSubpackageId, bidWinningAffirmHead.getSubpackageId())
                .eq(TenderEvaQuotedPriceHead::getQuotedType, "1");
        List<TenderEvaQuotedPriceHead> evaQuotedPriceHeads = tenderEvaQuotedPriceHeadService.list(queryWrapper);
        // Confirmation is blocked while any final-quote round (quoted type "1") for the subpackage
        // is not finished.
        if (CollectionUtil.isNotEmpty(evaQuotedPriceHeads)) {
            long count = evaQuotedPriceHeads.stream().filter(evaQuotedPriceHead -> !TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE_FINISH.getValue().equals(evaQuotedPriceHead.getStatus())).count();
            Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_essuHcsWxqRLsBL_50a807e", "最终报价进行中，不可确认中标人"));
        }

        // Audited "1" sends the head to approval; any other value publishes it at once, which also
        // sets the supplier winners and the quote material awards.
        if ("1".equals(bidWinningAffirmHead.getAudited())) {
            submit(bidWinningAffirmHead);
        } else {
            publish(bidWinningAffirmHead);
        }
    }

    /**
     * 校验拆分比例
     *
     * @param winningAffirmMaterialList
     */
    private void checkParams(List<BidWinningAffirmItem> bidWinningAffirmItemList, List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList) {
        // Rows are grouped by material id, so the check spans all suppliers of one material:
        // awarded rows need a quota scale above 0 and together may not exceed 100. For example S1
        // at 40 and S2 at 70 sum to 110 and fail, 40 and 60 pass, and rows not awarded are not
        // counted.
        if (CollectionUtil.isNotEmpty(winningAffirmMaterialList)) {
            Map<String, List<PurchaseBidWinningAffirmMaterial>> winningAffirmMaterialListMap = winningAffirmMaterialList.stream().collect(Collectors.groupingBy(PurchaseBidWinningAffirmMaterial::getMaterialId));
            for (String materialId : winningAffirmMaterialListMap.keySet()) {
                List<PurchaseBidWinningAffirmMaterial> materialList = winningAffirmMaterialListMap.get(materialId);
                BigDecimal totalQuotaScale = BigDecimal.ZERO;
                for (PurchaseBidWinningAffirmMaterial bidWinningAffirmMaterial : materialList) {
                    if ("1".equals(bidWinningAffirmMaterial.getAward())) {
                        BigDecimal quotaScale = bidWinningAffirmMaterial.getQuotaScale();
                        Assert.isTrue(quotaScale != null && quotaScale.compareTo(BigDecimal.ZERO) > 0,
                                I18nUtil.translate("i18n_alert_RdXWWWWWjlBSLRLWWWWWvzlvlTfUW_e01ed96c", "供应商【{0}】的授标物料名称【{1}】拆分比例必须大于0", new String[]{bidWinningAffirmMaterial.getSupplierName(), bidWinningAffirmMaterial.getMaterialName()}));
                        totalQuotaScale = totalQuotaScale.add(quotaScale == null ? BigDecimal.ZERO : quotaScale);
                    }
                }
                // The message names the material through the first row of its group; a total under
                // 100, such as 40 alone, passes.
                Assert.isTrue(BigDecimal.valueOf(100).compareTo(totalQuotaScale) >= 0, I18nUtil.translate("i18n_alert_SLRLWWWWWvzlvknlTXUEUWWW_c94a4b49", "物料名称【{0}】拆分比例总和必须小于等于100", new String[]{materialList.get(0).getMaterialName()}));
            }
        }
    }

    @Override
    public List<BidWinningAffirmPriceItemVo> queryAffirmItemVoList(String subpackageId, String quoteType, String evaluationType) {
        BidWinningAffirmHead affirmHead = null;
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemVoList = new ArrayList<>();
        List<BidWinningAffirmHead> winningAffirmHeadList = baseMapper.selectBySubpackageId(subpackageId, BidWinningAffirmTypeStatusEnum.RE_CONFIRM.getValue());
        // A re-confirmation is used only when its last record has been published; otherwise the
        // first initial confirmation is used, and with neither the result is empty.
        if (CollectionUtil.isNotEmpty(winningAffirmHeadList) && null != winningAffirmHeadList.get(winningAffirmHeadList.size() - 1).getPublishTime()) {
            affirmHead = winningAffirmHeadList.get(winningAffirmHeadList.size() - 1);
        } else {
            List<BidWinningAffirmHead> winningConfirmHeadList = baseMapper.selectBySubpackageId(subpackageId, BidWinningAffirmTypeStatusEnum.CONFIRM.getValue());
            if (CollectionUtil.isNotEmpty(winningConfirmHeadList)) {
                affirmHead = winningConfirmHeadList.get(0);
            }
        }
        if (null == affirmHead) {
            return bidWinningAffirmItemVoList;
        }

        // Items are taken from the chosen head only.
        List<BidWinningAffirmItem> bidWinningAffirmItemList = bidWinningAffirmItemService.selectByMainId(affirmHead.getId());
        if (CollectionUtil.isNotEmpty(bidWinningAffirmItemList)) {
            // Only items marked as affirmed ("1") count as winners.
            bidWinningAffirmItemList = bidWinningAffirmItemList.stream().filter(item -> "1".equals(item.getAffirm())).collect(Collectors.toList());
            // The affirmed items are sorted by their numeric rank in ascending order, so rank 1
            // comes first.
            Collections.sort(bidWinningAffirmItemList, new Comparator<BidWinningAffirmItem>() {
                @Override
                public int compare(BidWinningAffirmItem o1, BidWinningAffirmItem o2) {
                    // A blank rank falls back to CommonConstant.STATUS_NO so such items still
                    // sort; a non-numeric rank throws NumberFormatException.
                    Integer scopeSort1 = StrUtil.isBlank(o1.getScopeSort()) ? CommonConstant.STATUS_NO : Integer.valueOf(o1.getScopeSort());
                    Integer scopeSort2 = StrUtil.isBlank(o2.getScopeSort()) ? CommonConstant.STATUS_NO : Integer.valueOf(o2.getScopeSort());
                    return Integer.valueOf(scopeSort1).compareTo(scopeSort2);
                }
            });
        }
        if (CollectionUtil.isEmpty(bidWinningAffirmItemList)) {
            return bidWinningAffirmItemVoList;
        }
        // Items are copied into price item views that receive the winner amount and, for online
        // evaluation, the quote columns.
        bidWinningAffirmItemVoList = SysUtil.copyProperties(bidWinningAffirmItemList, BidWinningAffirmPriceItemVo.class);
        //线下项目处理
        if (SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(evaluationType)) {
            // These flags are set before the evaluation query is made, because the query depends
            // on them.
            TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
            TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue());
            // Offline amounts come from buildOfflineWinnerAmount, keyed by supplier account.
            Map<String, BigDecimal> bidEvaSupplierRecordMap = buildOfflineWinnerAmount(subpackageId);
            for (BidWinningAffirmPriceItemVo bidWinningAffirmPriceItemVo : bidWinningAffirmItemVoList) {
                // Each item's amount is taken from the offline map, then from its own quote, then
                // 0; for example an item quoting 500 with no map entry shows 500.
                BigDecimal winnerAmount = bidEvaSupplierRecordMap.get(bidWinningAffirmPriceItemVo.getSupplierAccount());
                BigDecimal quote = bidWinningAffirmPriceItemVo.getQuote() == null ? BigDecimal.ZERO : bidWinningAffirmPriceItemVo.getQuote();
                bidWinningAffirmPriceItemVo.setWinnerAmount(winnerAmount == null ? quote : winnerAmount);
            }
            return bidWinningAffirmItemVoList;
        }
        // The accounts of the affirmed items limit which price openings are used below.
        List<String> supplierAccountList = bidWinningAffirmItemList.stream().map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        // A caller that gives no quote type gets the subpackage's own bid-letter format, and
        // total-item quotation if there is no format.
        if (quoteType == null) {
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
            quoteType = formatGroupVO == null ? BidLetterFormatQuoteTypeEnum.TOTAL_ITEM_QUOTATION.getValue() : formatGroupVO.getQuoteType();
        }
        // Only the itemized quote type counts as itemized; any other value takes the total-item
        // path.
        boolean hasItemizedQuotation = BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(quoteType);
        // The flag tells the price-openings query whether the quotes are itemized, so it matches
        // the way the amounts are worked out below.
        List<SaleTenderPriceOpenings> saleTenderPriceOpenings = salePriceOpeningsService.getSalePriceOpeningsBySubpackageId(subpackageId, hasItemizedQuotation);
        saleTenderPriceOpenings = saleTenderPriceOpenings.stream().filter(saleTenderPriceOpening -> supplierAccountList.contains(saleTenderPriceOpening.getElsAccount())).collect(Collectors.toList());

        // Openings are grouped by supplier account; the keys of this map are also the suppliers
        // for which buildWinnerAmount looks up stored amounts.
        Map<String, List<SaleTenderPriceOpenings>> salePriceOpeningMaps = saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getElsAccount));
        // Amounts are worked out once for all suppliers before the loop, from the same filtered
        // openings.
        Map<String, BigDecimal> winnerAmountMap = buildWinnerAmount(saleTenderPriceOpenings, salePriceOpeningMaps, subpackageId, hasItemizedQuotation);
        for (BidWinningAffirmPriceItemVo bidWinningAffirmPriceItemVo : bidWinningAffirmItemVoList) {
            List<SaleTenderPriceOpenings> priceOpeningsList = salePriceOpeningMaps.get(bidWinningAffirmPriceItemVo.getSupplierAccount());
            List<SaleQuoteColumnVO> saleQuoteColumnVOS = new ArrayList<>();
            // This assumes every affirmed supplier has price openings; a supplier with none leaves
            // the list null and the loop throws NullPointerException.
            for (SaleTenderPriceOpenings tenderPriceOpenings : priceOpeningsList) {
                // Quote columns are built the same way as in
                // getTotalItemQuotationBidWinningAffirmHead: one entry per key of each data row,
                // tagged with the bid letter id.
                String customizeFieldData = tenderPriceOpenings.getCustomizeFieldData();
                JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
                for (int i = 0; i < dataJsonArray.size(); i++) {
                    JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                    Set<String> keySet = jsonObject.keySet();
                    for (String key : keySet) {
                        SaleQuoteColumnVO saleQuoteColumnVO = new SaleQuoteColumnVO();
                        saleQuoteColumnVO.setBidLetterId(tenderPriceOpenings.getBidLetterId());
                        saleQuoteColumnVO.setField(key);
                        saleQuoteColumnVO.setValue(jsonObject.get(key));
                        saleQuoteColumnVOS.add(saleQuoteColumnVO);
                    }
                }
            }

            bidWinningAffirmPriceItemVo.setSaleQuoteColumnVOS(saleQuoteColumnVOS);
            BigDecimal winnerAmount = winnerAmountMap.get(bidWinningAffirmPriceItemVo.getSupplierAccount());
            // A supplier with no computed amount shows 0 rather than null.
            bidWinningAffirmPriceItemVo.setWinnerAmount(winnerAmount == null ? BigDecimal.ZERO : winnerAmount);
        }
        return bidWinningAffirmItemVoList;
    }

    /**
     * 获取线下项目授标金额
     *
     * @param subpackageId
     * @return
     */
    private Map<String, BigDecimal> buildOfflineWinnerAmount(String subpackageId) {
        Map<String, BigDecimal> bidEvaSupplierRecordMap = new HashMap<>();
        // The offline evaluation gives the supplier records; with no evaluation or no records the
        // map stays empty and the caller falls back to each item's quote.
        OfflineBidEvaluationVO offlineBidEvaluationVO = purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(subpackageId);
        if (offlineBidEvaluationVO != null && CollectionUtil.isNotEmpty(offlineBidEvaluationVO.getBidEvaSupplierRecordList())) {
            TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
            tenderProjectSupplier.setSubpackageId(subpackageId);
            // Stored amounts of subpackage suppliers who appear in the offline records take
            // precedence over the records' quotes.
            List<TenderProjectSupplier> tenderProjectSuppliers = supplierService.selectBySubpackageId(tenderProjectSupplier);
            List<String> supplierAccounts = offlineBidEvaluationVO.getBidEvaSupplierRecordList().stream().map(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount).collect(Collectors.toList());
            // Suppliers whose winner amount is null are dropped here, so the later check of the
            // first element's amount always passes when the list is non-empty.
            tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> supplierAccounts.contains(supplier.getSupplierAccount()) && ObjectUtil.isNotNull(supplier.getWinnerAmount())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(tenderProjectSuppliers) && tenderProjectSuppliers.get(0).getWinnerAmount() != null) {
                tenderProjectSuppliers.forEach(supplier -> supplier.setWinnerAmount(supplier.getWinnerAmount() == null ? BigDecimal.ZERO : supplier.getWinnerAmount()));
                // A duplicate account keeps the first stored amount.
                bidEvaSupplierRecordMap = tenderProjectSuppliers.stream().collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, TenderProjectSupplier::getWinnerAmount, (v1, v2) -> v1));
            } else {
                for (PurchaseTenderOfflineBidEvaSupplierRecord purchaseTenderOfflineBidEvaSupplierRecord : offlineBidEvaluationVO.getBidEvaSupplierRecordList()) {
                    // A null quote becomes 0, because Collectors.toMap throws on null values.
                    purchaseTenderOfflineBidEvaSupplierRecord.setQuote(purchaseTenderOfflineBidEvaSupplierRecord.getQuote() == null ? BigDecimal.ZERO : purchaseTenderOfflineBidEvaSupplierRecord.getQuote());
                }
                // A duplicate supplier account keeps the first quote.
                bidEvaSupplierRecordMap = offlineBidEvaluationVO.getBidEvaSupplierRecordList().stream().collect(Collectors.toMap(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount, PurchaseTenderOfflineBidEvaSupplierRecord::getQuote, (v1, v2) -> v1));
            }
        }
        return bidEvaSupplierRecordMap;
    }

    /**
     * Builds a map from supplier account to winning amount for the suppliers that have price
     * openings in this subpackage.
     */
    private Map<String, BigDecimal> buildWinnerAmount(List<SaleTenderPriceOpenings> saleTenderPriceOpenings, Map<String, List<SaleTenderPriceOpenings>> salePriceOpeningMaps, String subpackageId, boolean itemizedQuotation) {
        // Only suppliers with price openings are considered, because the account set is the key
        // set of the grouped openings.
        Set<String> supplierAccounts = salePriceOpeningMaps.keySet();
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = supplierService.selectBySubpackageId(tenderProjectSupplier);
        tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> supplierAccounts.contains(supplier.getSupplierAccount())).collect(Collectors.toList());

        Map<String, BigDecimal> supplierWinnerAmountMap = new HashMap<>();
        // With no matching subpackage supplier the map is empty, and queryAffirmItemVoList then
        // shows 0 for each item.
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return supplierWinnerAmountMap;
        }
        // Only the first supplier's winner amount is checked; if it is set, every supplier's
        // stored amount is used as is, and any supplier whose amount is null goes into the map as
        // null.
        BigDecimal winnerAmount = tenderProjectSuppliers.get(0).getWinnerAmount();
        if (winnerAmount != null) {
            // A duplicate supplier account keeps the first amount seen.
            for (TenderProjectSupplier supplier : tenderProjectSuppliers) {
                if (!supplierWinnerAmountMap.containsKey(supplier.getSupplierAccount())) {
                    supplierWinnerAmountMap.put(supplier.getSupplierAccount(), supplier.getWinnerAmount());
                }
            }
            return supplierWinnerAmountMap;
        }
        // With no stored winner amount, the amount is worked out: for itemized quotes it is the
        // sum of quantity times evaluated price times quota share over each material; otherwise it
        // is the sum of every quote-column value in every data row.
        if (itemizedQuotation) {
            //计算物料金额
            List<String> priceOpeningsIds = saleTenderPriceOpenings.stream().map(SaleTenderPriceOpenings::getId).collect(Collectors.toList());
            // Quote materials of all openings are loaded at once and grouped by the supplier
            // account on each material row.
            List<SaleTenderQuoteMaterial> saleTenderQuoteMaterials = saleTenderQuoteMaterialService.selectByMainIds(priceOpeningsIds, null);
            Map<String, List<SaleTenderQuoteMaterial>> saleTenderQuoteMaterialMap = saleTenderQuoteMaterials.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getSupplierAccount));
            for (Map.Entry<String, List<SaleTenderQuoteMaterial>> stringListEntry : saleTenderQuoteMaterialMap.entrySet()) {
                // Each supplier's amount is the sum over its materials; for example quantity 10 at
                // price 5 with quota 40 gives 50.000000 scaled by 0.4, which is 20.000000.
                BigDecimal totalWinnerAmount = BigDecimal.ZERO;
                List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = stringListEntry.getValue().stream().collect(Collectors.toList());
                for (SaleTenderQuoteMaterial saleTenderQuoteMaterial : saleTenderQuoteMaterialList) {
                    // A missing price or quantity counts as 0, so that material adds nothing to
                    // the sum.
                    BigDecimal evaPrice = saleTenderQuoteMaterial.getEvaPrice() == null ? BigDecimal.ZERO : saleTenderQuoteMaterial.getEvaPrice();
                    // The quota scale is stored as a percentage, so 40 becomes 0.4; a missing
                    // scale counts as 0, which makes that material add nothing to the supplier's
                    // amount.
                    BigDecimal quotaScale = saleTenderQuoteMaterial.getQuotaScale() == null ? BigDecimal.ZERO : saleTenderQuoteMaterial.getQuotaScale().divide(BigDecimal.valueOf(100));
                    BigDecimal requireQuantity = saleTenderQuoteMaterial.getRequireQuantity() == null ? BigDecimal.ZERO : saleTenderQuoteMaterial.getRequireQuantity();
                    // The rounding mode 4 is BigDecimal.ROUND_HALF_UP, so each product is rounded
                    // half-up to 6 decimals before the quota share is applied, and that share is
                    // rounded again; for example quantity 3 at price 2.3333335 gives 6.999999
                    // after rounding, and a 50 quota gives 3.5000000 scaled to 3.500000.
                    BigDecimal multiplyAmount = requireQuantity.multiply(evaPrice).setScale(6, 4);
                    BigDecimal totalMateriaAmount = multiplyAmount.multiply(quotaScale).setScale(6, 4);
                    totalWinnerAmount = totalWinnerAmount.add(totalMateriaAmount);
                }
                // Each supplier is keyed by the account found on its quote material rows.
                supplierWinnerAmountMap.put(stringListEntry.getKey(), totalWinnerAmount);
            }
        } else {
            // For total-item quotes each supplier's amount starts at 0 and adds up the quote
            // columns of all its openings.
            for (Map.Entry<String, List<SaleTenderPriceOpenings>> stringListEntry : salePriceOpeningMaps.entrySet()) {
                BigDecimal totalWinnerAmount = BigDecimal.ZERO;
                List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = stringListEntry.getValue();
                for (SaleTenderPriceOpenings tenderPriceOpenings : saleTenderPriceOpeningsList) {
                    String customizeFieldModel = tenderPriceOpenings.getCustomizeFieldModel();
                    // The column model JSON of each opening decides which data fields count as
                    // quote values.
                    List<CustomColumnModel> columnList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
                    List<CustomColumnModel> filterColumnList = columnList.stream()
                            .filter(column -> CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(column.getFieldCategory())
                            ).collect(Collectors.toList());
                    JSONArray customizeFieldDataJSONArray = JSONArray.parseArray(tenderPriceOpenings.getCustomizeFieldData());
                    // Only columns of the tender-offers category are summed, so other fields in
                    // the same row do not add to the amount.
                    for (CustomColumnModel customColumnModel : filterColumnList) {
                        // Each tender-offer column is summed across all data rows of the opening.
                        for (int i = 0; i < customizeFieldDataJSONArray.size(); i++) {
                            JSONObject modelJsonObject = customizeFieldDataJSONArray.getJSONObject(i);
                            String quota = modelJsonObject.getString(customColumnModel.getField());
                            if (StrUtil.isNotBlank(quota)) {
                                // Each non-blank quote cell is parsed as a decimal; a non-numeric
                                // cell throws NumberFormatException. For example two rows with
                                // quote values 100 and 250.5 give 350.5.
                                totalWinnerAmount = totalWinnerAmount.add(new BigDecimal(quota));
                            }
                        }
                    }
                }
                // A supplier whose openings have no tender-offer column, or only blank values in
                // it, gets 0.
                supplierWinnerAmountMap.put(stringListEntry.getKey(), totalWinnerAmount);
            }
        }
        return supplierWinnerAmountMap;
    }

    @Override
    public BidWinningAffirmHeadVO queryBidWinningAffirmBySubpackageId(String subpackageId) {
        // All heads of the subpackage are read, whatever their affirm type or status.
        LambdaQueryWrapper<BidWinningAffirmHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BidWinningAffirmHead::getSubpackageId, subpackageId);
        List<BidWinningAffirmHead> bidWinningAffirmHeads = this.list(queryWrapper);
        if (CollectionUtil.isEmpty(bidWinningAffirmHeads)) {
            // A subpackage with no confirmation head gives null rather than an empty view.
            return null;
        }
        // groupingBy throws NullPointerException for a head with a null affirm type.
        Map<String, List<BidWinningAffirmHead>> affirmTypeMap = bidWinningAffirmHeads.stream().collect(Collectors.groupingBy(BidWinningAffirmHead::getAffirmType));
        // Heads of affirm type "0" are preferred; type "1" heads are used only when there are none
        // of type "0".
        List<BidWinningAffirmHead> bidWinningAffirmHeadList = affirmTypeMap.get("0");
        if (CollectionUtil.isEmpty(bidWinningAffirmHeadList)) {
            // If neither type is present, the list is null and the get below throws
            // NullPointerException.
            bidWinningAffirmHeadList = affirmTypeMap.get("1");
        }
        // The first head of the chosen group supplies both the items and the head fields of the
        // view, with no quote columns or amounts added.
        List<BidWinningAffirmItem> bidWinningAffirmItems = bidWinningAffirmItemService.selectByMainId(bidWinningAffirmHeadList.get(0).getId());
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemVOs = SysUtil.copyProperties(bidWinningAffirmItems, BidWinningAffirmPriceItemVo.class);
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = SysUtil.copyProperties(bidWinningAffirmHeadList.get(0), BidWinningAffirmHeadVO.class);
        bidWinningAffirmHeadVO.setBidWinningAffirmPriceItemVoList(bidWinningAffirmItemVOs);
        return bidWinningAffirmHeadVO;
    }

}
