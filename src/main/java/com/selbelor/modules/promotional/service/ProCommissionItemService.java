package com.selbelor.modules.promotional.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;

import java.util.List;

/**
 * @Description: 推广提成表体
 */
public interface ProCommissionItemService extends IService<ProCommissionItem> {

	/**
	 * 添加
	 * @param proCommissionItem
	 */
	void add(ProCommissionItem proCommissionItem);
	
	/**
	 * 编辑
	 * @param proCommissionItem
	 */
	void edit(ProCommissionItem proCommissionItem);
	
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

    /**
     * Returns the commission item rows that belong to one head record.
     */
    List<ProCommissionItem> listByHeadId(String headId);
}
