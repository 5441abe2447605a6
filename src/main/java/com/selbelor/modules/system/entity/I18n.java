/*
 * A MyBatis-Plus entity for els_i18n that holds one translated text (i18nValue) for each i18nKey
 * and language. Fields marked exist = false only carry request or result data and are never
 * written to the table. Because equals ignores the superclass, two objects with the same field
 * values are equal even when their ids differ.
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
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: els_i18n
 */
@TableName("els_i18n")
@ApiModel(value = "els_i18n对象", description = "国际化")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class I18n extends BaseEntity {
    /**
     * The version is fixed at 1L so the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * key
     */
    @Excel(name = "国际化key", width = 15)
    @ApiModelProperty(value = "国际化key")
    private String i18nKey;

    /**
     * 语言
     */
    @Excel(name = "语言", width = 15)
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "language")
    @ApiModelProperty(value = "语言")
    private String language;

    /**
     * 内容
     */
    @Excel(name = "内容", width = 15)
    @ApiModelProperty(value = "内容")
    private String i18nValue;

    /**
     * This field is not a column, so it is left out of generated SQL.
     */
    @TableField(exist = false)
    private String translateZhValue;

    @TableField(exist = false)
    private String translateType;

    @TableField(exist = false)
    private String fromTranslate;

    @TableField(exist = false)
    private String toTranslate;

    /**
     * This is an Integer rather than an int, so it stays null when no value is supplied.
     */
    @TableField(exist = false)
    private Integer fromIndex;

    /**
     * Like fromIndex, this is not stored and may be null.
     */
    @TableField(exist = false)
    private Integer pageSize;

    /**
     * i18n表中的数据id
     */
    @TableField(exist = false)
    private String i18nId;

    /**
     * 国际化描述
     */
    @TableField(value = "i18n_desc")
    private String i18nDesc;
}
