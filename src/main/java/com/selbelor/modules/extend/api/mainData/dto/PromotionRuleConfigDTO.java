/*
 * Holds one tier of a promotion rule: amount and quantity bounds paired with a reward of a price
 * cut, a discount, give-away items or a coupon. Lombok generates the accessors.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters and toString; callSuper makes equals and hashCode also compare
 * the inherited BaseDTO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromotionRuleConfigDTO extends BaseDTO implements Serializable {

    /**满足金额（最低）*/
    private BigDecimal minAmt;

    /**满足金额（最高）*/
    private BigDecimal maxAmt;
    /**满足数量（最低）*/
    private Long minQty;

    /**满足数量（最高）*/
    private Long maxQty;

    /**直降值*/
    private BigDecimal reducePrice;
    /**折扣*/
    private BigDecimal discount;
    /**赠送数量*/
    private Long giveAwayQty;
    private String companyId;

    /**赠品单品id*/
    private String giveAwaySkuId;


    /**赠品单品code*/
    private String giveAwaySkuCode;


    /**赠品单品名称*/
    private String giveAwaySkuName;


    /**
     * Ties the tier to its owning rule, alongside promotionRuleProductId.
     */
    private String promotionRuleId;
    private Long loopQty;

    /**阶梯类型*/
    private String stepType;

    /**促销规则商品id*/
    private String promotionRuleProductId;

    /**优惠券Id*/
    private String couponId;

}
