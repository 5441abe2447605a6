/*
 * Maps one expense line of a purchase deduction to a row of the purchase_deduct_cost_item table,
 * with each field bound to its column through @TableField, and headId holding the parent record's
 * key as a string of up to 50 characters. Lombok generates the accessors, and with chain = true
 * each setter returns this, so calls such as item.setHeadId(h).setTaxAmount(a) can be chained.
 * Because equals and hashCode use callSuper = false, they compare only the fields declared here,
 * so two items that differ only in inherited BaseEntity fields count as equal. In JSON, happenTime
 * is read and written as yyyy-MM-dd and replyTime as yyyy-MM-dd HH:mm:ss, both in the GMT+8 zone,
 * so a replyTime of 09:30 in GMT+8 appears as 01:30 in UTC. relationType is tied to the dictionary
 * code srmDeductCostItemSourceType, and most fields carry an SrmLength maximum, such as 1000 for
 * questionDesc, 12 for the two BigDecimal values and 100 for each of fbk1 to fbk10. extendfields
 * is the only String field without one.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 采购扣款费用行表
 */
@Data
@TableName("purchase_deduct_cost_item")
@ApiModel(value="purchase_deduct_cost_item对象", description="采购扣款费用行表")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class PurchaseDeductCostItem extends BaseEntity {
    /**
     * Keeping this fixed at 1L means the serialized form keeps the same version identifier after
     * compatible edits to the fields. Changing it makes data serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**head_id*/
	@ApiModelProperty(value = "head_id",position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
    private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 3)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
    private String relationId;
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号",position = 4)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
    private String toElsAccount;
	/**关联单据类型-采购订单、收货凭证等*/
	@ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等",position = 5)
	@TableField(value = "relation_type")
	@Dict(dicCode = "srmDeductCostItemSourceType")
	@SrmLength(max = 100)
    private String relationType;
	/**关联单据号*/
	@ApiModelProperty(value = "关联单据号",position = 6)
	@TableField(value = "relation_number")
	@SrmLength(max = 100)
    private String relationNumber;
	/**关联单据行号*/
	@ApiModelProperty(value = "关联单据行号",position = 7)
	@TableField(value = "relation_item_number")
	@SrmLength(max = 100)
    private String relationItemNumber;
	/**含税金额*/
	@ApiModelProperty(value = "含税金额",position = 8)
	@TableField(value = "tax_amount")
	@SrmLength(max = 12)
    private BigDecimal taxAmount;
	/**数量*/
	@ApiModelProperty(value = "数量",position = 9)
	@TableField(value = "happen_quantity")
	@SrmLength(max = 12)
    private BigDecimal happenQuantity;
	/**发生日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "发生日期",position = 10)
	@TableField(value = "happen_time")
    private Date happenTime;
	/**问题描述*/
	@ApiModelProperty(value = "问题描述",position = 11)
	@TableField(value = "question_desc")
	@SrmLength(max = 1000)
    private String questionDesc;
	/**回复*/
	@ApiModelProperty(value = "回复",position = 12)
	@TableField(value = "reply")
	@SrmLength(max = 100)
    private String reply;
	/**回复时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "回复时间",position = 13)
	@TableField(value = "reply_time")
    private Date replyTime;
	/**extendfields*/
	@ApiModelProperty(value = "extendfields",position = 14)
	@TableField(value = "extendfields")
    private String extendfields;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 15)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 16)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 17)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 18)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 19)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6",position = 20)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7",position = 21)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8",position = 22)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9",position = 23)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10",position = 24)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
}
