/*
 * Describes one product target of a promotion rule, given as a SKU, SPU or category, with an
 * operator and a fixed price. Its PromotionRuleConfigDTO tiers and its coupon travel nested inside
 * it.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 促销规则商品
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromotionRuleProductDTO extends BaseDTO implements Serializable {
    /**促销类型*/
    private String type;


    /**计算符*/
    private String operator;

    /**固定价格*/
    private BigDecimal fixedPrice;

    /**引用编码*/
    private String referenceCode;


    /**引用名称*/
    private String referenceName;
    /**
     * Company scope of this entry; each nested PromotionRuleConfigDTO carries its own companyId.
     */
    private String companyId;

    /**商品单品id*/
    private String productSkuId;

    /**商品SPUid*/
    private String productSpuId;

    /**分类id*/
    private String categoryId;

    /**关联的促销规则id*/
    private String promotionRuleId;


    /**促销规则配置*/
    private List<PromotionRuleConfigDTO> promotionRuleConfigDTOList;

    /**优惠券信息*/
    private CouponDTO couponDTO;

}
