package com.selbelor.common.system.query;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 高级查询条件
 *
 * One condition of the advanced query that list pages send as the JSON array superQueryParams:
 * the field (Java field name), its type ("date", "datetime" or another type name), the comparison
 * (eq, ne, gt, ge, lt, le, like, left_like, right_like, in, not_in, or the symbols =, !=, &gt;,
 * &gt;=, &lt;, &lt;=) and the value as text; for in and not_in the values are comma separated.
 */
@Data
public class QueryCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldCode;

    private String fieldType;

    /**
     * Trimmed and lower-cased before use. An unknown symbol falls back to equality, like eq and =.
     */
    private String logicSymbol;

    private String fieldValue;
}
