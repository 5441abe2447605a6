/*
 * Holds one row of the sale_deduct_cost_item table as a MyBatis-Plus entity, with each field bound
 * to its column through @TableField and described for the API schema through @Schema. Lombok's
 * @Data generates the getters and setters, so other code reads and writes the private fields
 * through them. String fields carry @SrmLength limits, from 50 characters up to 1000 for
 * questionDesc. relationType is also tagged with @Dict for the srmDeductCostItemSourceType
 * dictionary, which ties its stored code to a dictionary entry.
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

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class. Two
 * rows whose own values match are therefore equal even when their inherited BaseEntity fields
 * differ. The two date fields use different formats. happenTime goes to and from JSON with hours,
 * minutes and seconds in GMT+8, while replyTime keeps only the day, so a reply made at 14:30 is
 * sent with the date alone.
 */
@TableName("sale_deduct_cost_item")
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_deduct_cost_item对象", description = "销售扣款费用行表")
public class SaleDeductCostItem extends BaseEntity {
	/**
	 * A fixed value stops Java serialization from deriving an identifier from the class shape.
	 * Adding or removing a field then does not, by that change alone, make instances serialized
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * head_id
	 */
	@Schema(description = "head_id")
    @TableField("head_id")
    @SrmLength(max = 50)
	private String headId;
	/**
	 * 关联id
	 */
	@Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**
	 * 采购方els账号
	 */
	@Schema(description = "采购方els账号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**
	 * 业务账号
	 */
	@Schema(description = "业务账号")
    @TableField("bus_account")
    @SrmLength(max = 50)
	private String busAccount;
	/**
	 * 关联单据类型-采购订单、收货凭证等
	 */
	@Schema(description = "关联单据类型-采购订单、收货凭证等")
    @TableField("relation_type")
	@Dict("srmDeductCostItemSourceType")
    @SrmLength(max = 100)
	private String relationType;
	/**
	 * 关联单据号
	 */
	@Schema(description = "关联单据号")
    @TableField("relation_number")
    @SrmLength(max = 100)
	private String relationNumber;
	/**
	 * 关联单据行号
	 */
	@Schema(description = "关联单据行号")
    @TableField("relation_item_number")
    @SrmLength(max = 100)
	private String relationItemNumber;
	/**
	 * 含税金额
	 */
	@Schema(description = "含税金额")
    @TableField("tax_amount")
    @SrmLength(max = 12)
	private java.math.BigDecimal taxAmount;
	/**
	 * 数量
	 */
	@Schema(description = "数量")
    @TableField("happen_quantity")
    @SrmLength(max = 12)
	private java.math.BigDecimal happenQuantity;
	/**
	 * 发生日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@Schema(description = "发生日期")
    @TableField("happen_time")
	private java.util.Date happenTime;
	/**
	 * 问题描述
	 */
	@Schema(description = "问题描述")
    @TableField("question_desc")
    @SrmLength(max = 1000)
	private String questionDesc;
	/**
	 * 回复
	 */
	@Schema(description = "回复")
    @TableField("reply")
    @SrmLength(max = 100)
	private String reply;
	/**
	 * 回复时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "回复时间")
    @TableField("reply_time")
	private java.util.Date replyTime;
	/**
	 * extendfields
	 */
	@Schema(description = "extendfields")
    @TableField("extendfields")
	private String extendfields;
	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**
	 * fbk7
	 */
	@Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**
	 * fbk8
	 */
	@Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**
	 * fbk9
	 */
	@Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10
	 */
	@Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10;

	
}
