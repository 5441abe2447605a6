/*
 * Holds one line of an 8D report's D6 section, with the corrective measure, effect-verification
 * text, a validity flag, verifier and verification date, a close flag, buyer and supplier remarks,
 * and twenty spare columns fbk1 to fbk20. MyBatis-Plus maps each field to the column named in its
 * TableField, and Swagger lists fields in the order of their position values, 2 to 36. SrmLength
 * sets each string's maximum length. Dict with code "yn" translates the validity value through
 * that dictionary, and validateTime is written to and read from JSON as yyyy-MM-dd in GMT+8.
 * Lombok generates chainable setters, and equals and hashCode that skip BaseEntity's fields.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: 8D报告D6原因分析
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_eight_disciplines_six")
@ApiModel(value = "purchase_eight_disciplines_six对象", description = "8D报告D6原因分析")
public class PurchaseEightDisciplinesSix extends BaseEntity {
	/**
	 * Java serialization compares this value with the one stored in a serialized object. Changing
	 * it makes objects serialized under the old value fail to deserialize with
	 * InvalidClassException, while keeping it at 1 lets added or removed fields still be read,
	 * with missing ones left at default values.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * headId
	 */
	@TableField("head_id")
	@ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 50)
	private String headId;

	/**
	 * 业务账号
	 */
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号",position = 3)
	@SrmLength(max = 50)
	private String busAccount;

	/**
	 * 关联id
	 */
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 4)
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 8D报告编号
	 */
	@TableField("eight_disciplines_number")
	@ApiModelProperty(value = "8D报告编号",position = 5)
	@SrmLength(max = 100)
	private String eightDisciplinesNumber;

	/**
	 * 行号
	 */
	@TableField("item_number")
	@ApiModelProperty(value = "行号",position = 6)
	@SrmLength(max = 50)
	private String itemNumber;

	/**
	 * 纠正措施
	 */
	@TableField("improvement_program")
	@ApiModelProperty(value = "纠正措施",position = 7)
	@SrmLength(max = 1000)
	private String improvementProgram;

	/**
	 * 效果验证描述
	 */
	@TableField("result_validate")
	@ApiModelProperty(value = "效果验证描述",position = 8)
	@SrmLength(max = 50)
	private String resultValidate;
	
	/**
	 * 对策是否有效
	 */
	@TableField("is_validate")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "对策是否有效",position = 9)
	private java.lang.String validate;
	
	/**
	 * 验证人
	 */
	@TableField("validate_person")
	@ApiModelProperty(value = "验证人", position = 10)
	@SrmLength(max = 50)
	private String validatePerson;
	
	/**
	 * 验证时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("validate_time")
    @ApiModelProperty(value = "验证时间", position =11 )
    private Date validateTime;
	
	/**
	 * 关闭标识
	 */
	@TableField("is_close")
	@ApiModelProperty(value = "关闭标识", position = 12)
	@SrmLength(max = 50)
	private String close;

	/**
	 * 需方备注
	 */
	@TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 13)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**
	 * 供方备注
	 */
	@TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 14)
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**
	 * 来源类型
	 */
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型", position = 15)
	@SrmLength(max = 100)
	private String sourceType;
	
	/**
	 * 自定义字段1
	 */
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
	@SrmLength(max = 100)
	private String fbk1;
	
	/**
	 * 自定义字段2
	 */
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
	@SrmLength(max = 100)
	private String fbk2;
	
	/**
	 * 自定义字段3
	 */
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
	@SrmLength(max = 100)
	private String fbk3;
	
	/**
	 * 自定义字段4
	 */
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
	@SrmLength(max = 100)
	private String fbk4;
	
	/**
	 * 自定义字段5
	 */
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
	@SrmLength(max = 100)
	private String fbk5;
	
	/**
	 * 自定义字段6
	 */
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
	@SrmLength(max = 100)
	private String fbk6;
	
	/**
	 * 自定义字段7
	 */
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
	@SrmLength(max = 100)
	private String fbk7;
	
	/**
	 * 自定义字段8
	 */
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
	@SrmLength(max = 100)
	private String fbk8;
	
	/**
	 * 自定义字段9
	 */
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
	@SrmLength(max = 100)
	private String fbk9;
	
	/**
	 * 自定义字段10
	 */
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
	@SrmLength(max = 100)
	private String fbk10;
	
	/**
	 * 自定义字段11
	 */
	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 26)
	@SrmLength(max = 100)
	private String fbk11;
	
	/**
	 * 自定义字段12
	 */
	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 27)
	@SrmLength(max = 100)
	private String fbk12;
	
	/**
	 * 自定义字段13
	 */
	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 28)
	@SrmLength(max = 100)
	private String fbk13;
	
	/**
	 * 自定义字段14
	 */
	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 29)
	@SrmLength(max = 100)
	private String fbk14;
	
	/**
	 * 自定义字段15
	 */
	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 30)
	@SrmLength(max = 100)
	private String fbk15;
	
	/**
	 * 自定义字段16
	 */
	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 31)
	@SrmLength(max = 100)
	private String fbk16;
	
	/**
	 * 自定义字段17
	 */
	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 32)
	@SrmLength(max = 100)
	private String fbk17;
	
	/**
	 * 自定义字段18
	 */
	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 33)
	@SrmLength(max = 100)
	private String fbk18;
	
	/**
	 * 自定义字段19
	 */
	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 34)
	@SrmLength(max = 100)
	private String fbk19;
	
	/**
	 * 自定义字段20
	 */
	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 35)
	@SrmLength(max = 100)
	private String fbk20;
	
	/**
	 * 扩展字段
	 */
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 36)
	@SrmLength(max = 1000)
	private String extendField;

}
