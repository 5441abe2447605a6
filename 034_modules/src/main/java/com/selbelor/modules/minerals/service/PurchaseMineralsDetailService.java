/*
 * Declares the data operations for purchase-side mineral detail rows on top of the MyBatis-Plus
 * IService: lookup and removal by parent id, plus single insert, update and delete, and batch
 * delete by id.
 */
package com.selbelor.modules.minerals.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;

import java.util.List;

/**
 * @Description: pur_minerals_detail
 */
public interface PurchaseMineralsDetailService extends IService<PurchaseMineralsDetail> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMineralsDetail>
	 */
	public List<PurchaseMineralsDetail> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	public void deleteByMainId(String mainId);

	void add(PurchaseMineralsDetail purchaseMineralsDetail);

	void edit(PurchaseMineralsDetail purchaseMineralsDetail);

	void delete(String id);

	void deleteBatch(List<String> idList);
}
