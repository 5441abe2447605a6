/*
 * Declares the service for PurchasePriceEvaluationManageBaseMaterialItem rows: the generic
 * MyBatis-Plus CRUD inherited from IService, plus a fetch and a delete that both pick rows by
 * their main-table id rather than by their own id.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageBaseMaterialItem;

import java.util.List;

public interface PurchasePriceEvaluationManageBaseMaterialItemService extends IService<PurchasePriceEvaluationManageBaseMaterialItem> {

	/**
	 * 根据主表ID查询项
	 * @param mainId 主表ID
	 * @return List<PurchasePriceEvaluationManageBaseMaterialItem>
	 */
	List<PurchasePriceEvaluationManageBaseMaterialItem> selectByMainId(String mainId);

	/**
	 * 删除-按主表ID
	 * @param mainId 主表ID.
	 */
	void deleteByMainId(String mainId);
    
         
}
