/*
 * Carries the same nine string fields as the company language entity, with the same names and
 * column annotations, as a plain Serializable object with Lombok-generated chainable accessors.
 */
package com.selbelor.modules.language.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class ElsCompanyLanguageDTO implements Serializable {
    /**
     * Fixed version number, so Java serialization treats instances from compatible builds of this
     * class as matching.
     */
    private static final long serialVersionUID = 1L;

    @TableField("languages_key")
    private String languagesKey;

    @TableField("languages_value")
    private String languagesValue;

    @TableField("languages_i18n_value")
    private String languagesI18nValue;

    @TableField("remark")
    private String remark;

    @TableField("fbk1")
    private String fbk1;

    @TableField("fbk2")
    private String fbk2;

    @TableField("fbk3")
    private String fbk3;

    @TableField("fbk4")
    private String fbk4;

    @TableField("fbk5")
    private String fbk5;
}
