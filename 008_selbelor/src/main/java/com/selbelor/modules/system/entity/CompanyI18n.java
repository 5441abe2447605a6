/*
 * Maps rows of the els_company_i18n table, each pairing a translation key and id with a language
 * and its text. Lombok generates accessors whose setters return this for chaining, and equals and
 * hashCode that ignore the BaseEntity fields. Annotations map each field to its column, name Excel
 * columns and API docs, and tag language with the "language" dictionary code.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_company_i18n")
@ApiModel(value = "els_company_i18n对象", description = "企业级国际化")
public class CompanyI18n extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 国际化id
     */
    @Excel(name = "国际化id", width = 15)
    @ApiModelProperty(value = "国际化id", position = 2)
    @TableField("i18n_id")
    private String i18nId;

    /**
     * 国际化key
     */
    @Excel(name = "国际化key", width = 15)
    @ApiModelProperty(value = "国际化key")
    @TableField("i18n_key")
    private String i18nKey;

    /**
     * 语言
     */
    @Excel(name = "语言", width = 15)
    @ApiModelProperty(value = "语言")
    @Dict(dicCode = "language")
    @TableField("language")
    private String language;

    /**
     * 内容
     */
    @Excel(name = "内容", width = 15)
    @ApiModelProperty(value = "内容", position = 3)
    @TableField("i18n_value")
    private String i18nValue;
}
