package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: promotional_data_item
 */
public interface PromotionalDataItemService extends IService<PromotionalDataItem> {

	/**
	 * 添加一对多
	 * @param promotionalDataItem
	 */
	void add(PromotionalDataItem promotionalDataItem);
	
	/**
	 * 修改一对多
	 * @param promotionalDataItem
	 */
	void edit(PromotionalDataItem promotionalDataItem);

	/**
	 * 删除一对多
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除一对多
	 * @param ids
	 */
	void deleteBatch(List<String> ids);

	/**
	 * 根据headId查询
	 * @param headId
	 * @return
	 */
	List<PromotionalDataItem> listByHeadId(String headId);

	/**
	 * This is the batch form of listByHeadId. Taking a Set means duplicate head ids are dropped
	 * before the lookup, and the returned items can belong to several heads.
	 */
	List<PromotionalDataItem> listByHeadIds(Set<String> promotionalDataHeadIds);
}
