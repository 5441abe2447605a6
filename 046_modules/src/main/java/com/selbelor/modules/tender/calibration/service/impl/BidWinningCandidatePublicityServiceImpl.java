/*
 * Manages the bid-winning candidate publicity record of a tender subpackage: validated creation
 * and editing, submission to an approval workflow, workflow callbacks, direct publishing, and read
 * queries that join the record with the subpackage's candidates. Each state change sets the
 * publicity's own status, may mark candidates through the candidate service, and pushes a
 * subpackage status write-back event via updateTenderProjectSubpackageInfo. When the publicity
 * flag is "1", approval or publishing also issues a system notice through publishSysNotice. The
 * usual order is add or edit, then submit, then updateAuditStatus callbacks from the workflow,
 * with publish as the direct route to the finished state.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningCandidatePublicityStatusEnum;
import com.selbelor.modules.tender.calibration.mapper.BidWinningCandidatePublicityMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningCandidatePublicityService;
import com.selbelor.modules.tender.calibration.vo.BidWinningCandidatePublicityQueryVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningCandidateVO;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeStatusEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeTypeEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import javax.annotation.Resource;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 中标候选人公示
 */
@Service
public class BidWinningCandidatePublicityServiceImpl extends BaseServiceImpl<BidWinningCandidatePublicityMapper, BidWinningCandidatePublicity> implements BidWinningCandidatePublicityService {

    /**
     * Marks the selected candidates with a publicity status and reads the candidate list of a
     * subpackage for the query methods.
     */
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;
    /**
     * Remote message service that publishes the public notice built in publishSysNotice.
     */
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Read only in checkParam, to get the subpackage's current status before a save is allowed.
     */
    @Resource
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    /**
     * Supplies the project number and subpackage name used in the approval process title built by
     * submit.
     */
    @Resource
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * Creates a publicity in the NEW state. It validates input, sets the delete flag, audit status
     * and status defaults, and takes a publicity number from the "tenderPublicityNumber" code rule
     * before the insert, so the stored row already carries it. The chosen candidates are marked
     * NEW before the insert. Because the method runs under SrmTransaction with rollback on
     * RuntimeException, a failing insert or write-back also undoes that candidate update.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void add(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        checkParam(bidWinningCandidatePublicity, bidWinningCandidateIds);
        bidWinningCandidatePublicity.setDeleted(CommonConstant.DEL_FLAG_0);
        bidWinningCandidatePublicity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bidWinningCandidatePublicity.setStatus(BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        bidWinningCandidatePublicity.setPublicityNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderPublicityNumber", bidWinningCandidatePublicity));
        bidWinningCandidateService.updateBidWinningCandidateStatus(bidWinningCandidateIds,
                bidWinningCandidatePublicity.getSubpackageId(),
                BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        baseMapper.insert(bidWinningCandidatePublicity);
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue()));
    }

