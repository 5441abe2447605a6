/*
 * Carries one currency row from an IFS response, mapping upper-case JSON keys onto fields whose
 * names sometimes differ from the key.
 */
package com.selbelor.modules.extend.api.dto.ifs.result.item;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description:获取货币数据
 */
@Data
public class IFSGetCurrencyResultDTO implements Serializable {

    @JSONField(name = "COMPANY")
    private String company;

    @JSONField(name = "COMPANY_NAME")
    private String companyName;

    @JSONField(name = "CURRENCY_CODE")
    private String currencyCode;

    @JSONField(name = "REF_CURRENCY_CODE")
    private String refCurrencyCode;

    /**
     * CURRENCY_RATE lands in a BigDecimal, so its decimal digits stay exact rather than passing
     * through a double.
     */
    @JSONField(name = "CURRENCY_RATE")
    private BigDecimal exchange;

    /**
     * CONV_FACTOR stays a String, so any arithmetic must parse it first.
     */
    @JSONField(name = "CONV_FACTOR")
    private String standardUnit;

}
