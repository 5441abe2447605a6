/*
 * Declares mapper calls that delete or list sale barcode print item rows by parent id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintItem;

import java.util.List;

/**
 * @Description: sale_barcode_print_item
 */
public interface SaleBarcodePrintItemMapper extends ElsBaseMapper<SaleBarcodePrintItem> {

	public boolean deleteByMainId(String mainId);

    /**
     * No matching rows gives an empty list.
     */
    public List<SaleBarcodePrintItem> selectByMainId(String mainId);

}
