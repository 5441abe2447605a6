/*
 * Defines the SaleDeliveryWater service contract: generic IService CRUD plus add, edit and delete
 * methods keyed by configCode values.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.SaleDeliveryWater;

import java.util.List;

/**
 * @Description: 销售发货流水
 */
public interface SaleDeliveryWaterService extends IService<SaleDeliveryWater> {

	void add(SaleDeliveryWater saleDeliveryWater);
	
	void edit(SaleDeliveryWater saleDeliveryWater);
	
	void delete(String configCode);
	
	/**
	 * Takes a list of configCode strings, where delete takes one.
	 */
	void deleteBatch(List<String> configCodes);
}
