/*
 * Maps one row of the els_i18n table, which stores a text value for an i18n key in one language,
 * and inherits its shared columns from BaseEntity. Lombok generates the accessors. The key,
 * language and value fields have maximum lengths enforced through SrmLength, and language is tied
 * to the "language" dictionary.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 国际化
 */
@Data
@TableName("els_i18n")
@Tag(name="els_i18n对象", description="国际化")
public class I18n extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**国际化key*/
	@Schema(description = "国际化key")
	@SrmLength(max = 300, scopeI18key = "i18n_field_i18nKey", scopeTitle = "国际化key")
	@BusinessNumber
	private String i18nKey;
	/**语言*/
	@Schema(description = "语言")
	@Dict("language")
	@SrmLength(max = 100, scopeI18key = "i18n_field_language", scopeTitle = "语言")
	private String language;
	/**内容*/
	@Schema(description = "内容")
	@SrmLength(max = 800, scopeI18key = "i18n_title_chineseContent", scopeTitle = "中文内容")
	private String i18nValue;
	/**
	 * Fields from here on are marked exist = false, so MyBatis-Plus maps no column to them and
	 * they are never read from or written to the table.
	 */
	@TableField(exist = false)
	private String translateZhValue;
	@TableField(exist = false)
	private String translateType;
	@TableField(exist = false)
	private String fromTranslate;

	@TableField(exist = false)
	private String toTranslate;
	@TableField(exist = false)
	private Integer fromIndex;
	@TableField(exist = false)
	private Integer pageSize;

	@TableField(exist = false)
	private String i18nId;

}
