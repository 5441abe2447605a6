/*
 * Declares mapper calls that delete or list sale barcode info item rows by their parent id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoItem;

import java.util.List;

/**
 * @Description: sale_barcode_info_item
 */
public interface SaleBarcodeInfoItemMapper extends ElsBaseMapper<SaleBarcodeInfoItem> {

	public boolean deleteByMainId(String mainId);

    /**
     * This is a lone unannotated argument, so MyBatis binds it whatever name the SQL uses.
     */
    public List<SaleBarcodeInfoItem> selectByMainId(String mainId);

}
