package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of BiddingEvaluationTemplateHead.
 */
public interface BiddingEvaluationTemplateHeadService extends IService<BiddingEvaluationTemplateHead> {

    /**
     * The head is saved together with its rows. The rows hang on it by head_id.
     */
    void saveMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList);

    void updateMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList);

    /**
     * The rows hang on the head by head_id. See
     * BiddingEvaluationTemplateItemMapper.deleteByMainId.
     */
    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * Like saveMain, this takes the edited head and rows rather than an id.
     */
    void publish(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList);

    void copyData(BiddingEvaluationTemplateHeadVO evaluationTemplateHeadVO);
}