    /**
     * Saves changes to an existing publicity and re-marks the given candidates NEW, then moves the
     * subpackage back to the editing status.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void edit(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        checkParam(bidWinningCandidatePublicity, bidWinningCandidateIds);
        bidWinningCandidateService.updateBidWinningCandidateStatus(bidWinningCandidateIds,
                bidWinningCandidatePublicity.getSubpackageId(),
                BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        int count = baseMapper.updateById(bidWinningCandidatePublicity);
        // updateById returns 0 when no row matched the entity's id. Assert then throws
        // IllegalArgumentException, a RuntimeException, so the candidate update made just above is
        // rolled back with it.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue()));
    }

    /**
     * Sends a saved publicity to approval.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void submit(BidWinningCandidatePublicity bidWinningCandidatePublicity) {
        // The stored record is reloaded rather than trusting the caller's object, so the status
        // check below sees what is actually persisted.
        BidWinningCandidatePublicity publicity = baseMapper.selectById(bidWinningCandidatePublicity.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(publicity), I18nUtil.translate("i18n_alert_VWsMWFW_50306557", "请先保存数据!"));
        // Only NEW records may be submitted, so a record already in AUDIT or FINISH cannot start a
        // second approval.
        Assert.isTrue(BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(publicity.getStatus()), I18nUtil.translate("i18n_alert_APzExqDJUzW_9316aa0e", "当前状态不可提交审批!"));
        // Status becomes AUDIT before the workflow is started; if WorkFlowUtil.submit throws a
        // RuntimeException, the transaction rolls this change back.
        publicity.setStatus(BidWinningCandidatePublicityStatusEnum.AUDIT.getValue());
        baseMapper.updateById(publicity);
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(publicity.getSubpackageId());
        // The title combines the business type key, a default label, the project number and the
        // subpackage name, with the third slot left null.
        String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningCandidatePublicity",
                "中标候选人公示",
                purchaseTenderProjectInfoVO.getTenderProjectNumber(),
                null,
                purchaseTenderProjectInfoVO.getSubpackageName());
        // The workflow gets the caller's id, the business type "bidWinningCandidatePublicity", and
        // the caller's object turned into a generic JSON object by serializing and re-parsing it.
        SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(bidWinningCandidatePublicity.getId()).businessType("bidWinningCandidatePublicity")
                .processTitle(subject).businessObj(JSONObject.parseObject(JSONObject.toJSONString(bidWinningCandidatePublicity))).build();
        WorkFlowUtil.submit(dto);
    }

    /**
     * Workflow callback that maps the reported audit status to both the publicity status and the
     * subpackage status, then stores them.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType) {
        BidWinningCandidatePublicity bidWinningCandidatePublicity = this.getById(id);
        bidWinningCandidatePublicity.setFlowId(processInstanceId);
        bidWinningCandidatePublicity.setAuditStatus(auditStatus);
        bidWinningCandidatePublicity.setWorkFlowType(bpmnType);
        String subPackageStatus = null;
        String status = null;
        // Mapping, traced by case: finished gives FINISH and subpackage PASS; rejected gives NEW
        // and subpackage REJECT; new gives NEW and subpackage EDIT; any other value, such as an
        // in-progress audit, gives AUDIT for both.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            subPackageStatus = String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_PASS.getValue());
            status = BidWinningCandidatePublicityStatusEnum.FINISH.getValue();
            // On approval a notice goes out only when the stored record's publicity flag is
            // exactly "1"; any other value, including null, sends none.
            if("1".equals(bidWinningCandidatePublicity.getPublicity())){
                this.publishSysNotice(bidWinningCandidatePublicity);
            }
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            subPackageStatus = String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_REJECT.getValue());
            status = BidWinningCandidatePublicityStatusEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            status = BidWinningCandidatePublicityStatusEnum.NEW.getValue();
            subPackageStatus = String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue());
        } else {
            subPackageStatus = String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_AUDIT.getValue());
            status = BidWinningCandidatePublicityStatusEnum.AUDIT.getValue();
        }
        bidWinningCandidatePublicity.setStatus(status);
        updateById(bidWinningCandidatePublicity);
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, subPackageStatus);
    }

    /**
     * Returns an empty view object when the id is unknown, so callers get an object with no fields
     * set rather than null.
     */
    @Override
    public BidWinningCandidatePublicityQueryVO queryInfoById(String id) {
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = new BidWinningCandidatePublicityQueryVO();
        // 普通查询
        BidWinningCandidatePublicity winningCandidatePublicity = baseMapper.selectById(id);
        if (winningCandidatePublicity == null) {
            return bidWinningCandidatePublicityQueryVO;
        }
        BeanUtils.copyProperties(winningCandidatePublicity, bidWinningCandidatePublicityQueryVO);
        // 中标候选人信息
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBidWinningResultBySubpackageId(winningCandidatePublicity.getSubpackageId(), null);
        List<BidWinningCandidateVO> bidWinningCandidateVOS = SysUtil.copyProperties(bidWinningCandidates, BidWinningCandidateVO.class);
        bidWinningCandidatePublicityQueryVO.setBidWinningCandidateVOList(bidWinningCandidateVOS);
        return bidWinningCandidatePublicityQueryVO;
    }

