/*
 * Keeps the tender document for one subpackage: a head row plus child records for uploaded files,
 * the bid letter format group with its letters and price openings tables, evaluation principles,
 * and evaluation groups with their regulation and price regulation rows. Heads are found by
 * subpackage id together with the check type taken from TenderFlagInjectionContext, so that
 * context must be filled for the request. Every save writes the head, deletes child rows by head
 * id, re-adds the children through their own services and pushes a subpackage status event.
 * Publishing saves, reloads the tree through queryAll, validates it, marks the head approved,
 * archives its files and pushes a finished status.
 */
package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.enumerate.AttachmentFileStateEnum;
import com.selbelor.modules.tender.attachment.enumerate.AttachmentStateEnum;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.attachment.enumerate.PricePointsCalFormualEnum;
import com.selbelor.modules.tender.attachment.enumerate.ShortlistedRulesEnum;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderProjectAttachmentHeadMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPriceRegulationInfoService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationRegulationInfoService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderPriceOpeningsTemplateService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentInfoService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageBidOpenTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageEvaBidTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service over the attachment head mapper. It wires in the child services and delegates to
 * them for both loading and replacing the parts of a tender document.
 */
@Service
@Slf4j
public class PurchaseTenderProjectAttachmentHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectAttachmentHeadMapper, PurchaseTenderProjectAttachmentHead> implements PurchaseTenderProjectAttachmentHeadService {

    /**
     * Reads, adds and deletes the uploaded tender or pre-trial files that belong to a head.
     */
    @Autowired
    private PurchaseTenderProjectAttachmentInfoService attachmentInfoService;

    /**
     * Loads and saves the bid letter format group, including the bid letters nested in the group
     * VO.
     */
    @Autowired
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    /**
     * Used here only to delete bid letters by head id and to list them by subpackage id.
     */
    @Autowired
    private PurchaseTenderBidLetterService bidLetterService;

    /**
     * Price openings tables whose JSON column model supplies the quote columns.
     */
    @Autowired
    private PurchaseTenderPriceOpeningsTemplateService priceOpeningsTemplateService;

    /**
     * Evaluation principles, a single record per head as queryAll reads it.
     */
    @Autowired
    private PurchaseTenderEvaluationPrinciplesService evaluationPrinciplesService;

    /**
     * Evaluation groups, returned as VOs that carry their regulation list and optional price
     * regulation.
     */
    @Autowired
    private PurchaseTenderEvaluationGroupService evaluationGroupService;

    /**
     * Used here only to delete evaluation regulation rows when a head's children are replaced.
     */
    @Autowired
    private PurchaseTenderEvaluationRegulationInfoService regulationInfoService;

    /**
     * Used here only to delete price regulation rows when a head's children are replaced.
     */
    @Autowired
    private PurchaseTenderEvaluationPriceRegulationInfoService evaluationPriceRegulationInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;


    /**
     * Assembles the full document for a subpackage into one VO. When no head exists it returns an
     * empty VO, not null. Otherwise it copies the head, attaches each child section from its
     * service, and fills display names onto every price regulation from the matching bid letter.
     */
    @Override
    public PurchaseTenderProjectAttachmentHeadVO queryAll(String subpackageId) {

        PurchaseTenderProjectAttachmentHeadVO headVo = new PurchaseTenderProjectAttachmentHeadVO();

        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = getAttachmentHeadBySubpackageId(subpackageId);

        if (null == purchaseTenderProjectAttachmentHead) {
            return headVo;
        }
        // Copies only the properties whose names match, so head fields with no VO counterpart are
        // dropped here.
        BeanUtils.copyProperties(purchaseTenderProjectAttachmentHead, headVo);
        // The head's elsAccount is exposed on the VO as busAccount.
        headVo.setBusAccount(purchaseTenderProjectAttachmentHead.getElsAccount());

        //招标文件信息
        List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = attachmentInfoService.queryTenderProjectAttachmentInfo(purchaseTenderProjectAttachmentHead);
        headVo.setPurchaseTenderProjectAttachmentInfoList(purchaseTenderProjectAttachmentInfoList);

        //投标函格式信息
        PurchaseTenderBidLetterFormatGroupVO purchaseTenderBidLetterFormatGroupVo = bidLetterFormatGroupService.queryPurchaseTenderBidLetterFormatGroupVoInfo(purchaseTenderProjectAttachmentHead);
        headVo.setTenderBidLetterFormatGroupVo(purchaseTenderBidLetterFormatGroupVo);

        //评标办法评标原则信息
        PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples = evaluationPrinciplesService.queryPurchaseTenderEvaluationPrinciples(purchaseTenderProjectAttachmentHead);
        headVo.setPurchaseTenderEvaluationPrinciples(purchaseTenderEvaluationPrinciples);

        //评标办法环节组信息
        List<PurchaseTenderEvaluationGroupVO> purchaseTenderEvaluationInfoVoList = evaluationGroupService.queryPurchaseTenderEvaluationInfoVo(purchaseTenderProjectAttachmentHead);
        headVo.setTenderEvaluationInfoVoList(purchaseTenderEvaluationInfoVoList);

        // Adds display names to each group's price regulation. It finds the bid letter whose id
        // matches the regulation's tenderBidLetterId and copies that letter's name. It then takes
        // the column title whose JSON object holds the quote column name as a value.
        purchaseTenderEvaluationInfoVoList.stream().forEach(evaluationGroupVO -> {
            PurchaseTenderEvaluationPriceRegulationInfo priceRegulationInfo = evaluationGroupVO.getTenderEvaluationTemplatePriceRegulationInfo();
            if (priceRegulationInfo != null) {
                String tenderBidLetterId = priceRegulationInfo.getTenderBidLetterId();
                String tenderBidLetterFieldName = priceRegulationInfo.getQuoteColumnName();
                // A return inside the lambda only skips the current group. With no format group,
                // no names can be looked up for any group.
                if (null == purchaseTenderBidLetterFormatGroupVo) {
                    return;
                }
                List<PurchaseTenderBidLetterVO> tenderBidTetterVoList = purchaseTenderBidLetterFormatGroupVo.getTenderBidTetterVoList();
                if (CollectionUtil.isNotEmpty(tenderBidTetterVoList)) {
                    for (PurchaseTenderBidLetterVO tenderBidLetterVO : tenderBidTetterVoList) {
                        // A regulation with a null bid letter id never matches a letter, so its
                        // names stay unset.
                        if (null == tenderBidLetterId || !tenderBidLetterId.equals(tenderBidLetterVO.getId())) {
                            continue;
                        }
                        priceRegulationInfo.setBidLetterName(tenderBidLetterVO.getName());
                        String model = tenderBidLetterVO.getCustomizeFieldModel();
                        // A letter without a column model still gives its name, but no field
                        // title.
                        if (StrUtil.isBlank(model)) {
                            continue;
                        }
                        JSONArray jsonArray = JSONArray.parseArray(model);

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // containsValue checks every value in the column object, not one key.
                            // For the model [{"field":"price","title":"Unit price"}] and quote
                            // column "price", the field name becomes "Unit price". If several
                            // objects match, the last one wins.
                            if (jsonObject.containsValue(tenderBidLetterFieldName)) {
                                String title = jsonObject.get("title").toString();
                                priceRegulationInfo.setBidLetterFieldName(title);
                            }
                        }
                    }
                }
            }
        });

