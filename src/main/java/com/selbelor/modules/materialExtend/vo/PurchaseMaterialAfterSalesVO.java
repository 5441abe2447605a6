/*
 * Holds a purchased material's after-sales and promotional-support terms as plain string fields on
 * top of BaseDTO. Lombok generates the accessors, and the class carries the ReadConfig HEAD
 * marker.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not BaseDTO's,
 * because callSuper is not set.
 */
@Data
@Accessors(chain = true)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseMaterialAfterSalesVO extends BaseDTO implements Serializable{

    /**
     * Tagged with the ReturnMethod dictionary code; positions 21 to 26 set the order of these
     * properties in the Swagger model.
     */
    @ApiModelProperty(value = "退换货方式",position = 21)
    @Dict(dicCode = "ReturnMethod")
    private String methodReturnExchange;

    @ApiModelProperty(value = "促销活动内容",position = 22)
    private String contentPromotionalActivities;

    /**
     * Kept as a String, so no numeric format or range is enforced on the sales figure.
     */
    @ApiModelProperty(value = "预估月销量",position = 23)
    private String estimatedMonthlySales;

    @ApiModelProperty(value = "广告支持情况",position = 24)
    private String advertisingSupport;

    @ApiModelProperty(value = "器械类售后服务情况",position = 25)
    private String afterSaleServiceInstruments;

    @ApiModelProperty(value = "其他支持情况（折让）",position = 26)
    private String otherSupport;
}