    /**
     * Finishes a publicity directly. The record is reloaded and set to FINISH, every candidate of
     * the subpackage is marked FINISH, and the subpackage moves to the publicity-finished status.
     */
    @SrmTransaction
    @Override
    public void publish(BidWinningCandidatePublicity bidWinningCandidatePublicity) {
        // Only guards against an empty argument; the id it carries is then used to load the stored
        // record.
        Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity), I18nUtil.translate("i18n_alert_sBSiLRKVHxMKW_58f1aa90", "中标候选人公示信息不存在!"));
        BidWinningCandidatePublicity winningCandidatePublicity = baseMapper.selectById(bidWinningCandidatePublicity.getId());
        winningCandidatePublicity.setStatus(BidWinningCandidatePublicityStatusEnum.FINISH.getValue());
        baseMapper.updateById(winningCandidatePublicity);
        // Passing null ids together with the subpackage id asks the candidate service to update by
        // subpackage; add and edit instead pass the chosen ids.
        bidWinningCandidateService.updateBidWinningCandidateStatus(null, bidWinningCandidatePublicity.getSubpackageId(),
                BidWinningCandidatePublicityStatusEnum.FINISH.getValue());
        String subPackageStatus =String.valueOf(TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_FINISH.getValue());
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, subPackageStatus);
        // 判断是否发送公示公告
        if("1".equals(bidWinningCandidatePublicity.getPublicity())){
            this.publishSysNotice(winningCandidatePublicity);
        }
    }

    /**
     * Removes only the publicity row; candidate and subpackage statuses stay as they are.
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Batch form of delete, with the same scope: candidate and subpackage statuses are not
     * touched.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Builds the view used before or while editing: the subpackage's candidates plus any existing
     * publicity fields. A blank subpackage id or a subpackage without candidates yields an empty
     * view object.
     */
    @Override
    public BidWinningCandidatePublicityQueryVO queryBidWinningCandidate(String subpackageId) {
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = new BidWinningCandidatePublicityQueryVO();
        if (StrUtil.isBlank(subpackageId)) {
            return bidWinningCandidatePublicityQueryVO;
        }
        // 中标候选人
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBidWinningResultBySubpackageId(subpackageId, null);
        if (CollectionUtil.isEmpty(bidWinningCandidates)) {
            return bidWinningCandidatePublicityQueryVO;
        }
        List<BidWinningCandidateVO> bidWinningCandidateVOS = SysUtil.copyProperties(bidWinningCandidates, BidWinningCandidateVO.class);
        // 公示信息
        LambdaQueryWrapper<BidWinningCandidatePublicity> qw = new LambdaQueryWrapper<>();
        qw.eq(BidWinningCandidatePublicity::getSubpackageId, subpackageId);
        List<BidWinningCandidatePublicity> bidWinningCandidatePublicityList = list(qw);
        // The query sets no ordering, so if several publicity rows share the subpackage, the one
        // copied is whichever the database returns first.
        if (CollectionUtil.isNotEmpty(bidWinningCandidatePublicityList)) {
            BidWinningCandidatePublicity bidWinningCandidatePublicity = bidWinningCandidatePublicityList.get(0);
            BeanUtils.copyProperties(bidWinningCandidatePublicity, bidWinningCandidatePublicityQueryVO);
        }
        // Candidates are attached even when no publicity exists yet, so a new form can be filled
        // from them.
        bidWinningCandidatePublicityQueryVO.setBidWinningCandidateVOList(bidWinningCandidateVOS);
        return bidWinningCandidatePublicityQueryVO;
    }

    /**
     * Builds a pinned, already-issued convention notice of the tender-candidate business type from
     * the publicity's template, title, content and scope. It becomes effective and is published
     * now, and expires at the publicity end time.
     */
    private void publishSysNotice(BidWinningCandidatePublicity bidWinningCandidatePublicity) {
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(bidWinningCandidatePublicity.getElsAccount());
        notice.setBusinessType(SourceTypeEnum.TENDER_CANDIDATE.getValue());
        notice.setBusinessId(bidWinningCandidatePublicity.getId());
        notice.setTemplateNumber(bidWinningCandidatePublicity.getTemplateNumber());
        // A blank template version defaults to 1; "3" becomes 3, and a non-numeric value makes
        // parseInt throw NumberFormatException.
        Integer templateVersion = StrUtil.isBlank(bidWinningCandidatePublicity.getTemplateVersion()) ?
                1 : Integer.parseInt(bidWinningCandidatePublicity.getTemplateVersion());
        notice.setTemplateVersion(templateVersion);
        notice.setTemplateAccount(bidWinningCandidatePublicity.getTemplateAccount());
        notice.setNoticeTitle(bidWinningCandidatePublicity.getPublicityTitle());
        notice.setNoticeContent(bidWinningCandidatePublicity.getPublicityContent());
        notice.setNoticeType(PurchaseSysNoticeTypeEnum.CONVENTION_NOTICE.getValue());
        notice.setNoticeStatus(PurchaseSysNoticeStatusEnum.ISSUE.getValue());
        notice.setNoticeScope(bidWinningCandidatePublicity.getPublicityScope());
        notice.setTop("1");
        Date newDate = new Date();
        notice.setEffectiveTime(newDate);
        notice.setPublishTime(newDate);
        notice.setExpiryTime(bidWinningCandidatePublicity.getPublicityEndTime());
        // The same shared empty list is passed for both list arguments of publish, so the call
        // carries no extra entries in either.
        List list = Collections.EMPTY_LIST;
        notice.setElsAccount(bidWinningCandidatePublicity.getElsAccount());
        inquiryInvokeMessageRpcService.publish(notice, list, list);
    }

    /**
     * Packs the publicity as the event payload together with its subpackage id and the target
     * status string, and hands it to PushEventUtils to write the status back to the subpackage.
     */
    private void updateTenderProjectSubpackageInfo(BidWinningCandidatePublicity bidWinningCandidatePublicity, String subPackageStatus) {
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(bidWinningCandidatePublicity)
                .subpackageId(bidWinningCandidatePublicity.getSubpackageId())
                .subpackageStatus(subPackageStatus)
                .build();
        //回写状态
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Shared validation for add and edit. Subpackage and project ids are always required. When the
     * publicity flag is "1", the title, scope, content, begin time and end time must also be
     * present. At least one candidate id must be chosen.
     */
    private void checkParam(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getSubpackageId()), I18nUtil.translate("i18n_alert_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getTenderProjectId()), I18nUtil.translate("i18n_alert_dIWWxOLVW_5c4a9281", "项目Id不能为空!"));
        if ("1".equals(bidWinningCandidatePublicity.getPublicity())) {
            Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getPublicityTitle()), I18nUtil.translate("i18n_alert_RKBDxOLVW_114c4232", "公示标题不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getPublicityScope()), I18nUtil.translate("i18n_alert_RKvLxOLVW_83180b52", "公示范围不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getPublicityContent()), I18nUtil.translate("i18n_alert_RKCcxOLVW_8bfc9eaf", "公示内容不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(bidWinningCandidatePublicity.getPublicity()), I18nUtil.translate("i18n_alert_ViFKQRKW_6b068985", "请选择是否公示!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity.getPublicityBeginTime()), I18nUtil.translate("i18n_alert_RKvKKIxOLVW_5e47535a", "公示开始时间不能为空!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity.getPublicityEndTime()), I18nUtil.translate("i18n_alert_RKyRKIxOLVW_b89ad30d", "公示截止时间不能为空!"));
        }
        Assert.isTrue(CollectionUtil.isNotEmpty(bidWinningCandidateIds), I18nUtil.translate("i18n_alert_ViFsBSiLW_15f85328", "请选择中标候选人!"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(bidWinningCandidatePublicity.getSubpackageId());
        // Statuses are compared numerically: a subpackage whose status equals the publicity-audit
        // value still passes, and any later status is rejected with ELSBootException before
        // anything is written.
        if (TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_AUDIT.getValue() < subpackageInfo.getStatus()) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APzExiTtksBSiLRKW_1a422d71", "当前状态不允许操作中标候选人公示!"));
        }
    }
}
