/*
 * Maps one row of the els_system_business_rule table through MyBatis-Plus, with each String field
 * tied to its column by @TableField and documented for Swagger by @Schema. A rule is keyed by
 * businessType plus itemCode, carries a name, a description and their i18n keys, an itemType, a
 * dictCode and a defaultValue, plus a remark and five spare columns fbk1 to fbk5. businessType and
 * itemType carry @Dict tags naming the srmBusinessType and systemSetType dictionaries. @SrmLength
 * sets length caps of 100, or 1000 for the descriptions and remark. Lombok generates the
 * accessors, and because callSuper is false, equals and hashCode compare only the fields declared
 * here. So two objects that differ only in inherited BaseEntity fields compare equal.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_system_business_rule对象
 */
@Data
@TableName("els_system_business_rule")
@EqualsAndHashCode(callSuper = false)
@Tag(name="els_system_business_rule对象", description="系统业务规则设置")
public class ElsSystemBusinessRule extends BaseEntity {

	/**
	 * Fixes the serialization identifier at 1 instead of letting Java compute one from the class
	 * shape. Adding or removing one of the fields below then leaves the identifier unchanged for
	 * any serialization of this type.
	 */
	private static final long serialVersionUID = 1L;

    /**业务类型*/
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
		@Dict("srmBusinessType")
	@SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "")
		private String businessType;
    /**业务规则编码*/
    @Schema(description = "业务规则编码")
    @TableField(value = "item_code")
	@SrmLength(max = 100, scopeTitle = "业务规则编码", scopeI18key = "")
		private String itemCode;
    /**业务规则名称*/
    @Schema(description = "业务规则名称")
    @TableField(value = "item_name")
	@SrmLength(max = 100, scopeTitle = "业务规则名称", scopeI18key = "")
		private String itemName;
    /**业务规则名称I18Key*/
    @Schema(description = "业务规则名称I18Key")
    @TableField(value = "item_name_i18n_key")
	@SrmLength(max = 100, scopeTitle = "业务规则名称I18Key", scopeI18key = "")
		private String itemNameI18nKey;
    /**业务规则描述*/
    @Schema(description = "业务规则描述")
    @TableField(value = "item_desc")
	@SrmLength(max = 1000, scopeTitle = "业务规则描述", scopeI18key = "")
		private String itemDesc;
    /**业务规则描述I18Key*/
    @Schema(description = "业务规则描述I18Key")
    @TableField(value = "item_desc_i18n_key")
	@SrmLength(max = 1000, scopeTitle = "业务规则描述I18Key", scopeI18key = "")
		private String itemDescI18nKey;
    /**业务规则类型*/
    @Schema(description = "业务规则类型")
    @TableField(value = "item_type")
	@Dict("systemSetType")
	@SrmLength(max = 100, scopeTitle = "业务规则类型", scopeI18key = "")
		private String itemType;
    /**字典编码*/
    @Schema(description = "字典编码")
    @TableField(value = "dict_code")
	@SrmLength(max = 100, scopeTitle = "字典编码", scopeI18key = "")
		private String dictCode;
    /**默认值*/
    @Schema(description = "默认值")
    @TableField(value = "default_value")
	@SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "")
		private String defaultValue;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "")
		private String remark;
    /**备用字段1*/
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
		private String fbk1;
    /**备用字段2*/
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
		private String fbk2;
    /**备用字段3*/
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
		private String fbk3;
    /**备用字段4*/
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
		private String fbk4;
    /**备用字段5*/
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
		private String fbk5;

}
