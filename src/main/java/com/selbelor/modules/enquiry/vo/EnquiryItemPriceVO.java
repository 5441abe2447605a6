/*
 * Lombok @Data bean whose equals compares both fields; BigDecimal equality counts scale, so prices
 * 1.0 and 1.00 differ.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class EnquiryItemPriceVO implements Serializable {

    /**
     * 币种
     */
    private String itemCurrency;

    /**
     * 含税单价
     */
    private BigDecimal price;

}
