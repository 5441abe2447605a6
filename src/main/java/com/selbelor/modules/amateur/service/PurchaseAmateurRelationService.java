/*
 * Contract for PurchaseAmateurRelation rows. When heads are copied, the head service writes these
 * rows in bulk through the relation mapper rather than through this service.
 */
package com.selbelor.modules.amateur.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.amateur.entity.PurchaseAmateurRelation;

import java.util.List;

public interface PurchaseAmateurRelationService extends IService<PurchaseAmateurRelation> {

	/**
	 * 添加自定义
	 */
	void add(PurchaseAmateurRelation purchaseAmateurRelation);
	
	/**
	 * 编辑自定义
	 */
	void edit(PurchaseAmateurRelation purchaseAmateurRelation);
	
	/**
	 * 删除自定义
	 * @param id
	 */
    void delete(String id);

	/**
	 * 批量删除自定义
	 */
	void deleteBatch(List<String> idList);
}
