/*
 * Maps SaleVisitItem, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleVisitItem;

import java.util.List;

/**
 * @Description: 销售来访登记表体
 */
public interface SaleVisitItemMapper extends ElsBaseMapper<SaleVisitItem> {

	boolean deleteByMainId(String mainId);

    /**
     * Gives an empty list rather than null when no rows match.
     */
    List<SaleVisitItem> selectByMainId(String mainId);

}
