package com.selbelor.modules.minerals.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.minerals.entity.SaleMineralsMetal;

import java.util.List;

/**
 * @Description: 销售矿产计划表
 */
public interface SaleMineralsMetalService extends IService<SaleMineralsMetal> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SaleMineralsMetal>
	 */
	public List<SaleMineralsMetal> selectByMainId(String mainId);

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 */
	void deleteByMainId(String mainId);
}
