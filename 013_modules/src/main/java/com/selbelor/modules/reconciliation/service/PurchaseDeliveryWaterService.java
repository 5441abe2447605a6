/*
 * Defines the service contract for PurchaseDeliveryWater records. It adds explicit write methods
 * and invoice-driven processing to the generic CRUD inherited from MyBatis-Plus IService.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseDeliveryWater;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.util.List;

/**
 * @Description: 采购发货流水
 */
public interface PurchaseDeliveryWaterService extends IService<PurchaseDeliveryWater> {

	/**
	 * Takes the entity itself; insert below takes a DTO instead.
	 */
	void add(PurchaseDeliveryWater purchaseDeliveryWater);
	
	void edit(PurchaseDeliveryWater purchaseDeliveryWater);
	
	/**
	 * The single key is named configCode, and deleteBatch takes a list of the same kind of key.
	 */
	void delete(String configCode);
	
	void deleteBatch(List<String> configCodes);

    /**
     * The only write method here that accepts PurchaseDeliveryWaterDTO rather than the entity.
     */
    void insert(PurchaseDeliveryWaterDTO deliveryWaterDTO);

    /**
     * 整理发货流水信息
     * @param purchaseInvoices
     * @param reconciliationVO
     */
    void handleWaterData(List<PurchaseInvoice> purchaseInvoices, ReconciliationVO reconciliationVO);
}
