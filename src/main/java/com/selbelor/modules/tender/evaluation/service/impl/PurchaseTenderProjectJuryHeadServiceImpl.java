/*
 * Manages a tender subpackage's jury: a head row with its member rows, expert extraction records,
 * extraction conditions and attachments, plus evaluation setting rows for each judge. Save and
 * update write the head, then insertData writes the members, attachments and records; update first
 * wipes the members, the subpackage's evaluation settings and the attachments, so the new lists
 * replace them in full. Publishing reads the stored members back, validates them in checkParams,
 * marks the head as status 1 and rebuilds the evaluation settings, while change sets a head back
 * to status 0 when the subpackage status allows it. Experts are drawn at random from a specialist
 * search in rounds, and each drawn record is then confirmed or refused.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.enumerate.JuryMemberConfirmStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderJuryMemberTypeEnum;
import com.selbelor.modules.tender.evaluation.enumerate.SpecialistLibraryEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectJuryHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryConditionService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberRecordsService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectJuryHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 评委会抬头
 */
@Service
public class PurchaseTenderProjectJuryHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectJuryHeadMapper, PurchaseTenderProjectJuryHead> implements PurchaseTenderProjectJuryHeadService {

    /**
     * Stores the member rows, which are keyed by the head id and are deleted and reinserted as a
     * whole on every update.
     */
    @Autowired
    private PurchaseTenderProjectJuryMemberService purchaseTenderProjectJuryMemberService;

