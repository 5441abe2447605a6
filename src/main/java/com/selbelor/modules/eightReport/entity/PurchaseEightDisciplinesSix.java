/*
 * Maps one row of the purchase_eight_disciplines_six table through MyBatis-Plus, with each field
 * bound to its column by @TableField, for the 8D report's D6 records. A row holds a corrective
 * measure, a verification description, whether the countermeasure is effective, the verifier and
 * verification date, a close flag, buyer and supplier remarks, a source type, twenty spare string
 * columns and one wider extend field. Lombok @Data generates the accessors, equals, hashCode and
 * toString; by Lombok's default, equals and hashCode compare only the fields declared here, not
 * those inherited from BaseEntity. @SrmLength marks each string's maximum length (50, 100 or
 * 1000). validateTime is written by Jackson and read by Spring as yyyy-MM-dd, with Jackson using
 * GMT+8, so any time of day is dropped.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 8D报告D6原因分析
 */
@Data
@TableName("purchase_eight_disciplines_six")
@Tag(name = "purchase_eight_disciplines_six对象", description = "8D报告D6原因分析")
public class PurchaseEightDisciplinesSix  extends BaseEntity {

	/**
	 * The fixed value 1L identifies the serialized form of this class, if it is serialized through
	 * its BaseEntity hierarchy. Keep it unchanged when only fields are added or removed, because
	 * Java then still treats old serialized copies as compatible and fills missing fields with
	 * defaults. Changing the number makes previously serialized instances fail to deserialize with
	 * InvalidClassException. The flag validate carries dictionary code "yn" and, unlike most
	 * strings here, has no length cap. The same is true of validateTime, which is a Date rather
	 * than a string.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * head_id
	 */
	@TableField(value = "head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50)
    private String headId;
	/**
	 * business_account
	 */
	@TableField(value = "bus_account")
	@Schema(description= "业务账号")
	@SrmLength(max = 50)
    private String busAccount;
	/**
	 * 关联id
	 */
	@TableField(value = "relation_id")
	@Schema(description= "关联id")
	@SrmLength(max = 50)
    private String relationId;
	/**
	 * 8D编号
	 */
	@TableField(value = "eight_disciplines_number")
	@Schema(description = "8D报告编号")
	@SrmLength(max = 100)
	private String eightDisciplinesNumber;
	/**
	 * 行号
	 */
	@TableField(value = "item_number")
	@Schema(description = "行号")
	@SrmLength(max = 50)
	private String itemNumber;
	/**
	 * 纠正措施
	 */
	@TableField(value = "improvement_program")
	@Schema(description = "纠正措施")
	@SrmLength(max = 1000)
	private String improvementProgram;
	/**
	 * 效果验证描述
	 */
	@TableField(value = "result_validate")
	@Schema(description = "效果验证描述")
	@SrmLength(max = 1000)
	private String resultValidate;
	/**
	 * 对策是否有效
	 */
	@TableField(value = "is_validate")
	@Dict("yn")
	@Schema(description = "对策是否有效")
	private String validate;
	/**
	 * 验证人
	 */
	@TableField(value = "validate_person")
	@Schema(description = "验证人")
	@SrmLength(max = 50)
	private String validatePerson;
	/**
	 * 验证时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "validate_time")
	@Schema(description = "验证时间")
	private Date validateTime;
	/**
	 * 关闭标识
	 */
	@TableField(value = "is_close_order")
	@Schema(description = "关闭标识")
	@SrmLength(max = 50)
	private String closeOrder;
	/**
	 * 需方备注
	 */
	@TableField(value = "purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**
	 * 供方备注
	 */
	@TableField(value = "supplier_remark")
	@Schema(description = "供方备注")
	@SrmLength(max = 1000)
	private String supplierRemark;
	/**
	 * 来源类型
	 */
	@TableField(value = "source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
	private String sourceType;
	/**
	 * 扩展字段1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * 扩展字段2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * 扩展字段3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * 扩展字段4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * 扩展字段5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * 扩展字段6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * 扩展字段7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * 扩展字段8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * 扩展字段9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * 扩展字段10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * 扩展字段11
	 */
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**
	 * 扩展字段12
	 */
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**
	 * 扩展字段13
	 */
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**
	 * 扩展字段14
	 */
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**
	 * 扩展字段15
	 */
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**
	 * 扩展字段16
	 */
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**
	 * 扩展字段17
	 */
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**
	 * 扩展字段18
	 */
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**
	 * 扩展字段19
	 */
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * 扩展字段20
	 */
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private String extendField;
}
