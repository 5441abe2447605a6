/*
 * Declares mapper calls that delete or list sale barcode pool item rows by parent id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodePoolItem;

import java.util.List;

/**
 * @Description: sale_barcode_pool_item
 */
public interface SaleBarcodePoolItemMapper extends ElsBaseMapper<SaleBarcodePoolItem> {

	public boolean deleteByMainId(String mainId);

    /**
     * Yields an empty list when nothing matches.
     */
    public List<SaleBarcodePoolItem> selectByMainId(String mainId);

}
