/*
 * Entity for the els_i18n table holding one translated text: a key, a language and the content for
 * that pair. Lombok supplies getters, chained setters and toString, and equals and hashCode ignore
 * the inherited BaseEntity fields.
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
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 国际化
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_i18n")
@ApiModel(value="els_i18n对象", description="国际化")
@Accessors(chain = true)
@ToString
public class I18n extends BaseEntity  {
    private static final long serialVersionUID = 1L;

    /**国际化key*/
    @Excel(name = "国际化key", width = 15)
    @ApiModelProperty(value = "国际化key")
    private java.lang.String i18nKey;
    /**语言*/
    @Excel(name = "语言", width = 15)
    @ApiModelProperty(value = "语言")
    @Dict(dicCode = "language")
    private java.lang.String language;
    /**内容*/
    @Excel(name = "内容", width = 15)
    @ApiModelProperty(value = "内容")
    private java.lang.String i18nValue;
    /**起始行*/
    @TableField(exist = false)
    private java.lang.Integer fromIndex;
    /**页面大小*/
    @TableField(exist = false)
    private java.lang.Integer pageSize;
    /**
     * Like fromIndex and pageSize, i18nId has exist = false, so it is never read from or written
     * to a column and lives only on the object.
     */
    @TableField(exist = false)
    private java.lang.String i18nId;
}
