/*
 * Mapper for PurchaseLpSolveResultItem that adds to the base mapper a boolean delete and a list
 * select, each keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.PurchaseLpSolveResultItem;

import java.util.List;

public interface PurchaseLpSolveResultItemMapper extends ElsBaseMapper<PurchaseLpSolveResultItem> {

	boolean deleteByMainId(String mainId);

    List<PurchaseLpSolveResultItem> selectByMainId(String mainId);
}
