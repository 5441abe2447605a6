/*
 * Maps the els_i18n_item table, where each row carries one language's text for a key. A row links
 * to its I18n header through headId and repeats that header's i18nKey. Its length limits are
 * looser than the header's: 500 characters for the key, 100 for the language and 1000 for the
 * value. The Excel import builds this type from spreadsheet row maps by field name, and the export
 * reads it back sorted by headId.
 */
package com.selbelor.modules.language.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_i18n_item
 */
@Data
@TableName("els_i18n_item")
@Tag(name = "els_i18n_item对象", description = "国际化行表")
public class I18nItem extends ParentEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @Schema(description = "头ID")
    @TableField(value = "head_id")
    private String headId;
    /**
     * 国际化key
     */
    @Schema(description = "国际化key")
    @SrmLength(max = 500, scopeTitle = "国际化key", scopeI18key = "i18n_field_i18nKey")
    @TableField(value = "i18n_key")
    private String i18nKey;
    /**
     * 语言
     */
    @Schema(description = "语言")
    @Dict("language")
    @SrmLength(max = 100, scopeTitle = "语言", scopeI18key = "i18n_field_language")
    @TableField(value = "language")
    private String language;
    /**
     * 国际化内容
     */
    @Schema(description = "内容")
    @SrmLength(max = 1000, scopeTitle = "中文内容", scopeI18key = "i18n_title_chineseContent")
    @TableField(value = "i18n_value")
    private String i18nValue;
    /**
     * 国际化类型：frontend-前端；backend-后端；common-公共
     */
    @Schema(description = "国际化类型：frontend-前端；backend-后端；common-公共")
    @Dict("i18nType")
    @TableField(value = "i18n_type")
    private String i18nType;

}
