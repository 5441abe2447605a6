/*
 * Carries a company's code and name; Lombok generates the accessors, chained setters, toString,
 * and an equals/hashCode that ignores the BaseDTO fields.
 */
package com.selbelor.modules.result.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseResultCompanyDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**公司代码*/
    private String companyCode;

    /**公司名称*/
    private String companyName;

}
