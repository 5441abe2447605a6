/*
 * MyBatis mapper for SupplierStandardRegulationSelection on ElsBaseMapper, adding main-id delete
 * and list statements plus updateBatchById, which takes a whole list of selections in one call and
 * returns nothing.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;

import java.util.List;

/**
 * @Description: 标准法规选型表
 */
public interface SupplierStandardRegulationSelectionMapper extends ElsBaseMapper<SupplierStandardRegulationSelection> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierStandardRegulationSelection> selectByMainId(String mainId);

	void updateBatchById(List<SupplierStandardRegulationSelection> selectionToUpdateList);
}
