package com.selbelor.modules.tender.attachment.entity;

import lombok.Data;

import java.math.BigDecimal;

/**
 * One quoted price column of a supplier's price opening, with its rank among all the quotes
 * (field, title, price, sort, price opening); kept as JSON in the opening's price data.
 */
@Data
public class PriceModel {

    /**
     * Key of the quote column that the price belongs to.
     */
    private String field;

    private String title;

    /**
     * Compare prices with compareTo, not equals: BigDecimal equals also compares scale, so 1.0 and
     * 1.00 are not equal under equals.
     */
    private BigDecimal price;

    /**
     * Rank of this price among all the quotes; an Integer, so it can be null before ranking.
     */
    private Integer sort;

    /**
     * Id of the price opening that this quote column came from.
     */
    private String priceOpeningsId;
}
