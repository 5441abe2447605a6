/*
 * Maps one row of the sale_add_cost_item table to a MyBatis-Plus entity, binding each field to its
 * column through TableField, while the Schema annotations describe each field in the OpenAPI
 * model. Lombok's Data generates the accessors, and callSuper = false makes equals and hashCode
 * compare only the fields declared here, ignoring anything inherited from BaseEntity. Jackson
 * writes happenTime as a date and replyTime to the second, both in GMT+8, so an instant at 20:00
 * UTC is shown as the next calendar date. relationType is tagged with the dictionary code
 * srmAddCostItemSourceType, and SrmLength sets a maximum length on most fields.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售附加费用行表
 */
@Data
@TableName("sale_add_cost_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_add_cost_item对象", description = "销售附加费用行表")
public class SaleAddCostItem extends BaseEntity {
	/**
	 * Fixed version number for Java serialization of this entity. While it stays at 1L, instances
	 * serialized before fields were added or removed can still be read back: unknown fields are
	 * dropped and new ones keep their defaults. Changing it makes every previously serialized form
	 * fail with InvalidClassException when deserialized. New column fields added below should keep
	 * the pattern of a TableField naming the exact column, because MyBatis-Plus builds its SQL
	 * from that value rather than from the Java field name.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * head_id
	 */
	@Schema(description = "head_id")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	/**
	 * 关联id
	 */
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 采购方els账号
	 */
	@Schema(description = "采购方els账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**
	 * 业务账号
	 */
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**
	 * 关联单据类型: 采购订单、收货凭证等
	 */
	@Schema(description = "关联单据类型-采购订单、收货凭证等")
	@Dict("srmAddCostItemSourceType")
	@TableField(value = "relation_type")
	@SrmLength(max = 100)
	private String relationType;

	/**
	 * 关联单据号
	 */
	@Schema(description = "关联单据号")
	@TableField(value = "relation_number")
	@SrmLength(max = 100)
	private String relationNumber;

	/**
	 * 关联单据行号
	 */
	@Schema(description = "关联单据行号")
	@TableField(value = "relation_item_number")
	@SrmLength(max = 100)
	private String relationItemNumber;

	/**
	 * 含税金额
	 */
	@Schema(description = "含税金额")
	@TableField(value = "tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	/**
	 * 数量
	 */
	@Schema(description = "数量")
	@TableField(value = "happen_quantity")
	@SrmLength(max = 12)
	private BigDecimal happenQuantity;

	/**
	 * 发生日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "发生日期")
	@TableField(value = "happen_time")
	private Date happenTime;

	/**
	 * 问题描述
	 */
	@Schema(description = "问题描述")
	@TableField(value = "question_desc")
	@SrmLength(max = 1000)
	private String questionDesc;

	/**
	 * 回复
	 */
	@Schema(description = "回复")
	@TableField(value = "reply")
	@SrmLength(max = 100)
	private String reply;

	/**
	 * 回复时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "回复时间")
	@TableField(value = "reply_time")
	private Date replyTime;

	/**
	 * extendfields
	 */
	@Schema(description = "extendfields")
	@TableField(value = "extendfields")
	private String extendfields;

	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
