/*
 * Manages the judge setup for a tender subpackage and the records derived from it. `apply` saves a
 * new evaluation info record and one result row per supplier. It then updates each submitted
 * setting head, creates one bid-evaluation head per setting head, and inserts the expert task rows
 * linking them. Finally it pushes a status write-back event for the subpackage.
 * `queryBySubpackageId` reads the setting heads back, attaches their expert tasks and wraps them
 * with the evaluation info. The check type, process type and current step held in
 * TenderFlagInjectionContext are stamped onto the records `apply` writes and passed into the
 * mapper queries.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPrinciplesService;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidEvaStatusEnum;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectEvaSettingHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaSettingHeadService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaInfoVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaSettingHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购招标项目评标评委设置子表表头
 */
@Service
public class PurchaseTenderProjectEvaSettingHeadServiceImpl extends BaseServiceImpl<PurchaseTenderProjectEvaSettingHeadMapper, PurchaseTenderProjectEvaSettingHead> implements PurchaseTenderProjectEvaSettingHeadService {

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService purchaseTenderProjectEvaExpertTaskService;

    @Autowired
    private PurchaseTenderEvaluationGroupService purchaseTenderEvaluationGroupService;

    @Autowired
    private PurchaseTenderProjectBidEvaHeadService purchaseTenderProjectBidEvaHeadService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;

    @Autowired
    private PurchaseTenderEvaluationPrinciplesService principlesService;

    @Autowired
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;

    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Deletes the subpackage's setting heads filtered only by the context check type. Unlike
     * `selectBySubpackageId`, process type and current step are not passed to the mapper.
     */
    @Override
    public void deleteBySubpackageId(String subpackageId) {
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        baseMapper.deleteBySubpackageId(subpackageId, checkType);

    }

    /**
     * The result is a PurchaseTenderProjectEvaInfoVO whose head list is always set, possibly
     * empty. The evaluation info fields are copied in only when a head carries an evaInfoId.
     */
    @Override
    public PurchaseTenderProjectEvaInfoVO queryBySubpackageId(String subpackageId) {
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = selectBySubpackageId(subpackageId);
        List<PurchaseTenderProjectEvaSettingHeadVO> settingHeadVOS = SysUtil.copyProperties(evaSettingHeadList, PurchaseTenderProjectEvaSettingHeadVO.class);
        List<PurchaseTenderProjectEvaExpertTask> evaSettingItemList = purchaseTenderProjectEvaExpertTaskService.selectBySubpackageId(subpackageId);
        // The first task fixes which evaInfoId is kept, and the kept tasks are grouped by
        // evaSettingId. Example: tasks A(info X, setting S1), B(X, S2) and C(Y, S1) with A first
        // give S1→[A] and S2→[B], and C is dropped.
        if (!evaSettingItemList.isEmpty()) {
            PurchaseTenderProjectEvaExpertTask task = evaSettingItemList.get(0);
            Map<String, List<PurchaseTenderProjectEvaExpertTask>> map = evaSettingItemList.parallelStream()
                    .filter(evaExpertTask -> evaExpertTask.getEvaInfoId().equals(task.getEvaInfoId()))
                    .collect(Collectors.groupingBy(PurchaseTenderProjectEvaExpertTask::getEvaSettingId));
            for (PurchaseTenderProjectEvaSettingHeadVO settingHeadVO : settingHeadVOS) {
                // A head whose id has no grouped tasks gets null rather than an empty list, as
                // does every head when no tasks exist at all.
                List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks = map.get(settingHeadVO.getId());
                settingHeadVO.setExpertTaskSettingList(purchaseTenderProjectEvaExpertTasks);
            }
        }
        PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO = new PurchaseTenderProjectEvaInfoVO();
        // The evaluation info is looked up from the first head's evaInfoId; an empty head list or
        // a blank id leaves the VO's own fields at their defaults.
        if(!evaSettingHeadList.isEmpty()){
            String evaInfoId = evaSettingHeadList.get(0).getEvaInfoId();
            if(StrUtil.isNotBlank(evaInfoId)){
                PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = purchaseTenderProjectEvaInfoService.getById(evaInfoId);
                BeanUtils.copyProperties(purchaseTenderProjectEvaInfo,purchaseTenderProjectEvaInfoVO);
            }
        }
        purchaseTenderProjectEvaInfoVO.setHeadVOList(settingHeadVOS);
        return purchaseTenderProjectEvaInfoVO;
    }

    /**
     * Narrows the mapper query by all three context flags, so the same subpackage can return
     * different heads under a different check type, process type or step.
     */
    private List<PurchaseTenderProjectEvaSettingHead> selectBySubpackageId(String subpackageId) {
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        return baseMapper.selectBySubpackageId(subpackageId, checkType, processType, currentStep);
    }

