/*
 * Reads and deletes QualificationQuareviewStrategyRange rows by their main-table id, alongside the
 * ElsBaseMapper methods. MyBatis maps the delete count to a boolean that is true only when at
 * least one row was removed, so a head with no ranges gives false.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRange;

import java.util.List;

public interface QualificationQuareviewStrategyRangeMapper extends ElsBaseMapper<QualificationQuareviewStrategyRange> {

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
     * @return List<QualificationQuareviewStrategyRange>
     */
	public List<QualificationQuareviewStrategyRange> selectByMainId(String mainId);
}
