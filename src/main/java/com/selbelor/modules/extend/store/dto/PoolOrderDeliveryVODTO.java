/*
 * Extends a delivery record with the list of item lines delivered in it.
 */
package com.selbelor.modules.extend.store.dto;

import java.util.List;

import lombok.Data;

@Data
public class PoolOrderDeliveryVODTO extends PoolOrderDeliveryDTO {
    private static final long serialVersionUID = 1L;

    private List<PoolOrderDeliveryItemDTO> itemList;
}
