/*
 * Mapper for PurchaseLpSolvePriceItem that adds to the base mapper a boolean delete and a list
 * select, each keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.PurchaseLpSolvePriceItem;

import java.util.List;

public interface PurchaseLpSolvePriceItemMapper extends ElsBaseMapper<PurchaseLpSolvePriceItem> {

	boolean deleteByMainId(String mainId);

    List<PurchaseLpSolvePriceItem> selectByMainId(String mainId);
}
