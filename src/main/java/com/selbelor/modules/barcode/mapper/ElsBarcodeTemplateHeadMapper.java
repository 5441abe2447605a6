package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarcodeTemplateHead;

/**
 * @Description: els_barcode_template_head
 */
public interface ElsBarcodeTemplateHeadMapper extends ElsBaseMapper<ElsBarcodeTemplateHead> {
}
