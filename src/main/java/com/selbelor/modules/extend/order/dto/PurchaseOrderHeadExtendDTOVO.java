/*
 * Extends the order head DTO with its item rows; Lombok generates accessors, and chained setters
 * return this.
 */
package com.selbelor.modules.extend.order.dto;

import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseOrderHeadExtendDTOVO extends PurchaseOrderHeadExtendDTO {
    /**
     * Has no initializer, so it stays null until set.
     */
    List<PurchaseOrderItemExtendDTO> itemList;
}
