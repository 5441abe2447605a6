/*
 * Row shape for internationalization text: one key with its text in seven languages, each marked
 * with @Excel under a Chinese name and width 15. It also carries a tenant account and two paging
 * numbers. Lombok generates the accessors, both constructors and toString.
 */
package com.selbelor.modules.language.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.excel.Excel;

import io.swagger.annotations.ApiModelProperty;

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

    @ApiModelProperty(value = "租户ID", hidden = true)
    private String elsAccount;

    @Excel(name = "国际化key", width = 15)
    @ApiModelProperty(value = "国际化key")
    private String i18nKey;

    @Excel(name = "中文", width = 15)
    @ApiModelProperty(value = "中文")
    private String chinese;

    @Excel(name = "英语", width = 15)
    @ApiModelProperty(value = "英语")
    private String english;

    @Excel(name = "越南语", width = 15)
    @ApiModelProperty(value = "越南语")
    private String vietnamese;

    @Excel(name = "德语", width = 15)
    @ApiModelProperty(value = "德语")
    private String german;

    @Excel(name = "法语", width = 15)
    @ApiModelProperty(value = "法语")
    private String french;

    @Excel(name = "西班牙语", width = 15)
    @ApiModelProperty(value = "西班牙语")
    private String spa;

    @Excel(name = "繁体中文", width = 15)
    @ApiModelProperty(value = "繁体中文")
    private String traditionalChinese;

    /**
     * Marked exist = false, so MyBatis-Plus leaves fromIndex and pageSize out of column mapping;
     * they travel only with the object.
     */
    @TableField(exist = false)
    private Integer fromIndex;

    @TableField(exist = false)
    private Integer pageSize;
}
