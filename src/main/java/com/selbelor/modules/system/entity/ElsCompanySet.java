/*
 * Maps one row of the els_company_set table to a MyBatis-Plus entity holding an enterprise
 * parameter setting: a system configuration item id, the item code, a default value, a remark and
 * five spare columns fbk1 to fbk5. Every field is a String bound to its column by @TableField and
 * capped by @SrmLength, from 50 characters for systemId up to 2000 for defaultValue. Columns
 * inherited from BaseEntity are mapped there.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("els_company_set")
@ApiModel(value="els_company_set对象", description="企业参数设置")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsCompanySet extends BaseEntity {

	/**
	 * Kept at 1L so serialized instances stay readable as long as the value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;

    /**系统配置项id*/
	@ApiModelProperty(value = "系统配置项id",position = 2)
    @TableField(value = "system_id")
	@SrmLength(max = 50, scopeTitle="系统配置项id",scopeI18key="")
	private String systemId;
    /**配置项编码*/
	@ApiModelProperty(value = "配置项编码",position = 3)
    @TableField(value = "item_code")
	@SrmLength(max = 100, scopeTitle="配置项编码",scopeI18key="i18n_title_configurationCode")
	private String itemCode;
    /**默认值*/
	@ApiModelProperty(value = "默认值",position = 4)
    @TableField(value = "default_value")
	@SrmLength(max = 2000, scopeTitle="默认值",scopeI18key="i18nKey")
	private String defaultValue;
    /**备注*/
	@ApiModelProperty(value = "备注",position = 5)
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle="备注",scopeI18key="i18n_field_remark")
	private String remark;
    /**备用字段1*/
	@ApiModelProperty(value = "备用字段1",position = 6)
    @TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle="备用字段1",scopeI18key="")
	private String fbk1;
    /**备用字段2*/
	@ApiModelProperty(value = "备用字段2",position = 7)
    @TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle="备用字段2",scopeI18key="")
	private String fbk2;
    /**备用字段3*/
	@ApiModelProperty(value = "备用字段3",position = 8)
    @TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle="备用字段3",scopeI18key="")
	private String fbk3;
    /**备用字段4*/
	@ApiModelProperty(value = "备用字段4",position = 9)
    @TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle="备用字段4",scopeI18key="")
	private String fbk4;
    /**备用字段5*/
	@ApiModelProperty(value = "备用字段5",position = 10)
    @TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle="备用字段5",scopeI18key="")
	private String fbk5;

}
