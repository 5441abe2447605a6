/*
 * Defines the service contract for employee cost history records: single add, edit and delete by
 * id, and batch delete, on top of the generic MyBatis-Plus IService operations.
 */
package com.selbelor.modules.employCost.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCostHis;

import java.util.List;

public interface PurchaseBaseEmployeeCostHisService extends IService<PurchaseBaseEmployeeCostHis>{

	void add(PurchaseBaseEmployeeCostHis purchaseBaseEmployeeCostHis);
	
	void edit(PurchaseBaseEmployeeCostHis purchaseBaseEmployeeCostHis);
	
	void delete(String id);
	
	void deleteBatch(List<String> idList);
	
}
