/*
 * Maps the els_i18n table, one header row per translation key, through MyBatis-Plus annotations.
 * It holds the key, a description, a remark and an i18nType code from the "i18nType" dictionary.
 * The key is limited to 300 characters by SrmLength, and the key and description are marked with
 * KeyWord. The Excel import loads existing rows of this type by i18nKey and passes them with the
 * per-language I18nItem rows to I18nService.saveI18nByExcel.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_i18n
 */
@Data
@TableName("els_i18n")
@Tag(name = "els_i18n对象", description = "国际化")
public class I18n extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 国际化key
     */
    @Schema(description = "国际化key")
    @SrmLength(max = 300, scopeTitle = "国际化key",scopeI18key = "i18n_field_i18nKey")
    @TableField(value = "i18n_key")
    @KeyWord
    private String i18nKey;
    /**
     * 国际化描述
     */
    @Schema(description = "国际化描述")
    @TableField(value = "i18n_desc")
    @KeyWord
    private String i18nDesc;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    private String remark;
    /**
     * 国际化类型：frontend-前端；backend-后端；common-公共
     */
    @Schema(description = "国际化类型：frontend-前端；backend-后端；common-公共")
    @Dict("i18nType")
    @TableField(value = "i18n_type")
    private String i18nType;

}
