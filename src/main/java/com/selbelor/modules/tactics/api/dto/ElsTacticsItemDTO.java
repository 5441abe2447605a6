/*
 * Carries one tactics line item as a Lombok @Data bean extending BaseDTO, holding headId,
 * property, connector, bracket and logic values as Strings.
 */
package com.selbelor.modules.tactics.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class ElsTacticsItemDTO extends BaseDTO{
    private static final long serialVersionUID = 1L;
    private String headId;
    /**
     * The item number is a boxed Integer, so it may be null.
     */
    private Integer itemNumber;
    private String tacticsNumber;
    private String propertyCode;
    private String propertyType;
    private String connector;
    private String leftBracket;
    private String logic;
    private String propertyValue;
    private String rightBracket;
}
