/*
 * Declares the evaluation principles of a clarification over IService CRUD. selectByMainId returns
 * a list, while queryEvaluationPrinciples returns a single record for the same kind of id.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPrinciples;
import java.util.List;

public interface PurchaseClarificationEvaluationPrinciplesService extends IService<PurchaseClarificationEvaluationPrinciples> {
    List<PurchaseClarificationEvaluationPrinciples> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    void addTenderEvaluationPrinciples(PurchaseClarificationEvaluationPrinciples evaluationPrinciples);

    PurchaseClarificationEvaluationPrinciples queryEvaluationPrinciples(String mainId);
}
