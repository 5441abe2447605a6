package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;

/**
 * 采购方签署单据（purchase_esign）
 */
public interface PurchaseEsignMapper extends ElsBaseMapper<PurchaseEsign> {
}
