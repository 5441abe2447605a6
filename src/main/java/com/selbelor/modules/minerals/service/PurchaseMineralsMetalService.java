package com.selbelor.modules.minerals.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.PurchaseMineralsMetal;

import java.util.List;

/**
 * @Description: 采购矿产金属信息
 */
public interface PurchaseMineralsMetalService extends IService<PurchaseMineralsMetal> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseMineralsMetal>
	 */
	public List<PurchaseMineralsMetal> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
