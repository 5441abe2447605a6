/*
 * Service for the evaluation-principles record of a clarification. It saves one record flagged as
 * not deleted, reads and deletes records by mainId, and queryEvaluationPrinciples treats the first
 * row found as the record.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPrinciples;
import com.selbelor.modules.tender.clarification.mapper.PurchaseClarificationEvaluationPrinciplesMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationPrinciplesService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseClarificationEvaluationPrinciplesServiceImpl extends BaseServiceImpl<PurchaseClarificationEvaluationPrinciplesMapper, PurchaseClarificationEvaluationPrinciples> implements
        PurchaseClarificationEvaluationPrinciplesService {

    @Override
    public List<PurchaseClarificationEvaluationPrinciples> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    /**
     * Save is wrapped in a transaction that rolls back on any RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addTenderEvaluationPrinciples(PurchaseClarificationEvaluationPrinciples evaluationPrinciples) {
        // The deleted flag is forced to not-deleted whatever the caller passed, so a reused object
        // is saved as live.
        evaluationPrinciples.setDeleted(CommonConstant.DEL_FLAG_0);
        this.save(evaluationPrinciples);
    }

    @Override
    public PurchaseClarificationEvaluationPrinciples queryEvaluationPrinciples(String mainId) {
        // Several rows may match one mainId. Only the first in mapper order is returned, and null
        // means none exist, so callers must check for null.
        List<PurchaseClarificationEvaluationPrinciples> evaluationPrinciplesList = baseMapper.selectByMainId(mainId);
        if (CollectionUtil.isNotEmpty(evaluationPrinciplesList)) {
            return evaluationPrinciplesList.get(0);
        }
        return null;
    }
}
