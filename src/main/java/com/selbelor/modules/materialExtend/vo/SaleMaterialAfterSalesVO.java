/*
 * Holds a material's after-sales and promotion terms as strings on top of BaseDTO fields. The
 * hand-written setters return this so that calls can be chained. Because Lombok @Data does not
 * generate a setter whose name already exists, these replace the void setters, while getters,
 * equals/hashCode and toString are still generated.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 物料售后
 */
@Data
public class SaleMaterialAfterSalesVO extends BaseDTO implements Serializable {

    /**
     * Unlike the other fields here, this one is tagged with the ReturnMethod dictionary code.
     */
    @ApiModelProperty(value = "退换货方式", position = 21)
    @Dict(dicCode = "ReturnMethod")
    private String methodReturnExchange;

    @ApiModelProperty(value = "促销活动内容", position = 22)
    private String contentPromotionalActivities;

    /**
     * The sales estimate is kept as a String, so this class does no numeric parsing or checking.
     */
    @ApiModelProperty(value = "预估月销量", position = 23)
    private String estimatedMonthlySales;

    @ApiModelProperty(value = "广告支持情况", position = 24)
    private String advertisingSupport;

    @ApiModelProperty(value = "器械类售后服务情况", position = 25)
    private String afterSaleServiceInstruments;

    @ApiModelProperty(value = "其他支持情况（折让）", position = 26)
    private String otherSupport;

    /**
     * Each setter only assigns and returns this, and accepts null. For example, new
     * SaleMaterialAfterSalesVO().setMethodReturnExchange(a).setOtherSupport(b) fills two fields in
     * one expression.
     */
    public SaleMaterialAfterSalesVO setMethodReturnExchange(String methodReturnExchange) {
        this.methodReturnExchange = methodReturnExchange;
        return this;
    }

    public SaleMaterialAfterSalesVO setContentPromotionalActivities(String contentPromotionalActivities) {
        this.contentPromotionalActivities = contentPromotionalActivities;
        return this;
    }

    public SaleMaterialAfterSalesVO setEstimatedMonthlySales(String estimatedMonthlySales) {
        this.estimatedMonthlySales = estimatedMonthlySales;
        return this;
    }

    public SaleMaterialAfterSalesVO setAdvertisingSupport(String advertisingSupport) {
        this.advertisingSupport = advertisingSupport;
        return this;
    }

    public SaleMaterialAfterSalesVO setAfterSaleServiceInstruments(String afterSaleServiceInstruments) {
        this.afterSaleServiceInstruments = afterSaleServiceInstruments;
        return this;
    }

    public SaleMaterialAfterSalesVO setOtherSupport(String otherSupport) {
        this.otherSupport = otherSupport;
        return this;
    }
}
