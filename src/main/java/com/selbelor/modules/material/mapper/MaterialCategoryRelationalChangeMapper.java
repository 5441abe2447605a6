/*
 * Mapper for category relational change rows. It extends the base mapper with two methods keyed by
 * a parent record id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialCategoryRelationalChange;

import java.util.List;

/**
 * 物料品类信息
 */
public interface MaterialCategoryRelationalChangeMapper extends ElsBaseMapper<MaterialCategoryRelationalChange> {

    /**
     * The delete reports its outcome as a boolean, not as a row count.
     */
    boolean deleteByMainId(String mainId);

    List<MaterialCategoryRelationalChange> selectByMainId(String mainId);

}
