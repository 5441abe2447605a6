/*
 * Child-table mapper for QualificationQuareviewStrategyRequest in which deleteByMainId and
 * selectByMainId both filter on the main-table id, next to the inherited ElsBaseMapper methods.
 * MyBatis turns the delete's row count into true only when it is above zero, so deleting an empty
 * set returns false.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyRequest;

import java.util.List;

public interface QualificationQuareviewStrategyRequestMapper extends ElsBaseMapper<QualificationQuareviewStrategyRequest> {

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
     * @return List<QualificationQuareviewStrategyRequest>
     */
    public List<QualificationQuareviewStrategyRequest> selectByMainId(String mainId);

}
