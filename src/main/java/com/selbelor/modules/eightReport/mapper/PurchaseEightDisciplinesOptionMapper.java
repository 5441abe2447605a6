/*
 * Declares lookups for the purchase report's option child rows, keyed by the parent report id:
 * deleteByMainId removes a parent's rows and selectByMainId lists them.
 */
package com.selbelor.modules.eightReport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;

import java.util.List;

public interface PurchaseEightDisciplinesOptionMapper extends ElsBaseMapper<PurchaseEightDisciplinesOption> {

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
	public List<PurchaseEightDisciplinesOption> selectByMainId(String mainId);

}
