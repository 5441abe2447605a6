/*
 * Maps one row of the els_system_set table, described in the API docs as a system parameter
 * setting, to a MyBatis-Plus entity. Each setting has a code, a name and a description, each of
 * the last two paired with an i18n key column, plus a type, a dictionary code, a default value, a
 * remark and five spare string columns named fkb1 to fkb5. Lombok generates accessors whose
 * setters return this for chaining. Its equals and hashCode ignore BaseEntity fields and compare
 * only the columns declared here.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/** 
 * @Description: els_system_set
 */
@Data
@TableName("els_system_set")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_system_set对象", description = "系统参数设置")
public class ElsSystemSet extends BaseEntity {

	/**
	 * Keeping this constant fixed lets instances serialized earlier still deserialize after the
	 * class changes, as long as the field layout stays compatible; a new value makes them fail
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    /**配置项编码*/
    @ApiModelProperty(value = "配置项编码", position = 2)
    @TableField("item_code")
    private String itemCode;
    /**配置项名称*/
    @ApiModelProperty(value = "配置项名称", position = 3)
    @TableField("item_name")
    private String itemName;
    /**配置项名称国际化key*/
    @ApiModelProperty(value = "配置项名称", position = 3)
    @TableField("item_name_i18n_key")
    private String itemNameI18nKey;
    /**配置项描述*/
    @ApiModelProperty(value = "配置项描述", position = 4)
    @TableField("item_desc")
    private String itemDesc;
    /**配置项描述国际化key*/
    @ApiModelProperty(value = "配置项描述", position = 4)
    @TableField("item_desc_i18n_key")
    private String itemDescI18nKey;
    /**配置项类型(dict_systemSetType)*/
    @ApiModelProperty(value = "配置项类型", position = 5)
    @TableField("item_type")
    @Dict(dicCode = "systemSetType")
    private String itemType;
    /**字典编码*/
    @ApiModelProperty(value = "字典编码", position = 6)
    @TableField("dict_code")
    private String dictCode;
    /**默认值*/
    @ApiModelProperty(value = "默认值", position = 7)
    @TableField("default_value")
    private String defaultValue;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 8)
    @TableField("remark")
    private String remark;
    /**备用字段1*/
    @ApiModelProperty(value = "备用字段1", position = 9)
    @TableField("fkb1")
    private String fkb1;
    /**备用字段2*/
    @ApiModelProperty(value = "备用字段2", position = 10)
    @TableField("fkb2")
    private String fkb2;
    /**备用字段3*/
    @ApiModelProperty(value = "备用字段3", position = 11)
    @TableField("fkb3")
    private String fkb3;
    /**备用字段4*/
    @ApiModelProperty(value = "备用字段4", position = 12)
    @TableField("fkb4")
    private String fkb4;
    /**备用字段5*/
    @ApiModelProperty(value = "备用字段5", position = 13)
    @TableField("fkb5")
    private String fkb5;
}
