/*
 * Maps one row of the purchase_eight_disciplines_four table to a MyBatis-Plus entity: @TableName
 * fixes the table, and each @TableField ties a Java field to its column, so renaming a Java field
 * leaves its column unchanged. The one field whose name differs from its column is closeOrder,
 * which reads and writes is_close_order, so query wrappers built from column names must use that
 * spelling. Every field is a String with an @SrmLength cap: 50 for the identifiers and the close
 * flag, 100 for the report number, source type and fbk1 to fbk20, and 1000 for analysis, both
 * remarks and extendField. Lombok's @Data generates getters, setters, toString, equals and
 * hashCode. By Lombok's default, the generated equals and hashCode compare only the fields
 * declared here and ignore whatever BaseEntity contributes.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_eight_disciplines_four
 */
@Data
@TableName("purchase_eight_disciplines_four")
@Tag(name = "purchase_eight_disciplines_four对象", description = "8D报告D4原因分析")
public class PurchaseEightDisciplinesFour extends BaseEntity {

	/**
	 * Java serialization compares this value with the one recorded in a serialized instance, and
	 * it refuses to read the instance if they differ. Keeping it fixed at 1L lets data written
	 * before fields were added or removed still load, with new fields left null. Changing it makes
	 * all earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * headId
	 */
	@TableField(value = "head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50)
    private java.lang.String headId;
	/**
	 * 业务账号
	 */
	@TableField(value = "bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
    private java.lang.String busAccount;
	/**
	 * 关联id
	 */
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
    private java.lang.String relationId;
	/**
	 * 8D报告编号
	 */
	@TableField(value = "eight_disciplines_number")
	@Schema(description = "8D报告编号")
	@SrmLength(max = 100)
    private java.lang.String eightDisciplinesNumber;
	/**
	 * 原因分析
	 */
	@TableField(value = "analysis")
	@Schema(description = "原因分析")
	@SrmLength(max = 1000)
    private java.lang.String analysis;
	/**
	 * 关闭标识
	 */
	@TableField(value = "is_close_order")
	@Schema(description = "关闭标识")
	@SrmLength(max = 50)
    private java.lang.String closeOrder;
	/**
	 * 需方备注
	 */
	@TableField(value = "purchase_remark")
	@Schema(description = "需方备注")
	@SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
	/**
	 * 供方备注
	 */
	@TableField(value = "supplier_remark")
	@Schema(description = "供方备注")
	@SrmLength(max = 1000)
    private java.lang.String supplierRemark;
	/**
	 * 来源类型
	 */
	@TableField(value = "source_type")
	@Schema(description = "来源类型")
	@SrmLength(max = 100)
    private java.lang.String sourceType;
	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
    private java.lang.String fbk1;
	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
    private java.lang.String fbk2;
	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
    private java.lang.String fbk3;
	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
    private java.lang.String fbk4;
	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
    private java.lang.String fbk5;
	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
    private java.lang.String fbk6;
	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
    private java.lang.String fbk7;
	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
    private java.lang.String fbk8;
	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
    private java.lang.String fbk9;
	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
    private java.lang.String fbk10;
	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
    private java.lang.String fbk11;
	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
    private java.lang.String fbk12;
	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
    private java.lang.String fbk13;
	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
    private java.lang.String fbk14;
	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
    private java.lang.String fbk15;
	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
    private java.lang.String fbk16;
	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
    private java.lang.String fbk17;
	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
    private java.lang.String fbk18;
	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
    private java.lang.String fbk19;
	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
    private java.lang.String fbk20;
	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
    private java.lang.String extendField;
}
