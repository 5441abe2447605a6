/*
 * Withdraws one judge's evaluation task within one evaluation group. It reopens the expert task,
 * sets the invalid mark back to "0" for suppliers the group summary had flagged, and deletes that
 * summary. It then archives the judge's regulation results as history rows linked to a new
 * withdrawal record, and deletes the originals only for price-review or price-comparison groups.
 * Order matters: the summary is read before it is deleted, and the results are copied before they
 * may be deleted, so nothing is lost.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseBidEvaJudgesWithdrawRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResultHistory;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaSupplierResult;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaGroupTypeEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseBidEvaJudgesWithdrawRecordMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseBidEvaJudgesWithdrawRecordService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaGroupSummaryResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultHistoryService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaRegulationResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaSupplierResultService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaExpertTaskService;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: purchase_bid_eva_judges_withdraw_record
 */
@Service
public class PurchaseBidEvaJudgesWithdrawRecordServiceImpl extends BaseServiceImpl<PurchaseBidEvaJudgesWithdrawRecordMapper, PurchaseBidEvaJudgesWithdrawRecord> implements PurchaseBidEvaJudgesWithdrawRecordService {

    @Autowired
    private PurchaseTenderProjectEvaExpertTaskService evaExpertTaskService;
    @Autowired
    private PurchaseTenderProjectBidEvaRegulationResultService evaRegulationResultService;
    @Autowired
    private PurchaseTenderProjectBidEvaGroupSummaryResultService evaSummaryResultService;
    @Autowired
    private PurchaseTenderProjectBidEvaRegulationResultHistoryService evaRegulationResultHistoryService;
    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectBidEvaSupplierResultService supplierResultService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void withdraw(PurchaseBidEvaJudgesWithdrawRecord evaJudgesWithdrawRecord) {
        // 更新评委任务状态
        String judgesTaskItemId = evaJudgesWithdrawRecord.getJudgesTaskItemId();
        // This caller-supplied group id drives every query and delete below, while the saved
        // record later takes the task's own group id.
        String evaGroupId = evaJudgesWithdrawRecord.getEvaGroupId();
        // The task must exist, because the next line calls it at once; judgesTaskItemId is the
        // only lookup key.
        PurchaseTenderProjectEvaExpertTask evaExpertTask = evaExpertTaskService.getById(judgesTaskItemId);
        // Sets the task's group status to "0" and writes it back.
        evaExpertTask.setEvaGroupStatus("0");
        evaExpertTaskService.updateById(evaExpertTask);

        // 处理供应商的无效、映射刷为非无效
        List<SupplierEvaRankingVO> rankingVOList = evaSummaryResultService.selectEvaGroupSummaryResultByMainId(Arrays.asList(evaExpertTask.getEvaInfoId()), evaGroupId);
        // Keeps only accounts whose summary row has invalid exactly "1". For example, rows A="1",
        // B="0" and C=null give [A].
        List<String> supplierAccountList = rankingVOList.stream().filter(supplierEvaRankingVO ->
                "1".equals(supplierEvaRankingVO.getInvalid()))
                .map(SupplierEvaRankingVO::getSupplierAccount)
                .collect(Collectors.toList());
        // With no flagged suppliers, both updates are skipped, which also avoids building an empty
        // IN clause.
        if (CollectionUtil.isNotEmpty(supplierAccountList)) {
            LambdaUpdateWrapper<TenderProjectSupplier> supplierLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            // Limits the reset to the task's subpackage, so the same account in other subpackages
            // keeps its flag.
            supplierLambdaUpdateWrapper.eq(TenderProjectSupplier::getSubpackageId, evaExpertTask.getSubpackageId())
                    .in(TenderProjectSupplier::getSupplierAccount, supplierAccountList)
                    .set(TenderProjectSupplier::getInvalid, "0");
            tenderProjectSupplierService.update(supplierLambdaUpdateWrapper);

            LambdaUpdateWrapper<PurchaseTenderProjectBidEvaSupplierResult> supplierResultLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
            // Applies the same reset to the supplier result rows, keeping them consistent with the
            // project supplier rows.
            supplierResultLambdaUpdateWrapper.eq(PurchaseTenderProjectBidEvaSupplierResult::getSubpackageId, evaExpertTask.getSubpackageId())
                    .in(PurchaseTenderProjectBidEvaSupplierResult::getSupplierAccount, supplierAccountList)
                    .set(PurchaseTenderProjectBidEvaSupplierResult::getInvalid, "0");
            supplierResultService.update(supplierResultLambdaUpdateWrapper);
        }
        // 删除汇总结果
        evaSummaryResultService.deleteByMainId(evaExpertTask.getEvaInfoId(), evaGroupId);


        // 获取评标结果
        List<PurchaseTenderProjectBidEvaRegulationResult> regulationResultList = evaRegulationResultService.selectByMainId(judgesTaskItemId, evaGroupId);
        // 保存评标结果到评标历史中
        List<PurchaseTenderProjectBidEvaRegulationResultHistory> historyArrayList = SysUtil.copyProperties(regulationResultList, PurchaseTenderProjectBidEvaRegulationResultHistory.class);
        // Clearing the ids keeps the history rows from reusing the ids of the source results.
        historyArrayList.stream().forEach(history->history.setId(null));

        // 清除价格复核、价格评比 评标结果
        if (!regulationResultList.isEmpty()) {
            // Only the first row's evaGroupType is checked, and it is treated as the type of the
            // whole list.
            PurchaseTenderProjectBidEvaRegulationResult regulationResult = regulationResultList.get(0);
            // Results of other group types stay in place and are only archived.
            if (TenderEvaGroupTypeEnum.PRICE_REVIEW.getValue().equals(regulationResult.getEvaGroupType()) || TenderEvaGroupTypeEnum.PRICE_COMPARISON.getValue().equals(regulationResult.getEvaGroupType())) {
                evaRegulationResultService.deleteByMainId(evaGroupId, judgesTaskItemId);
            }
        }
        /** 保存统一数据 */
        evaJudgesWithdrawRecord.setId(IdWorker.getIdStr());
        // Judge and project identity are copied from the loaded task rather than taken from the
        // caller's fields.
        evaJudgesWithdrawRecord.setEvaGroupId(evaExpertTask.getEvaGroupId());
        evaJudgesWithdrawRecord.setJudgesName(evaExpertTask.getJudgesName());
        evaJudgesWithdrawRecord.setJudgesElsAccount(evaExpertTask.getJudgesElsAccount());
        evaJudgesWithdrawRecord.setJudgesElsSubAccount(evaExpertTask.getJudgesElsSubAccount());
        evaJudgesWithdrawRecord.setJudgesTaskHeadId(evaExpertTask.getHeadId());
        evaJudgesWithdrawRecord.setJudgesTaskItemId(evaExpertTask.getId());
        evaJudgesWithdrawRecord.setSubpackageId(evaExpertTask.getSubpackageId());
        evaJudgesWithdrawRecord.setTenderProjectId(evaExpertTask.getTenderProjectId());
        // Marks the record with withdraw status "1".
        evaJudgesWithdrawRecord.setWithDrawStatus("1");
        evaJudgesWithdrawRecord.setDeleted(CommonConstant.DEL_FLAG_0);
        // Tenant and tender flags come from the current context holders, not from the request
        // object.
        evaJudgesWithdrawRecord.setElsAccount(TenantContext.getTenant());
        evaJudgesWithdrawRecord.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        evaJudgesWithdrawRecord.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
        evaJudgesWithdrawRecord.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());
        // 保存撤回记录
        this.save(evaJudgesWithdrawRecord);
        // 保存评标结果历史
        historyArrayList.stream().forEach(history -> {
            history.setId(null);
            // Points each history row at the withdrawal record just saved.
            history.setJudgesWithdrawRecordId(evaJudgesWithdrawRecord.getId());
        });
        // An empty list reaches saveBatch when the judge had no results.
        evaRegulationResultHistoryService.saveBatch(historyArrayList);
    }
}
