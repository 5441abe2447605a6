/*
 * Mapper for SaleLpSolvePriceItem that adds a boolean delete and a list select to the base mapper,
 * both keyed by mainId.
 */
package com.selbelor.modules.lp.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;

import java.util.List;

public interface SaleLpSolvePriceItemMapper extends ElsBaseMapper<SaleLpSolvePriceItem> {

	boolean deleteByMainId(String mainId);

    List<SaleLpSolvePriceItem> selectByMainId(String mainId);
}
