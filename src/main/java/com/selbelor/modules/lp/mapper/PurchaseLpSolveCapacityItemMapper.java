/*
 * Mapper for PurchaseLpSolveCapacityItem that adds two calls to the base mapper: a boolean delete
 * and a list select, both taking a mainId string.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.PurchaseLpSolveCapacityItem;

import java.util.List;

public interface PurchaseLpSolveCapacityItemMapper extends ElsBaseMapper<PurchaseLpSolveCapacityItem> {

	boolean deleteByMainId(String mainId);

    List<PurchaseLpSolveCapacityItem> selectByMainId(String mainId);
}
