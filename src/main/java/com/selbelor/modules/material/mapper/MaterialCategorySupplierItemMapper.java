/*
 * Mapper for supplier item rows. It extends the base mapper with a delete and a select keyed by
 * parent id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;

import java.util.List;

/**
 * 物料品类分配供应商行
 */
public interface MaterialCategorySupplierItemMapper extends ElsBaseMapper<MaterialCategorySupplierItem> {

    /**
     * The outcome comes back as a boolean rather than a count of deleted rows.
     */
    boolean deleteByMainId(String mainId);

    List<MaterialCategorySupplierItem> selectByMainId(String mainId);

}
