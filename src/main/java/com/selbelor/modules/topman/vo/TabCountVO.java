package com.selbelor.modules.topman.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * One row of a tab count: a type (category) value and how many rows carry it.
 */
@Data
public class TabCountVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    /**
     * Boxed Integer, so it is null until set; code that adds counts up must allow for null.
     */
    private Integer count;

    /** Goods word of mouth of the row, for the word-of-mouth tab counts */
    private BigDecimal goodsWom;
}
