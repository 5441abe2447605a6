/*
 * Manages the bid evaluation settings of one tender subpackage: it reads them back with their
 * expert tasks and evaluation info, commits a submitted setup, lists evaluation groups, and
 * deletes settings by subpackage. Reads and writes are scoped by the check type, process type and
 * current step that the methods read from TenderFlagInjectionContext at call time. apply is the
 * write path. It creates a new evaluation info record and stores the subpackage's decrypted
 * suppliers as result rows. It then updates each setting head and inserts one bid evaluation
 * record per head and one row per expert task, all linked by the new evaluation info id. Last, it
 * pushes a status write-back event for the subpackage.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 评标设置主表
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

    /**
     * Stores the per-supplier result rows that apply creates under each new evaluation info id.
     */
    @Autowired
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;
    /**
     * Supplies the decrypted supplier list that apply copies into result rows.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        // Only the subpackage id and check type reach the mapper; the process type and current
        // step are not passed here.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        baseMapper.deleteBySubpackageId(subpackageId,tenderCheckType);
    }

    /**
     * 设置评标-根据分包查询评标设置和评标专家等信息
     * @param subpackageId
     * @return
     */
    @Override
    public PurchaseTenderProjectEvaInfoVO queryBySubpackageId(String subpackageId) {

        //1、获取评标设置主表；获取主表id和评标设置id
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = selectBySubpackageId(subpackageId);
        // The VOs are what gets returned; the entity list is kept only to read the first head's
        // evaluation info id below.
        List<PurchaseTenderProjectEvaSettingHeadVO> settingHeadVOS = SysUtil.copyProperties(evaSettingHeadList, PurchaseTenderProjectEvaSettingHeadVO.class);
        //2、根据分包id获取评标专家任务
        List<PurchaseTenderProjectEvaExpertTask> evaSettingItemList = purchaseTenderProjectEvaExpertTaskService.selectBySubpackageId(subpackageId);
        // With no expert tasks the grouping is skipped, and no task list is assigned to the head
        // VOs here.
        if (!evaSettingItemList.isEmpty()) {
            // Tasks are narrowed to those sharing the first task's evaluation info id. For
            // example, tasks (info A, setting s1), (A, s2), (B, s1) give the map {s1: [first], s2:
            // [second]}, and the B task is dropped.
            PurchaseTenderProjectEvaExpertTask task = evaSettingItemList.get(0);
            //3、只取与第一条任务同一评标信息的任务，以评标设置id为key, 评标专家任务为value
            Map<String, List<PurchaseTenderProjectEvaExpertTask>> map = evaSettingItemList.parallelStream()
                    .filter(evaExpertTask -> evaExpertTask.getEvaInfoId().equals(task.getEvaInfoId()))
                    .collect(Collectors.groupingBy(PurchaseTenderProjectEvaExpertTask::getEvaSettingId));
            //4、评标人信息设置到对应的主表
            for(PurchaseTenderProjectEvaSettingHeadVO settingHeadVO : settingHeadVOS){
                // A head whose id has no matching tasks gets null rather than an empty list,
                // because Map.get returns null for an absent key.
                List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTasks = map.get(settingHeadVO.getId());
                settingHeadVO.setExpertTaskSettingList(purchaseTenderProjectEvaExpertTasks);
            }
        }
        //5、获取评标的设置信息
        PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO = new PurchaseTenderProjectEvaInfoVO();
        // Only the first head's evaluation info id is used; with no heads, or a blank id, the
        // returned VO carries just the head list.
        if (!evaSettingHeadList.isEmpty()){
            //设置的 “评标-评标信息”的id
            String evaInfoId = evaSettingHeadList.get(0).getEvaInfoId();
            if (StringUtils.isNotBlank(evaInfoId)){
                PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = purchaseTenderProjectEvaInfoService.getById(evaInfoId);
                // Copies the stored info's matching properties onto the VO, so the caller gets the
                // info fields and the head list in one object.
                BeanUtils.copyProperties(purchaseTenderProjectEvaInfo,purchaseTenderProjectEvaInfoVO);
            }
        }
        purchaseTenderProjectEvaInfoVO.setHeadVOList(settingHeadVOS);
        return purchaseTenderProjectEvaInfoVO;
    }

    /**
     * Reads all three context flags at call time and hands them to the mapper, so the heads
     * returned depend on the current check type, process type and step as well as the subpackage.
     */
    private List<PurchaseTenderProjectEvaSettingHead> selectBySubpackageId(String subpackageId) {
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        return baseMapper.selectBySubpackageId(subpackageId,checkType,processType,currentStep);
    }

    /**
     * Precondition: headVOList is non-empty, because its first entry supplies the subpackage and
     * project, and every head VO carries an existing setting id and a non-null expert task list.
     * An empty list fails at get(0) before the info record is saved. The SrmTransaction annotation
     * is set with rollbackFor RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void apply(PurchaseTenderProjectEvaInfoVO purchaseTenderProjectEvaInfoVO) {
        //先保存评标信息，再保存设置信息
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderCurrentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        // The copy may bring over an id from the VO; the id is replaced next, so each call inserts
        // a new evaluation info row instead of reusing one.
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = SysUtil.copyProperties(purchaseTenderProjectEvaInfoVO, PurchaseTenderProjectEvaInfo.class);
        //提交时的状态：进行中
        purchaseTenderProjectEvaInfo.setId(IdWorker.getIdStr());
        purchaseTenderProjectEvaInfo.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue());
        purchaseTenderProjectEvaInfo.setEvaBidSettingTime(new Date());

        purchaseTenderProjectEvaInfo.setProcessType(tenderProcessType);
        purchaseTenderProjectEvaInfo.setCheckType(tenderCheckType);
        purchaseTenderProjectEvaInfo.setCurrentStep(tenderCurrentStep);

        // 当前阶段报价
        if(StringUtils.isBlank(purchaseTenderProjectEvaInfoVO.getStageQuote())){
            // A blank stage quote becomes "0"; a non-blank one stays as copied from the VO.
            purchaseTenderProjectEvaInfo.setStageQuote("0");
        }
        List<PurchaseTenderProjectEvaSettingHeadVO> headVOList = purchaseTenderProjectEvaInfoVO.getHeadVOList();
        List<PurchaseTenderProjectEvaSettingHead> evaSettingHeadList = new ArrayList<>();
        List<PurchaseTenderProjectEvaExpertTask> evaSettingItemList = new ArrayList<>();
        List<PurchaseTenderProjectBidEvaHead> projectBidEvaHeadList = new ArrayList<>();
        //项目信息取自第一条评标设置所属的分包
        PurchaseTenderProjectEvaSettingHeadVO evaSettingHeadVO = headVOList.get(0);
        String subpackageId = evaSettingHeadVO.getSubpackageId();
        // The project number, project name and subpackage name come from the first head's
        // subpackage and are reused for every bid evaluation record in the loop.
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(subpackageId);
        purchaseTenderProjectEvaInfo.setSubpackageId(subpackageId);
        purchaseTenderProjectEvaInfo.setTenderProjectId(evaSettingHeadVO.getTenderProjectId());
        purchaseTenderProjectEvaInfo.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
        purchaseTenderProjectEvaInfo.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
        purchaseTenderProjectEvaInfo.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());

        // Saved before the loop because its generated id is written into the supplier result rows,
        // every setting head, every bid evaluation record and every expert task.
        purchaseTenderProjectEvaInfoService.save(purchaseTenderProjectEvaInfo);

        //保存评标 评标结果供应商信息
        List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, null, null);
        supplierResultService.saveBatchEvaSupplierResult(tenderProjectSupplier,purchaseTenderProjectEvaInfo.getId());

        // Each head VO yields one updated setting head, one new bid evaluation record for its
        // judge, and its expert tasks; these are collected and written in batches after the loop.
        for (PurchaseTenderProjectEvaSettingHeadVO purchaseTenderProjectEvaSettingHeadVO : headVOList) {
            //保存【评标角色、专家、评标报价等】数据
            PurchaseTenderProjectEvaSettingHead evaSettingHead = SysUtil.copyProperties(purchaseTenderProjectEvaSettingHeadVO, PurchaseTenderProjectEvaSettingHead.class);
            evaSettingHead.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
            evaSettingHead.setHeadStatus("1");

            evaSettingHead.setCheckType(tenderCheckType);
            evaSettingHead.setProcessType(tenderProcessType);
            evaSettingHead.setCurrentStep(tenderCurrentStep);

            evaSettingHeadList.add(evaSettingHead);
            //保存【评标记录】数据
            PurchaseTenderProjectBidEvaHead bidEvaHead = new PurchaseTenderProjectBidEvaHead();
            // The id is generated here rather than on insert because the expert tasks need it as
            // their headId before the batch save.
            bidEvaHead.setId(IdWorker.getIdStr());
            bidEvaHead.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
            bidEvaHead.setElsAccount(evaSettingHead.getJudgesElsAccount());
            bidEvaHead.setElsSubAccount(evaSettingHead.getJudgesElsSubAccount());
            bidEvaHead.setSubpackageId(evaSettingHead.getSubpackageId());
            bidEvaHead.setTenderProjectId(evaSettingHead.getTenderProjectId());
            bidEvaHead.setCheckType(tenderCheckType);
            bidEvaHead.setProcessType(tenderProcessType);
            bidEvaHead.setCurrentStep(tenderCurrentStep);

            bidEvaHead.setEvaStatus(PurchaseTenderProjectBidEvaStatusEnum.UNDER_BID_EVA.getValue());
            bidEvaHead.setJudgesGroupLeader(evaSettingHead.getJudgesGroupLeader());
            bidEvaHead.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
            bidEvaHead.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
            bidEvaHead.setPurchaseEnterpriseName(purchaseTenderProjectInfoVO.getPurchaseEnterpriseName());
            bidEvaHead.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
            projectBidEvaHeadList.add(bidEvaHead);
            //评标专家任务
            List<PurchaseTenderProjectEvaExpertTask> purchaseTenderProjectEvaExpertTaskList = purchaseTenderProjectEvaSettingHeadVO.getExpertTaskSettingList();
            // Each task object is modified in place and then added as-is to evaSettingItemList;
            // each lambda writes only to its own item and reads shared values from the enclosing
            // head and bid record.
            purchaseTenderProjectEvaExpertTaskList.parallelStream()
                    .forEach(item -> {
                        //保存【评标专家】数据
                        item.setId(IdWorker.getIdStr());
                        item.setEvaInfoId(purchaseTenderProjectEvaInfo.getId());
                        item.setHeadId(purchaseTenderProjectEvaSettingHeadVO.getId());
                        item.setElsAccount(evaSettingHead.getJudgesElsAccount());
                        item.setSubpackageId(evaSettingHead.getSubpackageId());
                        item.setTenderProjectId(evaSettingHead.getTenderProjectId());
                        // This overwrites the headId set a few lines above, so each task ends up
                        // pointing at its judge's bid evaluation record, not at the setting head
                        // VO.
                        item.setHeadId(bidEvaHead.getId());
                        //评标设置id
                        item.setEvaSettingId(evaSettingHead.getId());

                        item.setCheckType(tenderCheckType);
                        item.setProcessType(tenderProcessType);
                        item.setCurrentStep(tenderCurrentStep);

                        item.setEvaGroupStatus("0");
                        item.setTerminate("0");
                        item.setJudgesElsAccount(evaSettingHead.getJudgesElsAccount());
                        item.setJudgesElsSubAccount(evaSettingHead.getJudgesElsSubAccount());

                        item.setJudgesName(evaSettingHead.getJudgesName());
                        item.setJudgesGroupLeader(evaSettingHead.getJudgesGroupLeader());
                    });
            evaSettingItemList.addAll(purchaseTenderProjectEvaSettingHeadVO.getExpertTaskSettingList());
        }
        // Heads are updated by id; tasks and bid evaluation records are inserted with batch sizes
        // of 10000 and 2000 rows.
        this.updateBatchById(evaSettingHeadList);
        purchaseTenderProjectEvaExpertTaskService.saveBatch(evaSettingItemList,10000);
        purchaseTenderProjectBidEvaHeadService.saveBatch(projectBidEvaHeadList,2000);

        //写回分包--更新分包状态为评标
        PurchaseTenderProjectEvaSettingHeadVO purchaseTenderProjectEvaSettingHeadVO = headVOList.get(0);
        // The status value is turned into a string by concatenation with an empty string; the
        // first head VO goes along as the event payload with its subpackage id.
        String subpackageStatus = TenderOperationFieldUtils.getEvaBiddingSubpackageStatus() + "";
        PushEventUtils.updateSubpackageInfo(TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(purchaseTenderProjectEvaSettingHeadVO)
                .subpackageId(purchaseTenderProjectEvaSettingHeadVO.getSubpackageId())
                .subpackageStatus(subpackageStatus)
                .build());
    }

    /**
     * 通过分包id查询资格组
     *
     * @param subpackageId
     * @return
     */
    @Override
    public List<EvaGroupVO> queryEvaGroupBySubpackageId(String subpackageId, String requestType) {
        // The original process type is kept so it can be put back before returning.
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        // When requestType is "1" during the second step of a two-step process, the context's
        // process type is cleared while the groups and principles are queried; in every other case
        // the context is left unchanged.
        if ("1".equals(requestType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(processType)
        && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())){
            TenderFlagInjectionContext.setTenderProcessType(null);
        }
        List<PurchaseTenderEvaluationGroup> purchaseTenderEvaluationGroupList = purchaseTenderEvaluationGroupService.queryEvaGroupBySubpackageId(subpackageId);
        // get(0) requires at least one group. The principles come from the first group's headId
        // and are applied to every score group.
        PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples = principlesService.queryPurchaseTenderEvaluationPrinciples(purchaseTenderEvaluationGroupList.get(0).getHeadId());

        List<EvaGroupVO> result = new ArrayList<>();
        // Groups are emitted in ascending orderBy; for example, orderBy values 3, 1, 2 produce VOs
        // in the order 1, 2, 3.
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
                    // Only score-type groups receive the summary calculation type from the
                    // principles; other group types leave it unset.
                    if (TenderEvaGroupTypeEnum.SCORE.getValue().equals(group.getGroupType())) {
                        evaGroupVOBuilder.summaryCalType(purchaseTenderEvaluationPrinciples.getSummaryCalType());
                    }
                    result.add(evaGroupVOBuilder.build());
                });
        // Restored on every call that returns normally; this changes nothing unless the branch
        // above cleared the value.
        TenderFlagInjectionContext.setTenderProcessType(processType);
        return result;
    }

}
