/*
 * Holds one chart point: a label with its sale count and value.
 */
package com.selbelor.modules.companystore.vo;

import lombok.Data;

@Data
public class ChartsVO {

    private String label;
    private String saleNum;
    private String saleVal;
}
