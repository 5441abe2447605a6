/*
 * Maps one row of table els_company_i18n, holding an i18n id and its text, with Lombok generating
 * getters, setters that return this for chaining, equals, hashCode and toString. Because equals
 * and hashCode skip the superclass, fields inherited from BaseEntity play no part in comparing two
 * rows.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 企业级国际化
 */
@SuppressWarnings("serial")
@Data
@TableName("els_company_i18n")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_company_i18n对象", description = "企业级国际化")
public class CompanyI18n extends BaseEntity {

	/**
	 * Fixed so the serialized form stays stable when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**国际化id*/
	@Excel(name = "国际化id", width = 15)
    @ApiModelProperty(value = "国际化id",position = 2)
    @TableField(value = "i18n_id")
	private java.lang.String i18nId;
	/**内容*/
	@Excel(name = "内容", width = 15)
    @ApiModelProperty(value = "内容",position = 3)
    @TableField(value = "i18n_value")
	private java.lang.String i18nValue;

}
