/*
 * Maps one row of the contract_item_custom_1 table to a Java object through MyBatis-Plus, with
 * each field bound to the column named in its @TableField. Lombok's @Data generates getters and
 * setters, and @Accessors(chain = true) makes each setter return this, so calls can be chained.
 * Equality and hashing cover only the fields declared here, because callSuper is false, so two
 * rows that differ only in BaseEntity fields compare equal. Besides the line identity, status,
 * amounts, stage and completion dates, each row carries thirty generic text columns.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: contract_item_custom_1
 */
@Data
@TableName("contract_item_custom_1")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "contract_item_custom_1对象", description = "合同备用表")
public class ContractItemCustom1 extends BaseEntity {
    /**
     * Pins the class version that Java serialization compares when reading a stream back, so
     * adding or removing fields here does not by itself make older serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同表头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "合同头id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 销售ELSAccount
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "销售ELSAccount",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 合同单号
     */
    @TableField("contract_number")
    @ApiModelProperty(value = "合同单号",position = 4)
    @SrmLength(max = 100)
    private String contractNumber;

    /**
     * 行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 行状态
     */
    @TableField("custom_one_status")
    @ApiModelProperty(value = "行状态",position = 5)
    @SrmLength(max = 100)
    private String customOneStatus;

    /**
     * 合同金额
     */
    @TableField("contract_amount")
    @ApiModelProperty(value = "合同金额",position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal contractAmount;

    /**
     * 履行金额
     */
    @TableField("amount")
    @ApiModelProperty(value = "履行金额",position = 29)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amount;

    /**
     * 阶段
     */
    @TableField("stage")
    @ApiModelProperty(value = "阶段", position = 16)
    @SrmLength(max = 100)
    private String stage;

    /**
     * Stored and exchanged as text rather than a number, so any ratio arithmetic must parse it
     * first. Its declared length limit is 100 characters, like the other free-text columns.
     */
    @TableField("performance_ratio")
    @ApiModelProperty(value = "履约比例", position = 17)
    @SrmLength(max = 100)
    private String performanceRatio;

    @TableField("performance_matters")
    @ApiModelProperty(value = "履约事项", position = 18)
    @SrmLength(max = 100)
    private String performanceMatters;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("plan_finish_date")
    @ApiModelProperty(value = "计划完成时间" , position = 19)
    private Date planFinishDate;

    /**
     * Formatted exactly like planFinishDate, so after a JSON round trip both hold midnight GMT+8
     * of their day and can be compared as whole days. Any time of day held before serialization is
     * lost.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("reality_finish_date")
    @ApiModelProperty(value = "实际完成时间" , position = 20)
    private Date realityFinishDate;

    /**
     * The first of thirty spare text columns, fbk1 to fbk30, which have no fixed meaning in this
     * class. Each is capped at 100 characters, and its Swagger position is its index plus five, so
     * fbk1 sits at 6.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * By the index-plus-five rule fbk11 takes position 16, the same position number given to
     * stage, so these values do not fix the documentation order between the two.
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk20;

    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk21;

    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk22;

    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk23;

    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk24;

    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk25;

    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk26;

    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk27;

    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk28;

    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk29;

    /**
     * The last spare column, which by the index-plus-five rule takes position 35, the highest
     * position in the class.
     */
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100)
    private String fbk30;

}
