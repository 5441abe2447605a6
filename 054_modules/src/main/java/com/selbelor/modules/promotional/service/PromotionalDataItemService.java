/*
 * Service contract for promotional data item rows: the standard add, edit and delete operations,
 * lookups of items by one or several head ids, and a time-bounded order query.
 */
package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.promotional.entity.PromotionalDataItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: 推广数据明细表
 */
public interface PromotionalDataItemService extends IService<PromotionalDataItem> {

	/**
	 * 添加
	 * @param promotionalDataItem
	 */
	void add(PromotionalDataItem promotionalDataItem);
	
	/**
	 * 编辑
	 * @param promotionalDataItem
	 */
	void edit(PromotionalDataItem promotionalDataItem);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

    List<PromotionalDataItem> listByHeadId(String id);

    /**
     * Takes a Set, so duplicate head ids are merged before the lookup.
     */
    List<PromotionalDataItem> listByHeadIds(Set<String> headIds);

    List<PromotionalDataItem> findOrder(String startTime, String endTime, String account);
}
