package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidEvaStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidWinningCandidateStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Service for bid evaluation heads. Reads and deletes are scoped by the check type, process type
 * and current step taken from TenderFlagInjectionContext, so the same subpackage can hold separate
 * head sets per step.
 */
@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;

    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;

    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;

    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectEvaInfoService evaInfoService;

    @Autowired
    private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;

    @Autowired
    private SpecialistInfoService specialistInfoService;


    /**
     * Records the evaluation result of one evaluation. It replaces the candidates and, when any
     * are sent, the expert attachments. Unless the request is only a save, it then ends the
     * evaluation: it marks the shortlisted suppliers, closes the heads, the evaluation info and
     * the subpackage, and writes history rows for the experts. The steps run as one transaction.
     */
    @Override
    @SrmTransaction
    public void saveEvaResult(EvaResultVO evaResultVO) {
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaResultVO.getEvaBidAttachmentInfoList();
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList = evaResultVO.getBidWinningCandidateList();
        // A null candidate list fails with NullPointerException rather than this message. This
        // check must stay ahead of the get(0) calls below.
        Assert.isTrue(!bidWinningCandidateList.isEmpty(), I18nUtil.translate("i18n__YIRdXxOLVW_9d450bac", "推荐供应商不能为空！"));
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        // The evaluation id and subpackage id come from the first candidate, before invalid
        // candidates are dropped. All candidates are taken to belong to the same evaluation and
        // subpackage.
        String evaInfoId = bidWinningCandidateList.get(0).getEvaInfoId();
        String subpackageId = bidWinningCandidateList.get(0).getSubpackageId();
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = this.selectByMainId(evaInfoId).stream().filter(evaHead -> "1".equals(evaHead.getJudgesGroupLeader())).collect(Collectors.toList());
        // Only a head whose JudgesGroupLeader is "1" is used. If the evaluation has no such head,
        // get(0) throws. The attachments below are hung on this head's id.
        PurchaseTenderProjectBidEvaHead projectBidEvaHead = evaHeadList.get(0);
        //排除无效的候选人
        bidWinningCandidateList = bidWinningCandidateList.stream().filter(bidWinningCandidate ->
                !"1".equals(bidWinningCandidate.getInvalid())).collect(Collectors.toList());
        //保存结果
        bidWinningCandidateList.forEach(
                bidWinningCandidate -> {
                    bidWinningCandidate.setCheckType(tenderCheckType);
                    bidWinningCandidate.setProcessType(tenderProcessType);
                    bidWinningCandidate.setCurrentStep(tenderCurrentStep);
                    bidWinningCandidate.setSubpackageId(subpackageInfo.getId());
                    bidWinningCandidate.setTenderProjectId(subpackageInfo.getHeadId());
                    bidWinningCandidate.setCandidateStatus(PurchaseTenderProjectBidWinningCandidateStatusEnum.NEW.getValue());
                }
        );
        //删除原有数据后保存
        bidWinningCandidateService.deleteByMainId(evaInfoId);
        bidWinningCandidateService.saveBatch(bidWinningCandidateList, 1000);
        //保存专家上传附件
        if (!evaBidAttachmentInfoList.isEmpty()){
            evaBidAttachmentInfoList.forEach(
                    bidAttachmentInfo -> {
                        bidAttachmentInfo.setCheckType(tenderCheckType);
                        bidAttachmentInfo.setEvaInfoId(evaInfoId);
                        bidAttachmentInfo.setHeadId(projectBidEvaHead.getId());
                        bidAttachmentInfo.setSubpackageId(subpackageId);
                        bidAttachmentInfo.setTenderProjectId(subpackageInfo.getHeadId());
                        bidAttachmentInfo.setProcessType(tenderProcessType);
                        bidAttachmentInfo.setCurrentStep(tenderCurrentStep);
                    }
            );
            //删除原有附件信息，保存新的附件信息
            evaBidAttachmentInfoService.deleteByMainId(evaInfoId);
            evaBidAttachmentInfoService.saveBatch(evaBidAttachmentInfoList,1000);
            //转换为采购附件并保存至归档
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList= buildPurchaseAttachment(evaBidAttachmentInfoList);
            // The attachments are also stored in the project archive under the jury prefix, keyed
            // by evaluation, subpackage and project.
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOList,evaInfoId,subpackageId,subpackageInfo.getHeadId(), TenderProjectArchiveAttachmentEnum.PROJECT_JURY_PREFIX.getValue());
        }
        //评审过程保存数据时直接返回，不更新状态
        if ("1".equals(evaResultVO.getSave())){
            return;
        }
        //更新供应商的入围标识
        List<String> shortlistedSupplierAccountList = bidWinningCandidateList.stream().map(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount).collect(Collectors.toList());
        tenderProjectSupplierService.updateShortlistedStatus(subpackageId,shortlistedSupplierAccountList);
        //更新评审子表状态
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = this.selectBySubpackageId(subpackageId);
        for (PurchaseTenderProjectBidEvaHead bidEvaHead : bidEvaHeadList) {
            bidEvaHead.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_END.getValue());
        }
        this.updateBatchById(bidEvaHeadList);
        //更新评审信息状态
        if (StringUtils.isNotBlank(evaInfoId)){
            PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoService.getById(evaInfoId);
            purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_END.getValue());
            purchaseTenderProjectEvaInfo.setEvaBidEndTime(new Date());
            evaInfoService.updateById(purchaseTenderProjectEvaInfo);
        }
        //更新分包评审状态
        Integer subpackageStatus = TenderOperationFieldUtils.getEndEvaBidSubpackageStatus();
        // This is true only in the first step of a two-step post-trial process. If the result bid
        // opening of that subpackage has already ended, the subpackage gets the re-evaluation end
        // status instead of the usual end-of-evaluation status.
        boolean flag = SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(tenderCurrentStep);
        if (flag && PurchaseOpenBidStatusEnum.END_BID.getValue().equals(subpackageInfo.getResultOpenBidStatus())) {
            subpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.RE_FIRST_STEP_BID_EVA_END.getValue());
        } else {
            subpackageInfo.setStatus(subpackageStatus);
        }
        subpackageInfoService.updateById(subpackageInfo);
        // 保存历史评审记录到专家评审历史记录表
        List<PurchaseTenderProjectEvaExpertTask> bidEvaGroupResultList = evaExpertTaskService.selectByEvaInfoId(evaInfoId);
        // Each leader is written as "name_subAccount". Several leaders are joined with ";" into
        // the history record, and the field is null when there is none.
        Set<String> judgesGroupLeaderSet = bidEvaGroupResultList.stream().filter(item -> "1".equals(item.getJudgesGroupLeader())).map(item -> item.getJudgesName() + "_" + item.getJudgesElsSubAccount()).collect(Collectors.toSet());
        // Sub-accounts are collected into a set, so an expert with several tasks gets one history
        // row.
        Set<String> expertAccountSet = bidEvaGroupResultList.parallelStream().map(PurchaseTenderProjectEvaExpertTask::getJudgesElsSubAccount).collect(Collectors.toSet());
        PurchaseTenderProjectHead projectHead = projectHeadService.getById(subpackageInfo.getHeadId());
        List<SpecialistInfo> specialistInfoList = specialistInfoService.lambdaQuery().in(SpecialistInfo::getSubAccount, expertAccountSet).list();
        LoginUser user = SysUtil.getLoginUser();
        List<SpecialistHistoryBiddingInfo> biddingInfoList = new ArrayList<>();
        // One history row is written per matching specialist record. Experts with no specialist
        // record get no row.
        for (SpecialistInfo specialistInfo : specialistInfoList) {
            SpecialistHistoryBiddingInfo biddingInfo = new SpecialistHistoryBiddingInfo();
            biddingInfo.setBiddingNumber(subpackageInfo.getSubpackageNumber());
            biddingInfo.setBiddingName(subpackageInfo.getSubpackageName());
            // The bidding date is the creation time of the leader's head, and the evaluation date
            // is the moment of submission.
            biddingInfo.setBiddingStatus("4");
            biddingInfo.setPurchaseName(projectBidEvaHead.getPurchaseEnterpriseName());
            biddingInfo.setBiddingDate(projectBidEvaHead.getCreateTime());
            biddingInfo.setEvaluationBiddingDate(new Date());
            biddingInfo.setPurchaseName(user.getEnterpriseName());
            biddingInfo.setCompany(projectHead.getCompany());
            biddingInfo.setEvaluationLeader(CollectionUtil.isNotEmpty(judgesGroupLeaderSet) ? CollectionUtil.join(judgesGroupLeaderSet, ";") : null);
            biddingInfo.setElsAccount(specialistInfo.getElsAccount());
            biddingInfo.setSubAccount(specialistInfo.getSubAccount());
            biddingInfo.setHeadId(specialistInfo.getId());
            biddingInfoList.add(biddingInfo);
        }
        specialistHistoryBiddingInfoService.saveBatch(biddingInfoList);
    }

    /**
     * Maps each expert attachment to a purchase attachment DTO for archiving. The DTO id is the
     * stored attachment id, and the upload sub-account is taken from the attachment's updateBy.
     */
    private List<PurchaseAttachmentDTO> buildPurchaseAttachment(List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        List<PurchaseAttachmentDTO> attachmentDTOList = evaBidAttachmentInfoList.stream().map(info -> {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            purchaseAttachmentDTO.setId(info.getAttachmentId());
            purchaseAttachmentDTO.setHeadId(info.getHeadId());
            purchaseAttachmentDTO.setFileType(info.getFileType());
            purchaseAttachmentDTO.setFileName(info.getFileName());
            purchaseAttachmentDTO.setUploadElsAccount(info.getElsAccount());
            purchaseAttachmentDTO.setUploadSubAccount(info.getUpdateBy());
            return purchaseAttachmentDTO;
        }).collect(Collectors.toList());
        return attachmentDTOList;
    }

    /**
     * Reads the heads of a subpackage for the check type, process type and step in the current
     * tender context.
     */
    @Override
    public List<PurchaseTenderProjectBidEvaHead> selectBySubpackageId(String subpackageId) {
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        List<PurchaseTenderProjectBidEvaHead> bidEvaHeadList = baseMapper.selectBySubpackageId(subpackageId, tenderCheckType, tenderProcessType, tenderCurrentStep);
        return bidEvaHeadList;
    }

    /**
     * Deletes only the heads of a subpackage for the current check type, process type and step.
     * Heads of other steps remain.
     */
    @Override
    @SrmTransaction
    public void deleteBySubpackageId(String subpackageId) {
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        baseMapper.deleteBySubpackageId(subpackageId, tenderCheckType, tenderProcessType, tenderCurrentStep);
    }
}
