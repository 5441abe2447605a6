/*
 * Remote lookup of a sale order head as a SaleOrderHeadDTO, keyed by order number.
 */
package com.selbelor.modules.extend.order.api;

import com.selbelor.modules.base.api.dto.SaleOrderHeadDTO;

public interface SaleOrderHeadExtendRpcService {
    SaleOrderHeadDTO getByOrderNumber(String orderNumber);
}
