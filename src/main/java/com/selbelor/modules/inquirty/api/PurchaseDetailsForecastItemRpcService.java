/*
 * Declares one remote lookup returning forecast item DTOs for a given date and factory, both
 * passed as plain strings.
 */
package com.selbelor.modules.inquirty.api;

import com.selbelor.modules.inquirty.dto.PurchaseDetailsForecastItemDto;

import java.util.List;

public interface PurchaseDetailsForecastItemRpcService {
   List<PurchaseDetailsForecastItemDto> getDetailsForecastByDateAanFactory(String date,String factory);
}
