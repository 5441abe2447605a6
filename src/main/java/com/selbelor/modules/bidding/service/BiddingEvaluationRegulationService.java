package com.selbelor.modules.bidding.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of BiddingEvaluationRegulation.
 */
public interface BiddingEvaluationRegulationService extends IService<BiddingEvaluationRegulation> {

    /**
     * The regulation, its options and its attachments are passed together as one unit.
     */
    void saveMain(BiddingEvaluationRegulation biddingEvaluationRegulation,List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList,List<PurchaseAttachmentDTO> attachmentList);

    void updateMain(BiddingEvaluationRegulation biddingEvaluationRegulation,List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList,List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Template rows refer to a regulation by regulation_number.
     * BiddingEvaluationTemplateItemMapper.getByReluationId counts those uses per account.
     */
    void delMain(String id);

    void delBatchMain(List<String> idList);
}
