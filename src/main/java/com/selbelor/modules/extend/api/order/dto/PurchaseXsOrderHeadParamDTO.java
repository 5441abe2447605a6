package com.selbelor.modules.extend.api.order.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseXsOrderHeadRpcService.
 */
@Data
public class PurchaseXsOrderHeadParamDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}
