/*
 * Holds one historical exchange-rate row for the MyBatis-Plus table els_bp_exchange_rate_his, with
 * each field bound to the column named in its @TableField. The row carries the rate year, source
 * and target currency, the rate as a BigDecimal, a rate code, use, source and unit, a validity
 * window, six free-text fbk slots and a headId tying it to a header record. Lombok @Data generates
 * the accessors, and callSuper = false leaves BaseEntity fields out of equals and hashCode, so
 * rows that differ only there compare equal. Currency, use, source and unit are tagged with @Dict
 * keys, and most string fields carry @SrmLength limits. Jackson writes both dates as yyyy-MM-dd
 * HH:mm in GMT+8, but fastjson and Spring request binding use yyyy-MM-dd only. A date bound from a
 * request parameter therefore has no time part, and Jackson then prints it with 00:00 appended.
 */
package com.selbelor.modules.exchange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: BP汇率历史表
 */
@Tag(name = "els_bp_exchange_rate_his对象", description = "BP汇率历史表")
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_bp_exchange_rate_his")
public class BpExchangeRateHis extends BaseEntity {
    /**
     * Java serialization compares this fixed id when reading an object back. Keeping it at 1L
     * after adding a field still lets older serialized rows load, and the new field is left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头ID",scopeI18key = "i18n_field_eWW_14ee54f")
    private String headId;


    /**
     * BP汇率年
     */
    @Schema(description = "BP汇率年")
    @TableField(value = "exchange_year")
    @SrmLength(max = 100, scopeTitle = "BP汇率年",scopeI18key = "i18n_field_exchangeYear")
    private String exchangeYear;

    /**
     * 原始货币
     */
    @Schema(description = "原始货币")
    @TableField(value = "original_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "原始货币",scopeI18key = "i18n_field_originalCurrency")
    private String originalCurrency;

    /**
     * 目标货币
     */
    @Schema(description = "目标货币")
    @TableField(value = "target_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "目标货币",scopeI18key = "i18n_field_targetCurrency")
    private String targetCurrency;

    /**
     * 汇率
     */
    @Schema(description = "汇率")
    @TableField(value = "exchanged")
    @SrmLength(max = 18, scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
    private java.math.BigDecimal exchanged;

    /**
     * 备注1
     */
    @Schema(description = "备注1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1")
    private String fbk1;
    /**
     * 备注2
     */
    @Schema(description = "备注2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2")
    private String fbk2;
    /**
     * 备注3
     */
    @Schema(description = "备注3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6")
    private String fbk6;
    /**
     * 汇率编码
     */
    @Schema(description = "汇率编码")
    @SrmLength(max = 100, scopeTitle = "汇率编码",scopeI18key = "i18n_alert_MIAo_32f9e3cb")
    @TableField(value = "exchange_number")
    private String exchangeNumber;

    /**
     * 汇率用途
     */
    @Schema(description = "汇率用途")
    @TableField(value = "exchange_use")
    @Dict("srmExchangeUse")
    @SrmLength(max = 100, scopeTitle = "汇率用途",scopeI18key = "i18n_field_MIjP_32f8c80c")
    private String exchangeUse;

    /**
     * 汇率来源
     */
    @Schema(description = "汇率来源")
    @TableField(value = "exchange_source")
    @Dict("srmExchangeSource")
    @SrmLength(max = 100, scopeTitle = "汇率来源",scopeI18key = "i18n_field_MIwj_32f6fbeb")
    private String exchangeSource;

    /**
     * 基准单位
     */
    @Schema(description = "基准单位")
    @TableField(value = "standard_unit")
    @Dict("srmExchangeUnit")
    @SrmLength(max = 100, scopeTitle = "基准单位",scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    /**
     * 失效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm")
    @com.alibaba.fastjson.annotation.JSONField(format = "yyyy-MM-dd")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "失效时间")
    @TableField(value = "expire_time")
    private java.util.Date expireTime;

    /**
     * 生效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm")
    @com.alibaba.fastjson.annotation.JSONField(format = "yyyy-MM-dd")
    @org.springframework.format.annotation.DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "生效时间")
    @TableField(value = "effective_time")
    private java.util.Date effectiveTime;

}
