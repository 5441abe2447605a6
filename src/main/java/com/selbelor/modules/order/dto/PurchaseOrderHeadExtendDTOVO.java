/*
 * Extends the purchase order head DTO with a list of its item DTOs, and its Lombok setters return
 * the object so calls chain.
 */
package com.selbelor.modules.order.dto;

import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderItemExtendDTO;

import com.selbelor.modules.extend.api.order.service.dto.PurchaseOrderHeadExtendDTO;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@Accessors(chain = true)
public class PurchaseOrderHeadExtendDTOVO extends PurchaseOrderHeadExtendDTO {
    List<PurchaseOrderItemExtendDTO> itemList;

}
