/*
 * Holds a sale material's delivery, settlement, return and channel-saleability attributes as
 * strings, with Lombok @Data supplying accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SaleMaterialDeliverInfolVO {

    @ApiModelProperty(value = "送提货方式", position = 87)
    private String deliveryPickUpMethod;

    @ApiModelProperty(value = "付款规则(结算)", position = 88)
    @Dict(dicCode = "paymentTerm")
    private String paymentRules;

    @ApiModelProperty(value = "订货交货天数", position = 89)
    private String orderDeliveryDays;

    /**
     * This field and the next both use position 185, so position alone does not fix their order in
     * the Swagger listing.
     */
    @ApiModelProperty(value = "是否可退", position = 185)
    @Dict(dicCode = "yn")
    private String returnable;

    @ApiModelProperty(value = "国家医保目录", position = 185)
    @Dict(dicCode = "nationalMedicalInsuranceDirectory")
    private String nationalMedicalInsuranceDirectory;

    /**
     * Positions 2 to 4 are lower than those of the fields above, so these three fields sort first
     * in the Swagger model even though they are declared last.
     */
    @ApiModelProperty(value = "验收标准", position = 2)
    private String acceptanceStandard;

    @ApiModelProperty(value = "O2O是否可售", position = 3)
    @Dict(dicCode = "yn")
    private String o2OSaleable;

    @ApiModelProperty(value = "B2C是否可售", position = 4)
    @Dict(dicCode = "yn")
    private String o2CSaleable;
}
