package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSix;

import java.util.List;

/**
 * @Description: 销售八大报告-效果验证
 */
public interface SaleEightDisciplinesSixMapper extends ElsBaseMapper<SaleEightDisciplinesSix> {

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
	public List<SaleEightDisciplinesSix> selectByMainId(String mainId);

}
