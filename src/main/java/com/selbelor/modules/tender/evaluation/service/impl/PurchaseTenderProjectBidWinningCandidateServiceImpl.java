package com.selbelor.modules.tender.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidWinningCandidateMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Bid winning candidates of an evaluation (candidate_status 0 new, 1 selected, 2 confirmed).
 */
@Service
public class PurchaseTenderProjectBidWinningCandidateServiceImpl extends BaseServiceImpl<PurchaseTenderProjectBidWinningCandidateMapper, PurchaseTenderProjectBidWinningCandidate> implements PurchaseTenderProjectBidWinningCandidateService {

    /**
     * Deletes the candidates of an evaluation.
     */
    @Override
    public void deleteByMainId(String evaInfoId) {
        // Every candidate row of the evaluation is removed, whatever its candidate_status, so
        // selected and confirmed rows go too.
        this.remove(new LambdaQueryWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .eq(PurchaseTenderProjectBidWinningCandidate::getEvaInfoId, evaInfoId));
    }

    /**
     * The fields set on the argument are the filters.
     */
    @Override
    public List<PurchaseTenderProjectBidWinningCandidate> queryCandidateAcquisition(PurchaseTenderProjectBidWinningCandidate winningCandidate) {
        // A blank field adds no filter, so an argument with none of these set returns every
        // candidate row, and a null argument throws before any query runs. Candidates with equal
        // total scores come back in no fixed order.
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .eq(StringUtils.isNotBlank(winningCandidate.getSubpackageId()), PurchaseTenderProjectBidWinningCandidate::getSubpackageId, winningCandidate.getSubpackageId())
                .eq(StringUtils.isNotBlank(winningCandidate.getEvaInfoId()), PurchaseTenderProjectBidWinningCandidate::getEvaInfoId, winningCandidate.getEvaInfoId())
                .eq(StringUtils.isNotBlank(winningCandidate.getSupplierAccount()), PurchaseTenderProjectBidWinningCandidate::getSupplierAccount, winningCandidate.getSupplierAccount())
                .eq(StringUtils.isNotBlank(winningCandidate.getCandidateStatus()), PurchaseTenderProjectBidWinningCandidate::getCandidateStatus, winningCandidate.getCandidateStatus())
                .eq(StringUtils.isNotBlank(winningCandidate.getCheckType()), PurchaseTenderProjectBidWinningCandidate::getCheckType, winningCandidate.getCheckType())
                .orderByDesc(PurchaseTenderProjectBidWinningCandidate::getTotalScore));
    }

    /**
     * The subpackage is always filtered. A blank status returns candidates of every status, best
     * total score first.
     */
    @Override
    public List<PurchaseTenderProjectBidWinningCandidate> selectBySubpackageId(String subpackageId, String status) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .eq(PurchaseTenderProjectBidWinningCandidate::getSubpackageId, subpackageId)
                .eq(StringUtils.isNotBlank(status), PurchaseTenderProjectBidWinningCandidate::getCandidateStatus, status)
                .orderByDesc(PurchaseTenderProjectBidWinningCandidate::getTotalScore));
    }

    /**
     * Sets the status of the given candidates of a subpackage, of all its candidates when no ids
     * are given. The callers pass the subpackage second and the status third.
     */
    @Override
    public void updateBidWinningCandidateStatus(List<String> idList, String subpackageId, String status) {
        // A null or empty id list drops the id filter, so every candidate of the subpackage gets
        // the status. The subpackage filter is never dropped.
        this.update(new LambdaUpdateWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .set(PurchaseTenderProjectBidWinningCandidate::getCandidateStatus, status)
                .eq(PurchaseTenderProjectBidWinningCandidate::getSubpackageId, subpackageId)
                .in(idList != null && !idList.isEmpty(), PurchaseTenderProjectBidWinningCandidate::getId, idList));
    }

    /**
     * The candidates of the subpackage at the stage of the current tender context, best first.
     */
    @Override
    public List<PurchaseTenderProjectBidWinningCandidate> selectBidWinningResultBySubpackageId(String subpackageId, String status) {
        // A blank context value drops its filter, so without a tender context the list covers
        // every check type, process type and step of the subpackage.
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .eq(PurchaseTenderProjectBidWinningCandidate::getSubpackageId, subpackageId)
                .eq(StringUtils.isNotBlank(status), PurchaseTenderProjectBidWinningCandidate::getCandidateStatus, status)
                .eq(StringUtils.isNotBlank(checkType), PurchaseTenderProjectBidWinningCandidate::getCheckType, checkType)
                .eq(StringUtils.isNotBlank(processType), PurchaseTenderProjectBidWinningCandidate::getProcessType, processType)
                .eq(StringUtils.isNotBlank(currentStep), PurchaseTenderProjectBidWinningCandidate::getCurrentStep, currentStep)
                .orderByDesc(PurchaseTenderProjectBidWinningCandidate::getTotalScore));
    }

    /**
     * Best total score first. Unlike the subpackage queries, this one has no status filter, so
     * rows of every status are returned.
     */
    @Override
    public List<PurchaseTenderProjectBidWinningCandidate> selectByEvaInfoId(String evaInfoId) {
        return this.list(new LambdaQueryWrapper<PurchaseTenderProjectBidWinningCandidate>()
                .eq(PurchaseTenderProjectBidWinningCandidate::getEvaInfoId, evaInfoId)
                .orderByDesc(PurchaseTenderProjectBidWinningCandidate::getTotalScore));
    }
}
