package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesEight;

import java.util.List;

/**
 * @Description: 结案评价
 */
public interface PurchaseEightDisciplinesEightMapper extends ElsBaseMapper<PurchaseEightDisciplinesEight> {

	/**
	 * 根据采购八大报告ID删除子表数据
	 * @param mainId
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据采购八大报告ID查询子表
	 * @param mainId
	 * @return
	 */
	public List<PurchaseEightDisciplinesEight> selectByMainId(String mainId);

}
