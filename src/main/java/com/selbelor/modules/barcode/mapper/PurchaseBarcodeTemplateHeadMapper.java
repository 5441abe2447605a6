package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateHead;

/**
 * @Description: purchase_barcode_template_head
 */
public interface PurchaseBarcodeTemplateHeadMapper extends ElsBaseMapper<PurchaseBarcodeTemplateHead> {
}
