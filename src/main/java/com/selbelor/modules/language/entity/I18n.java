/*
 * Maps the els_i18n table, where one row holds one translated text for one key and language, and
 * also carries several non-column fields that travel with the object but are never read from or
 * written to the table.
 */
package com.selbelor.modules.language.entity;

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
 * Since callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * BaseEntity's.
 */
@SuppressWarnings("serial")
@Data
@TableName("els_i18n")
@ApiModel(value = "els_i18n对象", description = "国际化")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class I18n extends BaseEntity {
	/**
	 * Keeps the serialized form stable across edits to the fields.
	 */
	private static final long serialVersionUID = 1L;
	
  /**国际化key*/
	@ApiModelProperty(value = "国际化key")
	private String i18nKey;
  /**语言*/
	@ApiModelProperty(value = "语言")
	@Dict(dicCode = "language")
	private String language;
  /**内容*/
	@ApiModelProperty(value = "内容")
  	private String i18nValue;

	/**
	 * Marked with exist = false, so MyBatis-Plus leaves this field out of generated SQL and it
	 * stays null on loaded rows unless set in code.
	 */
	@TableField(exist = false)
	private String translateZhValue;
	/**翻译类型*/
	@TableField(exist = false)
	private String translateType;
	/**
	 * Like the fields below it, this is held only in memory and never stored in a column.
	 */
	@TableField(exist = false)
	private String fromTranslate;
	/**
	 * Source and target values belong together as a pair for a translation request.
	 */
	@TableField(exist = false)
	private String toTranslate;
	/**翻译起始位置*/
	@TableField(exist = false)
	private Integer fromIndex;
	/**翻译页记录数*/
	@TableField(exist = false)
	private Integer pageSize;

	/**
	 * This id is not a column, so setting it changes nothing in inserts or updates.
	 */
	@TableField(exist = false)
	private String i18nId;

	/**国际化描述（文本）*/
	@TableField(value = "i18n_desc")
	private String i18nDesc;

}
