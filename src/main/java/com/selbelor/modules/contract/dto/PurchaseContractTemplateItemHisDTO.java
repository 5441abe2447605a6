/*
 * Carries one purchase contract template item as plain data; Lombok generates getters, and setters
 * that return this so calls can be chained.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractTemplateItemHisDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String headId;
    private Integer itemNumber;
    private String itemId;
    private String itemName;
    private String itemType;
    private Object itemContent;
    private String itemVersion;
    private Object originalContent;
    private String changeFlag;

}
