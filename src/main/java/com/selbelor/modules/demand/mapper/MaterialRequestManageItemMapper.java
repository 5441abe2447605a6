/*
 * Mapper for material request item rows, adding a bulk delete of the items that belong to one head
 * id.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 物品申请明细
 */
public interface MaterialRequestManageItemMapper extends ElsBaseMapper<MaterialRequestManageItem> {

	/**
	 * The SQL refers to the argument under the name mainId.
	 */
	void deleteByHeadId(@Param("mainId") String mainId);

}
