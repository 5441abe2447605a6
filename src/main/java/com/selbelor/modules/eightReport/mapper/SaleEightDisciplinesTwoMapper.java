package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;

import java.util.List;

/**
 * @Description: 销售八大报告-问题界定
 */
public interface SaleEightDisciplinesTwoMapper extends ElsBaseMapper<SaleEightDisciplinesTwo> {

	/**
	 * 根据销售八大报告ID删除子表数据
	 * @param mainId
	 * @return
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据销售八大报告ID查询子表
	 * @param mainId
	 * @return
	 */
	public List<SaleEightDisciplinesTwo> selectByMainId(String mainId);

}
