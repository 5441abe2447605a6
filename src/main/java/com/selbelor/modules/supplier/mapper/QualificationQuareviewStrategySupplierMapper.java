/*
 * Pairs a delete and a lookup keyed on the main-table id for
 * QualificationQuareviewStrategySupplier with the inherited ElsBaseMapper methods. A false result
 * from deleteByMainId means zero rows matched, not an error, since MyBatis reports the affected
 * count as count > 0.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategySupplier;

import java.util.List;

public interface QualificationQuareviewStrategySupplierMapper extends ElsBaseMapper<QualificationQuareviewStrategySupplier> {

	 /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
	public boolean deleteByMainId(String mainId);

	 /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<QualificationQuareviewStrategySupplier>
     */
	public List<QualificationQuareviewStrategySupplier> selectByMainId(String mainId);
}
