/*
 * Holds one quoted price with a title, item id and sequence number, with Lombok accessors,
 * toString and both constructors.
 */
package com.selbelor.modules.tender.evaluation.vo;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class EvaQuotedPriceSortVO {

    private static final long serialVersionUID = 1L;

    private String title;

    private String itemId;

    /**
     * A primitive int, so it is 0 after the no-argument constructor while price stays null.
     */
    private int sequence;

    private BigDecimal price;
}
