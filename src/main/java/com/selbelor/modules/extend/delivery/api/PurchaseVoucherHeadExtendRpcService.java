/*
 * Declares one void operation that builds receipt vouchers from a list of pool order delivery
 * items; the @Service annotation sits on the interface itself.
 */
package com.selbelor.modules.extend.delivery.api;

import com.selbelor.modules.extend.store.dto.PoolOrderDeliveryItemDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface PurchaseVoucherHeadExtendRpcService {

	/**
	 * 收货传承单生成
	 */
	void saveByPoolDeliveryItem(List<PoolOrderDeliveryItemDTO> poolDeliveryItems);
}
