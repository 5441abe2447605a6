/*
 * Mapper for SaleLpSolveRequesItem that adds a boolean delete and a list select to the base
 * mapper, both keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;

import java.util.List;

public interface SaleLpSolveRequesItemMapper extends ElsBaseMapper<SaleLpSolveRequesItem> {

	boolean deleteByMainId(String mainId);

    List<SaleLpSolveRequesItem> selectByMainId(String mainId);
}
