package com.selbelor.modules.tender.sale.vo;

import lombok.Data;

/**
 * One quoted column of a supplier's price opening: the bid letter, the column's field and its value.
 */
@Data
public class SaleQuoteColumnVO {

    private String bidLetterId;

    /**
     * Name of the quoted column within the bid letter.
     */
    private String field;

    /**
     * Object so that one column type can carry any field type.
     */
    private Object value;
}
