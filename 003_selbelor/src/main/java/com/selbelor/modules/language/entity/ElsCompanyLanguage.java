/*
 * Maps one row of the els_company_language table onto an object, with each field bound to a named
 * column through @TableField rather than inferred from its name. Lombok generates the getters,
 * setters, equals, hashCode and toString, and chained accessors make each setter return the
 * instance so calls can be strung together. Because equality skips the superclass, two objects
 * with the same own fields compare equal even when their inherited BaseEntity values differ.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 企业多语言
 */
@SuppressWarnings("serial")
@Data
@TableName("els_company_language")
@ApiModel(value = "els_company_language对象", description = "企业多语言")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsCompanyLanguage extends BaseEntity {

	/**
	 * Fixing the version keeps serialized instances readable after the class changes; altering
	 * this value makes previously serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**语种*/
	@ApiModelProperty(value = "语种", position = 2)
	@TableField("languages_key")
	private String languagesKey;
	/**语种*/
	@ApiModelProperty(value = "语种", position = 3)
	@TableField("languages_value")
	private String languagesValue;
	/**语种国际化*/
	@ApiModelProperty(value = "语种国际化", position = 4)
	@TableField("languages_i18n_value")
	private String languagesI18nValue;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 5)
	@TableField("remark")
	private String remark;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 6)
	@TableField("fkb1")
	private String fkb1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 7)
	@TableField("fkb2")
	private String fkb2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 8)
	@TableField("fkb3")
	private String fkb3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 9)
	@TableField("fkb4")
	private String fkb4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 10)
	@TableField("fkb5")
	private String fkb5;

}
