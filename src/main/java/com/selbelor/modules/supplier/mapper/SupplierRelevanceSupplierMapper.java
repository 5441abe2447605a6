/*
 * Persists links from one supplier to another through the shared base mapper, and adds a delete by
 * main id that returns a boolean.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRelevanceSupplier;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商关联供应商信息
 */
public interface SupplierRelevanceSupplierMapper extends ElsBaseMapper<SupplierRelevanceSupplier> {

    boolean deleteByMainId(@Param("mainId") String mainId);
}
