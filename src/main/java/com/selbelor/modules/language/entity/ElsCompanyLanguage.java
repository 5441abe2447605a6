/*
 * Maps one row of els_company_language: a language key, its display value and its
 * internationalised value, plus a remark and five spare columns. MyBatis-Plus binds each field to
 * the column named in @TableField, and Lombok's @Data generates the accessors, equals and
 * hashCode. Each text field carries an @SrmLength limit, 100 characters apart from 1000 for the
 * remark, along with a title and an i18n key for validation messages. The key field is also marked
 * @BusinessNumber. Shared columns such as id and els_account come from BaseEntity.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 企业多语言
 */
@Data
@TableName("els_company_language")
@Tag(name="els_company_language对象", description="企业多语言")
public class ElsCompanyLanguage extends BaseEntity {
	/**
	 * Pins the serialised form's version so stored or transferred instances stay readable while
	 * the class is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**语种key*/
	@Schema(description = "语种")
	@TableField(value = "languages_key")
	@SrmLength(max = 100, scopeI18key = "i18n_field_UsWWW_eb2e0abf", scopeTitle = "语种Key")
	@BusinessNumber
	private String languagesKey;
	/**语种*/
	@Schema(description = "语种")
	@TableField(value = "languages_value")
	@SrmLength(max = 100, scopeI18key = "i18n_field_Us_116b80", scopeTitle = "语种")
	private String languagesValue;
	/**语种国际化*/
	@Schema(description = "语种国际化")
	@TableField(value = "languages_i18n_value")
	@SrmLength(max = 100, scopeI18key = "i18n_field_UsRtE_ec85f5ae", scopeTitle = "语种国际化")
	private String languagesI18nValue;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000, scopeI18key = "", scopeTitle = "备注")
	private String remark;
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段1")
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段2")
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段3")
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段4")
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100, scopeI18key = "", scopeTitle = "备用字段5")
	private String fbk5;
}
