package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoHead;

/**
 * @Description: purchase_barcode_info_head
 */
public interface PurchaseBarcodeInfoHeadMapper extends ElsBaseMapper<PurchaseBarcodeInfoHead> {
}
