/*
 * Mapper for SaleLpSolveCapacityItem that adds to the base mapper a boolean delete and a list
 * select, each keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;

import java.util.List;

public interface SaleLpSolveCapacityItemMapper extends ElsBaseMapper<SaleLpSolveCapacityItem> {

	boolean deleteByMainId(String mainId);

    List<SaleLpSolveCapacityItem> selectByMainId(String mainId);
}
