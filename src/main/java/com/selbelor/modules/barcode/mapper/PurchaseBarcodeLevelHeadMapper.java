package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeLevelHead;

/**
 * @Description: purchase_barcode_level_head
 */
public interface PurchaseBarcodeLevelHeadMapper extends ElsBaseMapper<PurchaseBarcodeLevelHead> {
}
