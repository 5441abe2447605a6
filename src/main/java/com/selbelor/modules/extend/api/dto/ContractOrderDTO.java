/*
 * Pairs a contract number with a BigDecimal amount, on top of the BaseDTO fields. Lombok generates
 * the accessors and chained setters.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class ContractOrderDTO extends BaseDTO {

    /**合同号**/
    private String contractNumber;

    /**带进单金额**/
    private BigDecimal toOrderAmount;

}
