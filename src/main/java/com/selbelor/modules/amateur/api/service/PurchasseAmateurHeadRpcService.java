/*
 * Declares one operation that takes a PurchaseAmateurHeadDTO to insert and returns nothing.
 */
package com.selbelor.modules.amateur.api.service;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;

public interface PurchasseAmateurHeadRpcService {
	void insertPurchaseAmateurHead(PurchaseAmateurHeadDTO purchaseAmateurHead);
}
