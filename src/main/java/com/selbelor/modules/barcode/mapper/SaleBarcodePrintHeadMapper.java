package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodePrintHead;

/**
 * @Description: sale_barcode_print_head
 */
public interface SaleBarcodePrintHeadMapper extends ElsBaseMapper<SaleBarcodePrintHead> {

	
}
