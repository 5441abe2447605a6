/*
 * Mapper for supplier item change rows. It adds to the base mapper a delete and a select that both
 * take a parent record id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;

import java.util.List;

/**
 * 物料品类分配供应商行
 */
public interface MaterialCategorySupplierItemChangeMapper extends ElsBaseMapper<MaterialCategorySupplierItemChange> {

    boolean deleteByMainId(String mainId);

    /**
     * Returns the child rows of one parent, given that parent's id.
     */
    List<MaterialCategorySupplierItemChange> selectByMainId(String mainId);

}
