package com.selbelor.modules.extend.store.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseVoucherHeadExtendRpcService and PoolOrderDeliveryDTO.
 */
@Data
public class PoolOrderDeliveryItemDTO implements Serializable {

    /**
     * Fixed version id; changing it breaks earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
