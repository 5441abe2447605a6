/*
 * Defines the persisted shape of one workstation configuration row for MyBatis-Plus: each field is
 * bound to a column of els_workstation_config through @TableField, while @Schema supplies the API
 * documentation text. Lombok @Data generates the accessors, and its equals and hashCode compare
 * only the fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.todo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: els_workstation_config对象
 */
@Data
@TableName("els_workstation_config")
@Schema(name="els_workstation_config对象", description="工作台配置")
public class WorkstationConfig extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@Schema(description = "菜单id")
	@TableField(value = "menu_id")
    private String menuId;

	@Schema(description = "菜单名称")
	@TableField(value = "menu_name")
	@KeyWord
    private String menuName;

	@Schema(description = "跳转菜单")
	@TableField(value = "jump_menu")
	private String jumpMenu;

	@Schema(description = "统计uri")
	@TableField(value = "uri")
	private String uri;

	@Schema(description = "字典编码")
	@TableField(value = "dict_code")
    private String dictCode;

	@Schema(description = "字段编码")
	@TableField(value = "field_code")
    private String fieldCode;

	/**
	 * Several selected values are kept together in this single String column.
	 */
	@Schema(description = "对应值(可多选)")
	@TableField(value = "field_values")
    private String fieldValues;

	/**
	 * Stored as BigDecimal, so an ordering position can carry a fractional part.
	 */
	@Schema(description = "排序号")
	@TableField(value = "sort_no")
    private BigDecimal sortNo;

	@Schema(description = "备注")
	@TableField(value = "remark")
    private String remark;

}
