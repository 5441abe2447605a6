package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidEvaStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderOfflineBidEvaSupplierRecordService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceItemService;
import com.selbelor.modules.tender.evaluation.vo.OfflineBidEvaluationVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaInfoVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaSettingHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectSubpackageInfoVO;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead> implements PurchaseTenderProjectBidEvaHeadService {

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;
    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectEvaSettingHeadService evaSettingHeadService;
    @Autowired
    private PurchaseTenderProjectEvaInfoService evaInfoService;
    @Autowired
    @Lazy
    private PurchaseTenderOfflineBidEvaSupplierRecordService bidEvaSupplierRecordService;
    @Autowired
    @Lazy
    private TenderEvaQuotedPriceItemService tenderEvaQuotedPriceItemService;

    /**
     * Terminates one evaluation: marks every head and expert task terminated, voids opened prices,
     * then pushes the new subpackage status. Runs in one transaction rolled back on any runtime
     * exception.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void termination(PurchaseTenderProjectBidEvaHead bidEvaHead) {
        //1.获取评审任务
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = baseMapper.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        Assert.isTrue(!evaHeadList.isEmpty(),I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        // Only the first head's status is checked; all heads of one evaluation are expected to
        // move together, so the first stands for the set.
        Assert.isTrue(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue().equals(evaHeadList.get(0).getEvaStatus()),I18nUtil.translate("i18n_alert_UBIsRWxiTHcUUWNTVVUBWqjnRRcLHcWVVUBWtkW_3bcf8f", "评标已终止，不允许进行评审。如需重新评标，可由采购执行人进行“重新评标”操作。"));

        // Only the project executor may terminate; the authority call must return exactly "1", any
        // other value, including null, is rejected.
        Assert.isTrue("1".equals(projectHeadService.getExecutorAuthority(evaHeadList.get(0).getTenderProjectId())), I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作!"));

        //修改状态
        evaHeadList.stream().forEach(item -> {
            item.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue());
        });
        // Heads are written before expert tasks so both land in the same transaction; a failure
        // later rolls back the head status too.
        this.updateBatchById(evaHeadList);
        //2.获取专家任务
        List<PurchaseTenderProjectEvaExpertTask> evaExpertTaskList = evaExpertTaskService.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        evaExpertTaskList.stream().forEach(item -> {
            item.setTerminate("1");
        });
        evaExpertTaskService.updateBatchById(evaExpertTaskList);
        //2.评审信息公示表
        String evaInfoId = evaExpertTaskList.get(0).getEvaInfoId();
        // A blank id on the first expert task skips both the publicity-table update and the
        // removal of opened prices, while heads and expert tasks stay terminated.
        if (StringUtils.isNotBlank(evaInfoId)) {
            PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoService.getById(evaInfoId);
            purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue());
            evaInfoService.updateById(purchaseTenderProjectEvaInfo);

            //3.获取中标内容并作废
            List<TenderEvaQuotedPriceItem> evaQuotedPriceItemList = tenderEvaQuotedPriceItemService.selectByEvaInfoId(evaInfoId, null);
            List<String> quotedPriceItemIdList = evaQuotedPriceItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            saleTenderPriceOpeningsService.removeByQuotedPriceItemIdList(quotedPriceItemIdList);

        }

        //4.推送事件更新标段状态
        Integer subpackageStatus = TenderOperationFieldUtils.getTerminationEvaBidSubpackageStatus();
        // The event carries the first head as its source; all heads of one evaluation share the
        // subpackage, so any one serves.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(evaHeadList.get(0)).subpackageId(bidEvaHead.getSubpackageId()).subpackageStatus(subpackageStatus + "").build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    /**
     * Bulk termination keyed by subpackage, with no status or permission checks and no own
     * transaction; callers must check and wrap it themselves.
     */
    @Override
    public void terminationBySubpackageInfo(String subpackageId) {
        //1.终止评标头
        baseMapper.updateTerminatBySubpackageId(subpackageId);
        //2.终止专家任务表
        evaExpertTaskService.updateTerminatBySubpackageId(subpackageId);
        //3.终止评审信息公示表
        evaInfoService.updateTerminatBySubpackageId(subpackageId);
    }

    /**
     * Reverses a termination: revives invalidated suppliers, clears the post-trial flow markers,
     * resets every setting step to "0" and pushes the re-evaluation subpackage status.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reEvaluate(PurchaseTenderProjectBidEvaHead bidEvaHead) {
        //1.获取评审任务
        List<PurchaseTenderProjectBidEvaHead> evaHeadList = baseMapper.selectByEvaInfoId(bidEvaHead.getEvaInfoId());
        Assert.isTrue(!evaHeadList.isEmpty(),I18nUtil.translate("i18n_alert_UULSxMKW_5f300cc7", "评审任务不存在!"));
        // Re-evaluation is only allowed from the terminated state, so calling it on a running
        // evaluation fails here.
        Assert.isTrue(PurchaseTenderProjectBidEvaStatusEnum.BID_EVA_TERMINATION.getValue().equals(evaHeadList.get(0).getEvaStatus()),I18nUtil.translate("i18n_alert_UBIsRWxiTHcUUWNTVVUBWqjnRRcLHcWVVUBWtkW_3bcf8f", "评标已终止，不允许进行评审。如需重新评标，可由采购执行人进行“重新评标”操作。"));
        // Loaded before the permission check because its subpackage list is needed later to read
        // the check type.
        PurchaseTenderProjectHeadVO tenderProjectHeadVO = projectHeadService.queryProjectHeadBySubpackageId(bidEvaHead.getSubpackageId());
        Assert.isTrue("1".equals(projectHeadService.getExecutorAuthority(evaHeadList.get(0).getTenderProjectId())), I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作!"));

        //2.唤醒供应商
        PurchaseTenderProjectBidEvaHead evaHead = evaHeadList.get(0);
        // Pre-trial subpackages need the check type set in the context before the supplier lookup,
        // so the decrypted-supplier query reads the pre-trial data.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(evaHead.getCheckType())) {
            TenderFlagInjectionContext.setTenderCheckType(evaHead.getCheckType());
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(bidEvaHead.getSubpackageId(), null, "1");
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                supplier.setInvalid("0");
            }
            tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        } else {
            // Other check types revive suppliers marked invalid whose bid or result was decrypted;
            // suppliers that never decrypted stay invalid.
            LambdaQueryWrapper<TenderProjectSupplier> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper
                    .eq(TenderProjectSupplier::getInvalid, "1")
                    .eq(TenderProjectSupplier::getSubpackageId, bidEvaHead.getSubpackageId())
                    .and(wrapper -> {
                        wrapper.and(w -> {
                            w.eq(TenderProjectSupplier::getDecrypt, "1");
                        }).or(w -> {
                            w.eq(TenderProjectSupplier::getResultDecrypt, "1");
                        });
                    });
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.list(lambdaQueryWrapper);
            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                supplier.setInvalid("0");
            }

            tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        }
        //3.清空流程
        List<PurchaseTenderProjectSubpackageInfoVO> subpackageInfoVOS = tenderProjectHeadVO.getSubpackageInfoVOList().stream().filter(subpackageInfo -> subpackageInfo.getId().equals(bidEvaHead.getSubpackageId())).collect(Collectors.toList());
        // Throws if the project no longer lists this subpackage; the filter is expected to match
        // exactly one entry.
        PurchaseTenderProjectSubpackageInfoVO subpackageInfoVO = subpackageInfoVOS.get(0);
        // Only post-trial clears process type and current step, so the flow restarts from the
        // beginning; pre-trial keeps its context.
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(subpackageInfoVO.getCheckType())) {
            TenderFlagInjectionContext.setTenderProcessType(null);
            TenderFlagInjectionContext.setTenderCurrentStep(null);
        }

        //4.刷新所有环节的状态
        PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO = evaSettingHeadService.queryBySubpackageId(bidEvaHead.getSubpackageId());
        List<PurchaseTenderProjectEvaSettingHeadVO> settingHeadVOList = purchaseTenderProjectEvaInfoVO.getHeadVOList();
        // Settings come back as view objects and are copied to entities so updateBatchById can
        // write them.
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = SysUtil.copyProperties(settingHeadVOList, PurchaseTenderProjectEvaSettingHead.class);
        //重置环节状态
        evaSettingHeadList.stream().forEach(evaSettingHead -> {
            evaSettingHead.setHeadStatus("0");
        });
        evaSettingHeadService.updateBatchById(evaSettingHeadList);

        //5.事件推送标段状态
        Integer subpackageStatus = TenderOperationFieldUtils.getReEvaBidSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(evaHeadList.get(0)).subpackageId(bidEvaHead.getSubpackageId()).subpackageStatus(subpackageStatus + "").build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    @Override
    public OfflineBidEvaluationVO queryOfflineBidEvaluationBySubpackageId(String subpackageId) {
        // With no evaluation record yet, a draft view is built from project data and decrypted
        // suppliers; nothing is saved.
        List<PurchaseTenderProjectEvaInfo> evaInfoList = evaInfoService.selectBySubpackageId(subpackageId);
        OfflineBidEvaluationVO offlineBidEvaluationVO = new OfflineBidEvaluationVO();
        if (CollectionUtil.isEmpty(evaInfoList)) {

            PurchaseTenderProjectInfoVO projectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(subpackageId);
            offlineBidEvaluationVO.setTenderProjectName(projectInfoVO.getTenderProjectName());
            offlineBidEvaluationVO.setTenderProjectNumber(projectInfoVO.getTenderProjectNumber());
            offlineBidEvaluationVO.setSubpackageName(projectInfoVO.getSubpackageName());
            offlineBidEvaluationVO.setSubpackageId(projectInfoVO.getSubpackageId());
            offlineBidEvaluationVO.setTenderProjectId(projectInfoVO.getTenderProjectId());

            offlineBidEvaluationVO.setElsAccount(TenantContext.getTenant());
            // Check type, process type and step come from the request context, so they reflect
            // whatever the interceptor set for this call.
            offlineBidEvaluationVO.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
            offlineBidEvaluationVO.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
            offlineBidEvaluationVO.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
            // Draft defaults: status "0", not deleted, and every supplier starts as non-candidate
            // "0".
            offlineBidEvaluationVO.setEvaStatus("0");
            offlineBidEvaluationVO.setDeleted(CommonConstant.DEL_FLAG_0);
            List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList = new ArrayList<>();
            // Null filters return all decrypted suppliers, including invalid ones; their invalid
            // flag is copied unchanged.
            List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, null, null);

            for (TenderProjectSupplier supplier : tenderProjectSupplier) {
                PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord = new PurchaseTenderOfflineBidEvaSupplierRecord();

                bidEvaSupplierRecord.setSubpackageId(supplier.getSubpackageId());
                bidEvaSupplierRecord.setTenderProjectId(supplier.getTenderProjectId());
                bidEvaSupplierRecord.setSupplierAccount(supplier.getSupplierAccount());
                bidEvaSupplierRecord.setSupplierName(supplier.getSupplierName());
                bidEvaSupplierRecord.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                bidEvaSupplierRecord.setInvalid(supplier.getInvalid());
                bidEvaSupplierRecord.setElsAccount(TenantContext.getTenant());
                bidEvaSupplierRecord.setCandidate("0");
                bidEvaSupplierRecord.setQuote(supplier.getQuote());
                bidEvaSupplierRecordList.add(bidEvaSupplierRecord);
            }

            offlineBidEvaluationVO.setBidEvaSupplierRecordList(bidEvaSupplierRecordList);
            return offlineBidEvaluationVO;
        }

        // When several records exist only the first is used; its id keys both the supplier records
        // and the attachments.
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = evaInfoList.get(0);
        offlineBidEvaluationVO = SysUtil.copyProperties(purchaseTenderProjectEvaInfo, OfflineBidEvaluationVO.class);
        List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList = bidEvaSupplierRecordService.selectByEvaInfoId(offlineBidEvaluationVO.getId());
        List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList = evaBidAttachmentInfoService.selectByEvaInfoId(offlineBidEvaluationVO.getId());

        offlineBidEvaluationVO.setBidEvaSupplierRecordList(bidEvaSupplierRecordList);

        offlineBidEvaluationVO.setEvaBidAttachmentInfoList(evaBidAttachmentInfoList);
        return offlineBidEvaluationVO;
    }

    /**
     * Saves the evaluation first so it has an id before the supplier records and attachments
     * reference it; all three writes share one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        //1.将评标信息传入
        evaInfoService.save(evaInfo);
        //2.写入线下评标数据
        this.insertOfflineBidEvaluationData(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);

    }

}
