package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesSix;

import java.util.List;

/**
 * @Description: 采购八大报告-效果验证
 */
public interface PurchaseEightDisciplinesSixMapper extends ElsBaseMapper<PurchaseEightDisciplinesSix> {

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
	public List<PurchaseEightDisciplinesSix> selectByMainId(String mainId);

}