        return headVo;

    }

    /**
     * Unlike queryAll, this returns null when the subpackage has no head.
     */
    @Override
    public PurchaseTenderBidLetterFormatGroupVO queryBidLetterFormatGroup(String subpackageId) {
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = getAttachmentHeadBySubpackageId(subpackageId);
        if (purchaseTenderProjectAttachmentHead == null) {
            return null;
        }
        //投标函格式信息
        return bidLetterFormatGroupService.queryPurchaseTenderBidLetterFormatGroupVoInfo(purchaseTenderProjectAttachmentHead);
    }

    /**
     * Needs a check type in the request context, because the same subpackage can hold one head per
     * check type. Assert.hasText throws IllegalArgumentException when it is blank. With several
     * matching rows, the first one in mapper order is used.
     */
    @Override
    public PurchaseTenderProjectAttachmentHead getAttachmentHeadBySubpackageId(String subpackageId) {
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        Assert.hasText(checkType, I18nUtil.translate("i18n_alert_UJCKxOLVW_e56eae77", "审查方式不能为空!"));
        List<PurchaseTenderProjectAttachmentHead> attachmentHeadList = baseMapper.selectBySubpackageId(subpackageId, checkType);
        if (CollectionUtil.isEmpty(attachmentHeadList)) {
            return null;
        }
        return attachmentHeadList.get(0);
    }

    /**
     * Creates the head for a subpackage and all of its children in one transaction. It refuses
     * when a head already exists for the same subpackage and check type, which catches a stale
     * page being saved twice.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void insertMain(PurchaseTenderProjectAttachmentHeadVO headVO) {
        PurchaseTenderProjectAttachmentHead dbAttachmentHead = getAttachmentHeadBySubpackageId(headVO.getSubpackageId());
        Assert.isTrue(dbAttachmentHead == null, I18nUtil.translate("i18n_alert_KyIKXVXVSsK_23f27f71", "链接已失效，请刷新后重试！"));
        // This entity is still blank when it is handed to getNextCode, and only gets the VO's
        // values at the copy below.
        PurchaseTenderProjectAttachmentHead attachmentHead = new PurchaseTenderProjectAttachmentHead();
        // Deleted flag, status, number, check type and process type are set on the VO first, so
        // one copyProperties carries them all to the entity.
        headVO.setDeleted(CommonConstant.DEL_FLAG_0);
        headVO.setStatus(AttachmentStateEnum.NEW.getValue());
        BaseRpcService service = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The attachment number comes from the remote "tenderAttachmentNumber" code rule, not from
        // the caller.
        headVO.setAttachmentNumber(service.getNextCode("tenderAttachmentNumber", attachmentHead));
        // Check type and process type always come from the request context, overwriting whatever
        // the client sent.
        headVO.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        headVO.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
        BeanUtils.copyProperties(headVO, attachmentHead);
        // The insert fills the generated id into attachmentHead, which insertData then uses as the
        // parent of every child.
        baseMapper.insert(attachmentHead);
        // Runs with whatever id the incoming VO carries. The new head id is only copied back to
        // the VO on the next line.
        deleteAll(headVO);
        // Writing the id back is what lets publish read a non-blank id after the insert path.
        headVO.setId(attachmentHead.getId());
        insertData(attachmentHead, headVO);
    }

    /**
     * Adds each child section only when the VO holds it: files and groups when their lists are
     * non-empty, format group and principles when they are non-null. It always pushes an editing
     * status for the subpackage afterwards. Callers delete the old children first, so the result
     * replaces them.
     */
    public void insertData(PurchaseTenderProjectAttachmentHead attachmentHead, PurchaseTenderProjectAttachmentHeadVO attachmentHeadVo) {
        //添加招标文件
        if (CollectionUtil.isNotEmpty(attachmentHeadVo.getPurchaseTenderProjectAttachmentInfoList())) {
            attachmentInfoService.addTenderProjectAttachmentInfo(attachmentHead, attachmentHeadVo.getPurchaseTenderProjectAttachmentInfoList());
        }

        //添加投标函格式信息
        if (null != attachmentHeadVo.getTenderBidLetterFormatGroupVo()) {
            bidLetterFormatGroupService.addTenderBidLetter(attachmentHead, attachmentHeadVo.getTenderBidLetterFormatGroupVo());
        }

        //添加评标办法评标原则
        if (null != attachmentHeadVo.getPurchaseTenderEvaluationPrinciples()) {
            evaluationPrinciplesService.addTenderEvaluationPrinciples(attachmentHead, attachmentHeadVo.getPurchaseTenderEvaluationPrinciples());
        }

        //添加评标办法环节信息
        if (CollectionUtil.isNotEmpty(attachmentHeadVo.getTenderEvaluationInfoVoList())) {
            evaluationGroupService.addTenderEvaluationInfo(attachmentHead, attachmentHeadVo.getTenderEvaluationInfoVoList());
        }

        //更新包状态
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(attachmentHead.getCheckType());
        // The "" + concatenation turns the enum value into the String that the status event
        // expects. A check type with a pre-trial stage gets the pre-attachment edit status.
        String subPackageStatus = hasPreTrial ? "" +
                TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_EDIT.getValue() :
                "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_EDIT.getValue();
        updateTenderProjectSubpackageInfo(attachmentHead, subPackageStatus);
    }

    /**
     * Overwrites the head from the VO and resets its status to NEW, so an edited document has to
     * be published or approved again. All children are then deleted and rebuilt from the VO, so
     * any section left out of the request is lost.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void updateMain(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVo) {
        //主表修改
        PurchaseTenderProjectAttachmentHead attachmentHead = new PurchaseTenderProjectAttachmentHead();
        BeanUtils.copyProperties(purchaseTenderProjectAttachmentHeadVo, attachmentHead);
        attachmentHead.setStatus(AttachmentStateEnum.NEW.getValue());
        // Updates by the VO's id. The head row must already exist, since nothing is inserted here.
        baseMapper.updateById(attachmentHead);

        //所有数据删除 再添加数据
        deleteAll(purchaseTenderProjectAttachmentHeadVo);

        //添加数据
        insertData(attachmentHead, purchaseTenderProjectAttachmentHeadVo);

    }

    /**
     * Replaces the bid letter and evaluation sections during clarification while leaving the head
     * row and uploaded files untouched. No subpackage status event is pushed. The VO itself is
     * passed wherever the other paths pass the head entity.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void clarificationUpdateMain(PurchaseTenderProjectAttachmentHeadVO attachmentHeadVO) {

        //删除数据 不更新主表
        //投标函格式信息 + 投标函信息 + 开标一览表
        bidLetterFormatGroupService.deleteByMainId(attachmentHeadVO.getId());
        // Letters and price openings tables are deleted by head id next to their format group,
        // matching the set that deleteAll clears.
        bidLetterService.deleteByMainId(attachmentHeadVO.getId());
        priceOpeningsTemplateService.deleteByMainId(attachmentHeadVO.getId());

        //评标原则+环节组+条例+价格分
        evaluationPrinciplesService.deleteByMainId(attachmentHeadVO.getId());
        // Regulation and price regulation rows are cleared together with their groups, so
        // re-adding the groups cannot leave stale rules behind.
        evaluationGroupService.deleteByMainId(attachmentHeadVO.getId());
        regulationInfoService.deleteByMainId(attachmentHeadVO.getId());
        evaluationPriceRegulationInfoService.deleteByMainId(attachmentHeadVO.getId());

        //添加投标函格式信息
        if (null != attachmentHeadVO.getTenderBidLetterFormatGroupVo()) {
            // Each section is only re-added when present, so sending none leaves that section
            // empty after clarification.
            bidLetterFormatGroupService.addTenderBidLetter(attachmentHeadVO, attachmentHeadVO.getTenderBidLetterFormatGroupVo());
        }

        //添加评标办法评标原则
        if (null != attachmentHeadVO.getPurchaseTenderEvaluationPrinciples()) {
            // Re-adds the evaluation principles only when the VO carries them.
            evaluationPrinciplesService.addTenderEvaluationPrinciples(attachmentHeadVO, attachmentHeadVO.getPurchaseTenderEvaluationPrinciples());
        }

        //添加评标办法环节信息
        if (CollectionUtil.isNotEmpty(attachmentHeadVO.getTenderEvaluationInfoVoList())) {
            // Re-adds the evaluation groups only when the VO's group list is non-empty.
            evaluationGroupService.addTenderEvaluationInfo(attachmentHeadVO, attachmentHeadVO.getTenderEvaluationInfoVoList());
        }
    }

    /**
     * Deletes every child table keyed by the VO's id, covering eight services in all. A null or
     * unknown id is passed straight to each service's deleteByMainId.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void deleteAll(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVo) {
        //招标文件
        attachmentInfoService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //投标函格式信息
        bidLetterFormatGroupService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //投标函信息
        bidLetterService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //开标一览表
        priceOpeningsTemplateService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //评标原则
        evaluationPrinciplesService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //环节组
        evaluationGroupService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //条例
        regulationInfoService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
        //价格分
        evaluationPriceRegulationInfoService.deleteByMainId(purchaseTenderProjectAttachmentHeadVo.getId());
    }

    /**
     * Lists bid letters by subpackage id directly. Unlike the head lookups, this needs no check
     * type from the context.
     */
    @Override
    public List<PurchaseTenderBidLetter> queryTenderBidLetterList(String subpackageId) {
        //返回所有投标函数据
        List<PurchaseTenderBidLetter> bidLetterList = bidLetterService.queryPurchaseTenderBidLetter(subpackageId);
        return bidLetterList;
    }

    /**
     * Returns the quote columns of one bid letter. It reads that letter's price openings tables,
     * parses each JSON column model and keeps only the columns in the tender offers category. A
     * model with columns price (offers) and qty (other) gives just price. Results from several
     * tables are concatenated in order.
     */
    @Override
    public List<CustomColumnModel> queryPriceColumn(String bidLetterId) {
        List<String> bidLetterIdList = Arrays.asList(bidLetterId);
        List<PurchaseTenderPriceOpeningsTemplate> priceOpeningsTemplates = priceOpeningsTemplateService.selectByMainIds(bidLetterIdList);
        List<CustomColumnModel> tenderCustomColumnList = new ArrayList<>();
        for (PurchaseTenderPriceOpeningsTemplate priceOpening : priceOpeningsTemplates) {
            String customizeFieldModel = priceOpening.getCustomizeFieldModel();
            List<CustomColumnModel> customColumnModel = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
            // An empty model adds nothing, so that table is skipped.
            if (customColumnModel.isEmpty()) {
                continue;
            }
            List<CustomColumnModel> categoryFieldList = customColumnModel.stream()
                    .filter(column -> CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(column.getFieldCategory()))
                    .collect(Collectors.toList());
            // A table with no quote column is skipped as well.
            if (CollectionUtils.isEmpty(categoryFieldList)) {
                continue;
            }
            tenderCustomColumnList.addAll(categoryFieldList);
        }
        return tenderCustomColumnList;
    }

    /**
     * Plain lookup by primary key with no check type filter, so it returns null when no row
     * matches.
     */
    @Override
    public PurchaseTenderProjectAttachmentHead queryById(String id) {
        return baseMapper.selectById(id);
    }

    /**
     * Applies a workflow callback to the head named by the callback's business id. Audit finish
     * sets AUDIT_YES with a finished subpackage status, and reject sets NEW with a rejected
     * status. Audit new sets NEW with an editing status. Any other value counts as in review and
     * sets AUDIT with an audit status. The pre-attachment variants are used when the head's own
     * check type has a pre-trial stage.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {

        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = getById(flowCallbackDTO.getBusinessId());
        // The process instance id is stored so the head stays linked to its workflow run.
        purchaseTenderProjectAttachmentHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        String status = null;
        String subPackageStatus = null;
        // Reads the check type from the stored head, not from the request context, because
        // callbacks come from the workflow engine.
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectAttachmentHead.getCheckType());
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            status = AttachmentStateEnum.AUDIT_YES.getValue();
            subPackageStatus = hasPreTrial ? "" + TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_FINISH.getValue() :
                    "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_FINISH.getValue();
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            status = AttachmentStateEnum.NEW.getValue();
            subPackageStatus = hasPreTrial ? "" + TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_REJECT.getValue() :
                    "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_REJECT.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            status = AttachmentStateEnum.NEW.getValue();
            subPackageStatus = hasPreTrial ? "" + TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_EDIT.getValue() :
                    "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_EDIT.getValue();
        } else {
            status = AttachmentStateEnum.AUDIT.getValue();
            subPackageStatus = hasPreTrial ? "" + TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_AUDIT.getValue() :
                    "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_AUDIT.getValue();
        }
        // The raw audit status is kept next to the derived document status.
        purchaseTenderProjectAttachmentHead.setAuditStatus(auditStatus);
        purchaseTenderProjectAttachmentHead.setStatus(status);
        baseMapper.updateById(purchaseTenderProjectAttachmentHead);
        updateTenderProjectSubpackageInfo(purchaseTenderProjectAttachmentHead, subPackageStatus);
    }

    /**
     * Publishes the subpackage write-back event, with the head as the event source and the target
     * status. PushEventUtils handles the actual subpackage update.
     */
    private void updateTenderProjectSubpackageInfo(PurchaseTenderProjectAttachmentHead attachmentHead, String subPackageStatus) {
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO
                .builder().event(attachmentHead)
                .subpackageId(attachmentHead.getSubpackageId())
                .subpackageStatus(subPackageStatus).build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Saves and then releases a tender document in one transaction. Any validation failure throws,
     * which rolls back the save as well. A successful run sets the head directly to AUDIT_YES,
     * archives its files and marks the subpackage attachment as finished.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void publish(PurchaseTenderProjectAttachmentHeadVO tenderProjectAttachmentInfoVo) {
        //1.保存信息
        if (StrUtil.isNotBlank(tenderProjectAttachmentInfoVo.getId())) {
            // A non-blank id means the head already exists. Otherwise insertMain creates it and
            // writes the new id back into the VO.
            updateMain(tenderProjectAttachmentInfoVo);
        } else {
            insertMain(tenderProjectAttachmentInfoVo);
        }
        String id = tenderProjectAttachmentInfoVo.getId();
        // Guards against an insert path that left no id on the VO.
        Assert.hasText(id, I18nUtil.translate("i18n_alert_VHjS_25c69f34", "信息有误"));
        //2.对数据进行检查
        PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead = baseMapper.selectById(tenderProjectAttachmentInfoVo.getId());
        // queryAll looks up by subpackage and the context check type, so the context must match
        // the head being published.
        PurchaseTenderProjectAttachmentHeadVO attachmentHeadVO = queryAll(purchaseTenderProjectAttachmentHead.getSubpackageId());
        // Throws when the document is incomplete. Nothing below runs in that case, and the
        // transaction rolls back.
        checkAndSetParam(attachmentHeadVO);
        purchaseTenderProjectAttachmentHead.setStatus(AttachmentStateEnum.AUDIT_YES.getValue());
        updateById(purchaseTenderProjectAttachmentHead);
        //3.将招标文件保存到档案管理模块中
        List<PurchaseTenderProjectAttachmentInfo> tenderProjectAttachmentInfoList = attachmentHeadVO.getPurchaseTenderProjectAttachmentInfoList();
        // Archives the reloaded file list, so the archive records carry the file ids that were
        // just saved.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = convertData(purchaseTenderProjectAttachmentHead, tenderProjectAttachmentInfoList);
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList, attachmentHeadVO.getId(), attachmentHeadVO.getSubpackageId(), attachmentHeadVO.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.PROJECT_ATTACHMENT_PREFIX.getValue());
        //4.更新标包状态
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectAttachmentHead.getCheckType());
        // Same pre-trial switch as in insertData, but with the finished status.
        String subpackageStatus = hasPreTrial ? "" + TenderProjectSubpackageStatusEnum.PRE_ATTACHMENT_FINISH.getValue() :
                "" + TenderProjectSubpackageStatusEnum.ATTACHMENT_FINISH.getValue();
        updateTenderProjectSubpackageInfo(purchaseTenderProjectAttachmentHead, subpackageStatus);
    }


    /**
     * Validates a reloaded document before publishing. Files are always checked. Bid letters are
     * checked only for online bid opening, and principles and groups only for online evaluation.
     * The bid letter check fills bidLetterMap with the quote columns that the evaluation check
     * then looks up. When only evaluation is online, the map stays empty, so any price regulation
     * fails as an unknown column.
     */
    public void checkAndSetParam(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectHead) {
        Assert.hasText(purchaseTenderProjectHead.getTenderProjectId(), I18nUtil.translate("i18n_alert_dIAyxOLVW_a6e6f2bb", "项目编号不能为空！"));
        Assert.hasText(purchaseTenderProjectHead.getSubpackageId(), I18nUtil.translate("i18n_alert_zsAyxOLVW_ba7b51", "分包编号不能为空！"));
        Assert.hasText(purchaseTenderProjectHead.getCheckType(), I18nUtil.translate("i18n_alert_UJCKxiTLVW_4319cd17", "审查方式不允许为空!"));
        //标包信息
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(purchaseTenderProjectHead.getSubpackageId());
        SubpackageInfoCheckTypeEnum.hasPreTrial(purchaseTenderProjectHead.getCheckType());

        // Both switches come from the stored subpackage, not from the document.
        boolean bidOpenType = SubpackageBidOpenTypeEnum.ON_LINE.getValue().equals(subpackageInfo.getBidOpenType());
        boolean evaluationType = SubpackageEvaBidTypeEnum.ON_LINE.getValue().equals(subpackageInfo.getEvaluationType());
        //投标函信息
        //key:bidLetterId_field Value：bidLetterName_columnTitle_bidFormatType
        Map<String, String> bidLetterMap = new HashMap<>();
        //物料
        Map<String, String> bidLetterMaterialsMap = new HashMap<>();
        // File rules apply for every opening and evaluation type.
        checkAndSetParamAttachmentInfo(purchaseTenderProjectHead);
        if (bidOpenType) {
            checkAndSetParamTenderBidLetter(purchaseTenderProjectHead, bidLetterMap, bidLetterMaterialsMap);
        }
        if (evaluationType) {
            checkAndSetParamEvaPrinciples(purchaseTenderProjectHead);
            checkAndSetParamEvaluationInfo(purchaseTenderProjectHead, subpackageInfo, bidLetterMap, bidLetterMaterialsMap);
        }

    }

    /**
     * Requires the review summary rule, the summary calculation type and the score precision. For
     * check type "0", or "1" with current step "1", a shortlisting rule is also required.
     * Score-ranking rules need scoreRanking and aggregate rules need summaryScore. The combined
     * and/or rules appear in both lists, so they need both values.
     */
    private void checkAndSetParamEvaPrinciples(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectHead) {
        PurchaseTenderEvaluationPrinciples tenderEvaluationPrinciples = purchaseTenderProjectHead.getPurchaseTenderEvaluationPrinciples();
        Assert.hasText(tenderEvaluationPrinciples.getReviewSummaryRules(), I18nUtil.translate("i18n_alert_UUMkLFxiTLVW_b674dec3", "评审汇总规则不允许为空!"));
        Assert.hasText(tenderEvaluationPrinciples.getSummaryCalType(), I18nUtil.translate("i18n_alert_MktdCKxiTLVW_5be8629d", "汇总计算方式不允许为空!"));
        Assert.hasText(tenderEvaluationPrinciples.getSummaryScorePrecision(), I18nUtil.translate("i18n_alert_MkzROzxiTLVW_7647f92f", "汇总分值精度不允许为空!"));
        // Check type and step come from the request context here, not from the VO.
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        //预审 or 商务的一阶段
        if ("0".equals(checkType) || ("1".equals(checkType) && "1".equals(currentStep))) {
            String shortlistedRules = tenderEvaluationPrinciples.getShortlistedRules();
            Assert.hasText(shortlistedRules, I18nUtil.translate("i18n_alert_UBjFsVRiNLLF_e0a4e3d6", "评标原则中请勾选入围规则!"));
            //校验入围规则为入围分值 or 汇总分值入围时分值
            if (ShortlistedRulesEnum.SCORE_RANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)
                    || ShortlistedRulesEnum.SCOREANDAGGREGATE_RANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)
                    || ShortlistedRulesEnum.SCOREORAGGREGATE_RANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)) {
                if (null == tenderEvaluationPrinciples.getScoreRanking()) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_UBjFsjzARxOLVWVImW_ed7bdbe7", "评标原则中得分排名不能为空,请检查!"));
                }
            }
            //校验入围规则为入围汇总分值 or 汇总分值入围时汇总得分
            if (ShortlistedRulesEnum.AGGREGATE_SCORERANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)
                    ||ShortlistedRulesEnum.SCOREANDAGGREGATE_RANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)
                    ||ShortlistedRulesEnum.SCOREORAGGREGATE_RANKING_SHORTLISTED_RULES.getValue().equals(shortlistedRules)) {
                if (null == tenderEvaluationPrinciples.getSummaryScore()) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_UBjFsMkszxOLVWVImW_6f78f32e", "评标原则中汇总得分不能为空,请检查!"));
                }
            }

        }

    }

    /**
     * Validates evaluation groups against the subpackage and the quote columns collected from the
     * bid letters. Each group needs at least one regulation or a price regulation. Pre-trial
     * documents may not score price. Every price regulation must point to an existing quote
     * column, and every quote column must be bound by some group.
     */
    private void checkAndSetParamEvaluationInfo(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectHead,
                                                PurchaseTenderProjectSubpackageInfo subpackageInfo, Map<String, String> bidTeeterMap, Map<String, String> bidTeeterMaterialsMap) {

        List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList = purchaseTenderProjectHead.getTenderEvaluationInfoVoList();
        Assert.isTrue(CollectionUtils.isNotEmpty(tenderEvaluationInfoVoList), I18nUtil.translate("i18n_field_UBrhsSyVVHxOLVW_9a786845", "评标办法中环节组信息不能为空!"));

        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        //商务且是两步法时一步环节、二步环节都需要有值
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(checkType) &&
                SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
            Set<String> currentStepList = tenderEvaluationInfoVoList.stream().map(PurchaseTenderEvaluationGroup::getCurrentStep).collect(Collectors.toSet());
            Assert.isTrue(currentStepList.contains(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue()), I18nUtil.translate("i18n_field_UBrhsSyVnIxUBVHxOLVW_7263c8ad", "评标办法中环节组第一步评标信息不能为空!"));
            Assert.isTrue(currentStepList.contains(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue()), I18nUtil.translate("i18n_field_UBrhsSyVnxxUBVHxOLVW_df758a39", "评标办法中环节组第二步评标信息不能为空!"));
        }
        //评标办法环节价格计算条例信息
        HashMap<String, Object> priceRegulationMap = new HashMap<>();
        tenderEvaluationInfoVoList.stream().forEach(evaluationGroupVo -> {
            //商务的两步法 每个环节的评审阶段不能为空
            if ("1".equals(checkType) && "1".equals(processType)) {
                Assert.hasText(evaluationGroupVo.getCurrentStep(), I18nUtil.translate("i18n_field_UBrhsWWWWWWSyIUUyOxOLVW_11480d2e", "评标办法中[${0}]环节下评审阶段不能为空!", new String[]{evaluationGroupVo.getGroupName()}));
            }
            //环节条例信息
            List<PurchaseTenderEvaluationRegulationInfo> evaluationRegulationInfoList = evaluationGroupVo.getTenderEvaluationTemplateRegulationInfoList();
            //环节价格计算条例信息
            PurchaseTenderEvaluationPriceRegulationInfo evaluationPriceRegulationInfo = evaluationGroupVo.getTenderEvaluationTemplatePriceRegulationInfo();
            //条例信息 或者 分值计算信息 必须有一条有值
            if (CollectionUtils.isEmpty(evaluationRegulationInfoList) && null == evaluationPriceRegulationInfo) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_UBrhsWWWWWWSyIlTjITTvWSWzRtdVHW_a9f1b4d4", "评标办法中[${0}]环节下必须有一条条例 或 分值计算信息!", new String[]{evaluationGroupVo.getGroupName()}));
            }
            //预审文件 有分值计算的条例信息抛出异常
            if ("0".equals(checkType) && evaluationPriceRegulationInfo != null) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_APYBQILUUWUBrhsWWWWWWSyIxOLHcumztdW_cc088680", "当前招标文件为预审 评标办法中[${0}]环节下不能为进行价格分计算!", new String[]{evaluationGroupVo.getGroupName()}));
            }
            //环节有设置价格计算条例信息
            if (evaluationPriceRegulationInfo != null) {
                String tenderBidLetterId = evaluationPriceRegulationInfo.getTenderBidLetterId();
                String quoteColumnName = evaluationPriceRegulationInfo.getQuoteColumnName();
                // Key format is bidLetterId_field, the same format checkAndSetParamTenderBidLetter
                // writes, for example "L1_price".
                Object checkExist = bidTeeterMap.get(tenderBidLetterId + "_" + quoteColumnName);
                //关联的报价列必须存在于投标函中
                if (null == checkExist) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_UBrhsWWWWWWSyIdRKjsuAxMKVImW_d865a267", "评标办法中[${0}]环节下所关联的报价列不存在请检查!", new String[]{evaluationGroupVo.getGroupName()}));
                }
                //记录已使用的报价列
                priceRegulationMap.put(tenderBidLetterId + "_" + quoteColumnName, null);
                //商务的两步法 -商务第二阶段时
                if ("1".equals(checkType) && "1".equals(processType) && "0".equals(currentStep)) {
                    String[] params = bidTeeterMap.get(tenderBidLetterId + "_" + quoteColumnName).split("_");
                    String bidLetterType = params[2];
                    //报价列所属投标函的类型 与所选择的阶段不一致 不通过
                    if (!bidLetterType.equals(evaluationGroupVo.getCurrentStep())) {
                        throw new ELSBootException(I18nUtil.translate("i18n_field_UBrhsWWWWWWSyIjUUyOniFjeBxAcxIRW_d77783aa", "评标办法中[${0}]环节下的评审阶段和选择的投标函类型不一致!", new String[]{evaluationGroupVo.getGroupName()}));
                    }
                }

                //计算公式为最低价等比计算或最低价正偏离时，基准价只能为最低价
                String pricePointsCalFormula = evaluationPriceRegulationInfo.getPricePointsCalFormula();
                // Compares the enum values with the stored formula string.
                if ((PricePointsCalFormualEnum.OPERATION_MIN_PRICE_STRATEGY.getValue().equals(pricePointsCalFormula) ||
                        PricePointsCalFormualEnum.OPERATION_MIN_PRICE_POSITIVE_DEVIATION_STRATEGY.getValue().equals(pricePointsCalFormula))
                        && !"0".equals(evaluationPriceRegulationInfo.getBaseCalRules())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_UBrhsWWWWWWSyItdRKLenuEltdWenuiOvjWtruROiFenuW_12f80d5a", "评标办法中[${0}]环节下计算公式为最低价等比计算,最低价证偏离的 基准价只能选择最低价!", new String[]{evaluationGroupVo.getGroupName()}));
                }
            }
        });
        //判断是否有投标函的价格类型列未使用 把未使用的抛出来
        for (String bidTeeterKey : bidTeeterMap.keySet()) {
            boolean flag = false;
            for (String key : priceRegulationMap.keySet()) {
                if (bidTeeterKey.equals(key)) {
                    flag = true;
                    break;
                }
            }
            String bidLeeterInfo = bidTeeterMap.get(bidTeeterKey);
            String[] infoList = bidLeeterInfo.split("_");
            if (!flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxWWWWWWIjWWWWWWLsuAWTPKUBrhsumUUdIHcyIW_7ac50de7", "投标函[${0}]下的[${1}]为报价列,需要在评标办法中价格评审项下进行绑定!", new String[]{infoList[0], infoList[1]}));
            }
        }
    }

    /**
     * Validates the bid letter format group and records every quote column in bidTeeterMap as key
     * letterId_field and value name_title_formatType. For letter "L1" named "Letter A" with column
     * field "price", title "Unit price" and format type "1", it stores "L1_price" → "Letter A_Unit
     * price_1". It also writes the document's check type onto each letter VO.
     */
    private void checkAndSetParamTenderBidLetter(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectHead, Map<String, String> bidTeeterMap, Map<String, String> bidTeeterMaterialsMap) {
        //报价类型信息校验
        PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo = purchaseTenderProjectHead.getTenderBidLetterFormatGroupVo();
        //如果商务 需要判断报价类型 及 报价方式
        if ("1".equals(TenderFlagInjectionContext.getTenderCheckType())) {
            Assert.hasText(tenderBidLetterFormatGroupVo.getQuoteType(), I18nUtil.translate("i18n_alert_suAcxiTLV_5d905242", "报价类型不允许为空!"));
            Assert.hasText(tenderBidLetterFormatGroupVo.getQuotations(), I18nUtil.translate("i18n_alert_suCKxiTLVW_d4501fa5", "报价方式不允许为空!"));
        }
        //投标函格式信息校验
        List<PurchaseTenderBidLetterVO> tenderBidLetterVoList = tenderBidLetterFormatGroupVo.getTenderBidTetterVoList();
        Assert.isTrue(CollectionUtils.isNotEmpty(tenderBidLetterVoList), I18nUtil.translate("i18n_alert_eBxABxiTLVW_14c9a259", "投标函列表不允许为空!"));
        //如果是分项报价 报价投标函必须有且只有一个!
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(tenderBidLetterFormatGroupVo.getQuoteType())) {
            List<PurchaseTenderBidLetterVO> quoteBidLetterList = tenderBidLetterVoList.stream().filter(bidLetterVO -> "1".equals(bidLetterVO.getQuoteBidLetter())).collect(Collectors.toList());
            if (CollectionUtil.size(quoteBidLetterList) > 1) {
                List<String> bidLetterNameList = quoteBidLetterList.stream().map(PurchaseTenderBidLetter::getName).collect(Collectors.toList());
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxABWWWWWeKMKsuAW_cdc5fb13", "投标函列表【{0}】同时存在报价列!", new String[]{StrUtil.join(",", bidLetterNameList)}));
            }
            if (CollectionUtil.size(quoteBidLetterList) == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxABLGRsuAW_282c525a", "投标函列表未设置报价列!"));
            }
        }
        // Counts letters per format type. These counts drive the opening-table checks after the
        // loop, and a null format type is counted under the null key.
        Map<String, Integer> bidTetterTypeMap = new HashMap<>();
        tenderBidLetterVoList.stream().forEach(bidTetterVo -> {
            if (bidTetterTypeMap.containsKey(bidTetterVo.getFormatType())) {
                bidTetterTypeMap.put(bidTetterVo.getFormatType(), bidTetterTypeMap.get(bidTetterVo.getFormatType()) + 1);
            } else {
                bidTetterTypeMap.put(bidTetterVo.getFormatType(), 1);
            }
            bidTetterVo.setCheckType(purchaseTenderProjectHead.getCheckType());

            // Each letter must have a price openings table with both a column model and data rows.
            // A null value or the literal "[]" is rejected.
            PurchaseTenderPriceOpeningsTemplate priceOpeningsList = bidTetterVo.getPriceOpenings();
            if (null == priceOpeningsList) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxmKIWWWWWWWWumIBBxiTLVW_1c5045e1", "投标函格式下[${0}] ,价格一览表不允许为空!", new String[]{bidTetterVo.getName()}));
            }

            String customizeFieldModel = priceOpeningsList.getCustomizeFieldModel();

            if (null == customizeFieldModel || "[]".equals(customizeFieldModel)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxmKIWWWWWWWWumIBBeVHxiTLVW_8065107b", "投标函格式下[${0}] ,价格一览表头信息不允许为空!", new String[]{bidTetterVo.getName()}));
            }

            String customizeFieldData = priceOpeningsList.getCustomizeFieldData();

            if (null == customizeFieldData || "[]".equals(customizeFieldData)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxmKIWWWWWWWWumIBBABVHxiTLVW_31011e40", "投标函格式下[${0}] ,价格一览表列表信息不允许为空!", new String[]{bidTetterVo.getName()}));
            }

            List<CustomColumnModel> customColumnModelList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
            JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
            int materialCount = 0;
            int bidTeeterCount = 0;
            for (CustomColumnModel customColumnModel : customColumnModelList) {

                // Columns that are both required and filled in by the purchasing organisation must
                // hold a non-null, non-empty value in every data row.
                boolean mustInputByOrg = "1".equals(customColumnModel.getMust()) && "1".equals(customColumnModel.getInputOrg());
                if (mustInputByOrg) {
                    for (int i = 0; i < dataJsonArray.size(); i++) {
                        JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                        if (null == jsonObject.get(customColumnModel.getField()) || "".equals(jsonObject.get(customColumnModel.getField()))) {
                            throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxmKIWWWWWWsWWWWWWAKYBtLlSdxiTLVW_5c4d8733", "投标函格式下[${0}]中[${1}]列是招标单位必填项不允许为空!", new String[]{bidTetterVo.getName(), customColumnModel.getTitle()}));
                        }
                    }
                }
                //列的分类 是报价列
                boolean bidTeeterFlag = CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(customColumnModel.getFieldCategory());

                // Only tender-offer columns are registered. Other categories play no part in the
                // price regulation checks.
                if (bidTeeterFlag) {
                    //存入后续校验是否使用
                    bidTeeterMap.put(bidTetterVo.getId() + "_" + customColumnModel.getField(), bidTetterVo.getName() + "_" + customColumnModel.getTitle() + "_" + bidTetterVo.getFormatType());
                    bidTeeterCount++;
                }
            }
            if (materialCount > 0 && bidTeeterCount > 1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBxWWWWWWsMKSLAKeOROGRImsuAW_82714aa6", "投标函[${0}]中存在物料列时最多只能设置一个报价列!", new String[]{bidTetterVo.getName()}));
            }

        });
        // Business documents need a bid opening preview table. With process type "1" they also
        // need a result-format table, as in the two-step case. Pre-trial and other documents need
        // only the preview table.
        Integer oneCount = bidTetterTypeMap.get(BidLetterFormatTypeEnum.BID_OPENING_PREVIEW_FORM.getValue());
        //校验: 商务一步法 需要 开标一览表  商务两步法需要 开标一览表 以及 第二步开标一览表
        if ("1".equals(TenderFlagInjectionContext.getTenderCheckType())) {
            if ("1".equals(TenderFlagInjectionContext.getTenderProcessType())) {
                Integer twoCount = bidTetterTypeMap.get(BidLetterFormatTypeEnum.RESULT_FORMAT_TYPE.getValue());
                Assert.isTrue(oneCount != null && twoCount != null && oneCount > 0 && twoCount > 0, I18nUtil.translate("i18n_alert_RxhjYBQIWTPjIxhvBIBBnRxhvBIBBW_be1ae10c", "两步法的招标文件 需要有一步法开标一览表和两步法开标一览表!"));
            } else {
                //除两步法外，其他情况 都只需要一阶段的开标一览表
                Assert.isTrue(oneCount != null && oneCount > 0, I18nUtil.translate("i18n_alert_vBIBBxMKVImW_5233ec09", "开标一览表不存在请检查!"));
            }
        } else {
            Assert.isTrue(oneCount != null && oneCount > 0, I18nUtil.translate("i18n_alert_UUvBIBBxMKVImW_bfd3c26", "预审开标一览表不存在请检查!"));
        }
    }

    /**
     * A document must have files. Business documents (check type "1") need exactly one tender
     * file, and all others exactly one pre-trial file. Files of other types are not limited.
     */
    private void checkAndSetParamAttachmentInfo(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectHead) {
        //招标文件校验
        List<PurchaseTenderProjectAttachmentInfo> attachmentInfoList = purchaseTenderProjectHead.getPurchaseTenderProjectAttachmentInfoList();
        Assert.isTrue(CollectionUtils.isNotEmpty(attachmentInfoList), I18nUtil.translate("i18n_alert_YBQIxiTLVW_76c16858", "招标文件不允许为空!"));
        //商务的文件
        if ("1".equals(TenderFlagInjectionContext.getTenderCheckType())) {
            //判断招标文件是否唯一
            long count = attachmentInfoList.parallelStream().filter(info -> AttachmentFileStateEnum.ATTACHMENT_FILE.getValue().equals(info.getFileType())).count();
            Assert.isTrue(count == 1, I18nUtil.translate("i18n_alert_YBQIjFROjImW_b4559727", "招标文件有且只能有一个!"));
        } else {
            //预审文件
            long count = attachmentInfoList.parallelStream().filter(info -> AttachmentFileStateEnum.PRE_ATTACHMENT_FILE.getValue().equals(info.getFileType())).count();
            Assert.isTrue(count == 1, I18nUtil.translate("i18n_alert_UUQIjFROjImW_845828f8", "预审文件有且只能有一个!"));
        }

    }

    /**
     * Turns each saved file row into an archive DTO that keeps the file id and points back to the
     * head. The uploader is the current tenant and the logged-in user's sub-account, so a login
     * must be present. Every DTO gets the business type "attachment".
     */
    private List<PurchaseAttachmentDTO> convertData
            (PurchaseTenderProjectAttachmentHead attachmentHead, List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList) {
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
        purchaseTenderProjectAttachmentInfoList.stream().forEach(projectAttachmentInfo -> {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            purchaseAttachmentDTO.setId(projectAttachmentInfo.getId());
            purchaseAttachmentDTO.setHeadId(attachmentHead.getId());
            purchaseAttachmentDTO.setFileName(projectAttachmentInfo.getFileName());
            purchaseAttachmentDTO.setFilePath(projectAttachmentInfo.getFilePath());
            purchaseAttachmentDTO.setFileType(projectAttachmentInfo.getFileType());
            purchaseAttachmentDTO.setUploadElsAccount(TenantContext.getTenant());
            purchaseAttachmentDTO.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
            purchaseAttachmentDTO.setBusinessType("attachment");
            purchaseAttachmentDTOList.add(purchaseAttachmentDTO);
        });
        return purchaseAttachmentDTOList;

    }

}
