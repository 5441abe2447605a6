/*
 * Holds the delivery and sales-channel attributes of a purchase material as plain strings, carries
 * the header read-configuration marker and extends BaseDTO, and is nested as the deliverInfo part
 * of PurchaseMaterialHeadBaseVO.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialDeliverInfolVO extends BaseDTO implements Serializable {
    /**送提货方式*/
    @ApiModelProperty(value = "送提货方式", position = 87)
    private String deliveryPickUpMethod;
    /**付款规则(结算)*/
    @ApiModelProperty(value = "付款规则(结算)", position = 88)
    @Dict(dicCode = "paymentTerm")
    private String paymentRules;
    /**订货交货天数*/
    @ApiModelProperty(value = "订货交货天数", position = 89)
    private String orderDeliveryDays;
    /**是否可退*/
    @ApiModelProperty(value = "是否可退", position = 185)
    @Dict(dicCode = "yn")
    private String returnable;
    /**国家医保目录*/
    @ApiModelProperty(value = "国家医保目录", position = 185)
    @Dict(dicCode = "nationalMedicalInsuranceDirectory")
    private String nationalMedicalInsuranceDirectory;
    /**验收标准*/
    @ApiModelProperty(value = "验收标准", position = 2)
    private String acceptanceStandard;
    /**O2O是否可售*/
    @ApiModelProperty(value = "O2O是否可售", position = 3)
    @Dict(dicCode = "yn")
    private String o2OSaleable;
    /**B2C是否可售*/
    @ApiModelProperty(value = "B2C是否可售", position = 4)
    @Dict(dicCode = "yn")
    private String b2CSaleable;

}
