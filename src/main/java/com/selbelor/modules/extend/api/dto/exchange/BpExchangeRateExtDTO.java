/*
 * Carries one exchange-rate record: the year, the source and target currency, the rate with its
 * unit, a validity window, and which system pushed or received it along with the interface's
 * returned state and message. Lombok supplies accessors and chained setters. The six fbk setters
 * are written out because they override methods inherited through BaseDTO, and their covariant
 * return type keeps a chain typed as this class.
 */
package com.selbelor.modules.extend.api.dto.exchange;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Because callSuper is false, equals and hashCode use only the fields declared here, so two
 * records that differ only in BaseDTO state compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class BpExchangeRateExtDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 汇率年度
     */
    private String exchangeYear;
    /**
     * 原始币种
     */
    private String originalCurrency;
    /**
     * 目标币种
     */
    private String targetCurrency;
    /**
     * 汇率
     */
    private BigDecimal exchange;
    /**
     * 扩展字段1
     */
    private String fbk1;
    /**
     * 扩展字段2
     */
    private String fbk2;
    /**
     * 扩展字段3
     */
    private String fbk3;
    /**
     * 扩展字段4
     */
    private String fbk4;
    /**
     * 扩展字段5
     */
    private String fbk5;
    /**
     * 扩展字段6
     */
    private String fbk6;

    /**
     * 采购单位编码
     */
    private String exchangeNumber;

    /**
     * 用途
     */
    private String exchangeUse;

    /**
     * 汇率来源
     */
    private String exchangeSource;

    /**
     * 单位
     */
    private String standardUnit;

    /**
     * 失效时间
     */
    private Date expireTime;

    /**
     * 生效时间
     */
    private Date effectiveTime;

    /**
     * 推送id
     */
    private String sourceId;

    /**
     * 推送系统
     */
    private String sourceSystem;

    /**
     * 接口返回状态
     */
    private String returnState;

    /**
     * 接口返回信息
     */
    private String interfaceMsg;

    /**
     * 接口类型 1为推送 2为接收
     */
    private String sourceType;

    /**
     * Lombok does not generate a setter that is already written, so this is the only setFbk1; it
     * stores into this class's own fbk1, which the generated getFbk1 reads.
     */
    @Override
    public BpExchangeRateExtDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public BpExchangeRateExtDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public BpExchangeRateExtDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public BpExchangeRateExtDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public BpExchangeRateExtDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public BpExchangeRateExtDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
}
