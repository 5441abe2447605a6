package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodePrintHead;

/**
 * @Description: purchase_barcode_print_head
 */
public interface PurchaseBarcodePrintHeadMapper extends ElsBaseMapper<PurchaseBarcodePrintHead> {
}
