package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierJudicial;

import java.util.List;

/**
 * @Description: 行政处罚
 */
public interface SupplierJudicialMapper extends ElsBaseMapper<SupplierJudicial> {

	/**
	 * 根据主表ID删除子表数据
	 *
	 * @param mainId 主表ID
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

	/**
	 * 根据主表ID查询子表数据
	 *
	 * @param mainId 主表ID
	 * @return List<SupplierJudicial>
	 */
	public List<SupplierJudicial> selectByMainId(String mainId);

}
