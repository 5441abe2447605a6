/*
 * Maps SupplierAccessMgmtStrategyItem, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;

import java.util.List;

/**
 * @Description: 供应商准入策略管理明细
 */
public interface SupplierAccessMgmtStrategyItemMapper extends ElsBaseMapper<SupplierAccessMgmtStrategyItem> {

    boolean deleteByMainId(String mainId);

    /**
     * MyBatis returns an empty list rather than null when no rows match.
     */
    List<SupplierAccessMgmtStrategyItem> selectByMainId(String mainId);

}
