package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;

import java.util.List;

/**
 * @Description: pro_commission_item
 */
public interface ProCommissionItemService extends IService<ProCommissionItem> {

	/**
	 * 添加一对多
	 * @param proCommissionItem
	 */
	void add(ProCommissionItem proCommissionItem);
	
	/**
	 * 修改一对多
	 * @param proCommissionItem
	 */
	void edit(ProCommissionItem proCommissionItem);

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
	List<ProCommissionItem> listByHeadId(String headId);
}
