/*
 * Contract that fetches one purchase request item view object by its request item id.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseRequestItemExtVO;

/**
 * 采购请求明细
 *
 */
public interface PurchaseRequestItemRpcExtService {

	PurchaseRequestItemExtVO selectById(String requestItemId);
}
