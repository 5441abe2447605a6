/*
 * Declares mapper calls that delete or list sale barcode level item rows that belong to one parent
 * id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeLevelItem;

import java.util.List;

/**
 * @Description: sale_barcode_level_item
 */
public interface SaleBarcodeLevelItemMapper extends ElsBaseMapper<SaleBarcodeLevelItem> {

	public boolean deleteByMainId(String mainId);

    /**
     * MyBatis returns an empty list, not null, when no rows match.
     */
    public List<SaleBarcodeLevelItem> selectByMainId(String mainId);

}
