/*
 * Maps PurchaseVisitItem, adding mainId-keyed delete and select statements.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;

import java.util.List;

/**
 * @Description: 采购来访登记表体
 */
public interface PurchaseVisitItemMapper extends ElsBaseMapper<PurchaseVisitItem> {

    boolean deleteByMainId(String mainId);

    /**
     * MyBatis returns an empty list, not null, when no rows match.
     */
    List<PurchaseVisitItem> selectByMainId(String mainId);

}
