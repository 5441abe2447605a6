package com.selbelor.modules.extend.api.service.voucher.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseVoucherItemApiService.
 */
@Data
public class NewPurchaseVoucherItemDTO implements Serializable {

    /**
     * Fixed version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
}
