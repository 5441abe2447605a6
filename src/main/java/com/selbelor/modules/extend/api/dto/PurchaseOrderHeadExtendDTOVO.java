/*
 * Extends the order head with its item lines; the setters return this, so calls can be chained.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderHeadExtendDTOVO extends PurchaseOrderHeadExtendDTO {

    /**
     * Package-private and null until set.
     */
    List<PurchaseOrderItemExtendDTO> itemList;
}
