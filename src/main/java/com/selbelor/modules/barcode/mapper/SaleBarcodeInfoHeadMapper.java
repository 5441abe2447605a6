package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeInfoHead;

/**
 * @Description: sale_barcode_info_head
 */
public interface SaleBarcodeInfoHeadMapper extends ElsBaseMapper<SaleBarcodeInfoHead> {

	
}
