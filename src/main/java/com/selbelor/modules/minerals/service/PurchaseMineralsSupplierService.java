package com.selbelor.modules.minerals.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.PurchaseMineralsSupplier;

import java.util.List;

/**
 * @Description: 采购矿产供应商表
 */
public interface PurchaseMineralsSupplierService extends IService<PurchaseMineralsSupplier> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMineralsSupplier>
	 */
	public List<PurchaseMineralsSupplier> selectByMainId(String mainId);

	/**
	 * Returns supplier rows for several head records in one query, matched on the head_id column,
	 * so callers avoid one query per head.
	 */
	List<PurchaseMineralsSupplier> selectByMainIds(List<String> ids);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
