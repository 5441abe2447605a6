package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of BiddingEvaluationRegulationSelection.
 */
public interface BiddingEvaluationRegulationSelectionService extends IService<BiddingEvaluationRegulationSelection> {

    /**
     * mainId is the regulation's id, which its options carry as head_id.
     */
    List<BiddingEvaluationRegulationSelection> selectByMainId(String mainId);
}
