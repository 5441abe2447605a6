/*
 * Declares one batch operation that takes order lines carrying sale order numbers and request
 * data.
 */
package com.selbelor.modules.extend.api.demand.service;

import com.selbelor.modules.extend.api.demand.dto.OrderToTbDTO;

import java.util.List;

public interface PurchaseUpdateSaleOrderNumberExtService {

    void updateSaleNumberToRequestForm(List<OrderToTbDTO> list);
}
