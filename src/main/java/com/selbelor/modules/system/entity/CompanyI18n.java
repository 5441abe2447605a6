/*
 * Maps one row of els_company_i18n to a company-level translation entry. The entry pairs an
 * i18nKey with its i18nValue text for a language coded by the language dictionary, and it is
 * linked through i18nId.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Only i18nKey is marked for Excel, with a width of 15. i18nKey and language set no Swagger
 * position, so they take the default of 0 and sort ahead of i18nId and i18nValue, which have
 * positions 2 and 3.
 */
@TableName("els_company_i18n")
@ApiModel(value = "els_company_i18n对象", description = "企业级国际化")
@Data
@Accessors(chain=true)
@ToString
@EqualsAndHashCode
public class CompanyI18n extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**国际化id*/
    @TableField(value = "i18n_id")
    @ApiModelProperty(value = "国际化id", position = 2)
    private String i18nId;
    /**国际化key*/
    @Excel(name = "国际化key", width = 15)
    @TableField(value = "i18n_key")
    @ApiModelProperty(value = "国际化key")
    private String i18nKey;
    /**内容*/
    @TableField(value = "i18n_value")
    @ApiModelProperty(value = "内容", position = 3)
    private String i18nValue;
    /**语言*/
    @TableField(value = "language")
    @ApiModelProperty(value = "语言")
    @Dict(dicCode = "language")
    private String language;
    
}
