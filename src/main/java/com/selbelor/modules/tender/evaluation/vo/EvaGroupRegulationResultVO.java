/*
 * Bundles the regulation results of a bid evaluation with the judges involved, as one transfer
 * object with Lombok accessors.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;

import java.util.List;

import lombok.Data;

/**
 *  法规结果VO
 */
@Data
public class EvaGroupRegulationResultVO extends BaseDTO {
    private List<PurchaseTenderProjectBidEvaRegulationResult> evaRegulationResultList;
    private List<EvaJudgesVO> evaJudgesVOList;
}
