/*
 * Assembles one order's full view: the inherited head fields plus its items, address, invoice and
 * deliveries, each delivery with its own items.
 */
package com.selbelor.modules.extend.store.dto;

import java.util.List;

import lombok.Data;

@Data
public class PoolOrderDetailDTO extends PoolOrderHeadDTO {

    private List<PoolOrderItemDTO> itemList;

    private PoolOrderAddressDTO address;

    private PoolOrderInvoiceDTO invoice;
    private List<PoolOrderDeliveryVODTO> deliveryList;
}
