/*
 * Maps one row of the els_system_set table to a Lombok bean through MyBatis-Plus. Each String
 * field is bound to its column by @TableField, and also feeds spreadsheet export via @Excel and
 * the Swagger model via @ApiModelProperty. The item type field is also tagged @Dict with the code
 * systemSetType, while dictCode and defaultValue are plain text. With callSuper set to false,
 * equals and hashCode compare only the fields declared here, so two rows that differ only in
 * fields inherited from BaseEntity count as equal. Setters return this, so calls chain, as in new
 * ElsSystemSet().setItemCode(a).setItemName(b).
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_system_set
 */
@TableName("els_system_set")
@ApiModel(value = "els_system_set对象", description = "系统参数设置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsSystemSet extends BaseEntity {
	
    /**
     * Pinned to 1L so Java serialization keeps treating recompiled copies of this class as the
     * same version. Changing it makes streams written before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**配置项编码*/
	@Excel(name = "配置项编码", width = 15)
    @ApiModelProperty(value = "配置项编码",position = 2)
	@TableField("item_code")
	private java.lang.String itemCode;
	/**配置项名称*/
	@Excel(name = "配置项名称", width = 15)
    @ApiModelProperty(value = "配置项名称",position = 3)
	@TableField("item_name")
	private java.lang.String itemName;
	/**配置项描述*/
	@Excel(name = "配置项描述", width = 15)
    @ApiModelProperty(value = "配置项描述",position = 4)
	@TableField("item_desc")
	private java.lang.String itemDesc;
	/**配置项类型*/
	@Excel(name = "配置项类型", width = 15)
    @ApiModelProperty(value = "配置项类型",position = 5)
	@TableField("item_type")
	@Dict(dicCode = "systemSetType")
	private java.lang.String itemType;
	/**字典编码*/
	@Excel(name = "字典编码", width = 15)
    @ApiModelProperty(value = "字典编码",position = 6)
	@TableField("dict_code")
	private java.lang.String dictCode;
	/**默认值*/
	@Excel(name = "默认值", width = 15)
    @ApiModelProperty(value = "默认值",position = 7)
	@TableField("default_value")
	private java.lang.String defaultValue;
	/**备注*/
	@Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 8)
	@TableField("remark")
	private java.lang.String remark;
	/**备用字段1*/
	@Excel(name = "备用字段1", width = 15)
    @ApiModelProperty(value = "备用字段1",position = 9)
	@TableField("fkb1")
	private java.lang.String fkb1;
	/**备用字段2*/
	@Excel(name = "备用字段2", width = 15)
    @ApiModelProperty(value = "备用字段2",position = 10)
	@TableField("fkb2")
	private java.lang.String fkb2;
	/**备用字段3*/
	@Excel(name = "备用字段3", width = 15)
    @ApiModelProperty(value = "备用字段3",position = 11)
	@TableField("fkb3")
	private java.lang.String fkb3;
	/**备用字段4*/
	@Excel(name = "备用字段4", width = 15)
    @ApiModelProperty(value = "备用字段4",position = 12)
	@TableField("fkb4")
	private java.lang.String fkb4;
	/**备用字段5*/
	@Excel(name = "备用字段5", width = 15)
    @ApiModelProperty(value = "备用字段5",position = 13)
	@TableField("fkb5")
	private java.lang.String fkb5;

}
