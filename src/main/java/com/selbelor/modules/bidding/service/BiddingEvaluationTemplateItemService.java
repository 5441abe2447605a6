package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of BiddingEvaluationTemplateItem.
 */
public interface BiddingEvaluationTemplateItemService extends IService<BiddingEvaluationTemplateItem> {

    /**
     * mainId is the template head's id, which its rows carry as head_id.
     */
    List<BiddingEvaluationTemplateItem> selectByMainId(String mainId);
}
