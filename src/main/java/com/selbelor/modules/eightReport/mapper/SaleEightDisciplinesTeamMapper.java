package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;

import java.util.List;

/**
 * @Description: 销售八大报告-小组成立
 */
public interface SaleEightDisciplinesTeamMapper extends ElsBaseMapper<SaleEightDisciplinesTeam> {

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
	public List<SaleEightDisciplinesTeam> selectByMainId(String mainId);

}
