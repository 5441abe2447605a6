package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.SaleBarcodeTemplateHead;

/**
 * @Description: sale_barcode_template_head
 */
public interface SaleBarcodeTemplateHeadMapper extends ElsBaseMapper<SaleBarcodeTemplateHead> {

	
}
