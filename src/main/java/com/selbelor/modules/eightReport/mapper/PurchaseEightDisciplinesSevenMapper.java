package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSeven;

import java.util.List;

/**
 * @Description: 采购八大报告-预防再发生
 */
public interface PurchaseEightDisciplinesSevenMapper extends ElsBaseMapper<PurchaseEightDisciplinesSeven> {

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
	public List<PurchaseEightDisciplinesSeven> selectByMainId(String mainId);

}
