/*
 * Maps one row of the els_bp_exchange_rate table as a MyBatis-Plus entity: a yearly exchange rate
 * from an original to a target currency, with its code, use, source, base unit, validity dates,
 * six remark columns and fields recording the source system and the push-back result. Lombok's
 * @Data generates getters, setters and toString, and @Accessors(chain = true) makes each setter
 * return this. Identity is defined by the explicit equals and hashCode, which use six business
 * fields, so Lombok generates neither of them.
 */
package com.selbelor.modules.exchange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Only a no-argument constructor exists, so instances start empty and are filled through chained
 * setters, e.g. new
 * BpExchangeRate().setExchangeYear(year).setOriginalCurrency(from).setTargetCurrency(to).
 */
@NoArgsConstructor
@Data
@TableName("els_bp_exchange_rate")
@ApiModel(value = "els_bp_exchange_rate对象", description = "BP汇率维护")
@Accessors(chain = true)
public class BpExchangeRate extends BaseHeadEntity {

    /**
     * Fixed serialization version id; changing it stops previously serialized instances from
     * deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BP汇率年
     */
    @ApiModelProperty(value = "BP汇率年", position = 2)
    @TableField(value = "exchange_year")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "BP汇率年", scopeI18key = "i18n_field_exchangeYear")
    private String exchangeYear;

    /**
     * 原始货币
     */
    @ApiModelProperty(value = "原始货币", position = 3)
    @TableField(value = "original_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "原始货币", scopeI18key = "i18n_field_originalCurrency")
    private String originalCurrency;

    /**
     * 目标货币
     */
    @ApiModelProperty(value = "目标货币", position = 4)
    @TableField(value = "target_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "目标货币", scopeI18key = "i18n_field_targetCurrency")
    private String targetCurrency;
    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率", position = 5)
    @TableField(value = "exchange")
    @KeyWord
    @SrmLength(max = 18, scopeTitle = "汇率", scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchange;

    /**
     * 备注1
     */
    @ApiModelProperty(value = "备注1", position = 6)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1")
    private String fbk1;

    /**
     * 备注2
     */
    @ApiModelProperty(value = "备注2", position = 7)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2")
    private String fbk2;

    /**
     * 备注3
     */
    @ApiModelProperty(value = "备注3", position = 8)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3")
    private String fbk3;
    /**
     * fbk4 to fbk6 extend the fbk1 to fbk3 remark columns and carry the same max = 100 length
     * annotation, but their scopeTitle is the raw column name and they have no scopeI18key.
     */
    @ApiModelProperty(value = "fbk4", position = 9)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4")
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 10)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5")
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 11)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6")
    private String fbk6;

    /**
     * 汇率编码
     */
    @ApiModelProperty(value = "汇率编码", position = 4)
    @TableField(value = "exchange_number")
    @SrmLength(max = 100, scopeTitle = "汇率编码", scopeI18key = "i18n_alert_MIAo_32f9e3cb")
    private String exchangeNumber;

    /**
     * 汇率用途
     */
    @ApiModelProperty(value = "汇率用途", position = 4)
    @TableField(value = "exchange_use")
    @Dict(dicCode = "srmExchangeUse")
    @SrmLength(max = 100, scopeTitle = "汇率用途", scopeI18key = "i18n_field_MIjP_32f8c80c")
    private String exchangeUse;

    /**
     * 汇率来源
     */
    @ApiModelProperty(value = "汇率来源", position = 4)
    @TableField(value = "exchange_source")
    @Dict(dicCode = "srmExchangeSource")
    @SrmLength(max = 100, scopeTitle = "汇率来源", scopeI18key = "i18n_field_MIwj_32f6fbeb")
    private String exchangeSource;

    /**
     * 基准单位
     */
    @ApiModelProperty(value = "基准单位", position = 4)
    @TableField(value = "standard_unit")
    @Dict(dicCode = "srmExchangeUnit")
    @SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    /**
     * 失效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效时间", position = 4)
    @TableField(value = "expire_time")
    private Date expireTime;

    /**
     * 生效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生效时间", position = 4)
    @TableField(value = "effective_time")
    private Date effectiveTime;

    /**
     * 来源id
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 45)
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 46)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 47)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息", position = 48)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100, scopeTitle = "接口返回信息", scopeI18key = "i18n_field_interfaceMsg")
    private String interfaceMsg;

    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 49)
    @TableField(value = "source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    /**
     *  重写equals和hashcode
     */
    @Override
    public boolean equals(Object object) {
        // Same reference is always equal, so the field comparison is skipped.
        if (this == object) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. A subclass instance passes
        // this check and can compare equal to a plain BpExchangeRate.
        if(!(object instanceof BpExchangeRate)){
            return false;
        }
        // The cast cannot fail because the instanceof check above has already passed.
        BpExchangeRate bpexchangerate = (BpExchangeRate) object;
        // Compares only year, original currency, target currency, source, use and number, using
        // Objects.equals so two nulls count as equal. The rate value, dates, remarks, status
        // fields and inherited fields play no part. For example, two rows with the same six keys
        // but rates 7.10 and 7.20 are equal, and a HashSet keeps only one of them.
        return Objects.equals(this.exchangeYear, bpexchangerate.exchangeYear) &&
                Objects.equals(this.originalCurrency, bpexchangerate.originalCurrency) &&
                Objects.equals(this.targetCurrency, bpexchangerate.targetCurrency) &&
                Objects.equals(this.exchangeSource, bpexchangerate.exchangeSource) &&
                Objects.equals(this.exchangeUse, bpexchangerate.exchangeUse) &&
                Objects.equals(this.exchangeNumber, bpexchangerate.exchangeNumber);
    }

    /**
     * Must hash exactly the fields that equals compares. If a field is added to or removed from
     * one method, it has to change in the other too, or equal objects could land in different hash
     * buckets.
     */
    @Override
    public int hashCode() {
        // Objects.hash combines the six values in this order and treats null as hash 0. The fields
        // are mutable, so changing any of them while the object sits in a HashSet or serves as a
        // HashMap key changes its hash, and the entry can no longer be found.
        return Objects.hash(exchangeYear, originalCurrency, targetCurrency, exchangeSource, exchangeUse, exchangeNumber);
    }
}
