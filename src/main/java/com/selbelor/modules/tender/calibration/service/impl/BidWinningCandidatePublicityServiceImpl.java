/*
 * Runs the bid-winning-candidate publicity record of one tender subpackage through its lifecycle.
 * add and edit validate the record through checkParam, mark the chosen candidates NEW and save the
 * record. submit moves a stored NEW record to AUDIT and opens a workflow, and updateAuditStatus is
 * the callback that maps the workflow result onto the record's status. publish marks the record
 * and its candidates FINISH. Each of add, edit, updateAuditStatus and publish pushes a subpackage
 * status event through updateTenderProjectSubpackageInfo, and when the publicity flag is "1",
 * publishSysNotice issues a system notice. A record must be saved before submit, because submit
 * reads it back and requires NEW.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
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
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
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
     * Candidate service: it stamps candidates with a publicity status and loads a subpackage's
     * winning candidate list for the query methods.
     */
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Resource
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Resource
    private PurchaseTenderProjectHeadService projectHeadService;


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        // 参数校验
        this.checkParam(bidWinningCandidatePublicity, bidWinningCandidateIds);
        // A new record starts undeleted, with audit status new and publicity status NEW, which is
        // the only status submit accepts.
        bidWinningCandidatePublicity.setDeleted(CommonConstant.DEL_FLAG_0);
        bidWinningCandidatePublicity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        bidWinningCandidatePublicity.setStatus(BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        // The publicity number comes from the base RPC code generator under the rule key
        // "tenderPublicityNumber", with the record passed in as the second argument.
        bidWinningCandidatePublicity.setPublicityNumber(baseRpcService.getNextCode("tenderPublicityNumber", bidWinningCandidatePublicity));
        // 更新中标候选人状态
        bidWinningCandidateService.updateBidWinningCandidateStatus(bidWinningCandidateIds, bidWinningCandidatePublicity.getSubpackageId(), BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        // The insert comes after the candidate update inside a method declared to roll back on
        // RuntimeException, so a failed insert or event push is meant to undo the candidate change
        // as well.
        baseMapper.insert(bidWinningCandidatePublicity);
        // 推送标包信息
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue() + "");
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        // 参数校验
        this.checkParam(bidWinningCandidatePublicity, bidWinningCandidateIds);
        // Edit stamps the submitted candidate ids NEW again, the same as add, so a changed
        // selection is re-marked before the record is updated.
        bidWinningCandidateService.updateBidWinningCandidateStatus(bidWinningCandidateIds, bidWinningCandidatePublicity.getSubpackageId(), BidWinningCandidatePublicityStatusEnum.NEW.getValue());
        int count = baseMapper.updateById(bidWinningCandidatePublicity);
        // A zero row count means no row matched the given id, and Assert.isTrue then throws with a
        // message asking the user to refresh and resubmit.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue() + "");

    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(BidWinningCandidatePublicity bidWinningCandidatePublicity) {

        // The record is reloaded from the database, so the status check uses the stored status and
        // not the caller's copy.
        BidWinningCandidatePublicity publicity = baseMapper.selectById(bidWinningCandidatePublicity.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(publicity), I18nUtil.translate("i18n_alert_VWsMWFW_50306557", "请先保存数据!"));
        // Only a NEW record can be submitted. A record in AUDIT or FINISH fails here with an
        // IllegalArgumentException.
        Assert.isTrue(BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(publicity.getStatus()), I18nUtil.translate("i18n_alert_APzExqDJUzW_9316aa0e", "当前状态不可提交审批!"));
        // The status set here comes from the publicity enum, the same enum whose NEW value the
        // check above compares against.
        publicity.setStatus(BidWinningCandidatePublicityStatusEnum.AUDIT.getValue());
        baseMapper.updateById(publicity);
        // 工作流
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(publicity.getSubpackageId());
        String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningCandidatePublicity", "中标候选人公示", purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());
        AuditInputParamDTO dto = new AuditInputParamDTO();
        dto.setBusinessId(bidWinningCandidatePublicity.getId());
        dto.setBusinessType("bidWinningCandidatePublicity");
        dto.setAuditSubject(subject);
        // The workflow params are the caller's object serialized to JSON, and the business id
        // comes from that object's id.
        dto.setParams(JSONObject.toJSONString(bidWinningCandidatePublicity));
        inquiryInvokeWorkFlowRpcService.submit(dto);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType) {
        // Workflow callback: the process instance id, the raw audit status and the bpmn type are
        // copied onto the record before the status mapping below.
        BidWinningCandidatePublicity bidWinningCandidatePublicity = this.getById(id);
        bidWinningCandidatePublicity.setFlowId(processInstanceId);
        bidWinningCandidatePublicity.setAuditStatus(auditStatus);
        bidWinningCandidatePublicity.setWorkFlowType(bpmnType);
        String subPackageStatus = null;
        String status = null;
        // Mapping from audit status to the pair (subpackage status, record status): finish gives
        // PASS/FINISH, reject gives REJECT/NEW so the record can be edited and resubmitted, new
        // gives EDIT/NEW, and any other value gives AUDIT/AUDIT.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_PASS.getValue() + "";
            status = BidWinningCandidatePublicityStatusEnum.FINISH.getValue();
            // The notice is published before the record is updated, and only when the publicity
            // flag is exactly "1".
            if ("1".equals(bidWinningCandidatePublicity.getPublicity())) {
                // 审批通过后，直接公示
                publishSysNotice(bidWinningCandidatePublicity);
            }
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_REJECT.getValue() + "";
            status = BidWinningCandidatePublicityStatusEnum.NEW.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            status = BidWinningCandidatePublicityStatusEnum.NEW.getValue();
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_EDIT.getValue() + "";
        } else {
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_AUDIT.getValue() + "";
            status = BidWinningCandidatePublicityStatusEnum.AUDIT.getValue();
        }
        bidWinningCandidatePublicity.setStatus(status);
        this.updateById(bidWinningCandidatePublicity);
        this.updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, subPackageStatus);


    }

    @Override
    public BidWinningCandidatePublicityQueryVO queryInfoById(String id) {
        // A missing id returns an empty VO, not null.
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = new BidWinningCandidatePublicityQueryVO();
        BidWinningCandidatePublicity winningCandidatePublicity = baseMapper.selectById(id);
        if (winningCandidatePublicity == null) {
            return bidWinningCandidatePublicityQueryVO;
        }
        BeanUtils.copyProperties(winningCandidatePublicity, bidWinningCandidatePublicityQueryVO);
        // 查询中标候选人
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBidWinningResultBySubpackageId(winningCandidatePublicity.getSubpackageId(), null);
        List<BidWinningCandidateVO> bidWinningCandidateVOS = SysUtil.copyProperties(bidWinningCandidates, BidWinningCandidateVO.class);
        bidWinningCandidatePublicityQueryVO.setBidWinningCandidateVOList(bidWinningCandidateVOS);
        return bidWinningCandidatePublicityQueryVO;
    }

    @Override
    @SrmTransaction
    public void publish(BidWinningCandidatePublicity bidWinningCandidatePublicity) {
        // ObjectUtil.isNotEmpty on a bean is a non-null check here.
        Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity), I18nUtil.translate("i18n_alert_sBSiLRKVHxMKW_58f1aa90", "中标候选人公示信息不存在!"));
        BidWinningCandidatePublicity winningCandidatePublicity = baseMapper.selectById(bidWinningCandidatePublicity.getId());
        // The stored row is set to FINISH, so the status written does not depend on the caller's
        // copy.
        winningCandidatePublicity.setStatus(BidWinningCandidatePublicityStatusEnum.FINISH.getValue());
        this.baseMapper.updateById(winningCandidatePublicity);
        // 更新中标候选人信息
        bidWinningCandidateService.updateBidWinningCandidateStatus(null, bidWinningCandidatePublicity.getSubpackageId(), BidWinningCandidatePublicityStatusEnum.FINISH.getValue());
        // 更新标包状态
        String subPackageStatus = TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_FINISH.getValue() + "";
        this.updateTenderProjectSubpackageInfo(bidWinningCandidatePublicity, subPackageStatus);
        // 公示
        if ("1".equals(bidWinningCandidatePublicity.getPublicity())) {
            publishSysNotice(winningCandidatePublicity);
        }

    }

    @Override
    public void delete(String id) {
        // Deletion goes straight through the mapper by primary key.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public BidWinningCandidatePublicityQueryVO queryBidWinningCandidate(String subpackageId) {
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = new BidWinningCandidatePublicityQueryVO();
        // A blank subpackage id returns an empty VO without any query.
        if (StringUtils.isBlank(subpackageId)) {
            return bidWinningCandidatePublicityQueryVO;
        }
        // 查询中标候选人
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBidWinningResultBySubpackageId(subpackageId, null);
        // With no candidates the VO stays empty, even if a publicity record exists for the
        // subpackage.
        if (CollectionUtil.isEmpty(bidWinningCandidates)) {
            return bidWinningCandidatePublicityQueryVO;
        }
        List<BidWinningCandidateVO> bidWinningCandidateVOS = SysUtil.copyProperties(bidWinningCandidates, BidWinningCandidateVO.class);
        // 查询是否有公示信息
        LambdaQueryWrapper<BidWinningCandidatePublicity> qw = new LambdaQueryWrapper<BidWinningCandidatePublicity>();
        qw.eq(BidWinningCandidatePublicity::getSubpackageId, subpackageId);
        // If the subpackage has several publicity rows, only the first row returned is copied into
        // the VO.
        List<BidWinningCandidatePublicity> bidWinningCandidatePublicityList = this.list(qw);
        if (CollectionUtil.isNotEmpty(bidWinningCandidatePublicityList)) {
            BidWinningCandidatePublicity bidWinningCandidatePublicity = bidWinningCandidatePublicityList.get(0);
            // 数据复制
            BeanUtils.copyProperties(bidWinningCandidatePublicity, bidWinningCandidatePublicityQueryVO);
        }
        // 设置中标候选人列表
        bidWinningCandidatePublicityQueryVO.setBidWinningCandidateVOList(bidWinningCandidateVOS);
        return bidWinningCandidatePublicityQueryVO;
    }

    /**
     * 将中标候选人公示发布为系统公告
     *
     * @param bidWinningCandidatePublicity 中标候选人公示
     */
    private void publishSysNotice(BidWinningCandidatePublicity bidWinningCandidatePublicity) {
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(bidWinningCandidatePublicity.getElsAccount());
        notice.setBusinessType(SourceTypeEnum.TENDER_CANDIDATE.getValue());
        notice.setBusinessId(bidWinningCandidatePublicity.getId());
        notice.setTemplateNumber(bidWinningCandidatePublicity.getTemplateNumber());
        // The template version is stored as a string. Blank becomes 1 and "3" becomes 3, while a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        Integer templateVersion = (StringUtils.isBlank(bidWinningCandidatePublicity.getTemplateVersion()) ? 1 : Integer.parseInt(bidWinningCandidatePublicity.getTemplateVersion()));
        notice.setTemplateVersion(templateVersion);
        notice.setTemplateAccount(bidWinningCandidatePublicity.getTemplateAccount());
        notice.setNoticeTitle(bidWinningCandidatePublicity.getPublicityTitle());
        notice.setNoticeContent(bidWinningCandidatePublicity.getPublicityContent());
        notice.setNoticeType(PurchaseSysNoticeTypeEnum.CONVENTION_NOTICE.getValue());
        notice.setNoticeStatus(PurchaseSysNoticeStatusEnum.ISSUE.getValue());
        notice.setNoticeScope(bidWinningCandidatePublicity.getPublicityScope());
        notice.setTop("1");
        // One timestamp serves as both the effective time and the publish time, and expiry is the
        // publicity end time.
        Date newDate = new Date();
        notice.setEffectiveTime(newDate);
        notice.setPublishTime(newDate);
        notice.setExpiryTime(bidWinningCandidatePublicity.getPublicityEndTime());
        // The same raw empty list is passed for both list arguments of the publish call.
        List emptyList = Collections.EMPTY_LIST;
        notice.setElsAccount(bidWinningCandidatePublicity.getElsAccount());
        inquiryInvokeMessageRpcService.publish(notice, emptyList, emptyList);
    }

    /**
     * 推送标包信息
     * @param bidWinningCandidatePublicity 中标候选人公示
     * @param subPackageStatus 标包状态
     */
    private void updateTenderProjectSubpackageInfo(BidWinningCandidatePublicity bidWinningCandidatePublicity, String subPackageStatus) {
        // The event carries the whole record plus the subpackage id and the status string. Callers
        // build that string from an enum int with + "".
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
            .event(bidWinningCandidatePublicity)
            .subpackageId(bidWinningCandidatePublicity.getSubpackageId())
            .subpackageStatus(subPackageStatus)
            .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * 参数校验
     * @param bidWinningCandidatePublicity 中标候选人公示
     * @param bidWinningCandidateIds 中标候选人id列表
     */
    private void checkParam(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds) {
        // Subpackage id and project id are always required, and hasText rejects null, empty and
        // whitespace-only values.
        Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getSubpackageId()), I18nUtil.translate("i18n_alert_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
        Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getTenderProjectId()), I18nUtil.translate("i18n_alert_dIWWxOLVW_5c4a9281", "项目Id不能为空!"));
        // 是否公示 1 公示
        if ("1".equals(bidWinningCandidatePublicity.getPublicity())) {
            Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getPublicityTitle()), I18nUtil.translate("i18n_alert_RKBDxOLVW_114c4232", "公示标题不能为空!"));
            Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getPublicityScope()), I18nUtil.translate("i18n_alert_RKvLxOLVW_83180b52", "公示范围不能为空!"));
            Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getPublicityContent()), I18nUtil.translate("i18n_alert_RKCcxOLVW_8bfc9eaf", "公示内容不能为空!"));
            Assert.isTrue(org.springframework.util.StringUtils.hasText(bidWinningCandidatePublicity.getPublicity()), I18nUtil.translate("i18n_alert_ViFKQRKW_6b068985", "请选择是否公示!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity.getPublicityBeginTime()), I18nUtil.translate("i18n_alert_RKvKKIxOLVW_5e47535a", "公示开始时间不能为空!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(bidWinningCandidatePublicity.getPublicityEndTime()), I18nUtil.translate("i18n_alert_RKyRKIxOLVW_b89ad30d", "公示截止时间不能为空!"));
        }
        // At least one candidate id must be chosen. A null or empty list fails.
        Assert.isTrue(CollectionUtil.isNotEmpty(bidWinningCandidateIds), I18nUtil.translate("i18n_alert_ViFsBSiLW_15f85328", "请选择中标候选人!"));
        // 校验标包状态
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(bidWinningCandidatePublicity.getSubpackageId());
        // The subpackage status must not exceed the AUDIT value. A subpackage exactly at AUDIT
        // passes, while any later stage throws ELSBootException.
        if (TenderProjectSubpackageStatusEnum.BID_WINNING_CANDIDATE_PUBLICITY_AUDIT.getValue() < subpackageInfo.getStatus()) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APzExiTtksBSiLRKW_1a422d71", "当前状态不允许操作中标候选人公示!"));
        }
    }

}
