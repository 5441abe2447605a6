/*
 * Data access for InventoryItem rows, adding fetch and delete of all rows belonging to one main
 * id.
 */
package com.selbelor.modules.productpricing.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.productpricing.entity.InventoryItem;

import java.util.List;

public interface InventoryItemMapper extends ElsBaseMapper<InventoryItem> {

    public boolean deleteByMainId(String mainId);

    public List<InventoryItem> selectByMainId(String mainId);
}
