/*
 * Declares mapper calls that delete or list sale barcode template item rows by parent id.
 */
package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateItem;

import java.util.List;

/**
 * @Description: sale_barcode_template_item
 */
public interface SaleBarcodeTemplateItemMapper extends ElsBaseMapper<SaleBarcodeTemplateItem> {

	public boolean deleteByMainId(String mainId);

    public List<SaleBarcodeTemplateItem> selectByMainId(String mainId);

}
