/*
 * Defines the service contract for current employee cost records: single add, edit and delete by
 * id, and batch delete, on top of the generic MyBatis-Plus IService operations.
 */
package com.selbelor.modules.employCost.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCost;

import java.util.List;

public interface PurchaseBaseEmployeeCostService extends IService<PurchaseBaseEmployeeCost>{

	void add(PurchaseBaseEmployeeCost purchaseBaseEmployeeCost);
	
	void edit(PurchaseBaseEmployeeCost purchaseBaseEmployeeCost);
	
	void delete(String id);
	
	void deleteBatch(List<String> idList);
	
}
