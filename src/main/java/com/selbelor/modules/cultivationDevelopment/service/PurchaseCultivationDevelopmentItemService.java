/*
 * Service for cultivation-development item rows that adds reading and deleting all items of one
 * head, identified by its main id, to the standard IService operations.
 */
package com.selbelor.modules.cultivationDevelopment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;

import java.util.List;

/**
 * @Description: 培养发展品类申请子表
 */
public interface PurchaseCultivationDevelopmentItemService extends IService<PurchaseCultivationDevelopmentItem> {

	List<PurchaseCultivationDevelopmentItem> selectByMainId(String mainId);
	public void deleteByMainId(String mainId);
	
}
