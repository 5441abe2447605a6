/*
 * Carries one sale contract content item as plain data; Lombok generates getters, chainable
 * setters, and equals/hashCode over the fields declared here only.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleContractContentItemDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String elsAccount;

    private String headId;

    private Integer itemNumber;

    private String itemId;

    private String itemName;

    private String itemType;

    /**
     * Held as a String, unlike originalContent, which is an Object and accepts a value of any
     * type.
     */
    private String itemContent;

    private String itemVersion;

    private Object originalContent;

    private String changeFlag;

    private String sourceType;

}
