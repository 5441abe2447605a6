/*
 * Maps one BP exchange-rate record to the els_bp_exchange_rate table, with Lombok generating the
 * accessors. Each field carries its column name, an API schema description, a maximum length
 * enforced by SrmLength, and where set a dictionary code for Dict translation or a KeyWord mark.
 * Effective and expiry dates are read and written as yyyy-MM-dd, and serialized to JSON in GMT+8.
 * Equality is defined by six business fields rather than by the whole row, so two records with the
 * same year, currencies, source, use and number count as the same rate.
 */
package com.selbelor.modules.exchange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: BP汇率维护
 */
@Data
@TableName("els_bp_exchange_rate")
@NoArgsConstructor
@Tag(name = "els_bp_exchange_rate对象", description = "BP汇率维护")
public class BpExchangeRate extends BaseHeadEntity {

    /**
     * Fixed serial version, so serialized instances stay readable across recompiles as long as
     * this value is kept.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BP汇率年
     */
    @Schema(description = "BP汇率年")
    @TableField(value = "exchange_year")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "BP汇率年",scopeI18key = "i18n_field_exchangeYear")
    private String exchangeYear;
    /**
     * 原始货币
     */
    @Schema(description = "原始货币")
    @TableField(value = "original_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "原始货币",scopeI18key = "i18n_field_originalCurrency")
    private String originalCurrency;
    /**
     * 目标货币
     */
    @Schema(description = "目标货币")
    @TableField(value = "target_currency")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "目标货币",scopeI18key = "i18n_field_targetCurrency")
    private String  targetCurrency;
    /**
     * 汇率
     */
    @Schema(description = "汇率")
    @TableField(value = "exchanged")
    @KeyWord
    @SrmLength(max = 18,scopeTitle = "汇率",scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchanged;
    /**
     * 备注1
     */
    @Schema(description = "备注1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1")
    private String fbk1;
    /**
     * 备注2
     */
    @Schema(description = "备注2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2")
    private String fbk2;
    /**
     * 备注3
     */
    @Schema(description = "备注3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6")
    private String fbk6;

    /**
     * Exchange number has no Javadoc but is one of the six fields equals and hashCode compare.
     */
    @Schema(description = "汇率编码")
    @TableField(value = "exchange_number")
    @SrmLength(max = 100,scopeTitle = "汇率编码",scopeI18key = "i18n_alert_MIAo_32f9e3cb")
    private String exchangeNumber;

    /**
     * Coded value translated through the srmExchangeUse dictionary, and part of the equality key.
     */
    @Schema(description = "汇率用途")
    @TableField(value = "exchange_use")
    @Dict("srmExchangeUse")
    @SrmLength(max = 100,scopeTitle = "汇率用途",scopeI18key = "i18n_field_MIjP_32f8c80c")
    private String exchangeUse;

    /**
     * Coded value translated through the srmExchangeSource dictionary, and part of the equality
     * key.
     */
    @Schema(description = "汇率来源")
    @TableField(value = "exchange_source")
    @Dict("srmExchangeSource")
    @SrmLength(max = 100,scopeTitle = "汇率来源",scopeI18key = "i18n_field_MIwj_32f6fbeb")
    private String exchangeSource;

    /**
     * Standard unit is not compared by equals, so two records that differ only in unit are equal.
     */
    @Schema(description = "基准单位")
    @TableField(value = "standard_unit")
    @Dict("srmExchangeUnit")
    @SrmLength(max = 100,scopeTitle = "基准单位",scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    /**
     * 失效时间
     */
    @Schema(description = "失效时间")
    @TableField(value = "expire_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expireTime;


    /**
     * 生效时间
     */
    @Schema(description = "生效时间")
    @TableField(value = "effective_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveTime;

    /**
     * 来源id
     */
    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100,scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    /**
     * 回写状态(0未推送，1已推送，，2推送失败，3无需推送)
     */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100,scopeTitle = "回写状态",scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;

    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 100,scopeTitle = "接口返回信息",scopeI18key = "i18n_field_interfaceMsg")
    private String interfaceMsg;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100,scopeTitle = "来源类型",scopeI18key = "i18n_field_sourceType")
    private String  sourceType;



    @Override
    public boolean equals(Object o) {
        // Same reference is equal without comparing fields.
        if (this == o) return true;
        // The instanceof test returns false for null and accepts subclasses.
        if (!(o instanceof BpExchangeRate)) return false;
        BpExchangeRate that = (BpExchangeRate) o;
        // Objects.equals treats two nulls as equal. If both exchange numbers are null and the
        // other five fields match, the records are equal.
        return Objects.equals(exchangeYear, that.exchangeYear) && Objects.equals(originalCurrency, that.originalCurrency) && Objects.equals(targetCurrency, that.targetCurrency) && Objects.equals(exchangeSource, that.exchangeSource)&& Objects.equals(exchangeUse, that.exchangeUse) && Objects.equals(exchangeNumber, that.exchangeNumber);
    }

    /**
     * Objects.hash accepts null fields, so records with unset key fields still hash without error,
     * and equal records always get the same hash.
     */
    @Override
    public int hashCode() {
        // The hash combines year, both currencies, source, use and exchange number, the fields
        // that equals compares. A change to any of these changes the hash of an instance already
        // held in a hash-based collection.
        return Objects.hash(exchangeYear, originalCurrency, targetCurrency, exchangeSource, exchangeUse, exchangeNumber);
    }
}
