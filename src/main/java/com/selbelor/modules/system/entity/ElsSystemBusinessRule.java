/*
 * Maps one row of els_system_business_rule to a MyBatis-Plus entity describing a system business
 * rule: the business type it belongs to, a rule code, a name and a description, each with an I18n
 * key column beside it, the rule type, a dictionary code, a default value, a remark and spare
 * columns fbk1 to fbk5. All fifteen fields are Strings bound by @TableField and capped by
 * @SrmLength: 1000 characters for itemDesc, itemDescI18nKey and remark, and 100 for the rest. That
 * includes defaultValue, which here allows 100 characters, not the 2000 of the company setting
 * entity. businessType and itemType carry @Dict annotations naming the srmBusinessType and
 * systemSetType dictionaries.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("els_system_business_rule")
@ApiModel(value="els_system_business_rule对象", description="系统业务规则设置")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsSystemBusinessRule extends BaseEntity {

	/**
	 * Fixed at 1L so Java serialization accepts instances written before later field changes, as
	 * long as this value itself stays the same.
	 */
	private static final long serialVersionUID = 1L;

    /**业务类型*/
	@ApiModelProperty(value = "业务类型",position = 2)
    @TableField(value = "business_type")
	@Dict(dicCode = "srmBusinessType")
	@SrmLength(max = 100, scopeTitle="业务类型",scopeI18key="")
	private String businessType;
    /**业务规则编码*/
	@ApiModelProperty(value = "业务规则编码",position = 2)
    @TableField(value = "item_code")
	@SrmLength(max = 100, scopeTitle="业务规则编码",scopeI18key="")
	private String itemCode;
    /**业务规则名称*/
	@ApiModelProperty(value = "业务规则名称",position = 3)
    @TableField(value = "item_name")
	@SrmLength(max = 100, scopeTitle="业务规则名称",scopeI18key="")
	private String itemName;
    /**业务规则名称I18Key*/
	@ApiModelProperty(value = "业务规则名称I18Key",position = 3)
    @TableField(value = "item_name_i18n_key")
	@SrmLength(max = 100, scopeTitle="业务规则名称I18Key",scopeI18key="")
	private String itemNameI18nKey;
    /**业务规则描述*/
	@ApiModelProperty(value = "业务规则描述",position = 4)
    @TableField(value = "item_desc")
	@SrmLength(max = 1000, scopeTitle="业务规则描述",scopeI18key="")
	private String itemDesc;
    /**业务规则描述I18Key*/
	@ApiModelProperty(value = "业务规则描述I18Key",position = 4)
    @TableField(value = "item_desc_i18n_key")
	@SrmLength(max = 1000, scopeTitle="业务规则描述I18Key",scopeI18key="")
	private String itemDescI18nKey;
    /**业务规则类型*/
	@ApiModelProperty(value = "业务规则类型",position = 5)
    @TableField(value = "item_type")
	@Dict(dicCode = "systemSetType")
	@SrmLength(max = 100, scopeTitle="业务规则类型",scopeI18key="")
	private String itemType;
    /**字典编码*/
	@ApiModelProperty(value = "字典编码",position = 6)
    @TableField(value = "dict_code")
	@SrmLength(max = 100, scopeTitle="字典编码",scopeI18key="")
	private String dictCode;
    /**默认值*/
	@ApiModelProperty(value = "默认值",position = 7)
    @TableField(value = "default_value")
	@SrmLength(max = 100, scopeTitle="默认值",scopeI18key="")
	private String defaultValue;
    /**备注*/
	@ApiModelProperty(value = "备注",position = 8)
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle="备注",scopeI18key="")
	private String remark;
    /**备用字段1*/
	@ApiModelProperty(value = "备用字段1",position = 9)
    @TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle="备用字段1",scopeI18key="")
	private String fbk1;
    /**备用字段2*/
	@ApiModelProperty(value = "备用字段2",position = 10)
    @TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle="备用字段2",scopeI18key="")
	private String fbk2;
    /**备用字段3*/
	@ApiModelProperty(value = "备用字段3",position = 11)
    @TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle="备用字段3",scopeI18key="")
	private String fbk3;
    /**备用字段4*/
	@ApiModelProperty(value = "备用字段4",position = 12)
    @TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle="备用字段4",scopeI18key="")
	private String fbk4;
    /**备用字段5*/
	@ApiModelProperty(value = "备用字段5",position = 13)
    @TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle="备用字段5",scopeI18key="")
	private String fbk5;

}
