/*
 * Maps one row of the purchase_board_set_head table onto a MyBatis-Plus entity, with each field
 * bound by @TableField to its column name and described by @Schema for the OpenAPI docs. It holds
 * a sub-account, a business type and an enable flag, tagged with the dictionary codes
 * "srmBulletinBoard" and "yn" through @Dict. It also holds a remark typed as Object, twenty spare
 * string columns fbk1 to fbk20 and an extend_field string. The class has no logic of its own, so
 * all reading and writing goes through the Lombok-generated accessors.
 */
package com.selbelor.modules.board.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the getters, setters and toString, and with callSuper = false, equals and
 * hashCode compare only the fields declared here. Two rows that match on these columns but differ
 * in any field inherited from BaseEntity therefore count as equal, for example when they are put
 * into a HashSet.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_board_set_head")
@Tag(name = "purchase_board_set_head对象", description = "看板配置头表")
public class PurchaseBoardSetHead extends BaseEntity {
	/**
	 * Fixed at 1 so the serialized form stays readable after fields change; changing it makes Java
	 * serialization reject earlier serialized instances with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 子账号
	 */
	@TableField(value = "sub_account")
	@Schema(description = "子账号")
    private String subAccount;

	/**
	 * 业务类型
	 */
	@TableField(value = "business_type")
	@Schema(description = "业务类型")
	@Dict("srmBulletinBoard")
    private String businessType;

	/**
	 * 是否启用该配置
	 */
	@TableField(value = "enable")
	@Schema(description = "是否启用该配置")
	@Dict("yn")
    private String enable;

	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@Schema(description = "备注")
    private Object remark;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
    private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
    private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
    private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
    private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
    private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
    private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
    private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
    private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
    private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
    private String fbk10;

	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
    private String fbk11;

	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
    private String fbk12;

	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
    private String fbk13;

	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
    private String fbk14;

	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
    private String fbk15;

	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
    private String fbk16;

	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
    private String fbk17;

	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
    private String fbk18;

	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
    private String fbk19;

	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
    private String fbk20;

    /** 扩展字段 */
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
    private String extendField;

}
