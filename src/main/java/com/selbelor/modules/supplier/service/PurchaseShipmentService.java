package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseShipment;

import java.util.List;

/**
 * @Description: purchase_shipment
 */
public interface PurchaseShipmentService extends IService<PurchaseShipment> {

	/**
	 * 添加发货方信息
	 * @param PurchaseShipment Shipment information
	 */
	public void savePurchaseShipment(PurchaseShipment PurchaseShipment);
	
	/**
	 * 修改发货方信息
	 * @param PurchaseShipment Shipment information
	 */
	public void updatePurchaseShipment(PurchaseShipment PurchaseShipment);
	
	/**
	 * 删除发货方信息
	 * @param id ID
	 */
	public void delPurchaseShipment(String id);
	
	/**
	 * 批量删除发货方信息
	 * @param idList ID
	 */
	public void delBatchPurchaseShipment(List<String> idList);
}
