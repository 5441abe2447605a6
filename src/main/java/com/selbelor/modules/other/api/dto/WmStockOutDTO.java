/*
 * Stock-out line: sku, lot, qty and qtyavailable, with quantities kept as strings, not numbers.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WmStockOutDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sku;
    private String lot;
    private String qty;
    private String qtyavailable;

}
