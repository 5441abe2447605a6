/*
 * Stock-in lookup keys whseid, storerkey, sku and iflot, all strings; Lombok generates accessors.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class WmStockInDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String whseid;
    private String storerkey;
    private String sku;
    private String iflot;

}