    /**
     * Runs in one transaction rolled back on RuntimeException. headVOList must be non-empty, and
     * each head needs a non-null expert task list, or the calls on them below throw.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void apply(PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO) {
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = SysUtil.copyProperties(purchaseTenderProjectEvaInfoVO, PurchaseTenderProjectEvaInfo.class);
        // A fresh id is generated on every call, so each apply saves a new evaluation info record
        // instead of updating an earlier one.
        purchaseTenderProjectEvaInfo.setId(IdWorker.getIdStr());
        purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue());
        purchaseTenderProjectEvaInfo.setEvaBidSettingTime(new Date());
        purchaseTenderProjectEvaInfo.setProcessType(tenderProcessType);
        purchaseTenderProjectEvaInfo.setCheckType(tenderCheckType);
        purchaseTenderProjectEvaInfo.setCurrentStep(tenderCurrentStep);
        // A blank stage quote from the caller is stored as "0".
        if(StrUtil.isBlank(purchaseTenderProjectEvaInfoVO.getStageQuote())){
            purchaseTenderProjectEvaInfo.setStageQuote("0");
        }
        List<PurchaseTenderProjectEvaSettingHeadVO> headVOList = purchaseTenderProjectEvaInfoVO.getHeadVOList();
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = new ArrayList<>();
        List<PurchaseTenderProjectEvaExpertTask> evaSettingItemList = new ArrayList<>();
        List<PurchaseTenderProjectBidEvaHead> projectBidEvaHeadList = new ArrayList<>();
        // The first head supplies the subpackage id for the project lookup, the supplier list and
        // the evaluation info; the info's tenderProjectId also comes from this head.
        PurchaseTenderProjectEvaSettingHeadVO evaSettingHeadVO = headVOList.get(0);
        String subpackageId = evaSettingHeadVO.getSubpackageId();
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(subpackageId);
        purchaseTenderProjectEvaInfo.setSubpackageId(subpackageId);
        purchaseTenderProjectEvaInfo.setTenderProjectId(evaSettingHeadVO.getTenderProjectId());

        purchaseTenderProjectEvaInfo.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        purchaseTenderProjectEvaInfo.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        purchaseTenderProjectEvaInfo.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());

        // Its id, already assigned above, is the evaInfoId that links the supplier results,
        // setting heads, bid-evaluation heads and expert tasks written below.
        purchaseTenderProjectEvaInfoService.save(purchaseTenderProjectEvaInfo);

        // Fetches the subpackage's suppliers with both extra filters null; one result row per
        // returned supplier is saved under the new evaluation info id.
        List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, null, null);
        supplierResultService.saveBatchEvaSupplierResult(tenderProjectSupplier,purchaseTenderProjectEvaInfo.getId());
        for (PurchaseTenderProjectEvaSettingHeadVO purchaseTenderProjectEvaSettingHeadVO : headVOList) {
            // The copied head keeps the caller's id, which `updateBatchById` later uses to find
            // the existing row; the heads are updated, not inserted.
            PurchaseTenderProjectEvaSettingHead evaSettingHead = SysUtil.copyProperties(purchaseTenderProjectEvaSettingHeadVO, PurchaseTenderProjectEvaSettingHead.class);
            evaSettingHead.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
            evaSettingHead.setHeadStatus("1");
            evaSettingHead.setCheckType(tenderCheckType);
            evaSettingHead.setProcessType(tenderProcessType);
            evaSettingHead.setCurrentStep(tenderCurrentStep);
            evaSettingHeadList.add(evaSettingHead);
            // One bid-evaluation head is built per setting head, carrying that judge's main and
            // sub account and group-leader flag, and starting in UNDER_BID_EVA status.
            PurchaseTenderProjectBidEvaHead head = new PurchaseTenderProjectBidEvaHead();
            head.setId(IdWorker.getIdStr());
            head.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
            head.setElsAccount(evaSettingHead.getJudgesElsAccount());
            head.setElsSubAccount(evaSettingHead.getJudgesElsSubAccount());
            head.setSubpackageId(evaSettingHead.getSubpackageId());
            head.setTenderProjectId(evaSettingHead.getTenderProjectId());
            head.setCheckType(tenderCheckType);
            head.setProcessType(tenderProcessType);
            head.setCurrentStep(tenderCurrentStep);
            head.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue());
            head.setJudgesGroupLeader(evaSettingHead.getJudgesGroupLeader());
            head.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
            head.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
            head.setPurchaseEnterpriseName(purchaseTenderProjectInfoVO.getPurchaseEnterpriseName());
            head.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
            projectBidEvaHeadList.add(head);
            List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTaskList = purchaseTenderProjectEvaSettingHeadVO.getExpertTaskSettingList();
            //利用并行流批量执行对 purchaseTenderProjectEvaExpertTaskList 中每个元素的属性设置场景。
            purchaseTenderProjectEvaExpertTaskList.parallelStream().forEach(item -> {
                item.setId(IdWorker.getIdStr());
                item.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
                // 专家设置的 headId
                item.setHeadId(purchaseTenderProjectEvaSettingHeadVO.getId());
                item.setElsAccount(evaSettingHead.getJudgesElsAccount());
                item.setSubpackageId(evaSettingHead.getSubpackageId());
                item.setTenderProjectId(evaSettingHead.getTenderProjectId());
                //PurchaseTenderProjectBidEvaHead
                item.setHeadId(head.getId());
                item.setEvaSettingId(evaSettingHead.getId());
                item.setCheckType(tenderCheckType);
                item.setProcessType(tenderProcessType);
                item.setCurrentStep(tenderCurrentStep);

                // New tasks start with group status "0" and terminate flag "0".
                item.setEvaGroupStatus("0");
                item.setTerminate("0");

                item.setJudgesElsAccount(evaSettingHead.getJudgesElsAccount());
                item.setJudgesElsSubAccount(evaSettingHead.getJudgesElsSubAccount());
                item.setJudgesName(evaSettingHead.getJudgesName());
                item.setJudgesGroupLeader(evaSettingHead.getJudgesGroupLeader());
            });
            // These are the same objects the stream just filled in, collected for a single batch
            // insert.
            evaSettingItemList.addAll(purchaseTenderProjectEvaSettingHeadVO.getExpertTaskSettingList());

        }
        // Only existing rows are changed here; a head whose id matches no row is not inserted.
        this.updateBatchById(evaSettingHeadList);
        // The second argument is the batch size, bounding how many rows go into each batch.
        purchaseTenderProjectEvaExpertTaskService.saveBatch(evaSettingItemList, 10000);
        purchaseTenderProjectBidEvaHeadService.saveBatch(projectBidEvaHeadList, 2000);

        // The first head becomes the event payload; the status is turned into a string by
        // concatenation with an empty string.
        PurchaseTenderProjectEvaSettingHeadVO purchaseTenderProjectEvaSettingHeadVO = headVOList.get(0);
        String subpackageStatus = "" + TenderOperationFieldUtils.getEvaBiddingSubpackageStatus();
        PushEventUtils.updateSubpackageInfo(TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(purchaseTenderProjectEvaSettingHeadVO)
                .subpackageId(purchaseTenderProjectEvaSettingHeadVO.getSubpackageId())
                .subpackageStatus(subpackageStatus)
                .build());
    }

    /**
     * Returns the subpackage's evaluation groups ordered by orderBy ascending. Only score-type
     * groups get the summary calculation type from the evaluation principles.
     */
    @Override
    public List<EvaGroupVO> queryEvaGroupBySubpackageId(String subpackageId, String requestType) {
        // 此处请求绕过两步抽取的拦截
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        // The value read above is put back just before returning, so a cleared process type is
        // meant to last only for the group query.
        if ("1".equals(requestType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(processType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            TenderFlagInjectionContext.setTenderProcessType(null);
        }

        List<PurchaseTenderEvaluationGroup> purchaseTenderEvaluationGroupList = purchaseTenderEvaluationGroupService.queryEvaGroupBySubpackageId(subpackageId);
        // Principles are looked up by the first group's headId, so at least one group must exist,
        // and every group is treated as sharing that principles record.
        PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(purchaseTenderEvaluationGroupList.get(0).getHeadId());
        List<EvaGroupVO> result = new ArrayList<>();
        purchaseTenderEvaluationGroupList.stream()
                .sorted(Comparator.comparingInt(PurchaseTenderEvaluationGroup::getOrderBy))
                .forEach(group -> {
                    EvaGroupVO.EvaGroupVOBuilder evaGroupVOBuilder = EvaGroupVO.builder()
                            .id(group.getId())
                            .type(group.getGroupType())
                            .name(group.getGroupName())
                            .checkType(group.getCheckType())
                            .groupOrder(group.getOrderBy())
                            .specialistClasses(group.getExpertCategory())
                            .processType(group.getProcessType())
                            .currentStep(group.getCurrentStep())
                            .score(group.getScore());
                    // Groups of other types leave summaryCalType unset in the built VO.
                    if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(group.getGroupType())) {
                        evaGroupVOBuilder.summaryCalType(purchaseTenderEvaluationPrinciples.getSummaryCalType());
                    }
                    result.add(evaGroupVOBuilder.build());
                });
        // Restores the process type captured at the start, including when it was not cleared.
        TenderFlagInjectionContext.setTenderProcessType(processType);
        return result;
    }
}
