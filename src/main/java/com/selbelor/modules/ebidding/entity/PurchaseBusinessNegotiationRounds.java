/*
 * Maps one row of the purchase_business_negotiation_rounds table to a bean: one round of a
 * business negotiation, linked to its head record through headId. Lombok generates getters and
 * setters. Through @Accessors(chain = true), each setter returns this, so calls can be chained.
 * MyBatis-Plus binds each field to the column named in @TableField. @SrmLength caps the length of
 * the string fields. @Excel marks the columns for spreadsheet export, and openBidTime is the one
 * mapped field without it. Both date fields are read and written as yyyy-MM-dd HH:mm:ss, and JSON
 * uses GMT+8. Because of @EqualsAndHashCode(callSuper = false), equals and hashCode compare only
 * the fields declared here and ignore whatever BaseEntity holds. So two rounds with identical own
 * fields count as equal even if their inherited values differ.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_business_negotiation_rounds
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_business_negotiation_rounds")
@ApiModel(value = "purchase_business_negotiation_rounds对象", description = "商务谈判-轮次")
public class PurchaseBusinessNegotiationRounds extends BaseEntity {
    /**
     * Fixes the serialization version, so Java serialization sees the stream as matching this
     * class unless the constant changes. Changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 轮次
     */
    @Excel(name = "轮次", width = 15)
    @TableField(value = "rounds")
    @ApiModelProperty(value = "轮次", position = 3)
    @SrmLength(max = 10)
    private String rounds;

    /**
     * 开标时间
     */
    @Excel(name = "开标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_end_time")
    @ApiModelProperty(value = "开标时间", position = 4)
    private Date quoteEndTime;

    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开标时间", position = 5)
    @TableField(value = "open_bid_time")
    private Date openBidTime;

    /**
     * 商务谈判状态
     */
    @Excel(name = "商务谈判状态", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "商务谈判状态", position = 5)
    @SrmLength(max = 4)
    private String status;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 6)
    @SrmLength(max = 50)
    private String remark;

    /**
     * 当前处理人
     */
    @Excel(name = "当前处理人ID", width = 15)
    @TableField(value = "current_by_id")
    @ApiModelProperty(value = "当前处理人ID", position = 7)
    @SrmLength(max = 50)
    private String currentById;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 8)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 9)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 10)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 11)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 12)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 13)
    @SrmLength(max = 100)
    private String extendField;

}
