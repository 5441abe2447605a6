/*
 * Mapper for PurchaseLpSolveRequesItem that adds to the base mapper a boolean delete and a list
 * select, each keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.PurchaseLpSolveRequesItem;

import java.util.List;

public interface PurchaseLpSolveRequesItemMapper extends ElsBaseMapper<PurchaseLpSolveRequesItem> {

	boolean deleteByMainId(String mainId);

    List<PurchaseLpSolveRequesItem> selectByMainId(String mainId);
}
