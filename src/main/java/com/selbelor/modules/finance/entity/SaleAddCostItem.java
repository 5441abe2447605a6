/*
 * Maps one row of the sale_add_cost_item table for MyBatis-Plus, with each field bound by
 * @TableField to the column it names. Lombok generates getters and setters, and the setters return
 * this so calls can be chained. Dates are read and written as text in fixed patterns, and most
 * string and decimal fields carry @SrmLength maximums. Equality and hash codes compare only the
 * fields declared here, not those inherited from BaseEntity, so two rows that differ only in
 * inherited fields count as equal.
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

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/** @Description: 销售附加费用行表 */
@Setter
@Getter
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("sale_add_cost_item")
@ApiModel(value = "sale_add_cost_item对象", description = "销售附加费用行表")
public class SaleAddCostItem extends BaseEntity {

	/**
	 * Kept fixed so serialized instances stay compatible when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;


	@ApiModelProperty(value = "head_id", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	@ApiModelProperty(value = "关联id", position = 3)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	@ApiModelProperty(value = "采购方els账号", position = 4)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	@ApiModelProperty(value = "业务账号", position = 5)
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	@Dict(dicCode = "srmAddCostItemSourceType")
	@ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等", position = 6)
	@TableField(value = "relation_type")
	@SrmLength(max = 100)
	private String relationType;

	@ApiModelProperty(value = "关联单据号", position = 7)
	@TableField(value = "relation_number")
	@SrmLength(max = 100)
	private String relationNumber;

	@ApiModelProperty(value = "关联单据行号", position = 8)
	@TableField(value = "relation_item_number")
	@SrmLength(max = 100)
	private String relationItemNumber;

	@ApiModelProperty(value = "含税金额", position = 9)
	@TableField(value = "tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	@ApiModelProperty(value = "数量", position = 10)
	@TableField(value = "happen_quantity")
	@SrmLength(max = 12)
	private BigDecimal happenQuantity;

	/**
	 * JSON output uses the yyyy-MM-dd pattern in GMT+8, so any time of day is dropped. Incoming
	 * request parameters are parsed with the same date-only pattern.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "发生日期", position = 11)
	@TableField(value = "happen_time")
	private Date happenTime;

	@ApiModelProperty(value = "问题描述", position = 12)
	@TableField(value = "question_desc")
	@SrmLength(max = 1000)
	private String questionDesc;

	@ApiModelProperty(value = "回复", position = 13)
	@TableField(value = "reply")
	@SrmLength(max = 100)
	private String reply;

	/**
	 * Unlike happenTime, the reply time keeps hours, minutes and seconds in both JSON and request
	 * binding, with JSON again formatted in GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "回复时间", position = 14)
	@TableField(value = "reply_time")
	private Date replyTime;

	@ApiModelProperty(value = "extendfields", position = 15)
	@TableField(value = "extendfields")
	private String extendfields;

	/**
	 * fbk1 through fbk10 are ten generic text columns, each capped at 100 characters, with Swagger
	 * positions 16 to 25 continuing the field order.
	 */
	@ApiModelProperty(value = "fbk1", position = 16)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 17)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 18)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 19)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 20)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 21)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "fbk7", position = 22)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "fbk8", position = 23)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "fbk9", position = 24)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@ApiModelProperty(value = "fbk10", position = 25)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

}
