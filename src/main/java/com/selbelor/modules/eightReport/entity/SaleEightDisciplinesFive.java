/*
 * Holds one row of the sale_eight_disciplines_five table: a D5 corrective-action line of an 8D
 * report, mapped column by column through MyBatis-Plus @TableField names. Each row carries
 * head_id, relation_id, the report number and an item_number, plus the improvement plan, the
 * planned executor and date, a close flag, and separate purchaser and supplier remarks. Lombok
 * @Data generates the accessors, equals, hashCode and toString, so the class has no hand-written
 * logic. planTime is written to JSON as yyyy-MM-dd in GMT+8 and parsed from form input with the
 * same pattern, so any time of day is dropped. Most string fields carry an SrmLength cap; fbk5 and
 * fbk6 have none. The generic columns fbk1 to fbk20 and extend_field have no fixed meaning here.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_eight_disciplines_five
 */
@Data
@TableName("sale_eight_disciplines_five")
@Tag(name = "sale_eight_disciplines_five对象", description = "8D报告D5纠正措施")
public class SaleEightDisciplinesFive extends BaseEntity {
	/**
	 * Pinned to 1L so that, if the class is serialized through its base type, adding or removing
	 * fields does not change its version id; whether stored data still reads back then depends
	 * only on the fields being compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * headId
	 */
	@Schema(description = "headId")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**
	 * 业务账号
	 */
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**
	 * 关联id
	 */
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 8D报告单编号
	 */
	@Schema(description = "8D报告编号")
	@TableField(value = "eight_disciplines_number")
	@SrmLength(max = 100)
	private String eightDisciplinesNumber;
	/**
	 * 行号
	 */
	@Schema(description = "行号")
	@TableField(value = "item_number")
	@SrmLength(max = 50)
	private String itemNumber;
	/**
	 * 改进方案
	 */
	@Schema(description = "改进方案")
	@TableField(value = "improvement_program")
	@SrmLength(max = 1000)
	private String improvementProgram;
	/**
	 * 计划执行人
	 */
	@Schema(description = "计划执行人")
	@TableField(value = "plan_person")
	@SrmLength(max = 100)
	private String planPerson;
	/**
	 * 计划执行时间
	 */
	@Schema(description = "计划执行时间")
	@TableField(value = "plan_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date planTime;
	/**
	 * 关闭标识
	 */
	@Schema(description = "关闭标识")
	@TableField(value = "is_close_order")
	@SrmLength(max = 50)
	private String closeOrder;
	/**
	 * 需方备注
	 */
	@Schema(description = "需方备注")
	@TableField(value = "purchase_remark")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**
	 * 供方备注
	 */
	@Schema(description = "供方备注")
	@TableField(value = "supplier_remark")
	@SrmLength(max = 1000)
	private String supplierRemark;
	/**
	 * 来源类型
	 */
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;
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
	private String fbk5;
	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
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
	/**
	 * fbk11
	 */
	@Schema(description = "fbk11")
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**
	 * fbk12
	 */
	@Schema(description = "fbk12")
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**
	 * fbk13
	 */
	@Schema(description = "fbk13")
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**
	 * fbk14
	 */
	@Schema(description = "fbk14")
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**
	 * fbk15
	 */
	@Schema(description = "fbk15")
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**
	 * fbk16
	 */
	@Schema(description = "fbk16")
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**
	 * fbk17
	 */
	@Schema(description = "fbk17")
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**
	 * fbk18
	 */
	@Schema(description = "fbk18")
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**
	 * fbk19
	 */
	@Schema(description = "fbk19")
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * fbk20
	 */
	@Schema(description = "fbk20")
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**
	 * 扩展字段
	 */
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@SrmLength(max = 1000)
	private String extendField;
}
