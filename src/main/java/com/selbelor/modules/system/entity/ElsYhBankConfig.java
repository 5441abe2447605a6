/*
 * Maps one row of the els_yh_bank_config table to a MyBatis-Plus entity, with @TableField binding
 * each Java field to its column and Lombok @Data generating the accessors, equals, hashCode and
 * toString. Columns inherited from BaseEntity are persisted alongside these. Only bankCode and
 * bankName carry @KeyWord, and every declared string, including the ten generic fbk columns, is
 * limited by @SrmLength to a maximum of 100. The @Schema and @Tag annotations only feed the
 * OpenAPI description and do not affect persistence.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_yh_bank_config对象
 */
@Data
@TableName("els_yh_bank_config")
@Tag(name = "els_yh_bank_config对象", description = "银行信息头表")
public class ElsYhBankConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 银行编号
     */
    @Schema(description = "银行编号")
    @TableField(value = "bank_code")
    @SrmLength(max = 100, scopeTitle ="银行编号",scopeI18key = "i18n_field_WEAy_45c61c37")
    @KeyWord
    private String bankCode;

    /**
     * 银行名称
     */
    @Schema(description = "银行名称")
    @TableField(value = "bank_name")
    @SrmLength(max = 100, scopeTitle ="银行名称",scopeI18key = "i18n_field_WERL_45c10c19")
    @KeyWord
    private String bankName;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle ="fbk1",scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle ="fbk2",scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle ="fbk3",scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle ="fbk4",scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle ="fbk5",scopeI18key = "")
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle ="fbk6",scopeI18key = "")
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle ="fbk7",scopeI18key = "")
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle ="fbk8",scopeI18key = "")
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle ="fbk9",scopeI18key = "")
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle ="fbk10",scopeI18key = "")
    private String fbk10;

}
