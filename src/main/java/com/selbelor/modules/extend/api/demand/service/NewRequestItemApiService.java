/*
 * Declares one lookup that returns a single purchase request item DTO for an item id string.
 */
package com.selbelor.modules.extend.api.demand.service;

import com.selbelor.modules.extend.api.demand.service.dto.NewPurchaseRequestItemDTO;

public interface NewRequestItemApiService {

	public NewPurchaseRequestItemDTO queryItemById(String requestItemId);
}
