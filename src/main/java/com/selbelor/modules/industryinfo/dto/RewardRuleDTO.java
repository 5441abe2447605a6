package com.selbelor.modules.industryinfo.dto;

import lombok.Data;

/**
 * @description: 达人推广返利规则
 */
@Data
public class RewardRuleDTO {

    /**
     * 阶梯订单量
     */
    private String ladderQuantity;

    /**
     * 销售额开始
     */
    private String saleStart;

    /**
     * 奖励比例（销售额%）
     */
    private String rewardRatio;

}
