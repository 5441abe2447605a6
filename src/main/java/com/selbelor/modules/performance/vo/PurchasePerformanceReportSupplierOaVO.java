/*
 * Carries one supplier's performance evaluation as a flat record for fastjson, which reads and
 * writes each property under its DATA_315_n key rather than its Java name. Lombok generates the
 * getters, setters, equals, hashCode and toString, and chained setters return the instance so one
 * expression can fill a record.
 */
package com.selbelor.modules.performance.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "供应商绩效信息", description = "供应商绩效信息")
@Data
@Accessors(chain = true)
public class PurchasePerformanceReportSupplierOaVO {

    /**
     * The key suffix, not the declaration order, places a value: keys 1 to 23 each appear once,
     * with the header fields on 10 to 14.
     */
    @JSONField(name = "DATA_315_10")
    @ApiModelProperty(value = "供应商名称")
    private String supplierName;

    @JSONField(name = "DATA_315_11")
    @ApiModelProperty(value = "评价业务线")
    private String orgName;


    /**
     * This field and gradingScore_dictText keep the underscore in their Java names, so Lombok
     * produces accessors such as getSupplierClassify_dictText, while the JSON key stays
     * DATA_315_12.
     */
    @JSONField(name = "DATA_315_12")
    @ApiModelProperty(value = "供应商分类")
    private String supplierClassify_dictText;

    @JSONField(name = "DATA_315_13")
    @ApiModelProperty(value = "绩效等级")
    private String gradingScore_dictText;

    /**
     * The total stays a String while each dimension score is a BigDecimal, so it is carried as
     * given and not summed from the parts here.
     */
    @JSONField(name = "DATA_315_14")
    @ApiModelProperty(value = "总分")
    private String score;


    @JSONField(name = "DATA_315_1")
    @ApiModelProperty(value = "交期评分人")
    private String deliverySubAccount;

    /**
     * Each dimension uses three keys in a row, for scorer, score and description. By default
     * fastjson leaves null fields out when writing, so an unscored value is not sent.
     */
    @JSONField(name = "DATA_315_2")
    @ApiModelProperty(value = "交期得分")
    private BigDecimal deliveryScore;

    @JSONField(name = "DATA_315_3")
    @ApiModelProperty(value = "交期加减分说明")
    private String deliveryDescription;

    @JSONField(name = "DATA_315_7")
    @ApiModelProperty(value = "成本评分人")
    private String costSubAccount;

    @JSONField(name = "DATA_315_8")
    @ApiModelProperty(value = "成本得分")
    private BigDecimal costScore;

    @JSONField(name = "DATA_315_9")
    @ApiModelProperty(value = "成本加减分说明")
    private String costDescription;


    @JSONField(name = "DATA_315_15")
    @ApiModelProperty(value = "服务评分人")
    private String serviceSubAccount;

    @JSONField(name = "DATA_315_16")
    @ApiModelProperty(value = "服务得分")
    private BigDecimal serviceScore;

    @JSONField(name = "DATA_315_17")
    @ApiModelProperty(value = "服务加减分说明")
    private String serviceDescription;

    @JSONField(name = "DATA_315_18")
    @ApiModelProperty(value = "技术评分人")
    private String technicalSubAccount;

    @JSONField(name = "DATA_315_19")
    @ApiModelProperty(value = "技术得分")
    private BigDecimal technicalScore;

    @JSONField(name = "DATA_315_20")
    @ApiModelProperty(value = "技术加减分说明")
    private String technicalDescription;


    @JSONField(name = "DATA_315_21")
    @ApiModelProperty(value = "其他评分人")
    private String otherSubAccount;

    @JSONField(name = "DATA_315_22")
    @ApiModelProperty(value = "其他得分")
    private BigDecimal otherScore;

    @JSONField(name = "DATA_315_23")
    @ApiModelProperty(value = "其他加减分说明")
    private String otherDescription;

    /**
     * The quality group is declared last but holds keys 4 to 6, between the delivery and cost
     * groups.
     */
    @JSONField(name = "DATA_315_4")
    @ApiModelProperty(value = "质量评分人")
    private String qualitySubAccount;

    @JSONField(name = "DATA_315_5")
    @ApiModelProperty(value = "质量得分")
    private BigDecimal qualityScore;

    @JSONField(name = "DATA_315_6")
    @ApiModelProperty(value = "质量加减分说明")
    private String qualityDescription;

}
