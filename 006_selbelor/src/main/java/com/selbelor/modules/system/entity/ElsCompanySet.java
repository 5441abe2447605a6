/*
 * Holds one row of the els_company_set table as a MyBatis-Plus entity: a configuration item code,
 * a system id, a default value, a remark and five spare text columns, with each field mapped to
 * its column through @TableField. Lombok's @Data generates the accessors. Because callSuper is
 * false, equals and hashCode compare only the fields declared here, so two objects that differ
 * only in fields inherited from BaseEntity count as equal. @SrmLength declares a maximum length
 * for each string, ranging from 50 for systemId to 2000 for defaultValue.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_company_set对象
 */
@Data
@TableName("els_company_set")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_company_set对象", description = "企业参数设置")
public class ElsCompanySet extends BaseEntity {

	/**
	 * Serialization version tag. If instances are serialized by Java, changing this number makes
	 * data written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 系统配置项id
	 */
	@Schema(description = "系统配置项id")
	@TableField(value = "system_id")
	@SrmLength(max = 50, scopeTitle = "系统配置项id", scopeI18key = "")
	private String systemId;
	/**
	 * 配置项编码
	 */
	@Schema(description = "配置项编码")
	@TableField(value = "item_code")
	@SrmLength(max = 100, scopeTitle = "配置项编码", scopeI18key = "i18n_title_configurationCode")
	private String itemCode;
	/**
	 * 默认值
	 */
	@Schema(description = "默认值")
	@TableField(value = "default_value")
	@SrmLength(max = 2000, scopeTitle = "默认值", scopeI18key = "i18nKey")
	private String defaultValue;
	/**
	 * 备注
	 */
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**
	 * 备用字段1
	 */
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeTitle = "备用字段1", scopeI18key = "")
	private String fbk1;
	/**
	 * 备用字段2
	 */
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeTitle = "备用字段2", scopeI18key = "")
	private String fbk2;
	/**
	 * 备用字段3
	 */
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeTitle = "备用字段3", scopeI18key = "")
	private String fbk3;
	/**
	 * 备用字段4
	 */
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeTitle = "备用字段4", scopeI18key = "")
	private String fbk4;
	/**
	 * 备用字段5
	 */
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeTitle = "备用字段5", scopeI18key = "")
	private String fbk5;

}