    /**
     * Holds the evaluation setting rows, one or two per judge, keyed by subpackage id; both
     * updateMain and saveEvaSettingHead clear them by subpackage.
     */
    @Autowired
    private PurchaseTenderProjectEvaSettingHeadService purchaseTenderProjectEvaSettingHeadService;

    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * Remote base service that issues the jury number and stores, reads and deletes the
     * attachments keyed by the head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Extraction records of drawn experts, one row per expert per round, carrying the confirm
     * status that later extraction rounds read.
     */
    @Autowired
    private PurchaseTenderProjectJuryMemberRecordsService juryMemberRecordsService;
    @Autowired
    private PurchaseTenderProjectJuryConditionService juryConditionService;
    @Autowired
    private SpecialistInfoService specialistService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderProjectJuryHead juryHead, List<PurchaseTenderProjectJuryMember> juryMemberList, List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The number comes from the code sequence named "tenderJuryNumber" and is issued before
        // the insert, so each saved head gets its own number.
        juryHead.setJuryNumber(invokeBaseRpcService.getNextCode("tenderJuryNumber", juryHead));
        // A new head starts at status 0; only publish moves it to 1.
        juryHead.setHeadStatus("0");
        juryHead.setBidRepresentTotal(juryHead.getBidRepresentTotal() == null ? 0 : juryHead.getBidRepresentTotal());
        juryHead.setEvaExpertTotal(juryHead.getEvaExpertTotal() == null ? 0 : juryHead.getEvaExpertTotal());
        // Missing totals count as zero before adding, so bidRepresentTotal null and evaExpertTotal
        // 5 give countTotal 5 instead of failing on unboxing.
        juryHead.setCountTotal(juryHead.getBidRepresentTotal() + juryHead.getEvaExpertTotal());
        super.setHeadDefaultValue(juryHead);
        // The insert must happen before insertData, because every member row takes its head id
        // from this head.
        baseMapper.insert(juryHead);
        insertData(juryHead, juryMemberList, juryMemberRecordList, purchaseAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderProjectJuryHead juryHead, List<PurchaseTenderProjectJuryMember> juryMemberList, List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The stored row supplies the data version, so the update is matched against the row as it
        // now stands; a zero update count means no row was changed and is reported as expired
        // data.
        PurchaseTenderProjectJuryHead dbJuryHead = this.getById(juryHead.getId());
        juryHead.setDataVersion(dbJuryHead.getDataVersion());
        juryHead.setBidRepresentTotal(juryHead.getBidRepresentTotal() == null ? 0 : juryHead.getBidRepresentTotal());
        juryHead.setEvaExpertTotal(juryHead.getEvaExpertTotal() == null ? 0 : juryHead.getEvaExpertTotal());
        juryHead.setCountTotal(juryHead.getBidRepresentTotal() + juryHead.getEvaExpertTotal());
        int count = baseMapper.updateById(juryHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        // Members, the subpackage's evaluation settings and the head's attachments are deleted
        // first and then rewritten from the given lists. A published jury therefore has no
        // evaluation settings after an update until it is published again.
        purchaseTenderProjectJuryMemberService.deleteByMainId(juryHead.getId());
        purchaseTenderProjectEvaSettingHeadService.deleteBySubpackageId(juryHead.getSubpackageId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(juryHead.getId());
        insertData(juryHead, juryMemberList, juryMemberRecordList, purchaseAttachmentList);
    }

    /**
     * Writes the child data of a head that already has its id. Members always get a fresh id and
     * are always saved as confirmed. Records go through save-or-update, so records that already
     * exist are updated instead of being added again.
     */
    private void insertData(PurchaseTenderProjectJuryHead juryHead, List<PurchaseTenderProjectJuryMember> juryMemberList, List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(juryMemberList)) {
            for (PurchaseTenderProjectJuryMember entity : juryMemberList) {
                //外键设置
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(juryHead.getId());
                entity.setSubpackageId(juryHead.getSubpackageId());
                entity.setTenderProjectId(juryHead.getTenderProjectId());
                entity.setConfirmStatus(JuryMemberConfirmStatusEnum.CONFIRMED.getValue());

                //审计字段设置
                if (StrUtil.isBlank(entity.getCreateBy())) {
                    entity.setCreateBy(juryHead.getCreateBy() == null ? "els" : juryHead.getCreateBy());
                }
                if (entity.getCreateTime() == null) {
                    entity.setCreateTime(juryHead.getCreateTime() == null ? new Date() : juryHead.getCreateTime());
                }
                entity.setUpdateBy(juryHead.getUpdateBy() == null ? "els" : juryHead.getUpdateBy());
                entity.setUpdateTime(juryHead.getUpdateTime() == null ? new Date() : juryHead.getUpdateTime());
                // Members are written with the not-deleted flag, so rows reinserted after
                // deleteByMainId are live again.
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            // Saved in batches of 2000 rows.
            purchaseTenderProjectJuryMemberService.saveBatch(juryMemberList, 2000);
        }

        //保存附件
        if (!purchaseAttachmentList.isEmpty()) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
        // Skipped when the record list is null or empty, as it is when extractSpecialist saves the
        // head.
        if (CollectionUtil.isNotEmpty(juryMemberRecordList)){
            juryMemberRecordsService.saveOrUpdateBatch(juryMemberRecordList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        purchaseTenderProjectJuryMemberService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id gets the same two deletes as deleteMain, and all of them run in one transaction.
        for (Serializable id : idList) {
            purchaseTenderProjectJuryMemberService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseTenderProjectJuryHead projectJuryHead) {
        // Members are read from storage and not taken from the request, so publish checks exactly
        // what saveMain or updateMain wrote.
        List<PurchaseTenderProjectJuryMember> juryMemberList = purchaseTenderProjectJuryMemberService.selectByMainId(projectJuryHead.getId());
        checkParams(projectJuryHead, juryMemberList);
        // Status 1 marks the jury as published; change is the way back to 0.
        projectJuryHead.setHeadStatus("1");
        this.updateById(projectJuryHead);
        // The evaluation settings are built only after validation and the status update succeed.
        saveEvaSettingHead(projectJuryHead, juryMemberList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdatePublish(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList, List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A blank id means a new jury and a present id means an edit. Either way the members are
        // written first, so publish finds them by the head id.
        if (StringUtils.isBlank(purchaseTenderProjectJuryHead.getId())){
            this.saveMain(purchaseTenderProjectJuryHead, purchaseTenderProjectJuryMemberList, juryMemberRecordList, purchaseAttachmentList);
        } else {
            this.updateMain(purchaseTenderProjectJuryHead, purchaseTenderProjectJuryMemberList, juryMemberRecordList, purchaseAttachmentList);
        }
        //发布并生成评委配置数据
        this.publish(purchaseTenderProjectJuryHead);
    }

    @Override
    public void change(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead) {
        // Reloads the stored head so the status rule uses the stored subpackage id and only the
        // status field changes.
        purchaseTenderProjectJuryHead = this.getById(purchaseTenderProjectJuryHead.getId());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(purchaseTenderProjectJuryHead.getSubpackageId());
        // A missing subpackage status is read as 0.
        int subpackageStatus = subpackageInfo.getStatus() == null ? 0 : subpackageInfo.getStatus();
        boolean terminationFlag = false;
        boolean evaBeforeFlag = false;
        // Which status pair applies depends on the check type from the request context first, and
        // only after that on the process type. Pre-trial applies whatever the process type is.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            //资审
            int preEvaTerminationstatus = TenderProjectSubpackageStatusEnum.PRE_BID_EVA_TERMINATION.getValue();
            // Pre-trial allows a change when evaluation has been terminated or when the status is
            // still below the under-evaluation value.
            terminationFlag = preEvaTerminationstatus == subpackageStatus;
            int preEndOpenBidStatus = TenderProjectSubpackageStatusEnum.PRE_UNDER_EVALUATION.getValue();
            evaBeforeFlag = subpackageStatus < preEndOpenBidStatus;
        } else if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(subpackageInfo.getProcessType())) {
            // 一轮制评标
            int evaTerminationstatus = TenderProjectSubpackageStatusEnum.BID_EVA_TERMINATION.getValue();
            int endOpenBidStatus = TenderProjectSubpackageStatusEnum.UNDER_EVALUATION.getValue();
            // One-step evaluation uses the same rule with the one-step termination and
            // under-evaluation statuses.
            terminationFlag = evaTerminationstatus == subpackageStatus;
            evaBeforeFlag = subpackageStatus < endOpenBidStatus;
        } else {
            // 两轮制评标
            int firstStepEvaTerminationstatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_BID_EVA_TERMINATION.getValue();
            int resultStepEvaTerminationstatus = TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_TERMINATION.getValue();
            int firstEndOpenBidStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_UNDER_EVALUATION.getValue();
            // In two-step evaluation a termination at either the first step or the result step
            // allows a change, but the before-evaluation limit is the first step's
            // under-evaluation status.
            terminationFlag = firstStepEvaTerminationstatus == subpackageStatus || resultStepEvaTerminationstatus == subpackageStatus;
            evaBeforeFlag = subpackageStatus < firstEndOpenBidStatus;
        }
        // If neither flag holds, the assertion throws before the head is touched.
        Assert.isTrue(terminationFlag || evaBeforeFlag, I18nUtil.translate("i18n_alert_HAOUBPSUBsRzEIqAHULMVHW_e6fb265b", "仅启动评标前或评标终止状态下可变更评委会信息！"));
        // Setting status 0 makes the jury editable again; the evaluation settings stay until the
        // next publish rebuilds them.
        purchaseTenderProjectJuryHead.setHeadStatus("0");
        this.updateById(purchaseTenderProjectJuryHead);
    }

    /**
     * Builds one setting row per member, or two for post-trial two-step evaluation, then replaces
     * every setting of the subpackage with them.
     */
    private void saveEvaSettingHead(PurchaseTenderProjectJuryHead projectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList) {
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = new ArrayList<>();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(projectJuryHead.getSubpackageId());
        String processType = subpackageInfo.getProcessType();
        //后审二轮制评标需要为每个评委生成两条评委配置数据
        boolean isPostTwoStepFlag = SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(processType);
        purchaseTenderProjectJuryMemberList.stream().forEach(juryMember -> {
            PurchaseTenderProjectEvaSettingHead evaSettingHead = generateEvaSettingHead(projectJuryHead, processType, tenderCheckType, juryMember);
            if (isPostTwoStepFlag) {
                // The first-step row and a separate second-step row come from two
                // generateEvaSettingHead calls, so they share no object. The second-step row goes
                // into the list before the first-step row.
                evaSettingHead.setCurrentStep(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
                PurchaseTenderProjectEvaSettingHead twoStepEvaSettingHead = generateEvaSettingHead(projectJuryHead, processType, tenderCheckType, juryMember);
                twoStepEvaSettingHead.setCurrentStep(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
                evaSettingHeadList.add(twoStepEvaSettingHead);
            }
            evaSettingHeadList.add(evaSettingHead);
        });
        // Deleting before saving makes repeated publishes replace the settings instead of adding
        // to them; rows are saved in batches of 1000.
        purchaseTenderProjectEvaSettingHeadService.deleteBySubpackageId(projectJuryHead.getSubpackageId());
        purchaseTenderProjectEvaSettingHeadService.saveBatch(evaSettingHeadList, 1000);
    }

    /**
     * The setting row belongs to the current tenant account, while the judge fields come from the
     * member. Every judge starts as not group leader ("0") with status 0.
     */
    private PurchaseTenderProjectEvaSettingHead generateEvaSettingHead(PurchaseTenderProjectJuryHead projectJuryHead, String tenderProcessType, String tenderCheckType, PurchaseTenderProjectJuryMember juryMember) {
        PurchaseTenderProjectEvaSettingHead evaSettingHead = new PurchaseTenderProjectEvaSettingHead();
        evaSettingHead.setElsAccount(TenantContext.getTenant());
        evaSettingHead.setJudgesElsAccount(juryMember.getElsAccount());
        evaSettingHead.setJudgesElsSubAccount(juryMember.getElsSubAccount());
        evaSettingHead.setJudgesGroupLeader("0");
        evaSettingHead.setJudgesName(juryMember.getElsRealname());
        evaSettingHead.setSubpackageId(projectJuryHead.getSubpackageId());
        evaSettingHead.setTenderProjectId(projectJuryHead.getTenderProjectId());
        evaSettingHead.setHeadStatus("0");
        evaSettingHead.setCheckType(tenderCheckType);
        evaSettingHead.setProcessType(tenderProcessType);
        evaSettingHead.setSpecialistClasses(juryMember.getSpecialistClasses());
        return evaSettingHead;
    }

    /**
     * Returns null when no head matches. Otherwise it gives the first match with its members,
     * conditions, extraction records and attachments, all fetched by the head id.
     */
    @Override
    public PurchaseTenderProjectJuryHeadVO queryByCondition(PurchaseTenderProjectJuryHead juryHead) {
        PurchaseTenderProjectJuryHeadVO headVO = new PurchaseTenderProjectJuryHeadVO();
        // The query filters by subpackage, by jury type and by the check type from the request
        // context.
        List<PurchaseTenderProjectJuryHead> purchaseTenderProjectJuryHeadList = baseMapper.selectBySubpackageId(juryHead.getSubpackageId(), juryHead.getJuryType(), TenderFlagInjectionContext.getTenderCheckType());
        if (purchaseTenderProjectJuryHeadList.isEmpty()) {
            return null;
        }
        PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead = purchaseTenderProjectJuryHeadList.get(0);
        BeanUtils.copyProperties(purchaseTenderProjectJuryHead, headVO);
        List<PurchaseTenderProjectJuryMember> juryMemberList = purchaseTenderProjectJuryMemberService.selectByMainId(purchaseTenderProjectJuryHead.getId());
        headVO.setPurchaseTenderProjectJuryMemberList(juryMemberList);
        List<PurchaseTenderProjectJuryCondition> juryConditionList = juryConditionService.selectByMainId(purchaseTenderProjectJuryHead.getId());
        headVO.setJuryConditionList(juryConditionList);
        List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList  = juryMemberRecordsService.selectByMainId(purchaseTenderProjectJuryHead.getId());
        headVO.setJuryMemberRecordList(juryMemberRecordList);
        List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseTenderProjectJuryHead.getId());
        headVO.setPurchaseAttachmentList(attachmentDTOList);
        return headVO;
    }

    /**
     * Throws on the first failed rule, in order: required head text fields, an odd total, the
     * member counts per type, duplicate accounts, and then each member's required fields.
     */
    private void checkParams(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList) {
        Assert.hasText(purchaseTenderProjectJuryHead.getJuryName(), I18nUtil.translate("i18n_alert_ULMRLxOLVW_5c6926a4", "评委会名称不能为空!"));
        Assert.hasText(purchaseTenderProjectJuryHead.getJuryType(), I18nUtil.translate("i18n_alert_ULMAcxOLVW_5f7a2fd7", "评委会类型不能为空!"));
        Assert.hasText(purchaseTenderProjectJuryHead.getContacts(), I18nUtil.translate("i18n_alert_KHLxOLVW_eddf217e", "联系人不能为空!"));
        Assert.hasText(purchaseTenderProjectJuryHead.getContactsPhone(), I18nUtil.translate("i18n_alert_KHCKxOLVW_96ec9654", "联系方式不能为空!"));
        Assert.hasText(purchaseTenderProjectJuryHead.getBidEvaAddress(), I18nUtil.translate("i18n_alert_UBnCxOLVW_9892605", "评标地点不能为空!"));
        int evaExpertTotal = purchaseTenderProjectJuryHead.getEvaExpertTotal() == null ? 0 : purchaseTenderProjectJuryHead.getEvaExpertTotal();
        int bidRepresentTotal = purchaseTenderProjectJuryHead.getBidRepresentTotal() == null ? 0 : purchaseTenderProjectJuryHead.getBidRepresentTotal();
        // The lowest bit tests for an odd total, for example 2 representatives plus 5 experts
        // gives 7, which passes, while 2 plus 4 gives 6, which fails.
        Assert.isTrue(((evaExpertTotal + bidRepresentTotal) & 1) == 1, I18nUtil.translate("i18n_alert_UBknLWxOLKWWVImW_99bc0637", "评标总和人数不能为偶数,请检查!"));
        //判断招标人代表人数和专家人数与设置的人数一致
        Long tenderAdminCount = purchaseTenderProjectJuryMemberList.stream().filter(juryMember -> juryMember.getMemberType().equals(PurchaseTenderJuryMemberTypeEnum.TENDER_ADMIN.getValue())).count();
        Long evaluationExpertsCount = purchaseTenderProjectJuryMemberList.stream().filter(juryMember -> juryMember.getMemberType().equals(PurchaseTenderJuryMemberTypeEnum.EVALUATION_EXPERTS.getValue())).count();
        Assert.isTrue(tenderAdminCount.equals(purchaseTenderProjectJuryHead.getBidRepresentTotal().longValue()), I18nUtil.translate("i18n_alert_YBLoBLWxBWVImW_a9d865ef", "招标人代表人数不符,请检查!"));
        Assert.isTrue(evaluationExpertsCount.equals(purchaseTenderProjectJuryHead.getEvaExpertTotal().longValue()), I18nUtil.translate("i18n_alert_suLWxBWVImW_9dec25ff", "专家人数不符,请检查!"));
        //用户账户和子账户重复判断
        List<String> dupList = purchaseTenderProjectJuryMemberList.stream().collect(Collectors.groupingBy(juryMember -> juryMember.getElsAccount() + "_" + juryMember.getElsSubAccount(), Collectors.counting())).entrySet().stream().filter(e -> e.getValue() > 1).map(Map.Entry::getKey).collect(Collectors.toList());
        Assert.isTrue(dupList.isEmpty(), I18nUtil.translate("i18n__ULMLjsMKVBjjDVHWVVVAtSDJW_479b5bfe", "评委会成员中存在重复的用户信息，请重新编辑后提交!"));
        if (CollectionUtil.isNotEmpty(purchaseTenderProjectJuryMemberList)){
            for (PurchaseTenderProjectJuryMember purchaseTenderProjectJuryMember: purchaseTenderProjectJuryMemberList){
                // A member type of "0" is labelled with the tender admin description and any other
                // value with the evaluation experts description; the label only fills the error
                // message.
                String userType = "0".equals(purchaseTenderProjectJuryMember.getMemberType()) ? PurchaseTenderJuryMemberTypeEnum.TENDER_ADMIN.getDesc() : PurchaseTenderJuryMemberTypeEnum.EVALUATION_EXPERTS.getDesc();
                Assert.hasText(purchaseTenderProjectJuryMember.getElsRealname(),I18nUtil.translate("i18n_alert_WWWWWWscRxOLVW_dd00ce8", "[${0}]中姓名不能为空!", new String[]{userType}));
                if (StringUtils.isBlank(purchaseTenderProjectJuryMember.getPhone())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWWWWltyxOLVW_d8101bc6", "[${0}][${1}]手机号不能为空!", new String[]{userType,purchaseTenderProjectJuryMember.getElsRealname()}));
                }
                if (StringUtils.isBlank(purchaseTenderProjectJuryMember.getCertificateType())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWWWWiIAcxOLVW_7e88740f", "[${0}][${1}]证件类型不能为空!", new String[]{userType,purchaseTenderProjectJuryMember.getElsRealname()}));
                }
                if (StringUtils.isBlank(purchaseTenderProjectJuryMember.getCertificateNumber())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWWWWiIyxOLVW_2754ac4c", "[${0}][${1}]证件号不能为空!", new String[]{userType,purchaseTenderProjectJuryMember.getElsRealname()}));
                }
            }
        }
    }

    /**
     * Saves the head and its members first, then draws experts for a new round and stores them as
     * records awaiting confirmation. Only the first condition in the list is used. An empty list
     * is returned when the search finds no candidate.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseTenderProjectJuryMemberRecord> extractSpecialist(PurchaseTenderProjectJuryHead juryHead, List<PurchaseTenderProjectJuryMember> juryMemberList,
                                                                         List<PurchaseTenderProjectJuryCondition> juryConditionList, List<PurchaseAttachmentDTO> attachmentList) {
        if (StringUtils.isEmpty(juryHead.getId())) {
            //新建执行的操作
            this.saveMain(juryHead,juryMemberList,null,attachmentList);
        } else {
            //修改执行的操作
            this.updateMain(juryHead,juryMemberList,null,attachmentList);
        }

        Assert.isTrue(!juryConditionList.isEmpty(), I18nUtil.translate("i18n_alert_VMTIxOLVW_7360d783", "抽取条件不能为空！"));
        PurchaseTenderProjectJuryCondition juryCondition = juryConditionList.get(0);
        Integer evaExpertTotal = juryHead.getEvaExpertTotal();
        // A null or non-positive expert total stops the draw.
        Assert.isTrue(evaExpertTotal > 0, I18nUtil.translate("i18n_alert_UBsuxOXUEUWW_7c95cc8b", "评标专家不能小于等于0!"));
        //查询是否存在已抽取过的专家
        int currnetRounds = 1;
        int actualExtractNumber = juryCondition.getExtractNumber();
        Set<String> specialAccountList = new HashSet<>();
        List<PurchaseTenderProjectJuryMemberRecord> lastExtractResult = juryMemberRecordsService.selectByMainId(juryHead.getId());
        if (!lastExtractResult.isEmpty()){
            // The new round is the first returned record's round plus one; with no earlier records
            // the round is 1.
            currnetRounds = lastExtractResult.get(0).getRounds() + 1;
            //已拒绝的不算在内
            int extractCount = (int) lastExtractResult.stream().filter(juryMemberRecord -> !JuryMemberConfirmStatusEnum.REFUSE.getValue().equals(juryMemberRecord.getConfirmStatus())).count();
            // Refused records do not count, so the draw is capped at the expert places still open.
            // Example: total 5, condition number 3, four earlier records with one refused gives
            // extractCount 3, and min(5 - 3, 3) = 2 experts are drawn.
            actualExtractNumber = evaExpertTotal - extractCount < actualExtractNumber ? evaExpertTotal - extractCount : actualExtractNumber;
            Assert.isTrue(actualExtractNumber > 0,  I18nUtil.translate("i18n_alert_suVMkWBRXWW_b05e2128", "专家抽取总数超过上限！"));
            // Every earlier record, refused ones included, becomes an "account_subaccount" key
            // that is passed to the specialist search.
            specialAccountList = lastExtractResult.stream().map(juryMemberRecord -> juryMemberRecord.getElsAccount() + "_" + juryMemberRecord.getElsSubAccount()).collect(Collectors.toSet());
        }
        SpecialistInfo specialist = new SpecialistInfo();
        // The source library decides whose experts are searched: the platform library uses a fixed
        // account value, the owner library uses the tender project's account, and any other value
        // uses the current tenant.
        if (SpecialistLibraryEnum.PLATFORM_EXPERT_LIBRARY.getValue().equals(juryCondition.getSourceLibrary())) {
            specialist.setElsAccount("100000");
        } else if(SpecialistLibraryEnum.OWNER_EXPERT_LIBRARY.getValue().equals(juryCondition.getSourceLibrary())){
            PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(juryHead.getTenderProjectId());
            specialist.setElsAccount(tenderProjectHead.getElsAccount());
        } else{
            specialist.setElsAccount(TenantContext.getTenant());
        }
        specialist.setSpecialistLevel(juryCondition.getSpecialistLevel());
        specialist.setSpecialistType(juryCondition.getSpecialistType());
        specialist.setSpecialistClasses(juryCondition.getSpecialistClasses());
        specialist.setCateCode(juryCondition.getCateCode());
        specialist.setSpecialized(juryCondition.getSpecializedCode());
        specialist.setAddress(juryCondition.getAddressCode());
        //候选专家数为抽取人数的100倍，最多1000
        int number = actualExtractNumber * 100 >= 1000 ? 1000 : actualExtractNumber * 100;
        List<SpecialistInfo> extractSpecialistList = specialistService.extractSpecialist(specialist, specialAccountList, number);
        if (extractSpecialistList.isEmpty()){
            return new ArrayList<>();
        }
        List<SpecialistInfo> specialistList = new ArrayList<>();
        // When there are more candidates than needed, distinct random indexes are taken from a
        // SecureRandom until the set reaches the draw size. Example: 200 candidates and 2 needed
        // gives two different picks. With too few candidates, all of them are taken.
        if (extractSpecialistList.size() > actualExtractNumber) {
            Set<Integer> indexSet = new HashSet<>();
            Random random = new SecureRandom();
            while (true) {
                int index = random.nextInt(extractSpecialistList.size());
                if (indexSet.contains(index)) {
                    continue;
                }
                // Repeated indexes are skipped first, and the loop stops once enough have been
                // chosen. Since the list is larger than the draw size, the loop always ends.
                if (indexSet.size() >= actualExtractNumber) {
                    break;
                }
                specialistList.add(extractSpecialistList.get(index));
                indexSet.add(index);
            }
        } else {
            specialistList.addAll(extractSpecialistList);
        }
        List<PurchaseTenderProjectJuryMemberRecord> result = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(specialistList)) {
            //保存条件
            if (StringUtils.isEmpty(juryCondition.getId())){
                juryCondition.setHeadId(juryHead.getId());
                juryCondition.setSubpackageId(juryHead.getSubpackageId());
                juryCondition.setTenderProjectId(juryHead.getTenderProjectId());
                juryConditionService.save(juryCondition);
            } else {
                juryConditionService.updateById(juryCondition);
            }
            for (SpecialistInfo specialistInfo : specialistList) {
                PurchaseTenderProjectJuryMemberRecord record = SysUtil.copyProperties(specialistInfo, PurchaseTenderProjectJuryMemberRecord.class);
                //抽取结果
                record.setId(null);
                record.setSearchId(juryCondition.getId());
                record.setMemberType("1");
                record.setElsAccount(specialistInfo.getElsAccount());
                record.setPhone(specialistInfo.getMobileTelephone());
                record.setElsSubAccount(specialistInfo.getSubAccount());
                record.setElsRealname(specialistInfo.getName());
                record.setHeadId(juryHead.getId());
                record.setTenderProjectId(juryHead.getTenderProjectId());
                record.setSubpackageId(juryHead.getSubpackageId());
                // Records start as awaiting confirmation with member type "1" and the current
                // round; they are saved in batches of 1000.
                record.setConfirmStatus(JuryMemberConfirmStatusEnum.BE_CONFIRMED.getValue());
                record.setRounds(currnetRounds);
                result.add(record);
            }
            juryMemberRecordsService.saveBatch(result, 1000);
        }
        return result;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void extractSpecialistConfirmed(PurchaseTenderProjectJuryMemberRecord juryMemberRecord) {
        PurchaseTenderProjectJuryMemberRecord memberRecord = juryMemberRecordsService.getById(juryMemberRecord.getId());
        memberRecord.setPhone(juryMemberRecord.getPhone());
        memberRecord.setCertificateType(juryMemberRecord.getCertificateType());
        memberRecord.setCertificateNumber(juryMemberRecord.getCertificateNumber());
        memberRecord.setConfirmStatus(JuryMemberConfirmStatusEnum.CONFIRMED.getValue());
        juryMemberRecordsService.updateById(memberRecord);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void extractSpecialistReject(PurchaseTenderProjectJuryMemberRecord juryMemberRecord) {
        PurchaseTenderProjectJuryMemberRecord memberRecord = juryMemberRecordsService.getById(juryMemberRecord.getId());
        memberRecord.setConfirmStatus(JuryMemberConfirmStatusEnum.REFUSE.getValue());
        juryMemberRecordsService.updateById(memberRecord);
    }
}
