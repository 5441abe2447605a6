/*
 * Carries one i18n key with its text in seven languages, plus paging values, as a row shared by
 * Excel, the API schema and the mapper's findListAll and findPageAll queries; length limits are
 * declared per field through SrmLength.
 */
package com.selbelor.modules.language.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class I18nVO {
    private static final long serialVersionUID = 1L;

    /**租户ID*/
    @Schema(description = "租户ID", hidden = true)
    private  String elsAccount;

    /**
     * SrmLength caps the key at 300 characters, while each language text below is capped at 800.
     */
    @Excel(name = "国际化key", width = 15)
    @Schema(description = "国际化key")
    @SrmLength(max = 300,scopeTitle = "国际化key",scopeI18key = "")
    private String i18nKey;
    /**中文*/
    @Excel(name = "中文", width = 15)
    @Schema(description = "中文")
    @SrmLength(max = 800,scopeTitle = "中文内容",scopeI18key = "")
    private String chinese;
    /**英文*/
    @Excel(name = "英语", width = 15)
    @Schema(description = "英语")
    @SrmLength(max = 800,scopeTitle = "英语内容",scopeI18key = "")
    private String english;
    /**越南*/
    @Excel(name = "越南语", width = 15)
    @Schema(description = "越南语")
    @SrmLength(max = 800,scopeTitle = "越南",scopeI18key = "")
    private String vietnamese;
    /**德文*/
    @Excel(name = "德语", width = 15)
    @Schema(description = "德语")
    @SrmLength(max = 800,scopeTitle = "德语",scopeI18key = "")
    private String german;
    /**法文*/
    @Excel(name = "法语", width = 15)
    @Schema(description = "法语")
    @SrmLength(max = 800,scopeTitle = "法语",scopeI18key = "")
    private String french;
    /**西班牙*/
    @Excel(name = "西班牙语", width = 15)
    @Schema(description = "西班牙语")
    @SrmLength(max = 800,scopeTitle = "西班牙语",scopeI18key = "")
    private String spa;
    /**繁体中文*/
    @Excel(name = "繁体中文", width = 15)
    @Schema(description = "繁体中文")
    @SrmLength(max = 800,scopeTitle = "繁体中文",scopeI18key = "")
    private String traditionalChinese;
    /**
     * Marked as having no table column, so MyBatis-Plus leaves it out of generated SQL; fromIndex
     * and pageSize carry paging input to custom mapper queries.
     */
    @TableField(exist = false)
    private Integer fromIndex;
    @TableField(exist = false)
    private Integer pageSize;

}
