package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.PromotionRuleResultDTO;

import java.util.List;

/**
 * 营销服务
 */
public interface PromotionRpcService {

    /**
     * 营销套账匹配
     * @param skuCodeList
     * @return
     */
    PromotionRuleResultDTO getFixedPrice(List<String> skuCodeList);

}
