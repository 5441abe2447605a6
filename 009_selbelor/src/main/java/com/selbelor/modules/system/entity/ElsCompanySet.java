/*
 * Maps one row of els_company_set to a MyBatis-Plus entity. It pairs a system configuration item
 * id and item code with a default value, a remark and the spare columns fkb1 to fkb5. Every field
 * is bound to its column by @TableField, listed in Swagger by position, and read or written as an
 * Excel column. Lombok supplies accessors, setters that return this for chaining, and equals and
 * hashCode over only these fields, ignoring BaseEntity's.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: els_company_set企业参数设置表
*/
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_company_set")
@ApiModel(value="els_company_set对象", description="企业参数设置")
public class ElsCompanySet extends BaseEntity {
	
	/**
	 * Every value, defaultValue included, is held as a String, so a numeric or boolean setting
	 * must be parsed by whoever reads it. Two instances with equal fields here count as equal even
	 * if their inherited fields differ.
	 */
	private static final long serialVersionUID = 1L;

	/**系统配置项id*/
	@Excel(name = "系统配置项id", width = 15)
	@ApiModelProperty(value = "系统配置项id", position = 2)
	@TableField(value = "system_id")
	private String systemId;
	/**配置项编码*/
	@Excel(name = "配置项编码", width = 15)
	@ApiModelProperty(value = "配置项编码", position = 3)
	@TableField(value = "item_code")
	private String itemCode;
	/**默认值*/
	@Excel(name = "默认值", width = 15)
	@ApiModelProperty(value = "默认值", position = 4)
	@TableField(value = "default_value")
	private String defaultValue;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@ApiModelProperty(value = "备注", position = 5)
	@TableField(value = "remark")
	private String remark;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
	@ApiModelProperty(value = "备用字段1", position = 6)
	@TableField(value = "fkb1")
	private String fkb1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
	@ApiModelProperty(value = "备用字段2", position = 7)
	@TableField(value = "fkb2")
	private String fkb2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
	@ApiModelProperty(value = "备用字段3", position = 8)
	@TableField(value = "fkb3")
	private String fkb3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
	@ApiModelProperty(value = "备用字段4", position = 9)
	@TableField(value = "fkb4")
	private String fkb4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
	@ApiModelProperty(value = "备用字段5", position = 10)
	@TableField(value = "fkb5")
	private String fkb5;
}
