package com.selbelor.modules.electronsign.esign.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;

/**
 * 采购方印章（purchase_esign_seals）
 */
public interface PurchaseEsignSealsMapper extends ElsBaseMapper<PurchaseEsignSeals> {
}
