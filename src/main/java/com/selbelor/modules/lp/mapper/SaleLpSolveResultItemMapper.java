/*
 * Mapper for SaleLpSolveResultItem that adds a boolean delete and a list select to the base
 * mapper, both keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;

import java.util.List;

public interface SaleLpSolveResultItemMapper extends ElsBaseMapper<SaleLpSolveResultItem> {

	boolean deleteByMainId(String mainId);

    List<SaleLpSolveResultItem> selectByMainId(String mainId);
}
