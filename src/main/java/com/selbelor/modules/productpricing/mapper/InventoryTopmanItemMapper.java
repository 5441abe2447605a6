/*
 * Data access for InventoryTopmanItem rows, with extra queries that fetch or delete every row
 * belonging to one main id.
 */
package com.selbelor.modules.productpricing.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.productpricing.entity.InventoryTopmanItem;

import java.util.List;

public interface InventoryTopmanItemMapper extends ElsBaseMapper<InventoryTopmanItem> {
    public boolean deleteByMainId(String mainId);

    public List<InventoryTopmanItem> selectByMainId(String mainId);
}
